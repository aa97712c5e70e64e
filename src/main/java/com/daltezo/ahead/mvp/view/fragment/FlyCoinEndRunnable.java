/*
 * Closes the reward banner that showFlyCoinReward opened 1.5 s earlier: it hides rlFlyCoin, clears
 * the fragment's coinFlyRunning guard so a new reward can start, plays the fly_coin_out animation
 * and then queues totalSteps FlyCoinStepRunnable tasks on the UI thread.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltezo.ahead.R;
import com.money.common.utils.thread.ThreadPool;

public class FlyCoinEndRunnable implements Runnable {
    public final MakeMoneyPageFragment fragment;
    public final int totalSteps;

    public FlyCoinEndRunnable(MakeMoneyPageFragment fragment, int totalSteps) {
        this.fragment = fragment;
        this.totalSteps = totalSteps;
    }

    @Override
    public void run() {
        fragment.rlFlyCoin.setVisibility(View.GONE);
        MakeMoneyPageFragment.setCoinFlyRunning(fragment,false);
        Animation animation =
                AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.fly_coin_out);
        fragment.rlFlyCoin.startAnimation(animation);
        // Launch one coin every 200 ms
        for (int stepDelay = 1; stepDelay <= totalSteps; stepDelay++) {
            // Step n runs (n - 1) * 200 ms later; with the totalSteps of 2 that updateCoinDisplay
            // passes, coins leave at 0 and 200 ms.
            ThreadPool.runUITask(new FlyCoinStepRunnable(this, stepDelay), (stepDelay - 1) * 200);
        }
    }
}
