/*
 * Connects a CashResultDialog to its inflated layout: the constructor looks up three required
 * views, stores them in the dialog's fields and routes taps on the receive view to onViewClicked;
 * unbind undoes all of this once.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class CashResultDialog_ViewBinding implements Unbinder {
    public CashResultDialog target;
    /**
     * Kept so unbind can detach the click listener after the dialog's own field is cleared.
     */
    public View receiveCashView;

    @UiThread
    public CashResultDialog_ViewBinding(final CashResultDialog target, View source) {
        this.target = target;
        target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
        // A missing receive_cash id makes this throw, so a wrong layout fails at bind time.
        View view = Utils.findRequiredView(source, R.id.receive_cash, "field 'mReceiveCash' and method 'onViewClicked'");
        target.mReceiveCash = Utils.castView(view, R.id.receive_cash, "field 'mReceiveCash'", TextView.class);
        this.receiveCashView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashResultDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.mCloseDialog = null;
            target.mReceiveCash = null;
            target.mCashAmount = null;
            this.receiveCashView.setOnClickListener(null);
            this.receiveCashView = null;
            return;
        }
        // Reached on a second unbind, because the first one nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
