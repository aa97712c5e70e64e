/*
 * Binds SurpriseRedBagFragment's open button and ad container from the inflated layout. Clicks on
 * the button reach onViewClicked through ButterKnife's DebouncingOnClickListener, which drops
 * rapid repeat clicks. The button view is kept in ivOpenView so unbind can remove its listener
 * after clearing the fragment fields, and a second unbind throws.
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

public class SurpriseRedBagFragment_ViewBinding implements Unbinder {
    public SurpriseRedBagFragment target;

    public View ivOpenView;

    @UiThread
    public SurpriseRedBagFragment_ViewBinding(SurpriseRedBagFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener, so the view is fetched once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
        target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
        ivOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p2) {
                target.onViewClicked(p2);
            }
        });
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SurpriseRedBagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_open = null;
        target.mFlAdContainer = null;

        // Removing the listener drops the anonymous listener's hold on target, which would
        // otherwise outlive unbind.
        ivOpenView.setOnClickListener(null);
        ivOpenView = null;
    }
}
