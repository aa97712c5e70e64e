/*
 * Base class for ad pages that run a countdown once listeners are set up. initPresenters builds an
 * AdController from the subclass's request id, page and slot and registers it. startCountDown then
 * reads the red-bag switch from that controller to choose the duration and the mode. Without
 * auto-switch, subclasses receive whole-second ticks and a finish callback. With auto-switch,
 * ticks are silent and the finish only posts an AdEvent saying whether a next ad exists.
 * onDestroyView stops the timer and any content animation that showWithAnimation started.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.AdCallback;
import com.daltezo.ahead.AdController;
import com.daltezo.ahead.AdEvent;
import com.daltezo.ahead.AdLoader;
import com.daltezo.ahead.AppInfo;
import org.greenrobot.eventbus.EventBus;
import com.daltezo.ahead.Logger2;
import com.daltezo.ahead.R;
import com.daltezo.ahead.RedBagConfig;

import java.util.List;

public abstract class BaseRedBagFragment extends BaseMvpFragment implements AdCallback {

    /**
     * Countdown length in milliseconds; it is 3000 unless the switch config turns auto-switch on,
     * and it is rewritten on each startCountDown.
     */
    public long countdownMillis = 3000L;
    public CountDownTimer countDownTimer;
    public AdController adController;
    public View contentView;

    public boolean autoSwitch = false;

    @Override
    public int getAdType() {
        return R.layout.fragment_lively_red_bag;
    }

    @Override
    public void initView(View root) {
        //空实现
    }

    @Override
    public void initData(View root) {
        //空实现
    }

    @Override
    public void setupListeners() {
        startCountDown();
    }

    @Override
    public int[] getAdSizes() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Must run before startCountDown, because loadSwitchConfig reads the switch from
        // adController.
        adController = AdLoader.getInstance().createController(getRequestId(), getPageName(), getSlotName());
        presenters.add(adController);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return obtainAdContainer();
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void loadAd() {
        //空实现
    }

    @Override
    public void configure(boolean shown, boolean loaded) {
    }

    public void finish() {
        getActivity().finish();
    }

    public final void clearContentAnimation() {
        if (contentView != null) {
            Animation anim = contentView.getAnimation();
            if (anim != null) {
                anim.cancel();
            }
            contentView.clearAnimation();
        }
    }

    /**
     * The configured duration is used only when auto-switch is on; for example, a 5-second setting
     * gives 5000 ms. A missing config, or one with auto-switch off, falls back to 3000 ms.
     */
    public final void loadSwitchConfig() {
        RedBagConfig.RedBagSwitch redBagSwitch = adController.getRedBagSwitch();
        if (redBagSwitch != null && redBagSwitch.isAutoSwitch()) {
            autoSwitch = redBagSwitch.isAutoSwitch();
            countdownMillis = redBagSwitch.getCountdownSeconds() * 1000L;
        } else {
            autoSwitch = false;
            countdownMillis = 3000L;
        }
        Logger2.d("DLog", "autoSwitch====" + autoSwitch+";;;millisInFuture===="+countdownMillis);
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void startCountDown() {
        if (isCountDownDisabled()) {
            return;
        }
        //加载开关配置
        loadSwitchConfig();
        //取消之前的倒计时
        cancelCountDown();

        // Ticks once a second. onTick passes whole seconds left using integer division, so 2400 ms
        // remaining gives 2.
        countDownTimer = new CountDownTimer(countdownMillis, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!autoSwitch) {
                    onCountDownTick(millisUntilFinished / 1_000L);
                }
            }

            @Override
            public void onFinish() {
                if (!autoSwitch) {
                    onCountDownFinished();
                    return;
                }
                // In auto-switch mode the result is only reported through EventBus. Listeners of
                // AdEvent decide what happens next.
                if (hasNextAd()) {
                    reportAutoSwitch();
                } else {
                    reportNoAutoSwitch();
                }
            }
        };
        countDownTimer.start();
    }

    public abstract boolean isCountDownDisabled();

    public abstract long getRequestId();

    public abstract String getPageName();

    public abstract String getSlotName();

    public abstract ViewGroup obtainAdContainer();

    public abstract void onCountDownTick(long secondsUntilFinished);

    public abstract void onCountDownFinished();

    public abstract boolean hasNextAd();

    public void reportAutoSwitch(){
        EventBus.getDefault().post(new AdEvent(getPageName(), getSlotName(), true));
    }

    public void reportNoAutoSwitch(){
        // Unlike reportAutoSwitch, this also stops and forgets the timer, so calling it during a
        // countdown ends that countdown.
        cancelCountDown();
        EventBus.getDefault().post(new AdEvent(getPageName(), getSlotName(), false));
    }

    /**
     * Stores view as contentView so that onDestroyView can cancel its animation. It then clears
     * any earlier animation on the view and starts the fall-down animation through
     * ThreadPool.runUITask.
     */
    public void showWithAnimation(final View view) {
        contentView = view;
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(AppInfo.getContext(), R.anim.content_appearance_fall_down);
                view.startAnimation(animation);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The timer and the animation are stopped before the base teardown, so no tick, finish or
        // animation callback acts on a destroyed view.
        cancelCountDown();
        clearContentAnimation();
        super.onDestroyView();
    }
}
