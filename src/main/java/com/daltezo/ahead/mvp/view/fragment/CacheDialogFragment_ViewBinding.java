/*
 * Binds the three text views and the linear layout of CacheDialogFragment from its inflated
 * layout, and nulls those fields on unbind. The fragment keeps the returned object and calls
 * unbind in onDestroyView. A second unbind throws, because the target reference is cleared on the
 * first.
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

public class CacheDialogFragment_ViewBinding implements Unbinder {
  public CacheDialogFragment target;

  @UiThread
  public CacheDialogFragment_ViewBinding(CacheDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the type differs, so
    // dialog_cache must hold all four ids.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheDialogFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise clear fields that may already belong
    // to a new view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;
  }
}
