/*
 * Connects the three buttons of BMISexSelectDialog to onSureExitClicked and removes those
 * listeners on unbind. Each view is kept in its own field so that unbind can clear its listener.
 * Each listener is a ButterKnife DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class BMISexSelectDialog_ViewBinding implements Unbinder {
  public BMISexSelectDialog target;

  public View viewSure;

  public View viewExit;

  public View viewCancel;

  @UiThread
  public BMISexSelectDialog_ViewBinding(final BMISexSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so all three buttons must be present in the
    // dialog layout.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onSureExitClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureExitClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onSureExitClicked'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureExitClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onSureExitClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureExitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
