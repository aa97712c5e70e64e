/*
 * Wires OtherDeviceLoginDialogFragment to its layout. The constructor finds five views by id and
 * assigns them to the fragment's fields. It also routes clicks on the cancel and positive views to
 * onViewClicked, and unbind reverses all of this. The clickable views are held here so unbind can
 * still remove their listeners after the fragment's fields are nulled.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class OtherDeviceLoginDialogFragment_ViewBinding implements Unbinder {
    public OtherDeviceLoginDialogFragment target;

    public View tvCancelView;
    public View tvPositiveView;

    @UiThread
    public OtherDeviceLoginDialogFragment_ViewBinding(final OtherDeviceLoginDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description when the id is absent or the view has
        // another class. The layout must therefore provide all five views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap starts the
        // login screen or posts CloseAppEvent only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
        target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        tvPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherDeviceLoginDialogFragment target = this.target;
        // A second unbind throws, because the first call sets target to null. The local copy keeps
        // the fragment reachable while its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvPositive = null;
        target.llTv = null;

        // Listeners are cleared on the views held here, because the fragment's fields were nulled
        // just above.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPositiveView.setOnClickListener(null);
        tvPositiveView = null;
    }
}
