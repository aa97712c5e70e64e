package com.daltezo.ahead;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToRewardAdActivity;

public class RewardCountDownTimer extends PausableCountDownTimer {

    public final ToRewardAdActivity activity;
    public final StyleAdEntity adEntity;

    public RewardCountDownTimer(ToRewardAdActivity activity, long millisInFuture, long countDownInterval, StyleAdEntity adEntity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.adEntity = adEntity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ToRewardAdActivity.getCountDownView(activity).setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        ToRewardAdActivity.setAdFinished(activity, true);
        //去掉跳过-显示关闭
        ToRewardAdActivity.getTopCloseView(activity).setVisibility(View.VISIBLE);
        TextView countDownView = ToRewardAdActivity.getCountDownView(activity);
        countDownView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(countDownView, View.GONE);

        //展示广告
        ToRewardAdActivity.showCenterAd(activity, adEntity);

        //广告播放完毕
        ((DefaultAdController) ToRewardAdActivity.getAdController(activity)).onPlayFinished(adEntity);
        AdCallbackManager adActionHandler = ToRewardAdActivity.getAdActionHandler(activity);
        AdItem currentAd = ToRewardAdActivity.currentAd;
        CallbackHolder callbackHolder = adActionHandler.findCallback(currentAd);
        if (callbackHolder != null) {
            ((AdItem.RewardAdListener) callbackHolder.callback).onCountDownFinished(currentAd);
        }

    }
}
