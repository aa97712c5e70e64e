/*
 * Connects a CashWithdrawalDialog to its inflated layout by looking up eleven required views and
 * storing them in the dialog's fields. It registers no listeners, because the dialog wires its own
 * clicks in setupListeners. unbind nulls those fields once and throws on any later call.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltezo.ahead.R;

public class CashWithdrawalDialog_ViewBinding implements Unbinder {
    /**
     * Set from construction until the first unbind, and also serves as the flag that unbind has
     * not run yet.
     */
    public CashWithdrawalDialog target;

    @UiThread
    public CashWithdrawalDialog_ViewBinding(CashWithdrawalDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so binding stops
        // at the first mismatch and the following fields stay unset.
        target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
        target.mRewardDetails = Utils.findRequiredViewAsType(source, R.id.reward_details, "field 'mRewardDetails'", TextView.class);
        target.mWithdrawNow = Utils.findRequiredViewAsType(source, R.id.withdraw_now, "field 'mWithdrawNow'", TextView.class);
        target.mLayout100 = Utils.findRequiredViewAsType(source, R.id.layout_100, "field 'mLayout100'", RelativeLayout.class);
        target.mLayout200 = Utils.findRequiredViewAsType(source, R.id.layout_200, "field 'mLayout200'", RelativeLayout.class);
        target.mCash100 = Utils.findRequiredViewAsType(source, R.id.cash_100, "field 'mCash100'", TextView.class);
        target.mCash200 = Utils.findRequiredViewAsType(source, R.id.cash_200, "field 'mCash200'", TextView.class);
        target.mUnit100 = Utils.findRequiredViewAsType(source, R.id.unit_100, "field 'mUnit100'", TextView.class);
        target.mUnit200 = Utils.findRequiredViewAsType(source, R.id.unit_200, "field 'mUnit200'", TextView.class);
        // The switcher is bound here, but its view factory is set later by the dialog in
        // setupTextSwitcher.
        target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.rolling_notices, "field 'mTextSwitcher'", TextSwitcher.class);
        target.mCountdown = Utils.findRequiredViewAsType(source, R.id.day_countdown, "field 'mCountdown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashWithdrawalDialog target = this.target;
        if (target != null) {
            // target is cleared first, so a second call finds it null and reaches the throw.
            this.target = null;
            // After this the fields are null.
            target.mCashAmount = null;
            target.mRewardDetails = null;
            target.mWithdrawNow = null;
            target.mLayout100 = null;
            target.mLayout200 = null;
            target.mCash100 = null;
            target.mCash200 = null;
            target.mUnit100 = null;
            target.mUnit200 = null;
            target.mTextSwitcher = null;
            target.mCountdown = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
