/*
 * Connects DelAccountFragment's confirm and cancel views to its onViewClick handler, and
 * disconnects them later. The constructor finds both required views and gives each a debounced
 * listener that forwards the clicked view. unbind detaches both listeners and may run only once.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class DelAccountFragment_ViewBinding implements Unbinder {
    /**
     * Captured by both listeners through the constructor parameter; unbind nulls this field to
     * mark the binding as cleared.
     */
    public DelAccountFragment target;

    public View view2131296376;
    public View view2131296369;

    @UiThread
    public DelAccountFragment_ViewBinding(final DelAccountFragment target, View source) {
        this.target = target;

        // Both views route to the same handler, which tells them apart by view id.
        view2131296376 = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClick'");
        view2131296376.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view2131296369 = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClick'");
        view2131296369.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DelAccountFragment target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops later clicks from reaching a fragment whose bindings are
        // cleared.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}
