package com.daltezo.ahead;

import com.airbnb.lottie.LottieDrawable;

/**
 * A parsed Lottie shape item that makes its content for a drawable and layer (Lottie's
 * ContentModel).
 */
public interface ContentModel {

    Renderable toContent(LottieDrawable drawable, ShapeLayer layer);
}
