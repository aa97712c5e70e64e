/*
 * Finishes the chest flight: when the flight set ends, the Lottie view is added to the fragment's
 * container and the flown chest image is removed. A TreasureFlyLayoutListener is hooked to the
 * Lottie view before it is added, so the view is centred and played on its first layout. halfWidth
 * and halfHeight hold half the question grid's size.
 */
package com.daltezo.ahead.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public class TreasureFlyAnimListener extends AnimatorListenerAdapter {
        public final IdiomFragment fragment;
        public final LottieAnimationView[] views;
        public final int halfWidth;
        public final int halfHeight;

        public TreasureFlyAnimListener(IdiomFragment fragment, LottieAnimationView[] views, int halfWidth, int halfHeight) {
            this.fragment = fragment;
            this.views = views;
            this.halfWidth = halfWidth;
            this.halfHeight = halfHeight;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Registered before addView so the first layout pass of the new view is caught.
            views[0].getViewTreeObserver().addOnGlobalLayoutListener(new TreasureFlyLayoutListener(this));
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fragment.rlContainer.addView(views[0], lps);
            fragment.mainLayout.removeView(fragment.flyingTreasureView);
        }
    }
