package com.daltezo.ahead;

/**
 * A parsed Lottie repeater: how many copies of the shapes before it, the offset of the first, and
 * the transform applied from one copy to the next (Lottie's Repeater).
 */
public class ShapeGroup {
    public final String name;
    public final AnimatableFloatValue copies;
    public final AnimatableFloatValue offset;
    public final TransformData transform;

    public ShapeGroup(String name, AnimatableFloatValue copies, AnimatableFloatValue offset, TransformData transform) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
    }
}
