/*
 * Guides the user through a download-install-open flow for an app ad, tracked in currentStep from
 * 1 to 5. The steps are 1 download, 2 downloading, 3 install, 4 installed and ready to open, and 5
 * reward claimed. onFinishInflate looks up the child views and starts at step 1, so bindAd and
 * every updateStep call must come after inflation. After that, updateStep redraws every label,
 * visibility and enabled flag from the step number alone. Clicks and download callbacks move the
 * step and call install or openApp on the bound controller. reportEvent sends analytics tagged
 * with the bound ad.
 */
package com.to.tosdk.widget;

import com.daltezo.ahead.ToastUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lib.tosdk.R;
import com.daltezo.ahead.AppAdEntity;
import com.daltezo.ahead.EventReporter;
import com.daltezo.ahead.DefaultAdController;
import com.daltezo.ahead.AdController;
import com.daltezo.ahead.CommonUtil;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

public class AdGuideView extends FrameLayout implements AdController.DownloadCallback<StyleAdEntity>, View.OnClickListener {

    public TextView titleText;
    public TextView subtitleText;
    public TextView step1Text;
    public TextView step2Text;
    public TextView downloadActionText;
    public TextView downloadAppText;
    public TextView step2ActionText;
    public TextView coinText;
    public ProgressButton progressButton;
    public View step2ActionView;
    public ImageView step2CoinImage;
    public ImageView lightImage;

    public AdController presenter;
    public StyleAdEntity adEntity;
    public int currentStep;


    public AdGuideView(Context context) {
        super(context);
    }

    public AdGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after onFinishInflate, since it writes into views found there. The title is
     * formatted with coinCount, the subtitle with 1, and the app line with the ad's kA value.
     */
    public void bindAd(AdController presenter, StyleAdEntity adEntity, int coinCount, boolean isReward) {
        this.presenter = presenter;
        this.adEntity = adEntity;

        titleText.setText(String.format(getContext().getString(R.string.to_ad_guide_title), coinCount));
        subtitleText.setText(String.format(getContext().getString(R.string.to_ad_guide_subtitle), 1));
        downloadAppText.setText(String.format(getContext().getString(R.string.to_ad_download_app), adEntity.kA));
        coinText.setText(coinCount + "现金豆");

        // The rotation runs only if the inflated layout has iv_light. It turns once every 3000 ms
        // about the image's own centre and repeats forever.
        if(!(lightImage == null)){
            RotateAnimation rotate = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            rotate.setDuration(3000);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(Animation.INFINITE);
            lightImage.setAnimation(rotate);
            rotate.start();
        }
        reportEvent("AD_SHOW_COIN_VIDEO_GUIDE");
    }

    /**
     * Jumps straight to the final step, which disables both actions and hides the step-two coin.
     */
    public void markRewarded() {
        updateStep(5);
    }

    public void setRewardText() {
        subtitleText.setText("领取超额");
        step2ActionText.setText("领取超额");
    }

    /**
     * Every view state comes from the step value, so calling it twice with the same step has no
     * further effect. Example for step 3: step 1 is highlighted (3 < 4), the progress bar is
     * hidden, the action text is visible, enabled and shows the install label, step two stays
     * enabled with its coin shown, and the subtitle is formatted with 2.
     */
    public final void updateStep(int step) {
        step1Text.setSelected(step < 4);
        step2Text.setSelected(step == 4);
        int progressVisibility = step == 2 ? VISIBLE : INVISIBLE;
        progressButton.setVisibility(progressVisibility);
        VdsAgent.onSetViewVisibility(progressButton, progressVisibility);
        int actionVisibility = step != 2 ? VISIBLE : INVISIBLE;
        downloadActionText.setVisibility(actionVisibility);
        VdsAgent.onSetViewVisibility(downloadActionText, actionVisibility);
        // Step 1 shows the download label and step 3 the install label. Every other step,
        // including 2 where the text is hidden, shows the installed label.
        downloadActionText.setText(step == 1 ? "下载" : step == 3 ? "安装" : "已安装");
        step2ActionText.setText(step == 5 ? "已领取" : "打开并领取");

        downloadActionText.setEnabled(step < 4);
        step2ActionView.setEnabled(step < 5);
        step2CoinImage.setVisibility(step < 5 ? VISIBLE : GONE);
        // Steps below 4 format the subtitle with 2 and step 4 formats it with 1. Step 5 replaces
        // it with fixed completion text.
        subtitleText.setText(step == 5 ? "奖励已经领取完了" : String.format(getContext().getString(R.string.to_ad_guide_subtitle), step < 4 ? 2 : 1));
        currentStep = step;
    }

