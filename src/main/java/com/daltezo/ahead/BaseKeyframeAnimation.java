package com.daltezo.ahead;

import android.support.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes (Lottie's BaseKeyframeAnimation, which Lottie 2.7 does not let
 * other packages extend). setProgress moves it and tells the listeners; getValue gives the value
 * at the progress, or the value callback's, if one is set.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    @Nullable
    public LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Moves to the progress, kept within the keyframes' span; listeners hear of a change. */
    public void setProgress(float progress) {
        progress = Math.max(getStartDelayProgress(), Math.min(getEndProgress(), progress));
        if (progress == this.progress) return;
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    public float getStartDelayProgress() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    /** The last keyframe that has started at the current progress. */
    public Keyframe<K> getCurrentKeyframe() {
        for (int i = keyframes.size() - 1; i > 0; i--) {
            if (keyframes.get(i).getStartProgress() <= progress) return keyframes.get(i);
        }
        return keyframes.get(0);
    }

    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) return 0f;
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * The value at the current progress. A value callback gets the keyframe's values as its start
     * and end values, so it suits animations whose keyframes hold values of the animated type.
     */
    @SuppressWarnings("unchecked")
    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentKeyframeProgress();
        float interpolated = keyframe.isStatic() ? 0f : keyframe.interpolator.getInterpolation(linear);
        if (valueCallback != null) {
            float endFrame = keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame;
            return valueCallback.getValueInternal(keyframe.startFrame, endFrame, (A) keyframe.startValue,
                    (A) keyframe.endValue, linear, interpolated, progress);
        }
        return getValue(keyframe, interpolated);
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
