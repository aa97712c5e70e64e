/*
 * Modal dialog that asks the user to accept the user agreement and privacy policy. Tapping outside
 * does not close it, and the back key finishes the host activity instead. The checkbox listener
 * records agreed and restyles the confirm button. A confirm click with agreed set calls
 * AppPreferences.markAree, posts a positive AgreementEvent on EventBus, and dismisses; without it,
 * a reminder toast is shown. Declining shows a toast and posts a negative event while the dialog
 * stays open. On a first launch, showing the dialog and each button click are also reported to
 * EventTracker.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.AgreementEvent;
import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.MyApplication;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.view.activity.SecurityPrivacyActivity;
import com.daltezo.ahead.mvp.view.activity.UserPrivacyActivity;

public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAgreement;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.tv_dis_agreement)
    public TextView tvDisAgreement;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.cb_check)
    public CheckBox mCbCheck;

    /**
     * Mirrors the checkbox state; only the confirm click reads it.
     */
    public boolean agreed;
    /**
     * Set in onCreateView from the application object. It stays false if the context is not
     * MyApplication, and then no tracking events are sent.
     */
    public boolean firstLaunch;

    public static UserAgreementPrivacyFragment createInstance(boolean show) {
        return new UserAgreementPrivacyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Context context = AppInfo.getContext();
        if (context instanceof MyApplication) {
            firstLaunch = ((MyApplication) context).isFirstLaunch();
        }
        if (firstLaunch) {
            // The result only picks the tag: true sends Firstin, false sends UnFirstin.
            boolean consumed = tryConsumeByClass();
            EventTracker.track("UAPPShow", new String[]{"ifFirst", consumed ? "Firstin" : "UnFirstin"});
        }
        // Set each time the view is created, so outside taps and the back key do not cancel the
        // dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return 2131493023;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed in onResume, once the dialog exists. Returning true consumes the back key, and
        // finishing the activity takes the place of cancelling. Other keys return false and keep
        // their default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish(); //返回键处理事件
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void setupListeners() {

    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy, R.id.tv_dis_agreement, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                UserPrivacyActivity.startActivity(getActivity());
                if (firstLaunch) {
                    // Same tagging rule as on show: the result of tryConsumeById for this view's
                    // id picks Firstin or UnFirstin.
                    boolean consumed = tryConsumeById(view.getId());
                    EventTracker.track("UAPPUserAgreement", new String[]{"ifFirst", consumed ? "Firstin" : "UnFirstin"});
                }
                break;
            case R.id.tv_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                if (firstLaunch) {
                    boolean consumed = tryConsumeById(view.getId());
                    EventTracker.track("UAPPPrivacyPolicy", new String[]{"ifFirst", consumed ? "Firstin" : "UnFirstin"});
                }
                break;
            case R.id.tv_dis_agreement: {
                // Declining only informs: the dialog stays open, so the user can still agree
                // afterwards.
                Toast toast = Toast.makeText(getContext(), getResources().getString(2131689539), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                EventBus.getDefault().post(new AgreementEvent(false));
                if (firstLaunch) {
                    boolean consumed = tryConsumeById(view.getId());
                    EventTracker.track("UAPPDisagree", new String[]{"ifFirst", consumed ? "Firstin" : "UnFirstin"});
                }
                break;
            }
            case R.id.tv_agreement:
                // With the box ticked, markAree runs before the positive event is posted, and
                // dismissal comes last. Without the tick, only the reminder toast appears and
                // nothing is posted.
                if (agreed) {
                    AppPreferences.markAree();
                    EventBus.getDefault().post(new AgreementEvent(true));
                    if (firstLaunch) {
                        boolean consumed = tryConsumeById(view.getId());
                        EventTracker.track("UAPPConfirm", new String[]{"ifFirst", consumed ? "Firstin" : "UnFirstin"});
                    }
                    // Allowing state loss keeps dismissal from throwing if the host has already
                    // saved its state.
                    dismissAllowingStateLoss();
                } else {
                    Toast toast = Toast.makeText(getContext(), "请确认已阅读《用户协议》及《隐私政策》", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void initData(View view) {
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the change to GrowingIO's agent before this listener does its own work.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                agreed = isChecked;
                // Checked gives white text and one background; unchecked gives grey text and
                // another. The confirm button looks active only while agreed is true, but it stays
                // clickable either way.
                tvAgreement.setTextColor(Color.parseColor(isChecked ? "#FFFFFF" : "#c1c1c1"));
                tvAgreement.setBackground(getActivity().getResources().getDrawable(isChecked ? 2131230854 : 2131230855));
            }
        });
    }
}
