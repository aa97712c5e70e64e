/*
 * Holds the keyframes of an animatable point and picks the animation for them: a static one when
 * the first keyframe is static, otherwise an interpolating one.
 */
package com.daltezo.ahead;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

public class PointKeyframeProvider implements AnimatablePointValue<PointF, PointF> {

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Only the first keyframe is checked, and the list must be non-empty or get(0) throws.
    if (keyframes.get(0).isStatic()) {
      return new StaticPointKeyframeAnimation(keyframes);
    } else {
      return new PointKeyframeAnimation(keyframes);
    }
  }

  public final List<Keyframe<PointF>> keyframes;

  /**
   * The default is a single keyframe at (0, 0) held in an immutable singleton list.
   */
  public PointKeyframeProvider() {
    this(Collections.singletonList(new Keyframe<>(new PointF(0, 0))));
  }

  public PointKeyframeProvider(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }
}
