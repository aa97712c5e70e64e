/*
 * A rotate-and-place game. startSpin spins the whole view without end, and each tryPlaceMarker
 * drops a marker at the bottom at the current rotation, ending the game if it overlaps an earlier
 * marker. onSizeChanged works out the ring bounds, the marker rectangle and the hit angle that
 * tryPlaceMarker uses. onDraw reads gameState (1 while spinning, 2 after a hit) to choose the
 * ring's paint and draws each placed marker counter-rotated by its placement angle.
 */
package com.daltezo.ahead.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.daltezo.ahead.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FruitMachineGameView extends View {

    /**
     * ringInset is both the gap between the ring and the view edge and the marker's width.
     */
    public static final int ringInset = ScreenUtils.dp2px(15.0F);
    public static final int markerHeight = ScreenUtils.dp2px(50.0F);

    public Paint ringPaint;
    public Paint markerPaint;
    public Matrix transform;
    public ObjectAnimator rotationAnimator;

    public int gameState;
    public RectF ringBounds;
    public RectF markerBounds;
    public float hitAngle;

    public List<Marker> placedMarkers;

    public FruitMachineGameView(Context context) {
        this(context, null);
    }
    public FruitMachineGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A hardware layer lets the animated rotation transform the cached layer instead of
        // redrawing the content every frame.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.RED);

        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(Color.BLUE);
    }

    public void startSpin() {
        // Animates the view's own rotation property from its current value through one full turn,
        // repeating, so each later cycle restarts from that starting angle.
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 360f);
        rotationAnimator.setDuration(2000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
        gameState = 1;
        postInvalidate();
    }
    public boolean tryPlaceMarker() {
        if (transform == null) { transform = new Matrix(); }
        transform.reset();
        // The view's own rotation serves as the ring angle; because the animator restarts from its
        // starting value, the angle stays within one turn above that value and can exceed 360.
        float ringAngle = getRotation();
        if (placedMarkers != null && !placedMarkers.isEmpty()) {
            for (Marker m : placedMarkers) {
                // 测试碰撞
                float difference = Math.abs(m.angle - ringAngle) % 360f;
                difference = Math.min(difference, 360f - difference);
                if (difference > hitAngle) {
                    continue;
                } else {
                    // A hit stops the spin, switches the ring to the marker color and discards all
                    // markers, so the board is empty afterwards.
                    rotationAnimator.cancel();
                    gameState = 2;
                    placedMarkers.clear();
                    postInvalidate();
                    return false;
                }
            }
        }

        if (placedMarkers == null) {
            placedMarkers = new ArrayList<>();
        }
        Marker newMarker = new Marker(ringAngle, markerBounds);
        placedMarkers.add(newMarker);
        postInvalidate();
        return true;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (ringBounds != null) {
            if (gameState == 1) {
                canvas.drawCircle(ringBounds.centerX(),
                        ringBounds.centerY(),
                        ringBounds.width() * 0.5f - ringInset,
                        ringPaint);
            } else if (gameState == 2) {
                canvas.drawCircle(ringBounds.centerX(),
                        ringBounds.centerY(),
                        ringBounds.width() * 0.5f - ringInset,
                        markerPaint);
            }

        }
        if (placedMarkers != null && !placedMarkers.isEmpty()) {
            for (Marker marker : placedMarkers) {
                canvas.save();
                // A marker placed at rotation θ is drawn at −θ in the rotated view, so it shows at
                // the bottom of the screen when placed and then turns with the ring; a later
                // placement hits it when the rotation comes back within hitAngle of θ.
                canvas.rotate(-marker.angle, ringBounds.centerX(), ringBounds.centerY());
                canvas.drawRect(marker.bounds, markerPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        float w = width;
        float h = height;

        float centerX = w * 0.5f;

        float markerLeft = centerX - ringInset * 0.5f;
        float markerRight = markerLeft + ringInset;
        float markerTop = h - markerHeight;
        float markerBottom = h;

        if (ringBounds == null) {
            ringBounds = new RectF(0, 0, w, h);
            markerBounds = new RectF(markerLeft, markerTop, markerRight, markerBottom);
        } else {
            ringBounds.set(0, 0, w, h);
            markerBounds.set(markerLeft, markerTop, markerRight, markerBottom);
        }

        // This is the angle that a chord one marker wide spans at half the view width:
        // 2·asin((ringInset / 2) / centerX). For a 300px-wide view with a 45px inset, asin(0.15) ≈
        // 8.63°, so hitAngle ≈ 17.3°.
        hitAngle = (float) (Math.asin(ringInset * 0.5f / centerX ) * 2 * 180 / Math.PI);
    }
    public class Marker {
        public RectF bounds;
        public float angle;
        public Marker(float angle, RectF bounds) {
            // The bounds are copied because onSizeChanged resets markerBounds in place; the copy
            // keeps placed markers where they were.
            this.bounds = new RectF(bounds);
            this.angle = angle;
        }
    }
}
