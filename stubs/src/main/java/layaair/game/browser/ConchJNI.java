package layaair.game.browser;

import android.util.Log;

/** Stand-in for the LayaAir engine's ConchJNI: RunJS stands for the game's JavaScript side and logs each script. */
public class ConchJNI {

    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
