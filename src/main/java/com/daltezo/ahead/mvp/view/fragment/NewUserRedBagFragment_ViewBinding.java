/*
 * ButterKnife view binding for NewUserRedBagFragment. The constructor finds the open image and the
 * ad container in the source view, stores them in the target's fields, and routes debounced clicks
 * on the open image to onViewClicked. unbind clears those fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class NewUserRedBagFragment_ViewBinding implements Unbinder {
    public NewUserRedBagFragment target;

    /**
     * Kept so unbind can remove the click listener.
     */
    public View ivOpenView;

    @UiThread
    public NewUserRedBagFragment_ViewBinding(final NewUserRedBagFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description text is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
        target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
        ivOpenView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserRedBagFragment target = this.target;
        // Clearing target first makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_open = null;
        target.mFlAdContainer = null;

        // Removing the listener drops the view's reference to the fragment.
        ivOpenView.setOnClickListener(null);
        ivOpenView = null;
    }
}
