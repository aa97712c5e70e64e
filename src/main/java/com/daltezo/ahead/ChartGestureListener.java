/*
 * Callback contract for touch gestures on a chart: the start and end of each touch and of each
 * typed chart gesture, plus long press, fling velocities, translation deltas and scale factors.
 */
package com.daltezo.ahead;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;

public interface ChartGestureListener {
    void onTouchStart(MotionEvent motionEvent);
    void onTouchEnd(MotionEvent motionEvent);

    void onGestureStart(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture);
    void onGestureEnd(MotionEvent motionEvent, ChartTouchListener.ChartGesture chartGesture);

    void onLongPress(MotionEvent motionEvent);

    void onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY);

    void onTranslate(MotionEvent motionEvent, float dX, float dY);

    void onScale(MotionEvent motionEvent, float scaleX, float scaleY);
}
