/*
 * Connects GetMoneySuccessDialog's ad container, its two buttons and its divider to views in the
 * root view. Both buttons send their debounced clicks to onViewClick, which tells them apart by
 * id. The clickable views are kept so unbind can remove their listeners. unbind clears everything
 * and can run only once.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.R;
import com.money.common.ui.widget.ripple.RippleTextView;

public class GetMoneySuccessDialog_ViewBinding implements Unbinder {
    public GetMoneySuccessDialog target;

    public View btnView;
    public View closeView;

    @UiThread
    public GetMoneySuccessDialog_ViewBinding(final GetMoneySuccessDialog target, View source) {
        this.target = target;

        View view;
        target.mAdContainer = Utils.findRequiredViewAsType(source, 2131297708, "field 'mAdContainer'", ViewGroup.class);
        // One lookup gives the button field and the click target; castView checks that it is a
        // RippleTextView.
        view = Utils.findRequiredView(source, 2131298369, "field 'mBtnView' and method 'onViewClick'");
        target.mBtnView = Utils.castView(view, 2131298369, "field 'mBtnView'", RippleTextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296748, "field 'mCloseView' and method 'onViewClick'");
        target.mCloseView = Utils.castView(view, 2131296748, "field 'mCloseView'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The divider is required, so a layout without it fails here.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GetMoneySuccessDialog target = this.target;
        // A second unbind throws; the dialog's dismiss reaches this path on each call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdContainer = null;
        target.mBtnView = null;
        target.mCloseView = null;
        target.mLine = null;

        btnView.setOnClickListener(null);
        btnView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
