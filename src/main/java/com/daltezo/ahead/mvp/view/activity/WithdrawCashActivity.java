/*
 * A screen that hosts the withdraw-cash fragment and blocks exit with the back key. Once its
 * red-bag ad is closed, it replaces itself with the account withdrawal screen.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.mvp.view.fragment.WithdrawCashFragment;

public class WithdrawCashActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WithdrawCashActivity.class));
    }

    @Override
    public BaseMvpFragment createFragment() {
        return WithdrawCashFragment.newInstance();
    }

    @Override
    public boolean canExitOnBack() {
        return false;
    }

    @Override
    public long getRedBagId() {
        return 8L;
    }

    @Override
    public boolean isResultShown() {
        return true;
    }

    @Override
    public void onResultRedundant() {

    }

    @Override
    public void closeOnResult(int pencentage) {

    }

    @Override
    public void onRedBagAdClosed() {
        // finish() only schedules teardown, so this instance can still start the next screen.
        // Calling it first keeps this screen out of the back stack.
        finish();
        AccountWithdrawalActivity.startActivity(this);
    }

}
