/*
 * Shows the new-user reward as a dialog, with a flashing background and a coin that slides across
 * the open button and fades in and out on a loop. Closing posts showNewGuideEvent and dismisses
 * the dialog. Opening requests a reward video through an AdDisplayController built on the first
 * open; outside review mode the dialog is hidden and a tip dialog runs before the ad, while in
 * review mode the ad starts at once. When the ad succeeds the presenter asks for the reward; when
 * it fails the dialog shows a toast, posts the guide event and dismisses. onDestroyView stops
 * every animation and destroys the ad controller.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.AdConfig;
import com.daltezo.ahead.AdDisplayController;
import com.daltezo.ahead.AppConfig;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.DelayedTask;
import com.daltezo.ahead.DialogPageView;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.R;
import com.daltezo.ahead.SdkLauncher;
import com.daltezo.ahead.bean.event.showNewGuideEvent;
import com.daltezo.ahead.mvp.presenter.INewUserRewardPresenter;

import java.util.List;

public class NewRewardFragment extends BaseMvpDialogFragment implements
        View.OnClickListener, DialogPageView {
    public TextView openButton;
    public ImageView bgImage;
    public TextView tipText;
    public ImageView coinImage;

    public INewUserRewardPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the base dialog style in normal mode.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_reward;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        presenter = new INewUserRewardPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void setupListeners() {

    }
    /**
     * Background of bgImage; the cast in initView needs that background to be an
     * AnimationDrawable.
     */
    public AnimationDrawable flashDrawable;
    @Override
    public void initView(View rootView) {
        // Touches outside the dialog do not dismiss it, so only the close view ends it.
        getDialog().setCanceledOnTouchOutside(false);
        openButton = rootView.findViewById(R.id.open_button);
        bgImage = rootView.findViewById(R.id.bg_image);
        tipText = rootView.findViewById(R.id.tip_text);
        coinImage = rootView.findViewById(R.id.iv_coin);
        View closeView = rootView.findViewById(R.id.close_view);
        closeView.setOnClickListener(this);
        openButton.setOnClickListener(this);
        flashDrawable = (AnimationDrawable) bgImage.getBackground();
        if (!flashDrawable.isRunning()) {
            flashDrawable.start();
        }
        // In review mode the tip text is hidden.
        int tipVisibility = AppConfig.isReviewMode() ? View.GONE : View.VISIBLE;
        tipText.setVisibility(tipVisibility);
        VdsAgent.onSetViewVisibility(tipText, tipVisibility);
        startCoinAnimation();
        // The first-show flag is read before it is cleared below, so only the first show reports
        // "Firstin" and later shows report "UnFirstin".
        EventTracker.trackWithParams("newCashPage1Show", new String[]{
                "ifFirst", AppPreferences.isNewRedFirstPageFirstShow() ? "Firstin" : "UnFirstin"
        });
        AppPreferences.clearNewRedFirstPageFirstShow();
        EventTracker.track("newCashPageShow");
    }

    @Override
    public void initData(View rootView) {

    }


    /**
     * Width from the button's left edge to where the coin stops, in pixels.
     */
    public int translateDistance;
    public AdDisplayController adLoader;
    public AnimatorSet showAnimSet;
    public AnimatorSet hideAnimSet;

    /**
     * Waits for the button and then the coin to be measured, then moves the coin across the button
     * width minus its own width. Example: a 300 px button and a 60 px coin move the coin from 0 to
     * 240 px while alpha goes 0, 1, 0 over 1000 ms, restarting forever.
     */
    public final void startCoinAnimation() {
        openButton.post(new Runnable() {
            @Override
            public void run() {
                translateDistance = openButton.getMeasuredWidth();
                coinImage.post(new Runnable() {
                    @Override
                    public void run() {
                        int coinImageWidth = coinImage.getMeasuredWidth();
                        translateDistance -= coinImageWidth;

                        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(
                                coinImage, "translationX", 0, translateDistance);
                        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        translateAnimator.setRepeatMode(ValueAnimator.RESTART);
                        translateAnimator.setDuration(1000);
                        translateAnimator.setInterpolator(new AccelerateInterpolator());

                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                                coinImage, "alpha", 0, 1, 0);
                        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
                        alphaAnimator.setDuration(1000);
                        alphaAnimator.setInterpolator(new AccelerateInterpolator());

                        // Kept in a field so onDestroyView can cancel the looping animation.
                        showAnimSet = new AnimatorSet();
                        showAnimSet.playTogether(translateAnimator, alphaAnimator);
                        showAnimSet.start();
                    }
                });
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.close_view:
                // The guide event is posted before the dialog is dismissed.
                WalkPageFragment.firstPageFlag = false;
                EventBus.getDefault().post(new showNewGuideEvent());
                dismissAllowingStateLoss();
                break;
            case R.id.open_button:
                requestAd();
                // Opening clears both second-page flags in preferences.
                AppPreferences.clearNewRedSecondPageFirstShow();
                AppPreferences.clearNewRedSecondPageFirstClick();
                EventTracker.track("newCashPageGetButtonClick");
                break;
        }
    }

    public ObjectAnimator alphaAnimator;
    public ObjectAnimator translateAnimator;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each object exists only after its own step has run, so each is checked for null before
        // it is stopped.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        if (translateAnimator != null) {
            translateAnimator.cancel();
        }
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (hideAnimSet != null) {
            hideAnimSet.cancel();
        }
        if (flashDrawable != null) {
            flashDrawable.stop();
        }
        if (showAnimSet != null) {
            showAnimSet.cancel();
        }
    }

    /**
     * The controller and its callback are created on the first open only; later opens reuse them.
     */
    public void requestAd() {
        if (adLoader == null) {
            adLoader = new AdDisplayController(getActivity(),
                    SdkLauncher.getInstance().getConfig().getRewardVideoCodeId(),
                    2097152L,
                    AdConfig.class, null, "getNewUserBonusad", "getNewUserBonusad");
            adLoader.setServiceInfo("coinGet", "newUserRedBag");
            adLoader.setCallback(new AdDisplayController.AdShowCallback() {
                @Override
                public void onSuccess(int price, int status,
                                      boolean supportBidding) {
                    // A successful ad triggers the reward request through the presenter.
                    presenter.requestReward();
                }

                @Override
                public void onFailed(int code) {
                    showToast(getContext().getString(R.string.ad_error));
                    EventBus.getDefault().post(new showNewGuideEvent());
                    dismissAllowingStateLoss();
                }
            });
        }
        // The review-mode flag is passed again on every open.
        adLoader.setCallbackOnly(AppConfig.isReviewMode());
        // Wraps the ad show, so the same task can run either when the tip dialog finishes or at
        // once.
        DelayedTask delayedTask = new DelayedTask(1) {
            @Override
            public void run() {
                adLoader.showAdWithParams(1, 0, 0, 0);
            }
        };
        if (!AppConfig.isReviewMode()) {
            // hide this dialog while the tip dialog is shown before the ad
            Window window = getDialog().getWindow();
            if (window != null) {
                View rootView = window.getDecorView();
                // The dialog stays attached while hidden, so it can still receive the ad
                // callbacks.
                rootView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(rootView, View.INVISIBLE);
            }
            // The tip dialog is tagged with its class name; its finish listener starts the ad.
            ReceiveRedEnvelopeTipDialog tipDialog = new ReceiveRedEnvelopeTipDialog.Builder().build();
            tipDialog.setListener(new ReceiveRedEnvelopeTipDialog.OnFinishListener() {
                @Override
                public void onFinished() {
                    delayedTask.execute();
                }
            });
            FragmentManager fragmentManager = getFragmentManager();
            String tag = ReceiveRedEnvelopeTipDialog.class.getName();
            tipDialog.show(fragmentManager, tag);
            VdsAgent.showDialogFragment(tipDialog, fragmentManager, tag);
        } else {
            delayedTask.execute();
        }
        EventTracker.track("newCashVideoPaly");
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        Log.d("showNewGuideEvent", "showNewGuideEvent");
        Logger2.debug("bbbbb", "11111111");
        super.onDestroy();
    }
}
