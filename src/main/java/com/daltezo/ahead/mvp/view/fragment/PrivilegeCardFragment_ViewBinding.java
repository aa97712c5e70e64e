/*
 * Binds PrivilegeCardFragment's probability text view and routes clicks on the close and finish
 * views to the fragment's single onClick method. unbind removes those two listeners and clears
 * every reference, throwing if it is called a second time.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class PrivilegeCardFragment_ViewBinding implements Unbinder {
  public PrivilegeCardFragment target;

  /**
   * Kept only so unbind can detach the listener; finishView below is kept the same way.
   */
  public View closeView;

  public View finishView;

  @UiThread
  public PrivilegeCardFragment_ViewBinding(final PrivilegeCardFragment target, View source) {
    this.target = target;

    View view;
    target.mTvProbability = Utils.findRequiredViewAsType(source, R.id.tv_Probability, "field 'mTvProbability'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, then calls doClick. Both views share target.onClick, which has to tell them apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProbability = null;

    // Listeners are removed before the fields are nulled, so a click on a still-attached view can
    // no longer reach the released fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
