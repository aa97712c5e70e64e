/*
 * Binds `SportFragment`'s eight widgets from `source` by id. Each lookup is checked against its
 * expected type and fails at bind time if the id or type does not match. No click listeners are
 * set here; the fragment wires its three images in `initView`. `unbind` clears all eight fields
 * once, and a second call throws `IllegalStateException`.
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

public class SportFragment_ViewBinding implements Unbinder {
    public SportFragment target;

    @UiThread
    public SportFragment_ViewBinding(SportFragment target, View source) {
        this.target = target;

        // These three images are the views `initView` attaches click listeners to, so they must be
        // bound before `initView` runs.
        target.mSetUp = Utils.findRequiredViewAsType(source, R.id.mSetUp, "field 'mSetUp'", ImageView.class);
        target.mGoFast = Utils.findRequiredViewAsType(source, R.id.mGoFast, "field 'mGoFast'", ImageView.class);
        target.mRun = Utils.findRequiredViewAsType(source, R.id.mRun, "field 'mRun'", ImageView.class);
        // The four calorie texts and the step text are written by `updateStepCount` and
        // `updateCalorieViews`.
        target.mTvGoFastKcal = Utils.findRequiredViewAsType(source, R.id.mTv_goFast_kcal, "field 'mTvGoFastKcal'", TextView.class);
        target.mTvRunKcal = Utils.findRequiredViewAsType(source, R.id.mTv_run_kcal, "field 'mTvRunKcal'", TextView.class);
        target.mTvKcal = Utils.findRequiredViewAsType(source, R.id.mTv_kcal, "field 'mTvKcal'", TextView.class);
        target.mTvAllKcal = Utils.findRequiredViewAsType(source, R.id.mTv_all_kcal, "field 'mTvAllKcal'", TextView.class);
        target.mTvStep = Utils.findRequiredViewAsType(source, R.id.mTv_step, "field 'mTvStep'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing `target` first makes a repeated `unbind` fail at the check above.
        this.target = null;

        target.mSetUp = null;
        target.mGoFast = null;
        target.mRun = null;
        target.mTvGoFastKcal = null;
        target.mTvRunKcal = null;
        target.mTvKcal = null;
        target.mTvAllKcal = null;
        target.mTvStep = null;
    }
}
