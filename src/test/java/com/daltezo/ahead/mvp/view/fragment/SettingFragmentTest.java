package com.daltezo.ahead.mvp.view.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.Backend;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.Entry;
import com.daltezo.ahead.Games;
import com.daltezo.ahead.R;
import com.daltezo.ahead.UserManager;
import com.daltezo.ahead.mvp.view.activity.MainActivity;
import com.daltezo.ahead.mvp.view.activity.SecurityPrivacyActivity;
import com.daltezo.ahead.mvp.view.activity.UserPrivacyActivity;
import com.evvemex.base.framework.BaseMvpFragmentTest.HostActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each settings row through SettingFragment as the settings tab shows it, tapped where a finger would.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    public Application app;
    public HostActivity host;
    public SettingFragment setting;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app);
        MMKV.initialize(app);
    }

    public void open() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        setting = SettingFragment.newInstance();
        host.startFragment(null, setting);
        ShadowLooper.idleMainLooper();
    }

    public void click(View root, int id) {
        Games.tap(root.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheShownSizeFollows() throws Exception {
        File cached = new File(app.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        open();
        TextView size = setting.getView().findViewById(R.id.setting_cache_size_text);
        assertNotEquals(Formatter.formatFileSize(app, 0), size.getText().toString());

        click(setting.getView(), R.id.setting_clear_cache);
        CacheDialogFragment dialog = (CacheDialogFragment) host.getSupportFragmentManager().findFragmentByTag("cacheDialogFragment");
        click(dialog.getView(), R.id.tv_positive);

        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(app, 0), size.getText().toString());
        assertEquals("清除完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCheckInReminderIsWrittenToTheCalendar() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Collections.singletonList(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{3L}});
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        open();
        click(setting.getView(), R.id.iv_switch_checkin_remind);

        ShadowContentResolver.InsertStatement event = resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(CalendarContract.Events.CONTENT_URI)).findFirst().get();
        assertEquals("【一路进宝】签到啦，一大波金币在等你拿~", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(3L, (long) event.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertTrue(resolver.getInsertStatements().stream().anyMatch(s -> s.getUri().equals(CalendarContract.Reminders.CONTENT_URI)));
        assertEquals(DateFormatter.formatNow("yyyy-MM-dd"), AppPreferences.getSignRemindTime());
        assertEquals(View.GONE, setting.getView().findViewById(R.id.iv_switch_checkin_remind).getVisibility());
    }

    @Test
    public void logoutFollowsTheSignInAndLeavesTheAppSignedOut() throws Throwable {
        MainActivity main = Entry.start();
        assertFalse(main.settingFragment.getView().findViewById(R.id.setting_logout).isEnabled());
        Entry.signIn(main, "wx-logout");
        String uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        Games.tap(main.findViewById(R.id.tab_layout4));
        setting = main.settingFragment;
        assertTrue(setting.getView().findViewById(R.id.setting_logout).isEnabled());

        click(setting.getView(), R.id.setting_logout);
        OutLoginDialogFragment dialog = (OutLoginDialogFragment) main.getSupportFragmentManager().findFragmentByTag("outLoginDialogFragment");
        click(dialog.getView(), R.id.tv_positive);
        assertTrue(Games.until(() -> Backend.backend.sessions.values().stream().noneMatch(s -> s.user.userUuid.equals(uuid))));

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertFalse(main.isFinishing());
        assertTrue(setting.isAdded());
        assertEquals(3, main.viewPager.getCurrentItem());
        assertFalse(setting.getView().findViewById(R.id.setting_logout).isEnabled());
        assertTrue(Games.untilTimed(() -> "请登录".contentEquals(main.walkPageFragment.breatheText.getText())));
    }

    @Test
    public void thePrivacyPageShowsTheBundledPolicy() throws Exception {
        AppPreferences.markAree();
        open();
        click(setting.getView(), R.id.setting_security);

        Intent started = shadowOf(app).getNextStartedActivity();
        SecurityPrivacyActivity page = Robolectric.buildActivity(SecurityPrivacyActivity.class, started).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.security_web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy.html", url);
        app.getAssets().open("privacy.html").close();
        assertEquals(View.VISIBLE, page.findViewById(R.id.disagree_tv).getVisibility());

        click(setting.getView(), R.id.setting_user_privacy);
        assertEquals(UserPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountWithdrawsTheAgreement() {
        AppPreferences.markAree();
        open();
        click(setting.getView(), R.id.delete_account_layout);
        DelAccountFragment dialog = (DelAccountFragment) host.getSupportFragmentManager().findFragmentByTag("DelAccountFragment");
        click(dialog.getView(), R.id.tvOk);

        assertFalse(AppPreferences.isAree());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aboutUsOpensOverTheSettings() {
        open();
        click(setting.getView(), R.id.setting_us);

        AboutUsFragment about = (AboutUsFragment) host.currentFragment;
        assertTrue(setting.isHidden());
        assertEquals("关于我们", about.tvTitle.getText().toString());
        assertEquals("1.0", about.textView2.getText().toString());
    }
}