    @Override
    public void onDownloadStart(long progress, StyleAdEntity oneWayAdEntity) {
        // updateStep(2) already swaps the progress bar in for the action text. These lines repeat
        // that, then reset the bar to zero for a fresh download.
        updateStep(2);
        progressButton.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(progressButton, VISIBLE);
        downloadActionText.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(downloadActionText, INVISIBLE);
        progressButton.setProgress(0);
    }

    @Override
    public void onDownloadFailed(StyleAdEntity oneWayAdEntity) {

    }

    @Override
    public void onDownloadFinished(StyleAdEntity oneWayAdEntity) {

    }

    /**
     * With no ad bound, it reports empty id and title and false for the subtitle flag. The ad type
     * is always 3.
     */
    public final void reportEvent(String fun) {
        String pos_id = adEntity == null ? "" : adEntity.qS;
        String title = adEntity == null ? "" : adEntity.kA;
        boolean hasSubtitle = adEntity != null && !TextUtils.isEmpty(adEntity.bs);
        EventReporter.report(pos_id, String.valueOf(getAdType()), fun, title, hasSubtitle, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the layout into this frame itself, so the children exist only after this point.
        inflate(getContext(), R.layout.to_ad_guide_view, this);
        titleText = findViewById(R.id.tv_title);
        subtitleText = findViewById(R.id.tv_subtitle);
        step1Text = findViewById(R.id.tv_step_1);
        step2Text = findViewById(R.id.tv_download_app);
        downloadActionText = findViewById(R.id.tv_download_action);
        step2Text = findViewById(R.id.tv_step_2);
        coinText = findViewById(R.id.tv_coin);
        progressButton = findViewById(R.id.progress_button);
        step2ActionView = findViewById(R.id.ll_step_2_action);
        step2ActionText = findViewById(R.id.tv_step_2_action);
        step2CoinImage = findViewById(R.id.iv_step_2_coin);
        downloadAppText = findViewById(R.id.tv_download_app);
        lightImage = findViewById(R.id.iv_light);

        downloadActionText.setOnClickListener(this);
        step2ActionView.setOnClickListener(this);

        currentStep = 1;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Drops clicks that CommonUtil treats as too quick a repeat, so a double tap cannot start
        // install or openApp twice.
        if (CommonUtil.isFastClick()) {
            return;
        }
        String toastMessage;
        if (v.getId() == R.id.tv_download_action) {
            // On the download action, steps 1 and 2 only show the downloading toast, and step 3
            // starts the install. Step 4 and later do nothing, which also covers the disabled
            // button.
            if (currentStep >= 3) {
                if (currentStep == 3) {
                    ((DefaultAdController) presenter).install(adEntity);
                    reportEvent("AD_APP_INSTALL_START");
                }
                return;
            } else {
                toastMessage = "正在下载";
            }
        } else if (v.getId() == R.id.ll_step_2_action) {
            // Opening counts as claiming. The step moves to 5 before the app opens, and the
            // listener fires afterwards. openApp also requires the ad to be an AppAdEntity.
            if (currentStep >= 4) {
                updateStep(5);
                ((DefaultAdController) presenter).openApp((AppAdEntity) adEntity);
                if (activatedListener != null) {
                    activatedListener.onActivated();
                }
                return;
            } else {
                toastMessage = "请先完成下载安装应用";
            }
        } else {
            return;
        }
        ToastUtils.show(toastMessage);
    }

    private int getAdType() {
        return 3;
    }

    /**
     * Stays null until setAdActivatedListener is called, and onClick checks for that before
     * notifying.
     */
    public ToCoinVideoAdActivity.ActivatedCallback activatedListener;

    public void setAdActivatedListener(ToCoinVideoAdActivity.ActivatedCallback listener) {
        activatedListener = listener;
    }
}
