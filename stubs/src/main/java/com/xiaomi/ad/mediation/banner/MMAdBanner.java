/*
 * Loading synchronously adds a text view to the banner container and reports load then show, with
 * no error path.
 */
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/** Stand-in for the Xiaomi ad mediation SDK: a banner that shows a plain placeholder. */
public class MMAdBanner {
    private View view;

    public MMAdBanner(Context context, String adId) {
    }

    public void onCreate() {
    }

    public void loadAndShow(MMAdConfig config, BannerAdInteractionListener listener) {
        ViewGroup container = config.getBannerContainer();
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        container.addView(ad);
        view = ad;
        listener.onAdLoad();
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    public interface BannerAdInteractionListener {
        void onError(MMAdError error);

        void onAdLoad();

        void onAdShow();

        void onAdDismissed();

        void onAdClicked();
    }
}
