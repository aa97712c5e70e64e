package com.daltezo.ahead;

import com.daltezo.ahead.bean.response.BubbleInfoBean;

import java.util.List;

/**
 * View contract for the step screen. Coin, count and bubble display all go through these calls.
 */
public interface StepView extends BaseView {

    /**
     * 显示步数可转换的金币数
     */
    void showCoins(Long coins);

    /***
     * 显示次数
     */
    void showTimes(int videoTimes, int stepTimes, int stageMaxTimes);

    void updateCounts(boolean hasVideo, boolean hasStep, int coins, int initVideoTimes, int videoTimes, int stepTimes);

    /**
     * Takes the same arguments as updateCounts, plus threshold and max.
     */
    void updateAll(boolean hasVideo, boolean hasStep, int coins, int initVideoTimes, int videoTimes, int stepTimes, int threshold, int max);

    void updateState(int state, int curThreshold, boolean pass, int coins, int videoTimes, int stepTimes);

    void setProgress(int progress);

    /**
     * 显示气泡
     */
    void showBubbles(List<BubbleInfoBean> bubbles, boolean animation);

    void updateBubbles(List<BubbleInfoBean> bubbles, boolean animation, int newState);

    int getBubbleState(int bubblePosition);

    void updateBubble(int position, BubbleInfoBean bubble);

    void resetState();

    void dismiss();

    void showEmpty();

    void clearBubbles();

    void hideAll();

    void hideBubble(int position);

    void showLoading();

    void showList(List<BubbleInfoBean> bubbleInfoBeans);

    void showCount(int count);

    void setVisible(boolean visible);
}
