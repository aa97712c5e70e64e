/*
 * Binds WithdrawCashFragment's four view fields to its layout. Clicks on the open and close images
 * go through debounced listeners to the fragment's onViewClicked, which switches on the view id.
 * Those two views are also kept here so unbind can remove their listeners after nulling the
 * fragment's fields. unbind throws if it is called a second time.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class WithdrawCashFragment_ViewBinding implements Unbinder {
  public WithdrawCashFragment target;

  public View openView;

  public View closeView;

  @UiThread
  public WithdrawCashFragment_ViewBinding(final WithdrawCashFragment target, View source) {
    this.target = target;

    View view;
    // Open and close are each fetched once as a plain View, so the same object is cast for the
    // fragment field, given the listener and stored for unbind. A missing or wrongly typed view
    // throws IllegalStateException at this point.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ad container and the timer get fields only and receive no listener.
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.mFlAdContainer = null;
    target.tvTimer = null;
    target.ivClose = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which capture the
    // fragment.
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
