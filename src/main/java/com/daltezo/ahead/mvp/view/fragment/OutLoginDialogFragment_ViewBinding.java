/*
 * Looks up four views of the logout dialog by id and assigns them to its fields, without
 * installing any listeners. unbind nulls the fields once, and a second call throws.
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

public class OutLoginDialogFragment_ViewBinding implements Unbinder {
  public OutLoginDialogFragment target;

  @UiThread
  public OutLoginDialogFragment_ViewBinding(OutLoginDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in the message.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLoginDialogFragment target = this.target;
    // Guards against a second unbind; the target is nulled right after, so the guard trips on the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;
  }
}
