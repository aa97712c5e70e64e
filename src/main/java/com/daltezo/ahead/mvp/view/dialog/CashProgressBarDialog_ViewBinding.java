/*
 * Fills the close icon, receive button and amount text of a CashProgressBarDialog from its root
 * view, and clears all three on unbind.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class CashProgressBarDialog_ViewBinding implements Unbinder {
  public CashProgressBarDialog target;

  @UiThread
  public CashProgressBarDialog_ViewBinding(CashProgressBarDialog target, View source) {
    this.target = target;

    // Each view must exist under its id with the stated type; a missing one fails the lookup and
    // names the field.
    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
    target.mReceiveCash = Utils.findRequiredViewAsType(source, R.id.receive_cash, "field 'mReceiveCash'", TextView.class);
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashProgressBarDialog target = this.target;
    // The target is cleared first, so unbind works once and throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mReceiveCash = null;
    target.mCashAmount = null;
  }
}
