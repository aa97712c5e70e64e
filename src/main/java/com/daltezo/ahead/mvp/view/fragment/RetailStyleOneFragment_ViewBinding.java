/*
 * Wires the close and switch text views of RetailStyleOneFragment to its onViewClicked through
 * debounced listeners. No fragment fields are set. unbind detaches both listeners once and throws
 * on a second call.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class RetailStyleOneFragment_ViewBinding implements Unbinder {
  public RetailStyleOneFragment target;

  /**
   * References are kept only for unbind; switchView below is kept the same way.
   */
  public View closeBtnView;

  public View switchView;

  @UiThread
  public RetailStyleOneFragment_ViewBinding(final RetailStyleOneFragment target, View source) {
    this.target = target;

    View view;
    // If either id is missing from the layout, construction fails at its lookup.
    view = Utils.findRequiredView(source, R.id.tv_close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    switchView = view;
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
    RetailStyleOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws before it reaches the already-null view
    // fields.
    this.target = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
