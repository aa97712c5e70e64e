/*
 * Shows a full-screen dialog that offers to turn on a daily check-in reminder in the device
 * calendar. Showing the dialog records an event, and `setupListeners` calls
 * `AppPreferences.clearFirstSign`. The close button records its choice and dismisses the dialog.
 * The open button records its choice and requests calendar read and write permission through
 * `PermissionRequester`. If permission is granted, `enableCalendarReminder` adds an 08:00 event,
 * stores today's date and closes the dialog; if it is refused, a toast explains why. The pending
 * permission subscription is kept in `disposable` so `onDestroyView` can cancel it.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.DateFormatter;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.CalendarReminder;
import com.daltezo.ahead.PermissionRequester;
import io.reactivex.disposables.Disposable;
import com.daltezo.ahead.R;

import java.util.Calendar;
import java.util.List;

public class SignRemideFragment extends BaseMvpDialogFragment {

    @BindView(R.id.status_bar_view)
    public View statusBarView;
    /**
     * Holds the permission subscription from the last tap on the open button, so `onDestroyView`
     * can dispose it if it is still active.
     */
    public Disposable disposable;

    public static SignRemideFragment newInstance(){
        return new SignRemideFragment();
    }
    @Override
    public int getLayoutId(){
        return 2131493097;
    }

    @Override
    public void initView(View  view){
        // Makes the status bar transparent and uses `statusBarView` as the placeholder that takes
        // the status bar's height.
        ImmersionBar.with(this).transparentStatusBar().statusBarView(statusBarView).init();
        // 签到提醒弹窗展示
        EventTracker.track("checkInRemindSHow");
    }

    @Override
    public void initData(View view){

    }
    @Override
    public void initPresenters(List<BasePresenter> presenterList){

    }

    @Override
    public void setupListeners(){
        // This runs as part of setup, not on a click, so the preference is cleared every time the
        // dialog is set up.
        AppPreferences.clearFirstSign();
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked(){
        // 关闭签到提醒弹窗
        EventTracker.trackWithParams("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
        // Using `dismissAllowingStateLoss` lets the dialog close even after the host has saved its
        // state, where a plain `dismiss` would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_open)
    public void onTvOpenClicked(){
        // 开启提醒
        EventTracker.trackWithParams("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
        // Each tap starts a new permission request and stores its subscription, replacing the
        // reference held in `disposable`.
        disposable = new PermissionRequester(this)
        .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            .subscribe(granted -> {
                if (granted){
                    // The event is added first and the dialog then closes whatever the result, so
                    // a failed insert shows its toast and still dismisses.
                    enableCalendarReminder();
                    dismissAllowingStateLoss();
                }else {
                    showToast("签到提醒需要开启日历读写权限！");
                }
            });
    }

    public final void enableCalendarReminder() {
        // Builds today's date at 08:00:00.000 in the default time zone; a call made at 14:35 still
        // gets 08:00 of the same day.
        Calendar startTimeCalendar = Calendar.getInstance();
        startTimeCalendar.set(Calendar.HOUR_OF_DAY,8);
        startTimeCalendar.set(Calendar.SECOND,0);
        startTimeCalendar.set(Calendar.MINUTE,0);
        startTimeCalendar.set(Calendar.MILLISECOND,0);

        // Start and end are the same instant, so the calendar entry has no duration, and the
        // boolean result alone decides which branch runs.
        boolean isSuccess = CalendarReminder.addEvent(getActivity(), "【一路进宝】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停"
                , startTimeCalendar.getTimeInMillis(), startTimeCalendar.getTimeInMillis());
        if (isSuccess){
            // The stored date has the form `yyyy-MM-dd`, with a four-digit year and a two-digit
            // month and day.
            AppPreferences.setSignRemindTime(DateFormatter.formatNow("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            EventTracker.track("checkInRemindEntranceClick");
            EventTracker.trackWithParams("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        }else{
            // This runs when the insert fails even though permission was granted, and points the
            // user to the permission settings.
            showToast("请在权限管理中开启日历读写权限");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where the open button was never tapped; an already
        // disposed subscription is left alone.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setStyle` has to run in `onCreate`, before the dialog is built, for the frameless,
        // title-less light theme to take effect.
        setStyle(STYLE_NO_FRAME,android.R.style.Theme_Light_NoTitleBar);
    }
}
