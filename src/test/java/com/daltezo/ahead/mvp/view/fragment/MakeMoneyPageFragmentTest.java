package com.daltezo.ahead.mvp.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltezo.ahead.Backend;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.PendingInstallEvent;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.RedBagActivityTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The daily task page (the money tab: it tracks itself as "moneyTabPage") as the reward app's entry
 * opens it from its start intent ("gotoMakeMoney"): opening it signs today in, marks the day, shows
 * the coins and lists the day's tasks; a second sign-in is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyPageFragmentTest {
    /**
     * The reward app's entry started and signed in with WeChat (wxAccount); with a flag, started
     * again with it as Android hands a start intent to the running singleTask entry: pause,
     * onNewIntent, resume.
     */
    public static MainActivity startWith(String flag, String wxAccount) {
        MainActivity activity = Entry.start();
        Entry.signIn(activity, wxAccount);
        if (flag != null) {
            Entry.controller.pause().newIntent(new Intent(activity, MainActivity.class).putExtra(flag, true)).resume();
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    public static <T> T shown(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    /** The walk tab's task row with this name, once the list shows it. */
    public static View taskRow(WalkPageFragment walk, String name) {
        View item = walk.recyclerTask.getLayoutManager().findViewByPosition(0);
        RecyclerView rows = item == null ? null : (RecyclerView) item.findViewById(R.id.rv_daily_task_list);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_task_title)).getText())) return rows.getChildAt(i);
        }
        return null;
    }

    /** Each test is a fresh process (a second start is a guest again). */
    @Rule
    public final RedBagActivityTest.FreshProcess fresh = new RedBagActivityTest.FreshProcess();

    @Test
    public void theStartFlagOpensThePageWhichSignsTodayInOnceAndListsTheTasks() throws Throwable {
        MainActivity activity = startWith("gotoMakeMoney", "wx-money-page");
        StepBackend.User user = Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
        MakeMoneyPageFragment page = shown(activity, MakeMoneyPageFragment.class);

        assertTrue(Games.until(() -> page.coinResultDialog != null && page.coinResultDialog.isShowing()));
        assertEquals(1, page.signAdapter.signedDays);
        assertEquals("已连续签到1天", page.tvSignCount.getText().toString());
        assertEquals(StepBackend.SIGN_COINS[0], (int) user.lastAward.get(StepBackend.today() + "签到"));
        int coins = user.goldcoinNumber;
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(String.valueOf(user.goldcoinNumber), page.tvMyCoinValue.getText().toString());

        // Closing the result reloads the page from today's record: no second sign-in. One sent
        // anyway is refused by the backend and pays nothing.
        page.coinResultDialog.dismiss();
        page.makeMoneyPresenter.requestUserSign();
        // The reload also brings the day's tasks, the permission group's last.
        assertTrue(Games.until(() -> page.taskList.size() > 0));
        Games.settle();
        assertEquals(coins, user.goldcoinNumber);
        assertEquals(1, page.signAdapter.signedDays);
        assertEquals(1, user.signCount);
        assertEquals("开启签到提醒", page.taskList.get(page.taskList.size() - 2).getTaskName());
        System.out.println("money tab from gotoMakeMoney: signed day " + page.signAdapter.signedDays + ", " + page.tvSignCount.getText()
                + ", coins shown " + page.tvMyCoinValue.getText() + ", second sign-in refused, tasks " + page.taskList.size());
    }

    /** Left before its sign-in came back, the page flies the coins in on return; closed mid-flight, nothing runs on it after. */
    @Test
    public void closingTheAppWhileCoinsFlyInRaisesNothing() throws Throwable {
        MainActivity activity = startWith(null, "wx-money-fly");
        Entry.controller.pause().newIntent(new Intent(activity, MainActivity.class).putExtra("gotoMakeMoney", true)).resume().pause();
        MakeMoneyPageFragment page = shown(activity, MakeMoneyPageFragment.class);
        assertTrue(Games.until(() -> page.makeMoneyPresenter.getCurrentCoin() > page.lastPauseCoin));
        // Frames only as the clock is moved, so the 880 ms flights are still in the air when the app closes.
        ShadowChoreographer.setPaused(true);
        Entry.controller.resume();
        assertTrue(Games.untilTimed(() -> page.coinAnimators.size() == 2));
        RedBagActivityTest.closeEntry();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** The server may send a task group without its item list, shown or internal: both tabs list the others, an install still counts. */
    @Test
    public void aTaskGroupWithoutItemsLeavesTheOthersListed() throws Throwable {
        String path = "/web-service/task/queryTask/v2ByVCode7";
        StepBackend.Endpoint served = Backend.start().endpoints.get(path);
        Backend.backend.endpoints.put(path, c -> {
            List<Object> groups = new ArrayList<>((List<?>) served.answer(c));
            groups.add(0, StepBackend.map("taskTypeId", 3));
            groups.add(0, StepBackend.map("taskTypeId", 0));
            return groups;
        });
        try {
            MainActivity activity = startWith("gotoMakeMoney", "wx-money-no-items");
            MakeMoneyPageFragment page = shown(activity, MakeMoneyPageFragment.class);
            assertTrue(Games.until(() -> page.taskList.size() > 0));
            assertTrue(Games.until(() -> taskRow(activity.walkPageFragment, "刮刮卡") != null));
            PendingInstallEvent installed = new PendingInstallEvent();
            installed.success = true;
            EventBus.getDefault().post(installed);
            assertTrue(Games.until(() -> page.taskList.stream().anyMatch(t -> t.getTaskId() == 16 && t.getCurrentCount() == 1)));
        } finally {
            Backend.backend.endpoints.put(path, served);
        }
    }

    /** Opened after the walk tab signed the day in (no sign-in left to refresh it), the page still asks for the day's tasks. */
    @Test
    public void opensWithTheServersTasksAfterTheWalkTabSignedTheDayIn() throws Throwable {
        MainActivity activity = WalkPageFragmentTest.signedIn("wx-money-again");
        WalkPageFragmentTest.clearWalkTab(activity);
        assertTrue(Games.until(() -> StepBackend.today().equals(WalkPageFragmentTest.user().lastSignDay)));
        Games.settle();
        Entry.controller.pause().newIntent(new Intent(activity, MainActivity.class).putExtra("gotoMakeMoney", true)).resume();
        ShadowLooper.idleMainLooper();
        MakeMoneyPageFragment page = shown(activity, MakeMoneyPageFragment.class);
        assertTrue(Games.until(() -> page.taskList.size() > 0));
        assertEquals(14, page.taskList.get(2).getTaskId());
    }

    /** A new user's first start asks for the tasks as a tourist: the walk tab lists the server's and no request fails. */
    @Test
    public void aNewUsersFirstStartListsTheTasksWithoutAnError() throws Throwable {
        MainActivity activity = Entry.start();
        assertTrue(Games.until(() -> taskRow(activity.walkPageFragment, "刮刮卡") != null));
        Games.settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
