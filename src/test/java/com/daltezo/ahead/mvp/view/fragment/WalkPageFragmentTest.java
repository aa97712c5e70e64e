package com.daltezo.ahead.mvp.view.fragment;

import android.app.Application;
import android.content.ComponentName;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.ConfigLoader2;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ResponseTransformers;
import com.daltezo.ahead.StepEvent2;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.BubbleInfoBean;
import com.daltezo.ahead.bean.response.UserInfo;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivityTest;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.today.step.lib.TodayStepService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalkPageFragmentTest {

    /** The daily task rows of the walk tab (the rows inside its one "每日活动" item). */
    static RecyclerView taskRows(WalkPageFragment walk) {
        View item = walk.recyclerTask.getLayoutManager().findViewByPosition(0);
        return item == null ? null : (RecyclerView) item.findViewById(R.id.rv_daily_task_list);
    }

    /**
     * J1 on the walk tab as MainActivity hosts it: 3200 steps of the step module show on the
     * dashboard; the page asks for a step target and sets the one picked; a bubble turns into 20 coins
     * on the stand-in; the step-target task pays once the target is reached; the entrances open the
     * shake game, the wheel and the step red bag.
     */
    @Test
    public void stepsShowBubblesPayTheTargetIsSetAndReachedAndEntrancesOpenTheirGames() throws Throwable {
        StepBackend backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        service.stepCounter.setStepCount(3200);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode("walk-tab-" + System.nanoTime());
        login.setAppname("step");
        UserInfo user = Backend.await(new ConfigLoader2().loginDevice(login).compose(ResponseTransformers.<UserInfo>apiTransformer()));
        UserManager.getInstance().saveUserInfo(user);
        StepBackend.User server = backend.user(user.getUserUuid());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WalkPageFragment walk = activity.walkPageFragment;
        assertTrue(Games.untilTimed(() -> walk.dashboardArc.getStepCount() == 3200 && StepBackend.steps(server) == 3200));

        assertTrue(Games.untilTimed(() -> activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment") != null));
        DialogFragment target = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment");
        target.getDialog().findViewById(R.id.tv_step_target_confirm).performClick();
        assertTrue(Games.untilTimed(() -> server.targetStepNumber == 1000 && UserManager.getInstance().getUserInfo().getTargetStepNumber() == 1000));

        BubbleInfoBean bubble = new BubbleInfoBean();
        bubble.bubbleId = 1;
        EventBus.getDefault().post(new StepEvent2(1, 10, 1, 20, bubble));
        assertTrue(Games.untilTimed(() -> server.goldcoinNumber == 20));

        assertTrue(Games.untilTimed(() -> taskRows(walk) != null && taskRows(walk).getChildCount() > 0));
        View targetRow = null;
        for (int i = 0; i < taskRows(walk).getChildCount(); i++) {
            View row = taskRows(walk).getChildAt(i);
            if ("达成目标步数".contentEquals(((TextView) row.findViewById(R.id.tv_task_title)).getText())) targetRow = row;
        }
        targetRow.performClick();
        assertTrue(Games.untilTimed(() -> server.goldcoinNumber == 40));

        Games.tap(walk.getView().findViewById(R.id.iv_shake_red_envelope));
        ShadowLooper.idleMainLooper();
        assertTrue(MainActivityTest.shows(activity, ShakeRedEnvelopeFragment.class));
        activity.popCurrentFragment();
        Games.tap(walk.getView().findViewById(R.id.ll_getmoneytip));
        ShadowLooper.idleMainLooper();
        assertTrue(MainActivityTest.shows(activity, TurntableFragment.class));
        activity.popCurrentFragment();
        Games.tap(walk.getView().findViewById(R.id.rl_breathe));
        assertEquals(RedBagDialog.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
