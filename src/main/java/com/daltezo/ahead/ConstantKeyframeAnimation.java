package com.daltezo.ahead;

import java.util.Collections;

public class ConstantKeyframeAnimation<K, A> extends KeyframeAnimationBase<K, A> {

    public ConstantKeyframeAnimation(ValueCallback<A> value) {
        super(Collections.<Keyframe<K>>emptyList());
        new FrameData<>();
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
        return valueCallback.computeValue(0, 0, null, null, getProgress(), getProgress(), getProgress());
    }
}
