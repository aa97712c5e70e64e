/*
 * Places and starts the chest's Lottie clip on its first layout, when its size is known. It
 * removes itself, re-reads the question grid's screen location into the fragment's shared
 * questionLocation and shifts it by half the grid less half the clip, e.g. a grid at x 40 and 1000
 * wide with a 300 wide clip gives 40 + 500 − 150 = 390.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.view.ViewTreeObserver;

public class TreasureFlyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final TreasureFlyAnimListener listener;
        public TreasureFlyLayoutListener(TreasureFlyAnimListener listener) {
            this.listener = listener;
        }
        @Override
        public void onGlobalLayout() {
            listener.views[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);

            final IdiomFragment idiomFragment = listener.fragment;
            idiomFragment.rvIdiomQuestion.getLocationOnScreen(idiomFragment.questionLocation);

            int treasureHalfWidth = listener.views[0].getWidth() / 2;
            int treasureHalfHeight = listener.views[0].getHeight() / 2;
            idiomFragment.questionLocation[0] = idiomFragment.questionLocation[0] - treasureHalfWidth + listener.halfWidth;
            idiomFragment.questionLocation[1] = idiomFragment.questionLocation[1] - treasureHalfHeight + listener.halfHeight;
            listener.views[0].setTranslationX(idiomFragment.questionLocation[0]);
            listener.views[0].setTranslationY(idiomFragment.questionLocation[1]);
            listener.views[0].bringToFront();
            listener.views[0].playAnimation();
            // Looping is off, so the clip plays once and the end listener set in showTreasureChest
            // runs.
            listener.views[0].loop(false);
        }
    }
