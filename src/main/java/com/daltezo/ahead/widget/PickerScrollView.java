/*
 * Draws a vertical number picker that keeps the chosen item at the list's middle index and scrolls
 * by rotating the list, not by moving an index. Touch moves add to mScrollOffset. Once the offset
 * passes half an item, the list is rotated one step and the offset is pulled back by a full item
 * height. On release, a TimerTask posts a message every 10 ms to the handler, which walks the
 * offset back to zero by 2 px per tick and then reports the centred item to the listener. Item
 * height comes from the measured view height, so nothing is drawn until onMeasure has run.
 */
package com.daltezo.ahead.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
public class PickerScrollView extends View {

    public int textColor;

    /**
     * 选中回调
     */
    public OnSelectListener listener;
    public Timer timer;
    public HandlerTimerTask task;

    // Built with the no-argument constructor, so handleMessage runs on the Looper of the thread
    // that created the view. The Timer thread only posts messages here, and every offset change
    // and invalidate happens on that thread.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(mScrollOffset) < 2) {
                mScrollOffset = 0;
                // Messages already queued after the task is cancelled find task null, so the
                // listener is told once per settle.
                if (task != null) {
                    task.cancel();
                    task = null;
                    notifySelected();
                }
            } else {
                // Moves 2 px toward zero because offset / |offset| is the sign: an offset of 7
                // goes 7, 5, 3, 1, and the next tick snaps it to 0 and reports the selection.
                mScrollOffset -= mScrollOffset / Math.abs(mScrollOffset) * 2;
            }
            invalidate();
        }
    };
    public List<Pickers> data;
    public Paint paint;
    public int viewWidth;
    // Index of the centred item. setData and setSelected leave it at data.size() / 2, and touch
    // scrolling rotates the list instead of changing it.
    public int selectedIndex;
    public float mLastDownY;
    public float mMaxTextAlpha = 255;         // 透明度最大值
    public float mMinTextAlpha = (float) 0;   // 透明度最小值
    // Both heights are overwritten in onMeasure from the measured view height.
    public float mItemHeight = ScreenUtils.dp2px(28f);
    public float mHalfItemHeight = ScreenUtils.dp2px(24f);
    // Vertical shift in pixels applied to every drawn item; a positive value moves content down.
    public float mScrollOffset = 0;

    public int viewHeight;
    // Stays false until the first measure, so onDraw skips drawing before the item height and view
    // size are known.
    public boolean ready = false;

    public PickerScrollView(Context context) {
        super(context);
        init(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready) return;
        drawItems(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        // 按照View的高度计算每个Item的高度
        mItemHeight = viewHeight / 3.7f;
        mHalfItemHeight = mItemHeight / 2;
        ready = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                startSmoothScroll(event);
        }
        // Returning true for every event keeps the view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * 添加数据
     */
    public void setData(List<Pickers> items) {
        // The list is kept by reference and rotated in place while scrolling, so the caller's list
        // order changes. It needs at least one item before the view draws, because drawItems reads
        // data.get(selectedIndex).
        this.data = items;
        // Example: 5 items put the centre at index 2.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    /**
     * 设置选择listener
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选中位置
     */
    public void setSelected(int position) {
        selectedIndex = position;
        // Rotates the list so the chosen item ends at the middle index. Example with 5 items and
        // position 4: distance is 2 - 4 = -2, so two shiftDataUp calls move that item from 4 to 3
        // to 2, and selectedIndex follows it. The listener is not notified.
        int distance = data.size() / 2 - selectedIndex;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                shiftDataUp();

                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                shiftDataDown();
                selectedIndex++;
            }
        }
        invalidate();
    }

    public void setSelected(String showId) {
        for (int i = 0; i < data.size(); i++) {
            // Compares the argument with the text form of getShowConetnt, not getShowId. The first
            // match wins, and no match leaves the list unchanged.
            if (String.valueOf(data.get(i).getShowConetnt()).equals(showId)) {
                setSelected(i);
                break;
            }
        }
    }

    // Moves the last item to the front, so every index grows by one and the item just above the
    // centre becomes the centred one.
    public final void shiftDataDown() {
        Pickers value = data.get(data.size() - 1);
        data.remove(data.size() - 1);
        data.add(0, value);
    }

    // Moves the first item to the end, so the item just below the centre moves into the centre
    // index.
    public final void shiftDataUp() {
        Pickers value = data.get(0);
        data.remove(0);
        data.add(value);
    }

    public final void notifySelected() {
        if (listener != null) {
            listener.onSelect(data.get(selectedIndex));
        }
    }

    public final void startSmoothScroll(MotionEvent event) {
        // A release with no offset returns at once without notifying the listener. Otherwise any
        // running settle task is replaced, and a new one is scheduled on the shared Timer with no
        // delay and a 10 ms period.
        if (Math.abs(mScrollOffset) < 0.0001) {
            mScrollOffset = 0;
            return;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new HandlerTimerTask(handler);
        timer.schedule(task, 0, 10);
    }

    public final void handleTouchDown(MotionEvent event) {
        // A new touch cancels any settle in progress, so the finger takes over from the current
        // offset.
        if (task != null) {
            task.cancel();
            task = null;
        }
        mLastDownY = event.getY();
    }

    public final void handleTouchMove(MotionEvent event) {


        // Adds only the distance since the previous event, because mLastDownY is moved to the
        // current Y at the end of each move.
        float move = event.getY() - mLastDownY;
        mScrollOffset += move;

        // The threshold is half an item height. Example with a 50 px half height: an offset of 55
        // rotates the list down and leaves 55 - 100 = -45. The item that moved into the centre
        // index stays where it was, 45 px above centre. At most one rotation happens per move
        // event.
        if (mScrollOffset > 2 * mHalfItemHeight / 2) {
            shiftDataDown();
            mScrollOffset -= 2 * mHalfItemHeight;
        } else if (mScrollOffset < -2 * mHalfItemHeight / 2) {
            shiftDataUp();
            mScrollOffset += 2 * mHalfItemHeight;
        }

        mLastDownY = event.getY();
        invalidate();
    }

    public final void init(Context context) {
        // One Timer thread per view is created here and reused by every settle animation.
        timer = new Timer();
        data = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        textColor = context.getResources().getColor(R.color.textBlue);
        paint.setColor(textColor);

    }

    public final void drawItems(Canvas canvas) {

        // 绘制居中的项目
        float scale = computeCurveFactor(viewHeight / 4.0f, mScrollOffset);
        paint.setTextSize(ScreenUtils.dp2px(28f));
        Typeface tf = Typeface.createFromAsset(AppInfo.getContext().getAssets(), "fonts/DINCond-Black.otf");
        paint.setTypeface(tf);
        paint.setColor(textColor);
        paint.setAlpha((int) (mMinTextAlpha + (mMaxTextAlpha - mMinTextAlpha) * scale));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + mScrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom puts the text's vertical centre,
        // not its baseline, on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(String.valueOf(data.get(selectedIndex).getShowConetnt()), x, baseline, paint);

        // 绘制上方向的项目
        int index = 1;
        // Every item in the list is drawn at its position relative to the centre, above and below.
        while ((selectedIndex - index) >= 0) {
            drawItem(canvas, index, -1);
            index++;
        }

        // 绘制下方项目
        index = 1;
        while ((selectedIndex + index) < data.size()) {
            drawItem(canvas, index, 1);
            index++;
        }
    }

    public final void drawItem(Canvas canvas, int rawOffset, int sign) {
        // y works out to centre + sign * rawOffset * itemHeight + mScrollOffset, so neighbours
        // move with the same offset as the centre item. Example: 370 px view, 100 px items, offset
        // 10, one item above: itemScrollOffset is 90 and y = 185 - 90 = 95.
        float itemScrollOffset = rawOffset * mHalfItemHeight * 2 + sign * mScrollOffset;
        computeCurveFactor(viewHeight / 4.0f, itemScrollOffset);
        paint.setTextSize(ScreenUtils.dp2px(24f));
        // Neighbours are drawn in this grey; drawItems sets the centre colour again on each draw.
        paint.setColor(Color.parseColor("#40171F24"));
        float y = (float) (viewHeight / 2.0 + sign * itemScrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(String.valueOf(data.get(selectedIndex + sign * rawOffset).getShowConetnt()), (float) (viewWidth / 2.0), baseline, paint);
    }

    /**
     * 根据偏移量计算从中间向两边递减的系数，最小为0
     */
    public final float computeCurveFactor(float rad, float y) {
        // Example: radius 100 and y 50 give 1 - 0.25 = 0.75; y 120 gives a negative value that is
        // clamped to 0.
        float factor = (float) (1 - Math.pow((y / rad), 2));
        return factor < 0 ? 0 : factor;
    }

    // Runs on the Timer thread and only posts an empty message, so the view itself is changed on
    // the handler's thread.
    public class HandlerTimerTask extends TimerTask {

        public Handler handler;

        public HandlerTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            this.handler.sendMessage(handler.obtainMessage());
        }
    }

    // Called with the centred item once a settle animation reaches zero offset.
    public interface OnSelectListener {
        void onSelect(Pickers pickers);
    }
}
