/*
 * Looks up the continue row and the give-up label of a LookAdFirstDialogFragment layout by id,
 * checks their classes and stores them on the fragment. unbind clears both fields once and throws
 * if called again.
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

public class LookAdFirstDialogFragment_ViewBinding implements Unbinder {
  public LookAdFirstDialogFragment target;

  /**
   * This throws if either id is missing from source or has another class. No listeners are set
   * here, since the fragment attaches its own in initListeners.
   */
  @UiThread
  public LookAdFirstDialogFragment_ViewBinding(LookAdFirstDialogFragment target, View source) {
    this.target = target;

    target.linearContainue = Utils.findRequiredViewAsType(source, R.id.linear_continue, "field 'linearContainue'", LinearLayout.class);
    target.tvGiveUp = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tvGiveUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes a repeated unbind throw
    // IllegalStateException.
    LookAdFirstDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearContainue = null;
    target.tvGiveUp = null;

  }
}
