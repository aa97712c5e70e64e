/*
 * Finds the confirm and cancel views by id and gives each a debounced click listener that calls
 * the dialog's onViewClicked. It assigns no fields on the dialog. unbind removes both listeners
 * once, and a second call throws.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class PermissionSettingDialogFragment_ViewBinding implements Unbinder {
  public PermissionSettingDialogFragment target;

  public View viewConfirm;

  public View viewCancel;

  @UiThread
  public PermissionSettingDialogFragment_ViewBinding(final PermissionSettingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the method the view was needed for.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // Debounced, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewCancel = view;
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
    // No target fields need clearing, so the field is checked and nulled directly, without a local
    // copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
