package com.daltezo.ahead;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reward app's launcher entry (MainActivity) as a user reaches it: started as Android starts it,
 * the agreement answered by taps, and signed in with WeChat (the stand-in's account) by taps.
 */
public final class Entry {
    /** The controller of the activity the last start() built. */
    public static ActivityController<MainActivity> controller;

    /** A fresh start of the launcher entry, the backend stand-in running; agrees when the agreement shows. */
    public static MainActivity start() {
        try {
            Backend.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        DialogFragment agreement = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment");
        if (agreement != null) {
            agreement.getView().findViewById(R.id.cb_check).performClick();
            agreement.getView().findViewById(R.id.tv_agreement).performClick();
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** The walk tab's 请登录, then 微信登录 with wxAccount signed in to WeChat; returns once the coins show. */
    public static void signIn(MainActivity activity, String wxAccount) {
        System.setProperty("standin.wx.account", wxAccount);
        try {
            assertTrue(Games.untilTimed(() -> "请登录".contentEquals(activity.walkPageFragment.breatheText.getText())));
            Games.tap(activity.walkPageFragment.getView().findViewById(R.id.rl_breathe));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
            login.findViewById(R.id.btn_wx_login).performClick();
            assertTrue(Games.untilTimed(() -> {
                StepBackend.User user = Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
                return login.isFinishing() && user != null && String.valueOf(user.goldcoinNumber)
                        .contentEquals(activity.walkPageFragment.tvSignCount.getText());
            }));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
