/*
 * Wraps a mediation ad SDK for a LayaAir game, covering splash, banner, full-screen interstitial
 * and rewarded video ads. The constructor initializes the SDK and then creates and starts loading
 * every ad type, so it must run before any show method. The game calls showRewardAd, showBannerAd
 * and showInterstitialAd, and each posts its work to the activity's UI thread. Loaded ads are kept
 * in mAd and videoAd, which the show methods read, and closing an ad clears that state and starts
 * the next load. Rewarded video results go back to the game as JavaScript run through
 * ConchJNI.RunJS.
 */
package demo;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.FrameLayout;

import com.eguduo.mmtttpp.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import layaair.game.browser.ConchJNI;

/**
 * The public show methods only post a Runnable with runOnUiThread, so callers on another thread
 * never touch views or ad objects directly.
 */
public class TTAd {

    /**
     * Context for every ad object, config and showAd call, and the activity whose UI thread runs
     * the posted show work.
     */
    private Activity mActivity = null;

    //插屏
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;


    /**
     * Holds the last interstitial that loaded. It is null until a load succeeds and again once that
     * ad closes, and showInterstitialAd and onDestroy both check for that.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd;

    /**
     * Receives interstitial load errors, including a code of -100 when a load reports success but
     * hands back a null ad.
     */
    private MutableLiveData<MMAdError> mAdError;
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Null until a rewarded video loads, and reset to null when a load fails or the video closes.
     * showRewardAd uses null to report gameBrowser_videoError and start a load instead of showing.
     */
    private MMRewardVideoAd videoAd;
    /**
     * Reset to false at each show and set true only on onAdVideoComplete, then sent to the game on
     * close, so a video closed before it ends reports false.
     */
    private boolean isRewardVerify = false;
    /**
     * Used only as splashAdTimeOut in the splash config.
     */
    private static final int AD_TIME_OUT = 3000;
    //开屏
    private FrameLayout mSplashContainer;
    private MMAdSplash mAdSplash;

    private FrameLayout mBannerContainer;
    private MMAdBanner mAdBanner;
    /**
     * The posted Runnable reads this field, not the call's argument, so if showBannerAd(true) and
     * then showBannerAd(false) are both posted before either runs, both set the container to GONE.
     */
    private boolean isBannerShow;

    /**
     * Passed to MiMoNewSdk.init and to the constructor of the matching ad object.
     */
    private String id_appid = "YOUR_APP_ID";
    private String id_splash = "YOUR_SPLASH_AD_ID";
    private String id_rewardVideo = "YOUR_REWARD_VIDEO_AD_ID";
    private String id_interaction = "YOUR_INTERSTITIAL_AD_ID";
    private String id_banner = "YOUR_BANNER_AD_ID";


