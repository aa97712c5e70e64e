/*
 * Connects GetMoneyIngFragment's three text fields and its back click to views found in the root
 * view. It keeps the back view so unbind can remove that listener later. unbind clears every field
 * and can run only once.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GetMoneyIngFragment_ViewBinding implements Unbinder {
    public GetMoneyIngFragment target;

    public View backView;

    @UiThread
    public GetMoneyIngFragment_ViewBinding(final GetMoneyIngFragment target, View source) {
        this.target = target;

        View view;
        target.mTvSubmit = Utils.findRequiredViewAsType(source, 2131298348, "field 'mTvSubmit'", TextView.class);
        target.mTvSubmitTime = Utils.findRequiredViewAsType(source, 2131298349, "field 'mTvSubmitTime'", TextView.class);
        target.mTvDealTime = Utils.findRequiredViewAsType(source, 2131298126, "field 'mTvDealTime'", TextView.class);
        // The back click goes through a debouncing listener, which calls onBackClick.
        view = Utils.findRequiredView(source, 2131296720, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetMoneyIngFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSubmit = null;
        target.mTvSubmitTime = null;
        target.mTvDealTime = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
