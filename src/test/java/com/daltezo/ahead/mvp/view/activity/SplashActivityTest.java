package com.daltezo.ahead.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.daltezo.ahead.AppHost;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.MyApplication;
import com.daltezo.ahead.R;
import com.example.movementui.MovementMainActivity;
import com.today.step.lib.TodayStepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start as Android runs it: the application, the splash, the first-run agreement, the health home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class), service.onBind(null));
    }

    public SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.idle(100);
        return splash;
    }

    public DialogFragment agreement(SplashActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment");
    }

    @Test
    public void agreeingStartsTheSdksAndOpensTheHealthHomeThenASecondRunGoesStraightThere() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashActivity splash = start();
        View dialog = agreement(splash).getView();
        dialog.findViewById(R.id.tv_agreement).performClick();
        assertNotNull("agree without the tick only reminds", agreement(splash));
        AppHost.idle(100);
        dialog.findViewById(R.id.cb_check).performClick();
        dialog.findViewById(R.id.tv_agreement).performClick();
        AppHost.idle(3500);
        assertTrue(MyApplication.getInstance().isSdkInitialized());
        assertTrue(splash.isFinishing());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovementMainActivity.class.getName(), home.getComponent().getClassName());
        MovementMainActivity main = Robolectric.buildActivity(MovementMainActivity.class, home).setup().get();
        assertEquals(4, main.viewPager.getAdapter().getCount());

        SplashActivity again = start();
        assertNull(agreement(again));
        assertEquals(MovementMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = start();
        agreement(splash).getView().findViewById(R.id.tv_dis_agreement).performClick();
        AppHost.idle(100);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAgreedStartLoadsTheSplashAdIntoThePageAndLeavesForTheHomeOnce() {
        AppPreferences.markAree();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertSame(splash.findViewById(R.id.splash_container), splash.loader.container);
        assertTrue(splash.isFinishing());
        // Android destroys a page finished in onCreate at once (Robolectric's setup resumed it), and
        // the loader with it: its countdown no longer leads to the home a second time.
        controller.destroy();
        AppHost.idle(6000);
        assertEquals(MovementMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
