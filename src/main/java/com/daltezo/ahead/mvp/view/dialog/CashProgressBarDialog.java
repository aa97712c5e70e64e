/*
 * Shows a full-screen, non-cancelable dialog with a cash amount taken from RewardCalculator, plus
 * a close icon and a receive button that behave the same. setupListeners draws the amount,
 * displays it and records it under progressRedEnvelope. A tap on either button dismisses the
 * dialog, decrements the period counter and posts CashReceivedEvent.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.CashReceivedEvent;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardCalculator;

import java.util.List;

public class CashProgressBarDialog extends BaseMvpDialogFragment {

    @BindView(R.id.close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.receive_cash)
    public TextView mReceiveCash;
    @BindView(R.id.cash_amount)
    public TextView mCashAmount;

    public static void show(FragmentActivity activity){
        Bundle args = new Bundle();

        CashProgressBarDialog progressBarDialog = new CashProgressBarDialog();
        progressBarDialog.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        progressBarDialog.show(fragmentManager,"CashProgressBar");
        VdsAgent.showDialogFragment(progressBarDialog, fragmentManager, "CashProgressBar");
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The height is MATCH_PARENT, unlike the other dialogs, so the window covers the whole
        // screen.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Both buttons route to initData, which tells them apart by identity.
        mCloseDialog.setOnClickListener(this::initData);
        mReceiveCash.setOnClickListener(this::initData);
    }

    @Override
    public int getLayoutId() {
        return 2131493002;
    }

    @Override
    public void setupListeners() {
        // The same string is shown and recorded, so the record matches what the user saw.
        String cash = RewardCalculator.getInstance().drawAmount().toString();
        mCashAmount.setText(cash);
        RewardCalculator.getInstance().addRecord("progressRedEnvelope", cash);

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData(View v) {
        VdsAgent.lambdaOnClick(v);
        // Both buttons count as receiving, so the close icon also decrements the period counter
        // and posts CashReceivedEvent.
        if (v == mCloseDialog || v == mReceiveCash) {
            getDialog().dismiss();
            // The counter drops before the event goes out, so subscribers that read it see the
            // decremented value.
            RewardCalculator.getInstance().decrementPeriodCounter();
            EventBus.getDefault().post(new CashReceivedEvent());
        }
    }
}
