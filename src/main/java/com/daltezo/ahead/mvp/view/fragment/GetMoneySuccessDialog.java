/*
 * A non-cancelable dialog shown after a successful withdrawal. Construction binds the views and
 * starts loading a bottom ad into the container. show starts a four-second countdown, and both
 * buttons ignore clicks until its onFinish sets canClose. Confirming calls the listener's
 * onResultDone before closing, and dismiss releases the bindings, the ad, the timer and the held
 * references.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.ui.widget.ripple.RippleTextView;
import com.daltezo.ahead.BottomAdPresenter;
import com.daltezo.ahead.CoinView;
import com.daltezo.ahead.ScreenUtils;

public class GetMoneySuccessDialog extends AppCompatDialog implements CoinView {

    @BindView(2131297708)
    public ViewGroup mAdContainer;

    @BindView(2131298369)
    public RippleTextView mBtnView;

    @BindView(2131296748)
    public TextView mCloseView;

    @BindView(R.id.line)
    public View mLine;

    public Activity activity;
    public Unbinder unbinder;
    public CountDownTimer countDownTimer;
    public BottomAdPresenter adHelper;
    public GetMoneyErrorDialog.ResultListener resultListener;
    public boolean canClose;

    /**
     * Throws if the context is not an Activity. Binding must come before setupViews, because
     * setupViews uses mBtnView.
     */
    public GetMoneySuccessDialog(Context context, GetMoneyErrorDialog.ResultListener resultListener) {
        super(context, 2131755549);
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            throw new RuntimeException("must use activity");
        }
        this.resultListener = resultListener;
        setContentView(2131493057);
        unbinder = ButterKnife.bind(this);
        setupViews();

        adHelper = new BottomAdPresenter(activity, 120, 131072L, "cashresultad", null, null,
                "pageBottom", "getCash");
        adHelper.setCallback(this);
        // The ad size comes from the screen width: a width of 1080 gives 956 by 948.
        int width = ScreenUtils.getScreenWidth() - 124;
        adHelper.loadAd(activity, width, width - 8);
    }

    @Override
    public void showToast(String msg) {
        com.daltezo.ahead.ToastUtils.show(msg);
    }

    public int getLayoutId() {
        return 2131492934;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    public void setupViews() {
        setupWindow();
        setCancelable(false);
        mBtnView.setMask(2131231097);
    }

    /**
     * Clicks on either view do nothing until canClose is true. Close only dismisses, while confirm
     * calls the listener before dismiss clears resultListener.
     */
    @OnClick({2131296748, 2131298369})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case 2131296748:
                if (canClose) {
                    dismiss();
                }
                break;
            case 2131298369:
                if (!canClose) {
                    break;
                }
                if (resultListener != null) {
                    resultListener.onResultDone();
                }
                dismiss();
                break;

        }
    }

    /**
     * Does nothing if there is no window. Otherwise it makes the dialog full width, content height
     * and centered, with a transparent background and a translucent status bar.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Runs only once per dialog: a second call reaches unbinder.unbind, which throws after the
     * bindings are cleared. The timer is cancelled so it cannot touch the views after they are
     * unbound.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
        adHelper.stopLoad();
        adHelper.clearAd();
        adHelper.destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        activity = null;
        resultListener = null;
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        canClose = false;
        // Ticks every 500 ms for 4000 ms and shows whole seconds by truncation; for example, 3500
        // ms left shows "3".
        countDownTimer = new CountDownTimer(4000L, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = String.valueOf((int) (millisUntilFinished / 1000L));
                mBtnView.setText(text);
                mCloseView.setText(text);
            }

            @Override
            public void onFinish() {
                // Lets the buttons close the dialog and swaps the countdown look for the final
                // button style.
                canClose = true;
                mBtnView.setBackgroundResource(2131231097);
                mBtnView.setText(2131689615);
                mBtnView.setTextColor(Color.WHITE);
                mCloseView.setText("");
                mCloseView.setBackgroundResource(2131231427);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onAdReady() {

    }

    /**
     * Shows the divider once an ad is shown. The null check covers calls that come after unbind.
     */
    public void onAdShown(boolean hadReward, boolean complete) {
        if (mLine != null) {
            mLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
        }
    }

    /**
     * Hides the divider again when the ad closes, with the same null guard.
     */
    @Override
    public void onAdClose() {
        if (mLine != null) {
            mLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine, View.GONE);
        }
    }

}
