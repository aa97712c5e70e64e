/*
 * A ViewPager whose swiping is off by default. While slideEnabled is false, both touch hooks
 * return false, so the pager neither intercepts nor consumes touches and swipes do not turn pages.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbid extends ViewPager {

    public boolean slideEnabled = false;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (slideEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // 禁止滑动
            return slideEnabled;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slideEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // 禁止滑动
            return slideEnabled;
        }
    }


    /**
     * Passing true hands touches back to the normal ViewPager handling.
     */
    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }


}
