/*
 * Shows a full-screen, non-cancelable dialog that draws one special amount from RewardCalculator,
 * displays it and records it as "bigRedEnvelope". Three seconds later it reveals the cash layout
 * and starts a three-second countdown. When the countdown ends or the collect button is tapped,
 * the finish step advances the reward stage, then either posts a BasicRedEnvelopeEvent or opens
 * GuidanceDialog, and closes the dialog. The timer lives in countDownTimer, which
 * createCountdownTimer and cancelCountdown share.
 */
package com.daltezo.ahead.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.AdListener;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.bean.event.BasicRedEnvelopeEvent;

import java.util.List;

public class FirstRedEnvelopeDialog extends BaseMvpDialogFragment implements AdListener {
    /**
     * Null until the cash layout appears, so a collect tap before then does nothing.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.number_of_gold_coins)
    public TextView mNumberOfGoldCoins;
    @BindView(R.id.collect_gold_coins)
    public TextView mCollectGoldCoins;
    @BindView(R.id.count_number)
    public TextView mCountdown;
    @BindView(R.id.img)
    public ImageView mImg;
    @BindView(R.id.lottie)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.cash_withdrawal_layout)
    public LinearLayout mCashLayout;

    public FirstRedEnvelopeDialog() {
        new MediaPlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_red_envelopes;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        // 20dp is turned into a fraction of the screen width for the side margin.
        params.horizontalMargin = ScreenUtils.dp2px(getContext(), 20f) / (float) getResources().getDisplayMetrics().widthPixels;
        params.height = -1;
        params.width = -1;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Neither outside taps nor the back key close it; the finish step is what dismisses it
        // here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void initData(View view) {
        VdsAgent.lambdaOnClick(view);
        // Only mCollectGoldCoins calls this, so a collect tap ends the countdown early.
        cancelCountdown();
    }

    @Override
    public void setupListeners() {
        // Each call draws and records a new amount, and the shown and stored values are the same
        // string.
        String amount = RewardCalculator.getInstance().drawSpecialAmount().toString();
        mNumberOfGoldCoins.setText(amount);
        RewardCalculator.getInstance().addRecord("bigRedEnvelope", amount);
        mCollectGoldCoins.setOnClickListener(this::initData);
        // This delayed post is the one path to createCountdownTimer, so the dialog closes on its
        // own about six seconds after setup unless collect is tapped.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout linearLayout = mCashLayout;
                linearLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearLayout, View.VISIBLE);
                createCountdownTimer(3000L);
            }
        }, 3000L);
    }

    public static void show(FragmentActivity activity) {
        Bundle args = new Bundle();

        FirstRedEnvelopeDialog dialog = new FirstRedEnvelopeDialog();
        dialog.setArguments(args);
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.show(fm, "FirstRedEnvelope");
        VdsAgent.showDialogFragment(dialog, fm, "FirstRedEnvelope");
    }

    public final void createCountdownTimer(long delay) {
        // With a one-second interval the first tick comes right away; integer division truncates,
        // so 2,999 ms shows 2.
        countDownTimer = new CountDownTimer(delay, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = mCountdown;
                // The view field is null once bindings are cleared, so ticks after the view is
                // gone do nothing.
                if (textView == null) {
                    return;
                }
                textView.setEnabled(false);
                mCountdown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (mCountdown == null) {
                    return;
                }
                // Runs once per finish, before the branch, so every path advances the stage.
                RewardCalculator.getInstance().advanceStage();
                // The activity-end check wins over the first-boot check; the event carries true
                // here and false in the last branch.
                if (AppPreferences.isActivityEnd()) {
                    EventBus.getDefault().post(new BasicRedEnvelopeEvent(true));
                    release();
                    getDialog().dismiss();
                } else if (AppPreferences.isFirstKey("firstBootDialog")) {
                    GuidanceDialog.show(getActivity());
                    release();
                    getDialog().dismiss();
                } else {
                    EventBus.getDefault().post(new BasicRedEnvelopeEvent(false));
                    release();
                    getDialog().dismiss();
                }
            }
        };
        countDownTimer.start();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            // onFinish is called by hand so a collect tap gives the same stage advance, event and
            // dismissal as the timer running out; cancel then keeps the timer from finishing
            // again.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }
}
