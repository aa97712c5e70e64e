/*
 * Launches the coin for one step of its FlyCoinEndRunnable through flyCoinToTop; only the final
 * step, where step equals totalSteps, asks for the burst on arrival.
 */
package com.daltezo.ahead.mvp.view.fragment;

public class FlyCoinStepRunnable implements Runnable {
	public final FlyCoinEndRunnable owner;
	public final int step;

	public FlyCoinStepRunnable(FlyCoinEndRunnable owner, int step) {
		this.owner = owner;
		this.step = step;
	}

	@Override
	public void run() {
		if (step == owner.totalSteps) {
			MakeMoneyPageFragment.flyCoinToTop(owner.fragment, true, step);
		} else {
			MakeMoneyPageFragment.flyCoinToTop(owner.fragment, false, step);
		}
	}
}
