package com.daltezo.ahead;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class ConstantKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    public ConstantKeyframeAnimation(LottieValueCallback<A> value) {
        super(Collections.<Keyframe<K>>emptyList());
        new LottieFrameInfo<>();
        setValueCallback(value);
    }

    @Override
    public void notifyListeners() {
        // Only notify once a value callback is set.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public float getEndProgress() {
        return 1f;
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(0, 0, null, null, getProgress(), getProgress(), getProgress());
    }
}
