package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi ad mediation SDK: each load hands a new interstitial over, later, on the main thread;
 * with no network the load fails instead.
 */
public class MMAdFullScreenInterstitial {

    private final Context context;

    public MMAdFullScreenInterstitial(Context context, String adId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
                listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1));
            } else {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
