package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class DietFragment_ViewBinding implements Unbinder {
    public DietFragment target;

    @UiThread
    public DietFragment_ViewBinding(DietFragment target, View source) {
        this.target = target;

        target.mBottomLy = Utils.findRequiredViewAsType(source, R.id.mBottomLy, "field 'mBottomLy'", ConstraintLayout.class);
        target.mLyToast = Utils.findRequiredView(source, R.id.mLyToast, "field 'mLyToast'");
        target.mRvTop = Utils.findRequiredViewAsType(source, R.id.mRvTop, "field 'mRvTop'", RecyclerView.class);
        target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.mRvBottom, "field 'mRvBottom'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DietFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomLy = null;
        target.mLyToast = null;
        target.mRvTop = null;
        target.mRvBottom = null;
    }
}
