/*
 * Binds DebrisCollectionFragment's views and click handlers to a view tree, then releases them.
 * The constructor looks up six required views into the fragment's fields. It also attaches
 * debounced click listeners to the tvToMake and ivRule views, and both forward to the fragment's
 * onClick. unbind reverses each of these steps. Construction comes first, and unbind may run at
 * most once afterwards, both on the UI thread.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;
import com.daltezo.ahead.widget.LotteryView;

//碎片收集
public class DebrisCollectionFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value here means the bindings are
     * already cleared.
     */
    public DebrisCollectionFragment target;

    /**
     * Kept so unbind can detach the click listener from the tvToMake view and drop the reference.
     */
    public View view2131298044;
    public View view2131296845;

    @UiThread
    public DebrisCollectionFragment_ViewBinding(final DebrisCollectionFragment target, View source) {
        this.target = target;

        // Each lookup throws when source lacks the id or the view has another type, and the
        // message names the field.
        target.mLotteryView = Utils.findRequiredViewAsType(source, R.id.lotteryView, "field 'mLotteryView'", LotteryView.class);
        target.mIvCenterTop = Utils.findRequiredViewAsType(source, R.id.ivCenterTop, "field 'mIvCenterTop'", ImageView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
        target.mRecyclerTimes = Utils.findRequiredViewAsType(source, R.id.recyclerTimes, "field 'mRecyclerTimes'", RecyclerView.class);
        target.mNestedScrollVew = Utils.findRequiredViewAsType(source, R.id.nestedScrollVew, "field 'mNestedScrollVew'", NestedScrollView.class);
        // This view is looked up only to receive a listener; no fragment field holds it.
        view2131298044 = Utils.findRequiredView(source, R.id.tvToMake, "method 'onClick'");
        // The debouncing listener drops a rapid repeat click before forwarding it, so one tap
        // reaches onClick once.
        view2131298044.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131296845 = Utils.findRequiredView(source, R.id.ivRule, "method 'onClick'");
        view2131296845.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DebrisCollectionFragment target = this.target;
        // A second unbind throws instead of silently succeeding, because the first one already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLotteryView = null;
        target.mIvCenterTop = null;
        target.mProgressBar = null;
        target.mTvProgress = null;
        target.mRecyclerTimes = null;
        target.mNestedScrollVew = null;
        // The listener is removed before the field is nulled, so the view no longer reaches the
        // fragment through it.
        view2131298044.setOnClickListener(null);
        view2131298044 = null;
        view2131296845.setOnClickListener(null);
        view2131296845 = null;
    }
}
