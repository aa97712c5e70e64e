/*
 * Binds ShakeRedBagFragment's open image and ad container fields from the inflated layout and
 * sends clicks on the image to onViewClicked through a debouncing listener. The constructor fails
 * if either view is missing or of the wrong type. unbind nulls the fragment fields, detaches the
 * listener and may run only once.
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

public class ShakeRedBagFragment_ViewBinding implements Unbinder {
  public ShakeRedBagFragment target;

  public View openView;

  @UiThread
  public ShakeRedBagFragment_ViewBinding(final ShakeRedBagFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be nulled on the fragment after this.target has been cleared.
    ShakeRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
