/*
 * Shows a full-screen dialog that draws one special reward amount from the RewardCalculator
 * singleton, displays it and stores it as a "redEnvelope" record, then passes the receive button's
 * click to the hosting activity. showCashResult adds a new instance through a fragment
 * transaction, and the view binding fills the three view fields the methods use.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.mvp.view.activity.BaseRedBagActivity;

import java.util.List;

public class CashResultDialog extends BaseMvpDialogFragment {
    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.receive_cash)
    public TextView mReceiveCash;
    @BindView(R.id.cash_amount)
    public TextView mCashAmount;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_result;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT for both sizes, so the window covers the whole screen.
        params.width = -1;
        params.height = -1;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        WindowManager.LayoutParams params3 = window.getAttributes();
        window.setAttributes(params3);
        // Neither an outside tap nor the back key closes this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void setupListeners() {
        // Each call draws a fresh amount and adds a record, so running setupListeners twice on one
        // instance logs two records.
        String amount = RewardCalculator.getInstance().drawSpecialAmount().toString();
        mCashAmount.setText(amount);
        // The record stores the same string that is shown, so the displayed and logged amounts
        // match.
        RewardCalculator.getInstance().addRecord("redEnvelope", amount);
    }

    @OnClick({R.id.receive_cash})
    public void onViewClicked(View view) {
        // Only a BaseRedBagActivity host reacts; any other host leaves the dialog open.
        if (getActivity() instanceof BaseRedBagActivity) {
            ((BaseRedBagActivity) getActivity()).closeOnResult(view.getId());
        }
    }

    public static void showCashResult(FragmentActivity activity) {
        Bundle args = new Bundle();

        CashResultDialog dialog = new CashResultDialog();
        dialog.setArguments(args);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // ft.add is evaluated as an argument before the GrowingIO hook runs, so the fragment is
        // added either way.
        VdsAgent.onFragmentTransactionAdd(ft, dialog, "CashResult", ft.add(dialog, "CashResult"));
        // The commit goes through even after the activity has saved its state, but the added
        // dialog can then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
