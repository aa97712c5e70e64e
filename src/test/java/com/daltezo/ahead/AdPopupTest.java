package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.RedBagActivityTest;
import com.daltezo.ahead.mvp.view.activity.SplashSwitchAdActivity;
import com.daltezo.ahead.mvp.view.activity.WatchVideoActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.ui.NativeAdView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad popups and ad screens as the game screens and the reward app open them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdPopupTest {
    private final List<Object> events = new ArrayList<>();
    private final List<String> rewards = new ArrayList<>();
    private Activity activity;

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        AppInfo.init(RuntimeEnvironment.getApplication());
        RedBagActivityTest.freshProcess();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        RedBagActivityTest.closeEntry();
        EventBus.getDefault().unregister(this);
        AppConfig.current().reviewMode = false;
        System.clearProperty("standin.ad");
    }

    private void sdkStarted() {
        // SdkLauncher.init stops on its hidden proxy keys (empty), so the launcher is set up here.
        if (SdkLauncher.instance == null) {
            SdkLauncher.instance = new SdkLauncher(RuntimeEnvironment.getApplication());
            SdkLauncher.instance.config = new SdkConfig();
        }
    }

    private InAppAdDialog coinResultPopup() {
        sdkStarted();
        InAppAdDialog popup = new DialogAdBuilder(activity, 100).setCoinCount(50).setRewardAmount(2)
                .setCallback(new InAppAdDialog.DialogCallback() {
                    @Override
                    public void onRewardResult(int actionCount, int pos, int rewardNum, boolean actionSuccess) {
                        rewards.add(actionCount + " " + pos + " " + actionSuccess);
                    }

                    @Override
                    public boolean onCloseRequested(int pos) {
                        return false;
                    }
                }).build();
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    /** The scratch-card coin popup shows its coins; in review mode "double" pays at once. */
    @Test
    public void coinPopupDoublesThroughTheRewardVideo() {
        AppConfig.current().reviewMode = true;
        InAppAdDialog popup = coinResultPopup();
        assertTrue(popup.isShowing());
        assertTrue(popup.adController instanceof RewardPopupScene);
        popup.findViewById(R.id.layout_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1 100 false"), rewards);
    }

    /** With no fill from any SDK the popup shows no ad and "double" reports the failure. */
    @Test
    public void noFillLeavesTheAdHiddenAndDoubleFails() {
        System.setProperty("standin.ad", "nofill");
        InAppAdDialog popup = coinResultPopup();
        assertEquals(View.GONE, popup.findViewById(R.id.ad_dialog_ad_container).getVisibility());
        popup.findViewById(R.id.layout_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("广告请求失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(rewards.isEmpty());
    }

    /** The ad view a popup keeps shows each ad it is given: a banner, a composed ad with its media twice, then one without. */
    @Test
    public void reusedAdViewShowsEachNextAd() {
        NativeAdView view = new NativeAdView(activity);
        BannerAdapter banner = new BannerAdapter(activity, 0);
        banner.bannerView = new UnifiedBannerView(activity, "unit", null);
        view.bind(banner, true, true);
        View media = new View(activity);
        StandInAd composed = new StandInAd("gdt", "今日推荐", StandInAd.TYPE_NATIVE) {
            @Override
            public View getMediaView() {
                return media;
            }
        };
        view.bind(composed, true, true);
        view.bind(composed, true, true);
        assertEquals(1, ((ViewGroup) view.findViewById(R.id.ad_media)).getChildCount());
        view.bind(new StandInAd("gdt", "每日签到", StandInAd.TYPE_NATIVE), true, true);
        assertEquals("每日签到", ((TextView) view.findViewById(R.id.ad_tv_title)).getText().toString());
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.ad_media)).getChildCount());
    }

    /** Without the feature switch (config 181, which the stand-in server lacks) only confirm is offered. */
    @Test
    public void newUserPopupWithoutFeatureConfigOffersConfirmOnly() {
        sdkStarted();
        InAppAdDialog popup = new DialogAdBuilder(activity, 120).setCoinCount(88).build();
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.adController instanceof NewUserDoubleCoinDialog);
        assertEquals("确定", ((TextView) popup.findViewById(R.id.btn_double)).getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.btn_close).getVisibility());
    }

    /** Leaving the wheel two plays short of the goal offers to keep playing, once a day. */
    @Test
    public void keepPlayingPopupAppearsOncePerDay() {
        WanliuPopupManager manager = new WanliuPopupManager();
        assertEquals("大转盘", manager.showPopup(activity, "play_wheel", 10, 8, 50));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("+50", ((TextView) dialog.findViewById(R.id.reward_num)).getText().toString());
        assertTrue(events.stream().anyMatch(e -> e instanceof com.daltezo.ahead.bean.event.EventPauseTurntable));
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals("", manager.showPopup(activity, "play_wheel", 10, 8, 50));
    }

    /** A red-bag scene whose strategy names no unit (none in the local config) shows nothing. */
    @Test
    public void sceneWithoutStrategyUnitDoesNotShow() {
        SceneAdController controller = new SceneAdController(256L, "redBag", "unit");
        assertFalse(controller.show(activity, 0, 1));
    }

    /** The watch-video screen (its exported entry) loads its ad as it starts, shows the coins paid for it and closes from the result. */
    @Test
    public void watchVideoShowsTheResultThenCloses() throws Exception {
        Entry.signIn(Entry.start(), "watch-video");
        WatchVideoActivity watch = RedBagActivityTest.launch(WatchVideoActivity.class);
        String shown = RedBagActivityTest.coinsShown(watch);
        StepBackend.User user = Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
        assertEquals(user.lastAward.get(StepBackend.today() + "红包奖励") + "金币", shown);
        Fragment result = watch.getSupportFragmentManager().findFragmentById(R.id.container);
        Games.tap(result.getView().findViewById(R.id.tv_submit));
        assertTrue(watch.isFinishing());
    }

    /** Back in front after the home key, the reward app shows the switch ad, which closes itself after 3 s. */
    @Test
    public void splashSwitchShowsWhenTheAppComesBackToTheFront() {
        MainActivity main = Entry.start();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        Entry.controller.pause().stop();
        Entry.controller.restart().resume();
        SplashSwitchAdActivity splash = RedBagActivityTest.next(main, SplashSwitchAdActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, splash.getAdContainerView().getChildCount());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }
}
