package com.daltezo.ahead;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * A parsed Lottie shape item that makes its content for a drawable and layer (Lottie's
 * ContentModel).
 */
public interface ContentModel {

    Content toContent(LottieDrawable drawable, ShapeLayer layer);
}
