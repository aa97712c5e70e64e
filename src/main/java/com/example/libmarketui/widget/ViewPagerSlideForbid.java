/*
 * A ViewPager whose touch swiping is switched off until setSlide(true) is called; pages can still
 * be changed from code.
 */
package com.example.libmarketui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbid extends ViewPager {

    public boolean slide = false;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With slide false this returns false, so the pager neither takes touches from its
        // children nor consumes them itself.
        return slide ? super.onInterceptTouchEvent(ev) : slide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide ? super.onTouchEvent(ev) : slide;
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }
}
