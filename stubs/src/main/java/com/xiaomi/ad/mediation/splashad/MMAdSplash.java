/*
 * Loading adds a full-size text view to the splash container, reports show, then posts the dismiss
 * after config.splashAdTimeOut milliseconds.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/** Stand-in for the Xiaomi ad mediation SDK: a splash that shows a plain placeholder until its time-out. */
public class MMAdSplash {

    public MMAdSplash(Context context, String adId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        ViewGroup container = config.getSplashContainer();
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(0xF5, 0xA6, 0x23));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdDismissed, config.splashAdTimeOut);
    }

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdSkip();
    }
}
