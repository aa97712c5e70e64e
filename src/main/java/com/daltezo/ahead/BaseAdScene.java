package com.daltezo.ahead;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * The coin popup: the coins earned counted up at the top, the scene's own content (createView)
 * below them, the native ad under that, and a footer offering to double the coins by video.
 */
public abstract class BaseAdScene extends AdDialog<AdConfig.AdInfo, AdConfig> {
    public TextView coinText;
    public ValueAnimator coinAnimator;

    public BaseAdScene(IDialogAdBean adBean, InAppAdDialog dialog) {
        super(adBean, dialog);
    }

    public abstract View createView();

    @Override
    public int getLayoutId() {
        return R.layout.in_app_ad_scene;
    }

    @Override
    public void bindViews(ViewGroup container) {
        if (getBackgroundRes() > 0) {
            container.findViewById(R.id.scene_panel).setBackgroundResource(getBackgroundRes());
        }
        coinText = (TextView) container.findViewById(R.id.txt_coin_num);
        ViewGroup content = (ViewGroup) container.findViewById(R.id.scene_content);
        content.removeAllViews();
        content.addView(createView());
    }

    @Override
    public void bindData() {
        bindContent();
    }

    public void bindContent() {
        refreshFooter();
        setProgress(getAdTimes());
    }

    public int getBackgroundRes() {
        return 0;
    }

    public int getThemeRes() {
        return 0;
    }

    public String getCoinType() {
        return null;
    }

    public int getAdTimes() {
        return 0;
    }

    public void setProgress(int count) {
    }

    public int getAdCount() {
        return 0;
    }

    public int getCoinsEarned() {
        return 0;
    }

    public boolean isDoubleAvailable() {
        return false;
    }

    public void refreshFooter() {
    }

    /** The footer shows only while the coins can be doubled. */
    public void bindFooter(View footer) {
        if (footer != null) {
            footer.setVisibility(isDoubleAvailable() ? View.VISIBLE : View.GONE);
        }
    }

    /** Lays the popup out again after its content changed. */
    public void resetLayout() {
        if (dialog.rootView != null) {
            dialog.rootView.requestLayout();
        }
    }

    /** Counts the coin number up from one value to the other. */
    public void showCoinRange(int from, int to) {
        if (coinText == null) {
            return;
        }
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
        coinAnimator = ValueAnimator.ofInt(from, to);
        coinAnimator.setDuration(600);
        coinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                coinText.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        coinAnimator.start();
    }

    /** Double plays the reward video; close closes the popup. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_double) {
            dialog.reportReward();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        dialog.initCoinDouble(false);
    }

    @Override
    public void stopAnimations() {
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
    }
}
