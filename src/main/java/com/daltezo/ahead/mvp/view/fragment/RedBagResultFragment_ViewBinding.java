package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

/**
 * Binds RedBagResultFragment's ad container and coin text view, and sends debounced clicks on
 * tv_submit to onViewClicked. unbind throws if it is called twice, then detaches the listener and
 * clears the references.
 */
public class RedBagResultFragment_ViewBinding implements Unbinder {
  public RedBagResultFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  public View submitView;

  @UiThread
  public RedBagResultFragment_ViewBinding(final RedBagResultFragment target, View source) {
    this.target = target;

    View view;
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    // A missing tv_submit makes construction fail, with onViewClicked named in the error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBagResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdContainer = null;
    target.tvCoin = null;

    // The listener is detached before the reference is dropped, so the old layout can no longer
    // call into the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
