/*
 * Drives a gift-style in-app ad dialog on top of AdDialogBase. bindViews finds the views, bindData
 * picks which container the owning InAppAdDialog fills with the ad, and onBind reveals the
 * content. When dismissal is scheduled, the dialog closes at once if an ad is present. Otherwise a
 * one-shot Lottie gift animation plays and a deferred task closes the dialog. The other overrides
 * supply a countdown label, a pulsing scale animation, layout ids and size values.
 */
package com.daltezo.ahead;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obterel.xy.bean.GiftDialogAdBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.NativeAdView;

public class AdDialogView extends AdDialogBase {

    public TextView countdownText;

    public View contentView;
    public LottieAnimationView giftAnimation;
    public View adContainer;
    public FrameLayout rewardContainer;
    public FrameLayout rewardFrame;
    public boolean rewarded;
    public ScaleAnimation pulseAnimation;

    public AdDialogView(GiftDialogAdBean ad, InAppAdDialog dialog) {
        super(ad, dialog);
    }

    @Override
    public void startPulse(View target) {
        if (target == null) {
            return;
        }
        // The pulse is skipped while the reward panel is shown.
        if (rewarded) {
            return;
        }
        // Scales between 80% and 102% about the centre in 250 ms, then reverses, so one
        // grow-and-shrink cycle takes 500 ms and repeats until onDismissing cancels it.
        pulseAnimation = new ScaleAnimation(0.8f, 1.02f, 0.8f, 1.02f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimation.setDuration(250);
        // The animation goes on the target's parent, so the whole parent pulses; the parent must
        // be a View or this cast throws.
        View parent = (View) target.getParent();
        parent.setAnimation(pulseAnimation);
        pulseAnimation.start();
    }

    @Override
    public int[] getMargins() {
        return new int[]{53, 295, 0, 0, 40};
    }

    @Override
    public boolean isAnimationVisible() {
        if (giftAnimation != null && giftAnimation.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public int getDialogWidth() {
        // For a screen width of 1080 this returns 966.
        return ScreenUtils.getScreenWidth() - 114;
    }

    @Override
    public void bindViews(ViewGroup container) {
        // bindData, onBind, onDismissing and the countdown methods use these fields without null
        // checks, so this must run first.
        super.bindViews(container);
        contentView = container.findViewById(R.id.content_layout);
        giftAnimation = (LottieAnimationView) container.findViewById(R.id.turningGiftAnimView);
        rewardFrame = (FrameLayout) container.findViewById(R.id.ad_container);
        adContainer = container.findViewById(R.id.panelAdLayout);
        rewardContainer = (FrameLayout) container.findViewById(R.id.panelAdContainer);
        countdownText = (TextView) container.findViewById(R.id.ad_countdown);
    }

    @Override
    public void bindData(Object ad) {
        super.bindData(ad);
        // The rewarded case shows panelAdLayout and loads the ad into panelAdContainer inside it;
        // otherwise the panel is gone and the ad goes into ad_container.
        rewarded = isRewarded(ad);
        if (rewarded) {
            adContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(adContainer, View.VISIBLE);
            dialog.setAdContainer(rewardContainer);
        } else {
            adContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(adContainer, View.GONE);
            dialog.setAdContainer(rewardFrame);
        }
    }

    @Override
    public void onBind(Object ad, NativeAdView view) {
        super.onBind(ad, view);
        contentView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
        hideAnimation();
    }

    @Override
    public void onDismissing() {
        super.onDismissing();
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
        }
        contentView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(contentView, View.GONE);
        hideAnimation();
    }

    @Override
    public void showCountdown() {
        countdownText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(countdownText, View.VISIBLE);
        countdownText.setText(countdown + "s");
    }

    @Override
    public void hideCountdown() {
        countdownText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(countdownText, View.GONE);
    }

    @Override
    public void setCountdown(int time) {
        // Only the text changes; visibility stays as showCountdown or hideCountdown left it. A
        // time of 5 reads "5s".
        countdownText.setText(time + "s");
    }

    @Override
    public void scheduleDismiss() {
        super.scheduleDismiss();
        if (!isDismissed()) {
            // With an ad present the dialog closes at once, and the return skips the gift
            // animation.
            if (ad != null) {
                dialog.dismiss();
                return;
            }
            // Without an ad the close is deferred through DelayedTask with a delay argument of
            // 200. startGiftAnimation below makes the animation visible first, so the deferred
            // close goes ahead unless the dialog is dismissed, stops showing or has its animation
            // hidden in between.
            DelayedTask.schedule(new Runnable() {
                @Override
                public void run() {
                    if (isDismissed() || getDialogRef(AdDialogView.this) == null || !getOwnerDialog(AdDialogView.this).isShowing() || !isAnimationVisible()) {
                        return;
                    }
                    getCurrentDialog(AdDialogView.this).dismiss();
                }
            }, 200L, 1);
        }
        // Also reached when isDismissed() was already true, so the animation plays even then.
        startGiftAnimation();
    }

    public final void startGiftAnimation() {
        giftAnimation.setVisibility(View.VISIBLE);
        giftAnimation.bringToFront();
        giftAnimation.setImageAssetsFolder("turntable_gift_dialog_lottie");
        giftAnimation.setAnimation("turntable_gift_dialog.json");
        giftAnimation.loop(false);
        giftAnimation.playAnimation();
    }

    public final void hideAnimation() {
        // The null check lets this run before bindViews has found the view.
        if (giftAnimation != null) {
            giftAnimation.setVisibility(View.GONE);
            giftAnimation.cancelAnimation();
        }
    }

    /**
     * All three static accessors return the same dialog field; the deferred task in
     * scheduleDismiss reaches the dialog through them.
     */
    public static InAppAdDialog getOwnerDialog(AdDialogView view) {
        return view.dialog;
    }

    public static InAppAdDialog getCurrentDialog(AdDialogView view) {
        return view.dialog;
    }

    public static InAppAdDialog getDialogRef(AdDialogView view) {
        return view.dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_ad_dialog;
    }

    @Override
    public int getAltLayoutResId() {
        return R.layout.layout_alt_ad_dialog;
    }

    @Override
    public String getPlacement() {
        return "inapp4";
    }
}
