package com.daltezo.ahead;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obterel.xy.bean.WatchVideoDialogBean;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;

public class WatchVideoDialog extends AdDialog<AdConfig.AdInfo, AdConfig> {


    public int durationSeconds;
    public int maxCount;
    public AnimatorSet pulseAnimator;
    public ValueAnimator countAnimator;
    public TextView countText;
    public View pulseView;






    public WatchVideoDialog(WatchVideoDialogBean bean, InAppAdDialog dialog) {
        super(bean, dialog);
        durationSeconds = bean.getAdReward();
        maxCount = bean.getCoins();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_in_app_watch_video;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.view_in_app_ad_unit_interaction_full_video;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getTopOffset() {
        int screenHeight = ScreenUtils.getScreenHeight();
        return screenHeight - 100 - 24;
    }

    @Override
    public int getBottomOffset() {
        int screenHeight = ScreenUtils.getScreenHeight();
        return screenHeight - 100;
    }

    @Override
    public int[] getMargins() {
        return new int[]{85, 0, 16, 0, 16};
    }

    @Override
    public Class<AdConfig> getAdConfigClass() {
        return AdConfig.class;
    }

    public void setCountText(int count) {
        if (countText != null) {
            countText.setText(String.valueOf(count));
        }
    }

    @Override
    public void bindBean(IDialogAdBean bean) {
        super.bindBean(bean);
        if (bean instanceof WatchVideoDialogBean) {
            durationSeconds = ((WatchVideoDialogBean) bean).getAdReward();
            maxCount = ((WatchVideoDialogBean) bean).getCoins();
        }
    }

    @Override
    public void bindContainer(ViewGroup container) {
        super.bindContainer(container);
        countText = container.findViewById(R.id.text_count);
        pulseView = container.findViewById(R.id.view_video);
        pulseView.setOnClickListener(this);
        container.findViewById(R.id.tv_apply).setOnClickListener(this);
    }

    public void animateCount(int from, int to) {
        if (countAnimator != null) {
            countAnimator.cancel();
        }

        countAnimator = ValueAnimator.ofInt(from, to);
        countAnimator.setDuration(920);
        countAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                setCountText(val);
            }
        });
        countAnimator.start();
    }

    public void startPulse() {
        if (pulseView == null || pulseView.getVisibility() != View.VISIBLE) return;
        if (pulseAnimator == null) {
            PropertyValuesHolder scaleX1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f);
            PropertyValuesHolder scaleY1 = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f);

            ObjectAnimator probeAnimator1 = ObjectAnimator.ofPropertyValuesHolder(pulseView, scaleX1, scaleY1);
            probeAnimator1.setDuration(300);

            PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1f);
            PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1f);
            ObjectAnimator probeAnimator2 = ObjectAnimator.ofPropertyValuesHolder(pulseView, scaleX2, scaleY2);
            probeAnimator2.setDuration(300);

            pulseAnimator = new AnimatorSet();
            pulseAnimator.play(probeAnimator1).before(probeAnimator2);
            pulseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (dialog.isShowing()) {
                        pulseAnimator.start();
                    }
                }
            });
        }
        pulseAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_video) {
            dialog.reportReward();
        }else if (v.getId() == R.id.close_icon || v.getId() == R.id.iv_idcard || v.getId() == R.id.tv_apply) {
            dialog.dismiss();
        }else {
            super.onClick(v);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        dialog.initCoinDouble(false);
        pulseView.post(new Runnable() {
            @Override
            public void run() {
                final int result = durationSeconds - 10;
                int startCount = result < 0 ? 0 : result;
                animateCount(startCount, durationSeconds);
                startPulse();
            }
        });
    }

    @Override
    public void release() {
        super.release();
        if (countAnimator != null) {
            countAnimator.cancel();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }

        if (pulseView != null) {
            pulseView.setScaleX(1.0f);
            pulseView.setScaleY(1.0f);
        }

    }
}
