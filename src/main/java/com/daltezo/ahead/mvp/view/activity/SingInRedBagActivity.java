/*
 * Runs the sign-in red-bag flow, reporting red-bag id 4 and using SingInRedBagFragment. Closing
 * finishes the screen and opens WithdrawCashActivity unless the withdraw-cash preference is
 * already set. The remaining hooks are empty or return false.
 */
package com.daltezo.ahead.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.mvp.view.fragment.SingInRedBagFragment;

public class SingInRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SingInRedBagActivity.class));
    }

    @Override
    public long getRedBagId() {
        return 4;
    }

    @Override
    public void closeOnResult(int count) {
        // finish only marks the activity as finishing, so this remains a usable Context for the
        // launch that follows.
        finish();
        if(!AppPreferences.isWithdrawCash()){
            WithdrawCashActivity.startActivity(this);
        }
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SingInRedBagFragment.newInstance();
    }

    @Override
    public void onResultRedundant() {

    }

    @Override
    public void onRedBagAdClosed() {

    }

    @Override
    public boolean isResultShown() {
        return false;
    }

    @Override
    public boolean canExitOnBack() {
        return false;
    }
}
