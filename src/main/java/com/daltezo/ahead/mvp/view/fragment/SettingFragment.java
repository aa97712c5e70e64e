/*
 * Settings screen that sends each row's click to an action. Rows open the security, privacy and
 * about screens, show the logout, clear-cache and account-deletion dialogs, ask for storage
 * permission for updates, or add a check-in reminder to the calendar once calendar permission is
 * granted. updateLogoutState reads userInfoPresenter, so initPresenters must have run before
 * initView calls it. The date a reminder was set is kept in AppPreferences and decides whether the
 * reminder switch is shown. LogoutEvent and CacheClearedEvent subscribers on the main thread
 * refresh the logout row and the cache size after the dialogs finish their work.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.AccountConfig;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.EventReporter;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.CacheUtils;
import com.daltezo.ahead.CalendarReminder;
import com.daltezo.ahead.PermissionRequester;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ToastUtils;
import com.daltezo.ahead.bean.event.LogoutEvent;
import io.reactivex.functions.Consumer;
import com.daltezo.ahead.mvp.presenter.ISettingPresenter;
import com.daltezo.ahead.mvp.presenter.IUserInfoPresenter;
import com.daltezo.ahead.mvp.presenter.LoginPresenter;
import com.daltezo.ahead.mvp.view.activity.SecurityPrivacyActivity;
import com.daltezo.ahead.mvp.view.activity.UserPrivacyActivity;
import com.daltezo.ahead.ISetUpView;
import com.daltezo.ahead.CacheClearedEvent;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseMvpFragment implements ISetUpView,
        View.OnClickListener {

    public RelativeLayout logoutLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout clearCacheLayout;
    public RelativeLayout updateLayout;
    public RelativeLayout messageLayout;
    public RelativeLayout securityLayout;
    public RelativeLayout aboutUsLayout;
    public RelativeLayout userPrivacyLayout;
    /**
     * Reminder switch: hidden once a reminder is set recently, otherwise shown with the off image.
     */
    public ImageView checkInRemindIcon;

    public TextView titleText;
    /**
     * Bound to the iv_back view; it starts hidden, becomes INVISIBLE when account deletion is
     * enabled, and a click on it calls goBack.
     */
    public ImageView checkInBadge;
    public TextView cacheSizeText;
    public TextView versionText;

    /**
     * Shown only when AccountConfig allows account deletion; its id is the same literal that
     * onClick matches to open DelAccountFragment.
     */
    public RelativeLayout deleteAccountLayout;
    public TextView logoutText;

    public ISettingPresenter settingPresenter;
    public IUserInfoPresenter userInfoPresenter;

    /**
     * The argument bundle is empty; the fragment needs no arguments.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 展示清除缓存的弹窗
     */
    public void showCacheDialog() {
        DialogFragment cacheDialogFragment = CacheDialogFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        cacheDialogFragment.show(fragmentManager,"cacheDialogFragment");
        // Tells VdsAgent about the dialog after it is shown, under the same tag.
        VdsAgent.showDialogFragment(cacheDialogFragment,fragmentManager,"cacheDialogFragment");
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public final void openCheckInRemind() {
        // The event is set for 08:00:00.000 today in local time and is not moved to tomorrow if
        // that hour has passed; start and end are the same instant.
        final Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, 8);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.MILLISECOND, 0);

        // add the reminder event to the calendar; fails without calendar permission
        boolean result = CalendarReminder.addEvent(getActivity(), "【一路进宝】签到啦，一大波金币在等你拿~",
                "每天签到打卡，连续金币领不停", endTime.getTimeInMillis(),
                endTime.getTimeInMillis());
        // On success today's date is stored as yyyy-MM-dd, and initView uses it on later visits to
        // keep the switch hidden.
        if (result) {
            AppPreferences.setSignRemindTime(DateFormatter.formatNow("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            this.checkInRemindIcon.setVisibility(View.GONE);
            EventReporter.report("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        } else {
            // On failure the switch stays visible and is reset to the off image.
            showToast("请在权限管理中开启日历读写权限");
            checkInRemindIcon.setImageResource(2131231415);
        }
    }

    /**
     * 是否允许登出
     */
    public void updateLogoutState() {
        // The logout row is clickable only when the presenter reports notifications enabled; the
        // text colour changes to match.
        if (userInfoPresenter.isNotificationEnabled()) {
            logoutLayout.setEnabled(true);
            logoutText.setTextColor(getResources().getColor(2131099732));
        } else {
            logoutLayout.setEnabled(false);
            logoutText.setTextColor(getResources().getColor(2131099728));
        }
    }

    @Override
    public int getLayoutId() {
        // Resource id of the layout inflated for this page.
        return 2131493094;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Only settingPresenter and userInfoPresenter are added to the list passed in by the base
        // class.
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        LoginPresenter loginPresenter = new LoginPresenter(getActivity());
        presenters.add(settingPresenter);
        presenters.add(userInfoPresenter);
    }

    @Override
    public void initView(View view) {
        // This listener is replaced further down by the row's own anonymous listener.
        logoutLayout = view.findViewById(R.id.setting_logout);
        logoutLayout.setOnClickListener(this);
        logoutText = view.findViewById(R.id.logout_text);

        shareLayout = view.findViewById(R.id.setting_share);
        shareLayout.setOnClickListener(this);

        checkInRemindIcon = view.findViewById(R.id.iv_switch_checkin_remind);
        checkInRemindIcon.setOnClickListener(this);

        aboutUsLayout = view.findViewById(R.id.setting_us);
        aboutUsLayout.setOnClickListener(this);

        userPrivacyLayout = view.findViewById(R.id.setting_user_privacy);
        userPrivacyLayout.setOnClickListener(this);

        securityLayout = view.findViewById(R.id.setting_security);
        securityLayout.setOnClickListener(this);

        messageLayout = view.findViewById(R.id.setting_message);
        messageLayout.setOnClickListener(this);

        updateLayout = view.findViewById(R.id.setting_update);
        updateLayout.setOnClickListener(this);

        clearCacheLayout = view.findViewById(R.id.setting_clear_cache);
        clearCacheLayout.setOnClickListener(this);

        checkInBadge = view.findViewById(R.id.iv_back);
        checkInBadge.setVisibility(View.GONE);
        checkInBadge.setOnClickListener(this);

        cacheSizeText = view.findViewById(R.id.setting_cache_size_text);

        versionText = view.findViewById(R.id.setting_version_text);
        // The shown version is a fixed literal, not read from the installed package.
        versionText.setText("v1.0.2");

        titleText = view.findViewById(R.id.title_text);
        titleText.setText("设置");

        deleteAccountLayout = view.findViewById(2131296446);
        deleteAccountLayout.setOnClickListener(this);

        // When deletion is enabled, the back icon takes up space but is not drawn, and the delete
        // row appears.
        if (AccountConfig.isAccountDeletionEnabled()) {
            checkInBadge.setVisibility(View.INVISIBLE);
            deleteAccountLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(deleteAccountLayout, View.VISIBLE);
        }

        // Logout state and cache size are read when the view is built; logout state again each
        // time the page shows and on logout, cache size on CacheClearedEvent.
        updateLogoutState();
        // Both reads happen here so the first frame shows the current logout state and cache size.
        refreshCacheSize();

        // Replaces the fragment as this row's listener, so the setting_logout case in onClick is
        // not reached from this row; both open the same dialog.
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                DialogFragment outLoginDialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                outLoginDialogFragment.show(fragmentManager,"outLoginDialogFragment");
                VdsAgent.showDialogFragment(outLoginDialogFragment,fragmentManager,"outLoginDialogFragment");
            }
        });

        // Decides how the reminder switch looks from the stored date; when nothing is stored it
        // shows the off image.
        String checkinRemindOn = AppPreferences.getSignRemindTime();
        try {
            if (TextUtils.isEmpty(checkinRemindOn)) {
                checkInRemindIcon.setImageResource(2131231415);
            } else {
                Date rem = DateFormatter.parseDate(checkinRemindOn, "yyyy-MM-dd");
                // Adds one to the day count, so if daysBetween returns 6 the value is 7 and the
                // switch is hidden, and if it returns 7 the value is 8 and the switch shows again.
                long remCha = DateFormatter.daysBetween(rem, DateFormatter.currentDate("yyyy-MM-dd")) + 1;
                if (remCha <= 7) {
                    checkInRemindIcon.setVisibility(View.GONE);
                } else {
                    checkInRemindIcon.setImageResource(2131231415);
                    checkInRemindIcon.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException e) {
            // If the stored date cannot be parsed, the switch keeps whatever the layout gave it.
            e.printStackTrace();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Logout state is checked again each time the page becomes visible, because the
        // notification state may have changed while it was hidden.
        updateLogoutState();
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initData(View view) {
    }

    /**
     * 刷新清理缓存大小
     */
    public void refreshCacheSize() {
        try {
            // If the fragment is detached, requireNonNull throws, the catch below takes it, and
            // the old text stays.
            String cacheSize = CacheUtils.getTotalCacheSize(Objects.requireNonNull(getContext()));
            cacheSizeText.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Row ids are matched here; the delete-account case uses the same numeric literal as the
        // lookup in initView.
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.setting_security: //账户安全
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.setting_user_privacy:  //用户隐私
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.setting_update:  //检查更新
                // Asks for both storage permissions together; if either is refused a toast
                // explains that the update cannot proceed.
                new PermissionRequester(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Boolean>) granted -> {
                            if (!granted) {
                                showToast("不添加读写权限，不能进行更新");
                            }
                        });
                break;
            case R.id.setting_clear_cache:  //清除缓存
                showCacheDialog();
                break;
            case 2131296446:      //注销
                DelAccountFragment.show(getActivity().getSupportFragmentManager());
                break;
            case R.id.setting_logout: {
                DialogFragment outLoginDialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                outLoginDialogFragment.show(fragmentManager,"outLoginDialogFragment");
                VdsAgent.showDialogFragment(outLoginDialogFragment,fragmentManager,"outLoginDialogFragment");
                break;
            }
            case R.id.setting_us:
                ((BaseMvpActivity) getActivity()).startFragment(this, AboutUsFragment.newInstance());
                break;

            case R.id.iv_switch_checkin_remind:
                // The reminder is added only after both calendar permissions are granted; the
                // result is reported either way, and a refusal also resets the switch image.
                new PermissionRequester(this)
                        .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .subscribe((Consumer<Boolean>) granted -> {
                            if (granted) {
                                openCheckInRemind();
                                EventReporter.report("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
                            } else {
                                showToast("签到提醒需要开启日历读写权限！");
                                EventReporter.report("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
                                checkInRemindIcon.setImageResource(2131231415);
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A LogoutEvent greys out logout and closes this screen when it was opened over another; as a
     * tab it stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        // Refreshes the row before popping, so the state is right if this screen stays as a tab.
        updateLogoutState();
        popToPreviousFragment();
    }

    @butterknife.OnClick(R.id.tv_contact_customer_service_mail)
    public void sendMail(){
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject is
        // prefilled and CC is empty.
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }


    /**
     * Runs on the main thread after the cache is cleared: it reads the new total size into the row
     * and confirms with a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(CacheClearedEvent manageEvent) {
        cacheSizeText.setText(CacheUtils.getTotalCacheSize(getActivity()));
        ToastUtils.show("清除完毕");
    }

}
