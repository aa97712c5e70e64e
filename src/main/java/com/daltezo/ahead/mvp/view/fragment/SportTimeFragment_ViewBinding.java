/*
 * Connects SportTimeFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each view by resource id with ButterKnife's Utils, which fails
 * when a view is missing or of another type. unbind nulls every field the constructor set.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class SportTimeFragment_ViewBinding implements Unbinder {
    public SportTimeFragment target;

    @UiThread
    public SportTimeFragment_ViewBinding(SportTimeFragment target, View source) {
        // Kept so unbind can reach the same fragment, and its being non-null marks the binding as
        // live.
        this.target = target;

        target.mIvAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'mIvAnim'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mKcal = Utils.findRequiredViewAsType(source, R.id.kcal, "field 'mKcal'", TextView.class);
        target.mRunStatue = Utils.findRequiredViewAsType(source, R.id.run_statue, "field 'mRunStatue'", TextView.class);
        target.mStartStopStatue = Utils.findRequiredViewAsType(source, R.id.start_stop_status, "field 'mStartStopStatue'", ImageView.class);
        target.mEndRun = Utils.findRequiredViewAsType(source, R.id.end_run, "field 'mEndRun'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportTimeFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding holds no reference to the fragment
        // afterwards.
        this.target = null;

        target.mIvAnim = null;
        target.mTitle = null;
        target.mTime = null;
        target.mKcal = null;
        target.mRunStatue = null;
        target.mStartStopStatue = null;
        target.mEndRun = null;
    }
}
