package com.daltezo.ahead.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.backend.StepBackend;
import com.daltezo.ahead.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.daltezo.ahead.mvp.view.fragment.MakeMoneyPageFragmentTest.shown;
import static com.daltezo.ahead.mvp.view.fragment.MakeMoneyPageFragmentTest.startWith;
import static com.daltezo.ahead.mvp.view.fragment.MakeMoneyPageFragmentTest.taskRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in and its reminder from the reward app's entry: the walk tab's task 1004 and the sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class SignDetailFragmentTest {

    /**
     * The walk tab's task 1004 asks for the calendar; allowed, it opens the reminder, closed here.
     * The sign-in page from the entry's start intent ("gotoSignDetail") signs today in and shows
     * the day; closing the result offers the reminder again, and 开启提醒 writes it to the calendar.
     */
    @Test
    public void theReminderTaskAndTheSignInPageLeadToTheReminder() throws Throwable {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        MainActivity activity = startWith(null, "wx-sign-reminder");
        StepBackend.User user = Backend.backend.user(UserManager.getInstance().getUserInfo().getUserUuid());
        WalkPageFragment walk = activity.walkPageFragment;

        assertTrue(Games.untilTimed(() -> taskRow(walk, "开启签到提醒") != null));
        Games.tap(taskRow(walk, "开启签到提醒"));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CALENDAR, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowLooper.idleMainLooper();
        SignRemideFragment remind = (SignRemideFragment) activity.getSupportFragmentManager().findFragmentByTag("SignRemideFragment");
        assertTrue(remind.isResumed());
        Games.tap(remind.getView().findViewById(R.id.iv_close));
        assertFalse(remind.isAdded());

        Entry.controller.pause().newIntent(new Intent(activity, MainActivity.class).putExtra("gotoSignDetail", true)).resume();
        ShadowLooper.idleMainLooper();
        SignDetailFragment page = shown(activity, SignDetailFragment.class);
        assertTrue(Games.until(() -> page.resultDialog != null && page.resultDialog.isShowing()));
        assertEquals("1", page.tvSignCount.getText().toString());
        assertEquals(1, user.signCount);
        assertEquals(StepBackend.SIGN_COINS[0], (int) user.lastAward.get(StepBackend.today() + "签到"));

        Games.tap(page.resultDialog.findViewById(R.id.btn_close));
        assertTrue(Games.untilTimed(() -> page.remindFragment != null && page.remindFragment.isResumed()));
        Games.tap(page.remindFragment.getView().findViewById(R.id.tv_open));
        ShadowLooper.idleMainLooper();
        assertEquals(DateFormatter.formatNow("yyyy-MM-dd"), AppPreferences.getSignRemindTime());
        assertTrue(resolver.getInsertStatements().stream().anyMatch(s -> s.getUri().equals(CalendarContract.Reminders.CONTENT_URI)));
        assertEquals("签到提醒已开启！", ShadowToast.getTextOfLatestToast());
        assertFalse(page.remindFragment.isAdded());
        System.out.println("task 1004: calendar asked, allowed, reminder shown and closed; sign-in page from gotoSignDetail: day "
                + page.tvSignCount.getText() + ", +" + StepBackend.SIGN_COINS[0] + " coins, result closed -> reminder set for " + AppPreferences.getSignRemindTime());
    }
}
