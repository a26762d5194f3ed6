package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the Xiaomi ad mediation SDK: each load hands a new video over, later, on the main thread;
 * with no network the load fails instead.
 */
public class MMAdRewardVideo {

    private final Context context;

    public MMAdRewardVideo(Context context, String adId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
                listener.onRewardVideoAdLoadError(new MMAdError(-1));
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }
}
