/*
 * Showing reports shown then closed at once, and does nothing after onDestroy clears the listener.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

/** Stand-in for the Xiaomi ad mediation SDK: an interstitial that closes as soon as it shows. */
public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (listener != null) {
            listener.onAdShown(this);
            listener.onAdClosed(this);
        }
    }

    public void onDestroy() {
        listener = null;
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);
    }
}