    /**
     * Each ad object gets onCreate before its first load, and the loads start right away, without
     * waiting for the SDK init callback.
     */
    public TTAd(Activity activity, FrameLayout splashContainer, FrameLayout bannerContainer) {
        mActivity = activity;
        mSplashContainer = splashContainer;
        mBannerContainer = bannerContainer;

        MIMOAdSdkConfig mMiMoNewSdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(false)//调试模式
                .setStaging(false)//灰度测试
                .build();

        // Both init outcomes are only logged, so a failed init does not stop the ad loads below.
        MiMoNewSdk.init(activity, id_appid, activity.getString(R.string.app_name), mMiMoNewSdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                myPrintln("MiMoNewSdk.init:::::::::::::::::::::onSuccess:");
            }

            @Override
            public void onFailed(int code) {
                myPrintln("MiMoNewSdk.init:::::::::::::::::::::onFailed:");
            }
        });

        //Banner
        mAdBanner = new MMAdBanner(activity, id_banner);
        // The banner is loaded and shown into its container first, and the showBannerAd(false)
        // call that follows hides that container until the game asks for it.
        mAdBanner.onCreate();

        //加载广告
        loadBannerAd();

        //默认隐藏
        showBannerAd(false);

        mAd = new MutableLiveData<>();

        mAdError = new MutableLiveData<>();

        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity, id_interaction);
        mVerFullScreenInterstitialAd.onCreate();
        //加载广告
        loadInteraction();

        mAdRewardVideo = new MMAdRewardVideo(activity, id_rewardVideo);
        mAdRewardVideo.onCreate();
        loadVideoAd();



        mAdSplash = new MMAdSplash(activity, id_splash);
        mAdSplash.onCreate();
        //加载广告
        createSplash();
    }

    private void myPrintln(String text) {
        System.out.println(text);
    }

    /**
     * 开屏广告
     */
    private void createSplash() {

        //广告配置
        MMAdConfig mMMAdConfig = new MMAdConfig();
        //支持deeplink 地址
        mMMAdConfig.supportDeeplink = true;
        //广告期望高度
        mMMAdConfig.imageHeight = 1920;
        //广告期望宽度
        mMMAdConfig.imageWidth = 1080;
        //广告超时时间
        mMMAdConfig.splashAdTimeOut = AD_TIME_OUT;
        //设置Activity上下文
        mMMAdConfig.setSplashActivity(mActivity);
        //广告容器
        mMMAdConfig.setSplashContainer(mSplashContainer);

        // The container is hidden on error, dismissal or skip, but not on show or click, so it
        // stays visible while the splash is on screen.
        mAdSplash.load(mMMAdConfig, new MMAdSplash.SplashAdInteractionListener() {

            @Override
            public void onError(MMAdError error) {
                mSplashContainer.setVisibility(View.GONE);
                System.out.println("========================");
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {
                mSplashContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdSkip() {
                mSplashContainer.setVisibility(View.GONE);
            }
        });
    }


    /**
     * ---------banner-----------
     */
    public void loadBannerAd() {
        // Clearing the container first keeps a repeated loadBannerAd call from stacking a second
        // banner view on top of the old one.
        mBannerContainer.removeAllViews();
        MMAdConfig mMMAdConfig = new MMAdConfig();
        //支持deeplink
        mMMAdConfig.supportDeeplink = true;
        //图片宽高
        mMMAdConfig.imageWidth = 640;
        mMMAdConfig.imageHeight = 320;
        //内容宽高
        mMMAdConfig.viewWidth = 600;
        mMMAdConfig.viewHeight = 90;
        //设置Banner容器
        mMMAdConfig.setBannerContainer(mBannerContainer);
        //设置Activity上下文
        mMMAdConfig.setBannerActivity(mActivity);
        //加载并展示广告
        mAdBanner.loadAndShow(mMMAdConfig, new MMAdBanner.BannerAdInteractionListener() {
            @Override
            public void onError(MMAdError error) {
                // A failed banner load is only logged and not retried; another loadBannerAd call
                // is needed.
                myPrintln("loadBannerAd:::::::::::::::::::::onError:" + error.errorCode);
            }

            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * ---------插屏-----------
     */
    private void loadInteraction() {

        // Deeplink support and the activity are the only settings the interstitial load gets.
        MMAdConfig mMMAdConfig = new MMAdConfig();
        mMMAdConfig.supportDeeplink = true;
        mMMAdConfig.setInsertActivity(mActivity);
        mVerFullScreenInterstitialAd.load(mMMAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {

                // MutableLiveData.setValue throws unless it runs on the main thread, so this
                // callback and the others that set mAd have to arrive there.
                mAdError.setValue(error);

                myPrintln("loadInteraction:::::::::::::::::::::加载失败");
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad counts as an error and is not stored, so mAd keeps whatever value it
                // had before.
                if (ad == null) {
                    mAdError.setValue(new MMAdError(-100));
                    return;
                }

                myPrintln("loadInteraction:::::::::::::::::::::加载成功");

                // The listener is attached before the ad is stored in mAd, so any ad that
                // showInterstitialAd can show already has its close handling.
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd ad) {
                        myPrintln("loadInteraction:::::::::::::::::::::广告展示成功");
                    }

                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {

                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                        // The closed ad is not shown again: mAd stays empty until the new load
                        // succeeds.
                        mAd.setValue(null);
                        // Each close starts the next load, so one interstitial is prepared for the
                        // following showInterstitialAd call.
                        loadInteraction();//展示完再次加载
                        myPrintln("loadInteraction:::::::::::::::::::::广告关闭");
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }
                });
                //保存已加载的广告
                mAd.setValue(ad);
            }
        });


    }

    public void onDestroy() {
        // The banner is destroyed every time, while the interstitial is destroyed only if one is
        // loaded.
        mAdBanner.destroy();
        // getValue is null when no interstitial is loaded, so nothing is destroyed then.
        MMFullScreenInterstitialAd value = mAd.getValue();
        if (value != null) {
            value.onDestroy();
        }
    }

    /**
     * ---------激励视频-----------
     */
    private void loadVideoAd() {

        //广告配置
        MMAdConfig mMMAdConfig = new MMAdConfig();
        //图片宽高
        mMMAdConfig.imageWidth = 1080;
        // Image size is set to portrait full screen, along with the reward count and name passed
        // to the SDK.
        mMMAdConfig.imageHeight = 1920;
        //激励视频奖励数量
        mMMAdConfig.rewardCount = 5;
        //自定义奖励名称
        mMMAdConfig.rewardName = "金币";
        //用户id
        mMMAdConfig.userId = "test1234";
        //设置上下文
        mMMAdConfig.setRewardVideoActivity(mActivity);
        // The result only sets videoAd. A failure is not retried here, and the next showRewardAd
        // call starts a new load.
        mAdRewardVideo.load(mMMAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(final MMAdError error) {
                myPrintln("loadVideoAd:::::::请求失败:" + error.errorCode);
                // Clearing the field makes showRewardAd report gameBrowser_videoError and reload
                // instead of showing an ad that did not load.
                videoAd = null;
            }

            @Override
            public void onRewardVideoAdLoaded(final MMRewardVideoAd rewardVideoAd) {
                // 广告类型：激励视频
                myPrintln("loadVideoAd:::::::请求成功");
                videoAd = rewardVideoAd;

            }
        });
    }

    /**
     * 激励视频广告
     */
    public void showRewardAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the UI thread, the same thread where the close callback
                // clears videoAd.
                if (videoAd != null) {
                    //每次展示重新判定是否看完
                    isRewardVerify = false;
                    // A new listener is set for each show, so the close handling below always
                    // refers to the current value of isRewardVerify.
                    videoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd rewardVideoAd) {

                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                            // Only full completion sets the flag; onAdReward and onAdVideoSkipped
                            // leave it as it is.
                            isRewardVerify = true;
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                            // The ad is dropped before reloading, so a show that comes in during
                            // the reload takes the error path. The boolean is joined into the
                            // script text, so a video watched to the end runs
                            // gameBrowser_videoOver(true), and one closed early runs
                            // gameBrowser_videoOver(false).
                            videoAd = null;
                            loadVideoAd();//播放完毕重新加载
                            ConchJNI.RunJS("gameBrowser_videoOver(" + isRewardVerify + ")");
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd rewardVideoAd) {

                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                            // A playback error is only logged, and nothing is sent to the game
                            // from this callback.
                            myPrintln("showRewardAd:::::::onAdError:" + error.errorCode);
                        }

                    });
                    // The ad is shown in the same activity that was used to load it.
                    videoAd.showAd(mActivity);
                } else {
                    // Tells the game right away that no rewarded video is ready, and loads one.
                    ConchJNI.RunJS("gameBrowser_videoError()");
                    // No script call tells the game when this load finishes, so the game has to
                    // call showRewardAd again later.
                    loadVideoAd();
                    myPrintln("rewardedAd:::::::showRewardAd:");
                }
            }
        });
    }

    /**
     * Banner广告
     */
    public void showBannerAd(boolean isShow) {
        // The field is set on the calling thread before the Runnable is posted.
        isBannerShow = isShow;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isBannerShow) {
                    mBannerContainer.setVisibility(View.VISIBLE);
                } else {
                    mBannerContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 插屏广告
     */
    public void showInterstitialAd() {
        // The mAd read and showAd both run on the UI thread, matching where the load and close
        // callbacks write mAd.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no interstitial is loaded, none shows and a load starts instead.
                MMFullScreenInterstitialAd value = mAd.getValue();
                if (value != null) {
                    value.showAd(mActivity);
                } else {
                    // The call to show is not remembered, so after this load finishes the game has
                    // to call showInterstitialAd again to see an ad.
                    loadInteraction();
                }
            }
        });
    }
}
