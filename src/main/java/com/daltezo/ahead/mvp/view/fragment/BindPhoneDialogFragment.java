/*
 * Dialog with two buttons: cancel only closes it, while the positive button opens
 * BindPhoneFragment through the host activity, records a userBind analytics event and then closes.
 * Touches outside the dialog do not close it, and onCreate gives it the CommonDialogStyle style.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.Analytics;
import com.daltezo.ahead.R;

import java.util.List;

public class BindPhoneDialogFragment extends BaseMvpDialogFragment {
    public Unbinder unbinder3;

    @BindView(R.id.ll_tv)
    public LinearLayout llTv;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rsult_money;
    }

    @Override
    public void initView(View root) {
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });
        // The host activity must be a BaseMvpActivity, or the cast in this handler throws
        // ClassCastException. startFragment receives a new GetMoneyFragment and a new
        // BindPhoneFragment.
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((BaseMvpActivity) getActivity()).startFragment(GetMoneyFragment.newInstance(), BindPhoneFragment.newInstance());
                Analytics.track("userBind");
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // unbinder3 is released only when it has been set, and the base teardown runs afterwards.
        if (unbinder3 != null) {
            unbinder3.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that it applies to the
        // dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogStyle);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initData(View root) {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }
}
