/*
 * Checks TTAd's ad flows through MainActivity under Robolectric, with the ad SDK replaced by stubs
 * that run their callbacks on the main looper. Lines printed to System.out are captured and
 * counted, and scripts sent to the game are read back from the ConchJNI log tag. Loads that the
 * stubs post only finish when loadsArrive idles the main looper, so each test decides when they
 * land. Removing the network before idling makes the interstitial and reward-video loads fail.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.eguduo.mmtttpp.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each job, started as the app starts: Robolectric launches MainActivity, which creates TTAd. */
@RunWith(RobolectricTestRunner.class)
public class TTAdTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;

    /**
     * Before each test, System.out is swapped for an autoflushing stream into printed, so each
     * println is counted at once; the real stream is kept for restorePrinted.
     */
    @Before
    public void capturePrinted() {
        stdout = System.out;
        System.setOut(new PrintStream(printed, true, UTF_8));
    }

    @After
    public void restorePrinted() {
        // Runs even when a test fails, so later tests print to the real stdout again.
        System.setOut(stdout);
    }

    private int timesPrinted(String line) {
        // Counts only whole lines equal to line, so a message printed twice gives 2 and a partial
        // match gives 0.
        return (int) printed.toString(UTF_8).lines().filter(line::equals).count();
    }

    private static List<String> scripts() {
        // Reads the messages logged under the ConchJNI tag, in order; the RunJS stub logs each
        // script there.
        return ShadowLog.getLogsForTag("ConchJNI").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void loadsArrive() {
        // Runs every task already posted to the main looper, including the stubs' pending load
        // callbacks.
        shadowOf(getMainLooper()).idle();
    }

    /** Takes the activity's network away, so that the ad loads fail; returns it to give back later. */
    private static NetworkInfo goOffline(MainActivity activity) {
        // The current network is read first so the test can put it back; a null active network
        // makes the stubs' pending loads fail.
        NetworkInfo online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        return online;
    }

    @Test
    public void splashShowsUntilItsTimeOut() {
        // Idling for 3000 ms runs the stub's delayed dismiss, so the splash time-out that TTAd
        // sets must be at most 3000 ms for the container to be GONE.
        FrameLayout splash = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.splash_container);
        assertEquals(1, splash.getChildCount());
        assertEquals(View.VISIBLE, splash.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void bannerStartsHiddenTogglesAndReloadsIntoOneView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        activity.ttAd.showBannerAd(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.ttAd.showBannerAd(false);
        assertEquals(View.GONE, banner.getVisibility());
        // The stub adds a view on every load, so a count of 1 after reloading means the earlier
        // banner view was removed.
        activity.ttAd.loadBannerAd();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void interstitialShowsOnceLoadedAndReloadsOnCloseOrAfterAFailedLoad() {
        // create() alone is used so the loads TTAd starts are still queued when the network goes;
        // they fail when loadsArrive runs them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        TTAd ttAd = activity.ttAd;
        NetworkInfo online = goOffline(activity);
        loadsArrive();
        ttAd.showInterstitialAd();
        assertEquals(0, timesPrinted("loadInteraction:::::::::::::::::::::广告展示成功"));
        // The test starts no load itself, so a successful show later proves TTAd queued a new load
        // after the failed one.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        loadsArrive();
        ttAd.showInterstitialAd();
        assertEquals(1, timesPrinted("loadInteraction:::::::::::::::::::::广告展示成功"));
        // The stub closes as soon as it shows, and the close triggers the reload counted below as
        // the second success.
        assertEquals(1, timesPrinted("loadInteraction:::::::::::::::::::::广告关闭"));
        loadsArrive();
        assertEquals(2, timesPrinted("loadInteraction:::::::::::::::::::::加载成功"));
    }

    @Test
    public void rewardVideoReportsWatchedToTheGameAndReloads() {
        TTAd ttAd = Robolectric.buildActivity(MainActivity.class).setup().get().ttAd;
        loadsArrive();
        ttAd.showRewardAd();
        assertEquals(List.of("gameBrowser_videoOver(true)"), scripts());
        loadsArrive();
        assertEquals(2, timesPrinted("loadVideoAd:::::::请求成功"));
    }

    @Test
    public void rewardVideoNotLoadedReportsErrorAndLoadsAgain() {
        // The failed load makes showRewardAd report an error script; after the network returns,
        // the retried load lets the next show report the video as watched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        NetworkInfo online = goOffline(activity);
        loadsArrive();
        activity.ttAd.showRewardAd();
        assertEquals(List.of("gameBrowser_videoError()"), scripts());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        loadsArrive();
        activity.ttAd.showRewardAd();
        assertEquals(List.of("gameBrowser_videoError()", "gameBrowser_videoOver(true)"), scripts());
    }

    @Test
    public void teardownRemovesBannerAndDestroysLoadedInterstitial() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        loadsArrive();
        FrameLayout banner = controller.get().findViewById(R.id.banner_container);
        controller.destroy();
        assertEquals(0, banner.getChildCount());
        // The stub's showAd does nothing once onDestroy has cleared its listener, so no shown line
        // means teardown destroyed the loaded interstitial.
        controller.get().ttAd.showInterstitialAd();
        assertEquals(0, timesPrinted("loadInteraction:::::::::::::::::::::广告展示成功"));
    }
}
