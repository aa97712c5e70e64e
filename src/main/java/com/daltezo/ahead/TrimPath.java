package com.daltezo.ahead;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottie's trim-path content: the paths it applies to are cut to the part from start to end
 * percent, turned by offset degrees. Changes of its animations are passed on to its listeners.
 */
public class TrimPath implements Content, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final ShapeTrimPath.Type type;
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPath(String name, ShapeTrimPath.Type type, BaseKeyframeAnimation<?, Float> start,
                    BaseKeyframeAnimation<?, Float> end, BaseKeyframeAnimation<?, Float> offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    public void addValueChangeListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onValueChanged() {
        for (BaseKeyframeAnimation.AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }
}
