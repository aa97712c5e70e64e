/*
 * Shows a dialog about the system notification permission with two buttons. Cancel records that
 * the dialog was shown and closes it. The positive button first opens the notification settings
 * for the host activity, then records and closes the same way. The generated binding class fills
 * the view fields and routes clicks to onViewClicked, so the layout must contain every bound id.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseDialogFragment;
import com.daltezo.ahead.NotificationSettings;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.R;

/**
 * 系统功能权限弹窗
 */
public class NotificationPermissionDialogFragment extends BaseDialogFragment{
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    public static NotificationPermissionDialogFragment newInstance() {
        NotificationPermissionDialogFragment fragment = new NotificationPermissionDialogFragment();
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(View view) {


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_permission_dialog;
    }

    @Override
    public void setupListeners() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_positive})
    public void onViewClicked(View view) {
        // Both branches set the shown flag before dismissing, so either choice counts as an
        // answer. dismissAllowingStateLoss lets the close go through even after the activity has
        // saved its state.
        switch (view.getId()){
            case R.id.tv_cancel:
                AppPreferences.setNotificationDialogShown(true);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_positive:
                NotificationSettings.openNotificationSettings(getActivity());
                AppPreferences.setNotificationDialogShown(true);
                dismissAllowingStateLoss();
                break;
        }
    }
}
