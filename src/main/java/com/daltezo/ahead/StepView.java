package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.BubbleInfoBean;

import java.util.List;

/**
 * Contract a step-and-bubble screen implements. Callers push coin amounts, exchange counts and
 * results, reward boxes, bubble lists and balance updates through it. updateServerStep is its only
 * method that returns a value.
 */
public interface StepView extends BaseView {

    /**
     * 显示步数可转换的金币数
     */
    void onTimeTick(Long coins);

    /***
     * 显示次数
     */
    void showStepExchangeCoin(int videoTimes, int stepTimes, int stageMaxTimes);

    void showStepExchangeResult(boolean hasVideo, boolean hasStep, int coins, int initVideoTimes, int videoTimes, int stepTimes);

    /**
     * Takes the same arguments as showStepExchangeResult, plus threshold and max.
     */
    void showStepBubbleDialog(boolean hasVideo, boolean hasStep, int coins, int initVideoTimes, int videoTimes, int stepTimes, int threshold, int max);

    void showTimeBoxReward(int state, int curThreshold, boolean pass, int coins, int videoTimes, int stepTimes);

    void updateStepProgress(int progress);

    /**
     * 显示气泡
     */
    void onBubbleListLoaded(List<BubbleInfoBean> bubbles, boolean animation);

    /**
     * Same lists as onBubbleListLoaded, plus a newState value passed through to the view.
     */
    void onBubbleGroupLoaded(List<BubbleInfoBean> bubbles, boolean animation, int newState);

    /**
     * Gives the caller an int for the given bubble position; its meaning is fixed by the
     * implementing view.
     */
    int updateServerStep(int bubblePosition);

    void onBubbleInfoShow(int position, BubbleInfoBean bubble);

    void refreshStepView();

    void onRedbagUpdated();

    void taskTimeClosed();

    void showBubbleVideoDialog(int position);

    void onBubbleListRefreshed(List<BubbleInfoBean> bubbleInfoBeans);

    void onCoinBalance(int count);

    void updateSignCount(boolean visible);
}
