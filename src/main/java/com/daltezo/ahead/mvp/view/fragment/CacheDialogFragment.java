/*
 * Confirmation dialog for clearing the app cache. onCreateView inflates the layout, binds the four
 * views with Butter Knife and wires both buttons. Cancel only dismisses. Confirm clears the cache
 * with the fragment's context, posts CacheClearedEvent and dismisses. Touches outside the dialog
 * do not close it, and the binding is undone in onDestroyView before the superclass runs.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.CacheClearedEvent;
import com.daltezo.ahead.CacheUtils;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.R;

import java.util.Objects;

public class CacheDialogFragment extends DialogFragment {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Returned by ButterKnife.bind in onCreateView; null until then, so onDestroyView checks it.
     */
    public Unbinder unbinder;

    public static CacheDialogFragment newInstance() {
        Bundle args = new Bundle();
        CacheDialogFragment fragment = new CacheDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the bound views and a dialog from getDialog(); onCreateView calls it right after
     * binding.
     */
    public final void setupButtons() {
        getDialog().setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss dismisses even after the activity has saved its state,
                // where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // requireNonNull throws if the fragment has no context, so the cache is cleared
                // only while attached.
                CacheUtils.clearCache(Objects.requireNonNull(getContext()));
                EventBus.getDefault().post(new CacheClearedEvent());
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The CommonDialog style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_cache, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupButtons();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // unbind throws if called twice, so it runs once per view, before super tears the view
        // down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
