package com.ksad.lottie;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the Kuaishou ad SDK (com.kwad): the SDK's bundled copy of Lottie's animation view, here the
 * served Lottie view itself. */
public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
