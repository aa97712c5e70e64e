/*
 * Fills the sibling path shapes of a Lottie shape layer with an animated color and opacity. The
 * constructor creates the color and opacity animations, registers them with the layer and listens
 * to them, and every value change invalidates the drawable. setContents collects the path
 * providers that follow this fill. draw and getBounds each rebuild one combined path from those
 * providers. addValueCallback can override the color or opacity, or attach a constant color
 * filter.
 */
package com.daltezo.ahead;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FillContent
        implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    /**
     * The path is shared by draw and getBounds, so each of them resets it before adding the paths.
     */
    public final Path fillPath = new Path();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<PathProvider> paths = new ArrayList<>();

    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final String contentName;
    public final LottieDrawable lottieDrawable;
    public final ShapeLayer layer;

    public FillContent(LottieDrawable lottieDrawable, ShapeLayer layer, ShapeFill fill) {
        this.layer = layer;
        contentName = fill.getName();
        this.lottieDrawable = lottieDrawable;
        // When either input is missing, both animations stay null, the fill type is left unset and
        // nothing is registered with the layer.
        if (fill.getColorInput() == null || fill.getOpacityInput() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }
        fillPath.setFillType(fill.getFillType());

        colorAnimation = fill.getColorInput().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        opacityAnimation = fill.getOpacityInput().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return contentName;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contentsAfter is scanned, and only its PathProvider entries are kept;
        // contentsBefore is ignored.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        L.beginSection("FillContent#draw");
        fillPaint.setColor(colorAnimation.getValue());
        // Opacity runs from 0 to 100 and is scaled by the parent alpha. Example: parentAlpha 255
        // and opacity 50 give 1.0 × 0.5 × 255 = 127.5, which truncates to 127.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        // The clamp keeps the alpha in 0 to 255 even when a callback returns an opacity above 100
        // or below 0.
        fillPaint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        // A color filter is applied only after one has been attached through addValueCallback.
        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter(colorFilterAnimation.getValue());
        }
        fillPath.reset();
        for (int i = 0; i < paths.size(); i++) {
            // Each path is transformed by parentMatrix as it is added, so the combined path is
            // already in parent coordinates.
            fillPath.addPath(paths.get(i).getPath(), parentMatrix);
        }

        canvas.drawPath(fillPath, fillPaint);
        L.endSection("FillContent#draw");
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        fillPath.reset();
        for (int i = 0; i < paths.size(); i++) {
            fillPath.addPath(paths.get(i).getPath(), parentMatrix);
        }
        // With exact set to false, the bounds may come from the path's control points and be
        // looser than the drawn shape.
        fillPath.computeBounds(outBounds, false);
        // Expand the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Key-path matching is delegated to the shared helper, with this fill as the element and
        // its name as the match.
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties are compared by identity against the LottieProperty constants. Any other
        // property is ignored.
        if (property == LottieProperty.COLOR) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                // A null callback removes the color filter.
                colorFilterAnimation = null;
            } else {
                // The callback is wrapped in a constant animation. It is registered with the layer
                // and with this listener, so a change in the callback's value redraws the fill.
                colorFilterAnimation = new ConstantKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }

        }
    }
}
