/*
 * A ViewPager whose swiping can be switched off. While isCanScroll is false it neither intercepts
 * nor handles touch events, so swipes do not change pages, yet child views still get their
 * touches.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description: 禁止滑动
 */
public class ViewPagerSlideForbidExercise extends ViewPager {

    /**
     * Defaults to false, so paging by touch stays off until setSlide(true) is called.
     */
    public boolean isCanScroll = false;

    public ViewPagerSlideForbidExercise(Context context) {
        super(context);
    }

    public ViewPagerSlideForbidExercise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return isCanScroll;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return isCanScroll;
        }
    }

    public void setSlide(boolean slide) {
        isCanScroll = slide;
    }
}
