package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.eguduo.mmtttpp.R;

/**
 * The game's activity: holds the splash and banner containers and the TTAd that serves them.
 */
public class MainActivity extends Activity {

    /** The game side calls TTAd's public methods on this. */
    TTAd ttAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FrameLayout splash = findViewById(R.id.splash_container);
        FrameLayout banner = findViewById(R.id.banner_container);
        ttAd = new TTAd(this, splash, banner);
    }

    @Override
    protected void onDestroy() {
        ttAd.onDestroy();
        super.onDestroy();
    }
}
