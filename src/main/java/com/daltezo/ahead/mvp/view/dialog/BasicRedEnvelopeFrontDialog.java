/*
 * Shows a brief non-cancelable intro, then starts ShakeRedBagActivity after two seconds and closes
 * itself. show packs type, toast_tips and red_packet_click into the arguments. setupListeners
 * reads them back, decides whether the progress row is shown, fills in the remaining count and
 * schedules the handover. Delayed work goes through HandlerUtils keyed by this dialog, and release
 * passes the same key back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.AdListener;
import com.daltezo.ahead.HandlerUtils;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RewardCalculator;
import com.daltezo.ahead.mvp.view.activity.ShakeRedBagActivity;

import java.util.List;

public class BasicRedEnvelopeFrontDialog extends BaseMvpDialogFragment implements AdListener {

    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;
    @BindView(R.id.progress_red_envelope_times)
    public TextView mProgressRedEnvelopeTimes;
    @BindView(R.id.progress_layout)
    public LinearLayout mProgressLayout;
    /**
     * These three fields are read from the arguments in setupListeners, and they keep their
     * defaults when no arguments are set.
     */
    public String type;
    public boolean toastTips = true;
    public boolean redPacketClick; // 是否为红包触发

    public static void show(FragmentActivity activity, String type, boolean toastTips, boolean redPacketClick) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("toast_tips", toastTips);
        args.putBoolean("red_packet_click", redPacketClick);

        BasicRedEnvelopeFrontDialog basicRedEnvelopeFrontDialog = new BasicRedEnvelopeFrontDialog();
        basicRedEnvelopeFrontDialog.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        basicRedEnvelopeFrontDialog.show(fragmentManager, "BasicRedEnvelopeFront");
        VdsAgent.showDialogFragment(basicRedEnvelopeFrontDialog, fragmentManager, "BasicRedEnvelopeFront");
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Neither back nor an outside touch closes it; only the scheduled runnable does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void setupListeners() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            toastTips = getArguments().getBoolean("toast_tips");
            redPacketClick = getArguments().getBoolean("red_packet_click");
            // The progress row is shown only when toast_tips is false, and the period check below
            // can still hide it.
            if (toastTips) {
                mProgressLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
            } else {
                mProgressLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.VISIBLE);
            }
        }
        int stageCounter = RewardCalculator.getInstance().getStageCounter();
        // Runs after the arguments check, so a positive period counter hides the progress row
        // whatever toast_tips said.
        if (RewardCalculator.getInstance().getPeriodCounter() > 0) {
            mProgressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
        }

        // remaining count shown cycles 3, 2, 1
        int i = (15 - (stageCounter + 1)) % 3;
        if (i == 2) {
            mProgressRedEnvelopeTimes.setText("3");
        } else if (i == 1) {
            mProgressRedEnvelopeTimes.setText("2");
        } else if (i == 0) {
            mProgressRedEnvelopeTimes.setText("1");
        }

        // After two seconds the activity opens with the same type and trigger flag, then this
        // dialog dismisses itself.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ShakeRedBagActivity.startActivity(getContext(), type, redPacketClick);
                dismiss();
            }
        }, 2000L);
    }

    /**
     * Both post methods register with HandlerUtils under this dialog, the same key that release
     * hands back.
     */
    @Override
    public boolean postDelayed(Runnable runnable, long delay) {
        return HandlerUtils.postDelayed(this, runnable, delay);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long time) {
        return HandlerUtils.postAtTime(this, runnable, time);
    }

    @Override
    public int getLayoutId() {
        return 2131493000;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData(View v) {

    }

    @Override
    public void release() {
        HandlerUtils.release(this);
    }

}
