/*
 * Connects AccountWithdrawalActivity to its layout. It looks up the RecyclerView field and sets
 * click listeners on four views, all of which forward to onViewClicked, where the view id selects
 * the action. The four View fields keep those views so that unbind can detach the listeners and
 * drop every reference. After unbind, the instance cannot be unbound again.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
  public AccountWithdrawalActivity target;

  public View view2131296720;

  public View view2131296850;

  public View view2131298157;

  public View view2131298493;

  @UiThread
  public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    view2131296720 = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_explain, "method 'onViewClicked'");
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_withdrawal, "method 'onViewClicked'");
    view2131298493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountWithdrawalActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawal = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which capture
    // the activity.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131298493.setOnClickListener(null);
    view2131298493 = null;
  }
}
