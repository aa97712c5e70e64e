/*
 * Shows a two-button confirmation dialog whose positive button calls the presenter's logout and
 * then closes the dialog. The cancel button only closes it. The view comes from the base class,
 * and ButterKnife binds its buttons in onCreateView. That Unbinder is released in onDestroyView.
 * The presenter is created in initPresenters and used only when the positive button is clicked.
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.presenter.LoginPresenter;

import java.util.List;

public class OutLoginDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public Unbinder unbinder4;
    public LoginPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first argument 0 is DialogFragment.STYLE_NORMAL. The second is a theme resource
        // given as a raw id.
        setStyle(0, 2131755228);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound fields when the view goes away.
        unbinder4 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quit_login;

    }

    @Override
    public void initView(View view) {
        // Taps outside the dialog no longer close it, which leaves the two buttons as the
        // on-screen way out.
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the VdsAgent analytics hook before acting on it.
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, instead of throwing.
                dismissAllowingStateLoss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Logout runs before the dismiss, and the presenter holds the activity from
                // getActivity.
                presenter.logout();
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData(View view) {

    }

    /**
     * Returns the presenter field directly, which is null until initPresenters has run.
     */
    public static LoginPresenter getPresenter(OutLoginDialogFragment outLoginDialogFragment) {
        return outLoginDialogFragment.presenter;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // The presenter is not added to the supplied list, so whatever the base class does with
        // that list does not reach it.
        presenter = new LoginPresenter(getActivity());
    }

    /**
     * Attaches an empty arguments Bundle, so the dialog takes no parameters.
     */
    public static OutLoginDialogFragment newInstance() {

        Bundle args = new Bundle();
        OutLoginDialogFragment fragment = new OutLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where onCreateView never ran and nothing was bound.
        if (unbinder4 != null) {
            unbinder4.unbind();
        }
        super.onDestroyView();
    }
}
