package com.daltezo.ahead.mvp.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.R;

/**
 * Tells that the balance is below the withdrawal amount; closes on its button.
 */
public class InsufficientCashDialog extends BaseDialogFragment {

    public static void show(FragmentActivity activity) {
        InsufficientCashDialog dialog = new InsufficientCashDialog();
        dialog.setArguments(new Bundle());
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "InsufficientCash");
        VdsAgent.showDialogFragment(dialog, fm, "InsufficientCash");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_insufficient_cash;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.insufficient_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void setupListeners() {
    }
}
