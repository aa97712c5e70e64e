package com.daltezo.ahead.mvp.view.fragment;

import android.app.Application;
import android.content.ComponentName;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivityTest;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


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

    /** The walk tab's task row of that title, or null while the list has not come. */
    static View taskRow(WalkPageFragment walk, String title) {
        RecyclerView rows = taskRows(walk);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (title.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_task_title)).getText())) return rows.getChildAt(i);
        }
        return null;
    }

    /** A user signed in on the backend stand-in, whose step module counts 3200 steps today. */
    static StepBackend.User signedIn(String device) throws Throwable {
        StepBackend backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        service.stepCounter.setStepCount(3200);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        Games.sdkStarted();
        return backend.user(Games.login(device).getUserUuid());
    }

    /** The reward app's MainActivity as its launcher starts it. */
    static MainActivity started() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * J1 on the walk tab as MainActivity hosts it: 3200 steps of the step module show on the
     * dashboard; the page asks for a step target and sets the one picked; a bubble turns into 20 coins
     * on the stand-in; the step-target task pays once the target is reached; the entrances open the
     * shake game, the wheel and the step red bag.
     */
    @Test
    public void stepsShowBubblesPayTheTargetIsSetAndReachedAndEntrancesOpenTheirGames() throws Throwable {
        StepBackend.User server = signedIn("walk-tab-" + System.nanoTime());
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = started();
        WalkPageFragment walk = activity.walkPageFragment;
        assertTrue(Games.untilTimed(() -> walk.dashboardArc.getStepCount() == 3200 && StepBackend.steps(server) == 3200));

        assertTrue(Games.untilTimed(() -> activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment") != null));
        DialogFragment target = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment");
        target.getDialog().findViewById(R.id.tv_step_target_confirm).performClick();
        assertTrue(Games.untilTimed(() -> server.targetStepNumber == 1000 && UserManager.getInstance().getUserInfo().getTargetStepNumber() == 1000));

        // The walk presenter's bubbles (3 at 3200 steps) come to MainActivity's bubble, which shows
        // the first one's coins; tapping it claims that bubble.
        assertTrue(Games.untilTimed(() -> activity.bubbleGuideLayout.getVisibility() == View.VISIBLE));
        assertEquals("20", activity.bubbleTextView.getText().toString());
        Games.tap(activity.findViewById(R.id.layout2));
        assertTrue(Games.untilTimed(() -> server.goldcoinNumber == 20 && walk.stepCoinDialog != null && walk.stepCoinDialog.isShowing()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("20", ((TextView) walk.stepCoinDialog.findViewById(R.id.txt_coin_num)).getText().toString());
        assertEquals(1, StepBackend.daily(server, "bubble1"));
        assertEquals(View.GONE, activity.bubbleGuideLayout.getVisibility());
        walk.stepCoinDialog.dismiss();

        assertTrue(Games.untilTimed(() -> taskRow(walk, "达成目标步数") != null));
        taskRow(walk, "达成目标步数").performClick();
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
