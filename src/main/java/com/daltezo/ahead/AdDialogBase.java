package com.daltezo.ahead;

import android.view.View;
import android.view.ViewGroup;

import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * The gift popup: a gift that opens onto the native ad, a countdown, and a close that first
 * plays the gift away (scheduleDismiss). Display style 1 takes the alternative layout.
 */
public abstract class AdDialogBase extends AdDialog<AdConfig.AdInfo, AdConfig> {

    public AdDialogBase(IDialogAdBean adBean, InAppAdDialog dialog) {
        super(adBean, dialog);
    }

    public abstract int getLayoutResId();

    public abstract int getAltLayoutResId();

    @Override
    public int getLayoutId() {
        return adBean.displayStyle == 1 ? getAltLayoutResId() : getLayoutResId();
    }

    /** The close and double buttons, where the layout has them. */
    @Override
    public void bindViews(ViewGroup container) {
        View close = container.findViewById(R.id.btn_close);
        if (close != null) {
            close.setOnClickListener(this);
        }
        View doubleButton = container.findViewById(R.id.btn_double);
        if (doubleButton != null) {
            doubleButton.setOnClickListener(this);
        }
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /** Whether the popup's video has paid out. */
    public boolean isRewarded(Object ad) {
        return rewardCount > 0;
    }

    public boolean isAnimationVisible() {
        return true;
    }

    public void startPulse(View target) {
    }

    public void showCountdown() {
    }

    public void hideCountdown() {
    }

    public void setCountdown(int time) {
        countdown = time;
    }

    public void scheduleDismiss() {
    }

    @Override
    public void onShow() {
        super.onShow();
        hideCountdown();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_double) {
            dialog.reportReward();
        } else {
            scheduleDismiss();
        }
    }
}
