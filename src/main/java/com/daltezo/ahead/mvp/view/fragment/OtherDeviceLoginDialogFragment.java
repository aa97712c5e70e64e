/*
 * Shows a dialog saying the account was logged in on another device. While the fragment lives, it
 * listens on the default EventBus for a dismiss event posted from elsewhere. Cancel closes the
 * dialog and posts CloseAppEvent. The positive button opens the login screen but leaves the dialog
 * up. Registration happens in onCreateView and removal in onDestroy.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseDialogFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.event.CloseAppEvent;
import com.daltezo.ahead.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.daltezo.ahead.mvp.view.activity.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 其它设备登录弹窗
 */
public class OtherDeviceLoginDialogFragment extends BaseDialogFragment{
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;

    public static OtherDeviceLoginDialogFragment newInstance() {
        OtherDeviceLoginDialogFragment fragment = new OtherDeviceLoginDialogFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again when the view is recreated. EventBus throws on registering an
        // already registered subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the two buttons or the dismiss event close this dialog; touches outside it are
        // ignored.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the dismiss is safe to run whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OtherDeviceLoginDialogDismissEvent event) {
        dismissAllowingStateLoss();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                //关闭弹窗并关闭app
                dismissAllowingStateLoss();
                // The event is posted after the dismiss is requested. Closing the app is left to
                // whoever subscribes to CloseAppEvent.
                EventBus.getDefault().post(new CloseAppEvent());
                break;
            // The dialog stays open after the login screen starts. It closes later through the
            // dismiss event or the cancel button.
            case R.id.tv_positive:
                //跳转登录页
                LoginActivity.start(getActivity());
                break;
        }
    }
    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_device_login_dialog;
    }

    @Override
    public void setupListeners() {

    }
}
