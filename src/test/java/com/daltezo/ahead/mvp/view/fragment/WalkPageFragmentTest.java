package com.daltezo.ahead.mvp.view.fragment;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.MainActivityTest;
import com.daltezo.ahead.mvp.view.dialog.RedBagDialog;
import com.daltezo.ahead.widget.PickerScrollView;
import com.today.step.lib.TodayStepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** The reward app from its launcher entry, signed in with WeChat; the step module counted 3200 steps today. */
    static MainActivity signedIn(String wxAccount) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        Robolectric.buildService(TodayStepService.class).create().get().stepCounter.setStepCount(3200);
        MainActivity activity = Entry.start();
        Entry.signIn(activity, wxAccount);
        return activity;
    }

    /** Clears what covers the walk tab after signing in: the new-user reward closed, the step target confirmed, the step bubble taken (20 coins). */
    static void clearWalkTab(MainActivity activity) throws InterruptedException {
        WalkPageFragment walk = activity.walkPageFragment;
        assertTrue(Games.untilTimed(() -> walk.newRewardFragment != null && walk.newRewardFragment.isResumed()));
        Games.tap(walk.newRewardFragment.getView().findViewById(R.id.close_view));
        assertTrue(Games.untilTimed(() -> activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment") != null));
        Games.tap(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment")).getDialog().findViewById(R.id.tv_step_target_confirm));
        assertTrue(Games.untilTimed(() -> activity.bubbleGuideLayout.getVisibility() == View.VISIBLE));
        Games.tap(activity.findViewById(R.id.layout2));
        assertTrue(Games.untilTimed(() -> walk.stepCoinDialog != null && walk.stepCoinDialog.isShowing()));
        walk.stepCoinDialog.dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** The signed-in user on the backend stand-in. */
    static StepBackend.User user() {
        return Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
    }

    /**
     * On the walk tab after signing in: the new-user reward's dialog shows and its button goes for its ad;
     * 3200 steps of the step module show on the dashboard; the page asks for a step target and sets
     * the level its picker shows (one dragged to); the first step bubble shows on MainActivity's
     * bubble and its tap pays 20 coins; closing its result with the step permission off shows the
     * permission hint, which opens the app's settings; the step-target task pays once the target is
     * reached; the entrances open the shake game, the wheel and the step red bag; the floating red
     * bag opens its red bag and hides.
     */
    @Test
    public void newUserRewardStepsBubblesTheTargetAndEntrancesPay() throws Throwable {
        MainActivity activity = signedIn("walker" + System.nanoTime());
        StepBackend.User server = user();
        Application app = RuntimeEnvironment.getApplication();
        WalkPageFragment walk = activity.walkPageFragment;
        assertEquals(0, server.goldcoinNumber);

        // The new user's reward dialog shows; its button plays the tip, then asks for the reward
        // video. This host's reward videos do not show (their cache key is built from hidden
        // strings, see AdDisplayControllerTest), so the dialog reports the failed ad and closes
        // without a claim.
        assertTrue(Games.untilTimed(() -> walk.newRewardFragment != null && walk.newRewardFragment.isResumed()));
        Games.tap(walk.newRewardFragment.openButton);
        assertTrue(Games.untilTimed(() -> activity.getSupportFragmentManager().findFragmentByTag(ReceiveRedEnvelopeTipDialog.class.getName()) != null));
        assertTrue(Games.untilTimed(() -> !walk.newRewardFragment.isAdded()));
        assertEquals(activity.getString(R.string.ad_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isReceiveRedBag());

        assertTrue(Games.untilTimed(() -> walk.dashboardArc.getStepCount() == 3200 && StepBackend.steps(server) == 3200));

        assertTrue(Games.untilTimed(() -> activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment") != null));
        DialogFragment target = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SetStepTargetFragment");
        // The picker shows its middle level; a finger drag of one whole row down brings the level
        // above it to the middle, and 确定 sets the level shown.
        PickerScrollView picker = target.getDialog().findViewById(R.id.step_target_picker);
        assertEquals(5000, picker.data.get(picker.selectedIndex).getShowConetnt());
        int[] at = new int[2];
        picker.getLocationInWindow(at);
        float x = at[0] + picker.getWidth() / 2f, y = at[1] + picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + picker.mItemHeight, 0));
        picker.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y + picker.mItemHeight, 0));
        assertEquals(3000, picker.data.get(picker.selectedIndex).getShowConetnt());
        Games.tap(target.getDialog().findViewById(R.id.tv_step_target_confirm));
        assertTrue(Games.untilTimed(() -> server.targetStepNumber == 3000 && UserManager.getInstance().getUserInfo().getTargetStepNumber() == 3000));

        // The walk presenter's bubbles (3 at 3200 steps) come to MainActivity's bubble, which shows
        // the first one's coins; tapping it claims that bubble (0). The step permission is then
        // turned off, so closing its result dialog shows the permission hint, whose button opens
        // the app's settings.
        assertTrue(Games.untilTimed(() -> activity.bubbleGuideLayout.getVisibility() == View.VISIBLE));
        assertEquals("20", activity.bubbleTextView.getText().toString());
        int coins = server.goldcoinNumber;
        shadowOf(app).denyPermissions("android.permission.ACTIVITY_RECOGNITION");
        Games.tap(activity.findViewById(R.id.layout2));
        assertTrue(Games.untilTimed(() -> server.goldcoinNumber == coins + 20 && walk.stepCoinDialog != null && walk.stepCoinDialog.isShowing()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("20", ((TextView) walk.stepCoinDialog.findViewById(R.id.txt_coin_num)).getText().toString());
        assertEquals(1, StepBackend.daily(server, "bubble0"));
        assertEquals(View.GONE, activity.bubbleGuideLayout.getVisibility());
        Games.tap(walk.stepCoinDialog.findViewById(R.id.btn_double));
        assertFalse(walk.stepCoinDialog.isShowing());
        assertTrue(activity.permissionHintFragment.getDialog().isShowing());
        Games.tap(activity.permissionHintFragment.getView().findViewById(R.id.tv_know));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertFalse(activity.permissionHintFragment.isAdded());

        assertTrue(Games.untilTimed(() -> taskRow(walk, "达成目标步数") != null));
        int before = server.goldcoinNumber;
        taskRow(walk, "达成目标步数").performClick();
        assertTrue(Games.untilTimed(() -> server.goldcoinNumber == before + 60));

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

        // The floating red bag moves over the page. This host draws no frames, so it is drawn once as
        // a frame would draw it; a tap on the bag then opens the red bag of type 5, whose opening hides it.
        assertTrue(walk.srbView.isShown() && walk.srbView.getWidth() > 0 && walk.srbView.getHeight() > 0);
        walk.srbView.draw(new Canvas(Bitmap.createBitmap(walk.srbView.getWidth(), walk.srbView.getHeight(), Bitmap.Config.ARGB_8888)));
        walk.srbView.requestRectangleOnScreen(walk.srbView.bounds, true);
        walk.srbView.getLocationInWindow(at);
        t = SystemClock.uptimeMillis();
        walk.srbView.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                at[0] + walk.srbView.bounds.exactCenterX(), at[1] + walk.srbView.bounds.exactCenterY(), 0));
        Intent floating = shadowOf(app).getNextStartedActivity();
        assertEquals(5, floating.getIntExtra("type", 0));
        RedBagDialog bag = Robolectric.buildActivity(RedBagDialog.class, floating).setup().get();
        ShadowLooper.idleMainLooper();
        Games.tap(bag.findViewById(R.id.iv_redbag_open2));
        assertEquals(View.GONE, walk.srbView.getVisibility());
    }
}
