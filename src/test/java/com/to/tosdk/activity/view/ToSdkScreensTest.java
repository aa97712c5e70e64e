package com.to.tosdk.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltezo.ahead.AdItem;
import com.daltezo.ahead.AppHost;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.CoinAdManager;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.RewardAdManager;
import com.daltezo.ahead.RewardVideoPreparedListener;
import com.daltezo.ahead.SdkSession;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.RedBagActivityTest;
import com.lib.tosdk.R;
import com.tmsdk.module.ad.StyleAdEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The coin video, the reward video and the download list, started by the module's managers from the reward app's running entry.
 * With -Dhost.out=DIR each screen is saved there as AppHost saves the app's (tosdk-NAME.png and .txt).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToSdkScreensTest {
    private final List<String> events = new ArrayList<>();

    private static AdItem ad(String id) {
        StyleAdEntity e = new StyleAdEntity();
        e.qS = id;
        e.kA = "App " + id;
        e.cA = "desc";
        e.ki = "http://video.invalid/" + id + ".mp4";
        return new AdItem("tm", e);
    }

    /** The module's caller: the reward app's running entry, handing in ads of its own. */
    private static Activity host() {
        RedBagActivityTest.freshProcess();
        return Entry.start();
    }

    private static void save(Activity screen, String name) throws Exception {
        String out = System.getProperty("host.out");
        if (out != null) {
            new File(out).mkdirs();
            AppHost.save(screen.getWindow().getDecorView(), new File(out, "tosdk-" + name));
        }
    }

    @After
    public void closeHost() {
        RedBagActivityTest.closeEntry();
    }

    private final AdItem.CoinAdListener coinListener = new AdItem.CoinAdListener() {
        public void onCoinRewarded(AdItem ad, int type, int coins) { events.add("coins " + coins); }
        public void onCoinLimitReached(AdItem ad) { events.add("limit"); }
        public void onAdClose(AdItem ad) { events.add("close"); }
        public void onAdExposed(AdItem ad) { }
        public void onAdClicked(AdItem ad) { }
    };

    private ToCoinVideoAdActivity watchCoinVideo(String token) throws Exception {
        Backend.start();
        SdkSession.token = token;
        Activity host = host();
        CoinAdManager.Holder.INSTANCE.showCoinVideo(host, ad(token), new ArrayList<>(Arrays.asList(50, 20)), true, coinListener);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ToCoinVideoAdActivity activity = Robolectric.buildActivity(ToCoinVideoAdActivity.class, intent).setup().get();
        activity.videoPlayer.onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adGuideView.getVisibility());
        activity.activatedCallback.onActivated();
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void coinVideoWatchedToTheEndCommitsCoins() throws Exception {
        save(watchCoinVideo("user-a"), "coinVideo");
        assertEquals(Arrays.asList("coins 50"), events);
        assertEquals(Integer.valueOf(50), Backend.backend.toSdkCoins.get("user-a"));
    }

    @Test
    public void dailyLimitGivesNoCoins() throws Exception {
        StepBackend backend = Backend.start();
        backend.toSdkDaily.put(StepBackend.today() + "user-b", StepBackend.TOSDK_DAILY_LIMIT);
        ToCoinVideoAdActivity activity = watchCoinVideo("user-b");
        assertEquals(Arrays.asList("limit"), events);
        assertEquals(null, backend.toSdkCoins.get("user-b"));
        assertTrue(activity.bottomAdView.isAdActivated());
    }

    @Test
    public void aFailedCoinClaimIsRetriedForTheCoinsItShows() throws Exception {
        Backend.start();
        SdkSession.token = "user-c";
        Activity host = host();
        CoinAdManager.Holder.INSTANCE.showCoinVideo(host, ad("user-c"), new ArrayList<>(Arrays.asList(50, 20)), true, coinListener);
        ToCoinVideoAdActivity activity = Robolectric.buildActivity(ToCoinVideoAdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The coin unlocks 3 s after the page opens and a 15 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        View coin = activity.findViewById(R.id.iv_ad_coin);
        assertTrue(coin.isEnabled());
        // The first claim finds no server (a closed port); the retry reaches the stand-in.
        String server = System.getProperty("ahead.api.baseUrl");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ahead.api.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        coin.performClick();
        System.setProperty("ahead.api.baseUrl", server);
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("coins 20"), events);
        assertEquals(Integer.valueOf(20), Backend.backend.toSdkCoins.get("user-c"));
    }

    @Test
    public void countdownReachesTheCentreAd() throws Exception {
        final List<String> reward = new ArrayList<>();
        Activity host = host();
        AdItem item = ad("r1");
        RewardAdManager.Holder.INSTANCE.show(host, item, new AdItem.RewardAdListener() {
            public void onVideoComplete(AdItem ad) { reward.add("complete"); }
            public void onCountDownFinished(AdItem ad) { reward.add("countdown"); }
            public void onAdClose(AdItem ad) { reward.add("close"); }
            public void onAdExposed(AdItem ad) { }
            public void onAdClicked(AdItem ad) { }
        });
        ToRewardAdActivity activity = Robolectric.buildActivity(ToRewardAdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        new RewardVideoPreparedListener(activity, item.getEntity()).onPrepared(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, activity.centerAdView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, activity.centerAdView.getVisibility());
        assertEquals(View.VISIBLE, activity.topCloseView.getVisibility());
        assertEquals(Arrays.asList("countdown"), reward);
        save(activity, "rewardVideo");
    }

    @Test
    public void downloadListShowsAtMostFourTabs() throws Exception {
        Activity host = host();
        List<AdItem> ads = Arrays.asList(ad("d1"), ad("d2"), ad("d3"), ad("d4"), ad("d5"));
        CoinAdManager.Holder.INSTANCE.showDownloadList(host, ads, new ArrayList<>(Arrays.asList(10, 20, 30)), false, coinListener);
        ToCoinDownloadAdActivity activity = Robolectric.buildActivity(ToCoinDownloadAdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(4, activity.pagerAdapter.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_ad_4).getVisibility());
        assertEquals("App d4", ((android.widget.TextView) activity.findViewById(R.id.tv_ad_name_4)).getText().toString());
        save(activity, "downloadList");
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(Arrays.asList("close"), events);
    }
}
