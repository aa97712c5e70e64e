/*
 * Plays an opening animation for a red packet dialog and shows a coin count taken from the
 * arguments. initView looks up the views and measures the coin image to derive an offset. It then
 * starts an endless rotation and the open sequence, and writes the count into the text view. The
 * open sequence runs two tracks chained by listeners. First, the glow grows and fades; when the
 * fade ends, the flash pulses and the panel slides up. Second, the envelope collapses, and when it
 * ends the opened image expands in its place. Tapping the close area dismisses the dialog.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.R;

import java.util.List;

public class OpenRedPacketFragment extends BaseMvpDialogFragment implements View.OnClickListener {


    public RelativeLayout rlClose;
    public ImageView ivEnvelope;
    public ImageView ivOpened;
    public ImageView ivCoin;
    public ImageView ivGlow;
    public ImageView ivFlash;
    public RelativeLayout rlRedPacketPanel;
    public TextView tvCoinNumber;
    public ImageView ivRotate;

    /**
     * Coins to display, read from the "coinNumber" argument in initView.
     */
    public int coinNumber;

    /**
     * Vertical offset in pixels derived from the coin image's height. The panel's slide target
     * uses it, so it must be set before startOpenAnimation runs.
     */
    public int halfHeight = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DemoDialogTheme);
    }

    @Override
    public void initView(View view) {
        // The arguments bundle must be present, since getInt is called on it directly. A missing
        // "coinNumber" key yields 5000.
        Bundle bundle = getArguments();
        coinNumber = bundle.getInt("coinNumber", 5000);
        // Outside touches are ignored, so the dialog closes only through the close area.
        getDialog().setCanceledOnTouchOutside(false);

        rlClose = view.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(this);
        ivEnvelope = view.findViewById(R.id.iv_envelope);
        ivOpened = view.findViewById(R.id.iv_opened);
        ivCoin = view.findViewById(R.id.iv_coin);
        ImageView ivDecoration = view.findViewById(2131296722);
        ivGlow = view.findViewById(R.id.iv_glow);
        TextView tvDescription = view.findViewById(2131298127);
        rlRedPacketPanel = view.findViewById(R.id.rl_red_packet_panel);
        tvCoinNumber = view.findViewById(R.id.tv_content);
        ivFlash = view.findViewById(R.id.iv_flash);
        ivRotate = view.findViewById(R.id.iv_rotate);

        // Both specs are UNSPECIFIED with size 0, so measure reports the image's natural size.
        // Layout has not happened yet, so getHeight would still be 0 at this point.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ivCoin.measure(w, h);
        // The expression evaluates left to right as (height / 3) * 2 in integer math. For example,
        // a 100 px image gives 33 * 2 = 66.
        halfHeight = ivCoin.getMeasuredHeight() / 3*2;

        startRotateAnimation();
        startOpenAnimation();

        tvCoinNumber.setText(String.valueOf(coinNumber));

    }

    public final void startOpenAnimation() {
        final ObjectAnimator scaleXAnimater = ObjectAnimator.ofFloat(ivGlow, "ScaleX", 1.0F, 1.5F)
                .setDuration(500);
        final ObjectAnimator scaleYAnimater = ObjectAnimator.ofFloat(ivGlow, "ScaleY", 1.0F, 1.5F)
                .setDuration(500);
        final ObjectAnimator alphaAnimater = ObjectAnimator.ofFloat(ivGlow, "Alpha", 0.5F, 0.0F)
                .setDuration(500);

        // With a single value, the animator moves from the current translationY to -halfHeight +
        // 20. With halfHeight 66, the panel rises to -46 px. The overshoot interpolator carries it
        // briefly past that point before it settles.
        final ObjectAnimator translateAnimater = ObjectAnimator.ofFloat(rlRedPacketPanel, "TranslationY", -halfHeight+20)
                .setDuration(600);

        translateAnimater.setInterpolator(new OvershootInterpolator());

        // The three glow animators run side by side for 500 ms. Only the alpha one has a listener,
        // and that listener starts the next stage.
        scaleXAnimater.start();
        scaleYAnimater.start();
        alphaAnimater.start();

        // Adding the listener just after start still works, because the alpha animation ends 500
        // ms later.
        alphaAnimater.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The flash appears and pulses its width through 0.5, 1.0, 0.8 and 1.0 over 400
                // ms. The 600 ms panel slide starts at the same moment.
                getFlashImage(OpenRedPacketFragment.this).setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(getFlashImage(OpenRedPacketFragment.this), "ScaleX", 0.5F, 1.0F, 0.8F, 1.0F)
                        .setDuration(400).start();

                translateAnimater.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Scales height from 1 to 0 around pivot (0.5 px, 0 px). With no pivot type given these
        // are absolute pixels, so the envelope shrinks toward its top edge. fillAfter keeps it
        // collapsed.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1f, 1f, 1f, 0f, 0.5f, 0f);
        scaleAnimation1.setDuration(200);
        scaleAnimation1.setFillAfter(true);
        // Grows height from 0 to 1 around the view's own bottom edge, with the horizontal pivot at
        // half the parent's width.
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation2.setDuration(200);
        scaleAnimation2.setFillAfter(true);

        ivEnvelope.startAnimation(scaleAnimation1);
        // getAnimation returns scaleAnimation1, started just above, so its end reveals ivOpened
        // and expands it.
        ivEnvelope.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                getOpenedImage(OpenRedPacketFragment.this).setVisibility(View.VISIBLE);
                getOpenedImage(OpenRedPacketFragment.this).startAnimation(scaleAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Static accessors that the anonymous listeners use to reach this fragment's image fields.
     */
    public static ImageView getOpenedImage(OpenRedPacketFragment dialogFragment) {
        return dialogFragment.ivOpened;
    }

    public static ImageView getFlashImage(OpenRedPacketFragment dialogFragment) {
        return dialogFragment.ivFlash;
    }

    public final void startRotateAnimation() {
        // Turns ivRotate one full circle every 3600 ms at constant speed, restarting from 0 each
        // time with no end.
        final ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(ivRotate, "rotation", 0.0f, 360.0f);
        rotateAnimation.setDuration(3600);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_red_packet;
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initData(View view) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only rlClose has this listener. The click is reported to the analytics agent before the
        // dialog is dismissed.
        VdsAgent.onClick(this, v);
        dismissAllowingStateLoss();
    }
}
