/*
 * Binds the grid and the four clickable views of AccountWithdrawFragment, sends every click to
 * onViewClicked, and undoes all of it in unbind. The click views are kept in fields so that unbind
 * can remove their listeners. A DebouncingOnClickListener filters out rapid repeated clicks before
 * the target sees them.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class AccountWithdrawFragment_ViewBinding implements Unbinder {
  public AccountWithdrawFragment target;

  public View viewBack;

  public View viewSetting;

  public View viewExplain;

  public View viewBottom;

  @UiThread
  public AccountWithdrawFragment_ViewBinding(final AccountWithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
    // The description names the method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain_fl, "method 'onViewClicked'");
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onViewClicked'");
    viewBottom = view;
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
    AccountWithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch views that are already
    // null.
    this.target = null;

    target.rcWithdrawal = null;

    // Removing the listeners stops clicks on views that are still attached from reaching a
    // fragment whose view is gone.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
  }
}
