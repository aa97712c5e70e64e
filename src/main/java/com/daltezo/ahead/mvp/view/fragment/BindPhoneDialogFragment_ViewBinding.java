/*
 * Binds the dialog's three text views and its linear layout from an inflated layout into the
 * fields of a BindPhoneDialogFragment, and clears them again on unbind. The constructor runs on
 * the UI thread after inflation. Unbind works only once, because the target reference is nulled on
 * the first call.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class BindPhoneDialogFragment_ViewBinding implements Unbinder {
  public BindPhoneDialogFragment target;

  @UiThread
  public BindPhoneDialogFragment_ViewBinding(BindPhoneDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all four ids.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneDialogFragment target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;
  }
}
