/*
 * A ViewPager that can turn finger swiping on and off: while slideEnabled is false, it neither
 * intercepts nor handles touch events.
 */
package com.example.movementui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbidMovement extends ViewPager{
    /**
     * Swiping starts disabled until setSlide(true) is called.
     */
    public boolean slideEnabled = false ;

    public ViewPagerSlideForbidMovement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerSlideForbidMovement(Context context) {
        super(context);

    }

    /**
     * 设置是否能滑动
     * @param enable
     */
    public void setSlide(boolean enable){
        this.slideEnabled = enable;

    }

    /**
     * 是否拦截滑动事件：如果允许滑动则按默认方式处理，不允许则不拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled this returns false, so touches go on to the child pages.
        return slideEnabled ? super.onInterceptTouchEvent(ev) : slideEnabled;

    }

    //是否处理滑动事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled the event is not consumed, so no page drag starts.
        return slideEnabled ? super.onTouchEvent(ev) : slideEnabled;

    }
}
