/*
 * A container that sorts each touch gesture into a tap, a left slide or a right slide and reports
 * it to a single listener. onTouchEvent records the x where the finger went down and the last x
 * seen while moving, and on release compares the two against a 5dp threshold. While a gesture is
 * in progress the parent is asked not to intercept, so a scrolling parent cannot take the gesture
 * over.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;

public class DrawEntranceView extends RelativeLayout {
    public float lastX = 0;
    public float downX;
    public OnSlideListener slideListener;
    public DrawEntranceView(Context context) {
        this(context, null);
    }

    public DrawEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        BitmapFactory.decodeResource(getResources(), R.drawable.fruit_machine_reap_ring);
        BitmapFactory.decodeResource(getResources(), R.drawable.fruit_machine_restore_ring);
    }
    public final void init() {

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 当相对布局获取触摸事件时，如果调用相对布局的父布局请求不拦截事件。
        // 并调用完相对布局的方法后返回 true，消费事件
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 在触屏点按下
                downX = event.getX();
                final float downY = event.getY();
                // Zero also serves as the "no move yet" mark, so a gesture whose last move lands
                // exactly at x = 0 counts as a tap.
                lastX = 0;              //down后lastX = 0
                Log.i("onTouch", "down");
                break;
            case MotionEvent.ACTION_MOVE:// 在触屏点滑动
                final float moveX = event.getX();
                final float moveY = event.getY();
                lastX = moveX;         //记录最后的Move坐标
                Log.i("onTouch", "move");
                break;
            case MotionEvent.ACTION_UP:// 在触屏点抬起
                // 没有Move事件时视为点击；否则按水平位移判断滑动方向，位移不足5dp也视为点击。
                if (lastX == 0) {
                    if (slideListener != null) slideListener.onTap();
                } else if((downX - lastX) > ScreenUtils.dp2px(this.getContext(), 5f)) {
                    if (slideListener != null) slideListener.onSlideRight();
                } else if ((downX - lastX) < -ScreenUtils.dp2px(this.getContext(), 5f)) {
                    if (slideListener != null) slideListener.onSlideLeft();
                } else if (slideListener != null) {
                    slideListener.onTap();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("onTouch", "up");
                break;

        }
        // Returning true for every event, including down, keeps the later move and up events
        // coming to this view.
        return true;

    }

    public void setmOnSlideListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public interface OnSlideListener {
        void onSlideRight();
        void onSlideLeft();
        void onTap();
    }

}
