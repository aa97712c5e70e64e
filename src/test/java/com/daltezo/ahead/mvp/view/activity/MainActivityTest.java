package com.daltezo.ahead.mvp.view.activity;

import android.app.Application;
import android.content.ComponentName;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.ConfigApi;
import com.daltezo.ahead.LoginRepository;
import com.daltezo.ahead.PlayEvent;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.bean.event.OtherDeviceLoginEvent;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.view.fragment.ScrapCardListFragment;
import com.daltezo.ahead.mvp.view.fragment.TurntableFragment;
import com.today.step.lib.TodayStepService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static boolean shows(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return true;
        }
        return false;
    }

    /**
     * A user of an earlier run (who agreed then) is restored on the stand-in and the config loaded; the four tabs
     * switch; PlayEvent 1 and 3 open the wheel and the cards; another device's login shows its dialog.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void restoresTheSessionSwitchesTabsAndOpensWheelCardsAndTheOtherDeviceDialog() throws Throwable {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("main-" + System.nanoTime());
        login.setAppname("step");
        UserInfo user = Backend.await(new LoginRepository().loginDevice(login).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        user.setTargetStepNumber(6000);
        UserManager.getInstance().saveUserInfo(user);
        UserManager.getInstance().sessionConfirmed = false;
        AppPreferences.markAree();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Games.untilTimed(() -> UserManager.getInstance().isWalkPermitted() && ConfigApi.getInstance().getConfig().isConfigReady()));
        assertEquals(user.getUserUuid(), UserManager.getInstance().getUserInfo().getUserUuid());
        assertTrue(Games.untilTimed(() -> "领取红包奖励".contentEquals(((TextView) activity.walkPageFragment.getView().findViewById(R.id.breathe_text)).getText())));
        // The walk tab's native ad spans the page on a 3x screen, its text column beside icon and button.
        View adTitle = activity.walkPageFragment.adContainer.findViewById(R.id.ad_tv_title);
        assertEquals(activity.walkPageFragment.getView().getWidth(), activity.walkPageFragment.adContainer.getWidth());
        assertTrue(adTitle.getWidth() > activity.walkPageFragment.adContainer.getWidth() / 3);

        assertEquals(4, activity.pagerAdapter.getCount());
        int[] tabs = {R.id.tab_layout2, R.id.tab_layout3, R.id.tab_layout4, R.id.tab_layout1};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], activity.viewPager.getCurrentItem());
        }

        EventBus.getDefault().post(new PlayEvent(1));
        ShadowLooper.idleMainLooper();
        assertTrue(shows(activity, TurntableFragment.class));
        activity.popCurrentFragment();
        EventBus.getDefault().post(new PlayEvent(3));
        ShadowLooper.idleMainLooper();
        assertTrue(shows(activity, ScrapCardListFragment.class));

        EventBus.getDefault().post(new OtherDeviceLoginEvent());
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("otherDeviceLoginDialogFragment"));
    }
}
