/*
 * Draws a square, round button whose pie-shaped progress arc grows while the user holds it. A long
 * press, detected by the platform's long-click handling, starts a Timer that adds one to
 * progressCounter every delayMilliseconds and asks for a redraw; onDraw turns that count into an
 * arc angle. When the count covers maxSeconds, the timer task resets the progress and calls
 * onComplete. On ACTION_UP, ReleaseTask cancels the timer in the background, then on the main
 * thread uses the down and up timestamps to decide between onComplete, a reset, or onCancel. The
 * timer thread and the UI thread share readyToFire and progressCounter: readyToFire is false while
 * a hold is running.
 */
package com.example.movementui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.libmarketui.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

//注意该控件是整个View进行响应的，不是响应长按的进度
public class LongClickView extends View {
    /**
     * Paints the inner disc, which is full size when idle and shrinks to viewSize/8 during a hold.
     */
    public Paint pressPaint;
    public Paint centerPaint;
    public Paint arcPaint;
    public Paint annulusPaint;


    /**
     * May be null; every call site checks for null before calling back.
     */
    public PressListener listener;
    //是否准备好下次响应
    public boolean readyToFire = true;
    //圆环进度
    public AtomicInteger progressCounter = new AtomicInteger(0);

    //长按进度计时器
    public Timer timer;

    /**
     * Wall-clock milliseconds taken in onTouchEvent; ReleaseTask uses upTime - downTime to choose
     * what happens on release.
     */
    public long downTime;
    public long upTime;

    /**
     * Tick interval of the timer and a divisor in onDraw's angle formula; it must be positive,
     * because Timer.schedule rejects a period that is not positive.
     */
    public int delayMilliseconds;
    /**
     * Read as an integer attribute and subtracted from the radius, so it is the ring thickness in
     * pixels.
     */
    public float annulusWidth;
    public int maxSeconds;
    public int viewSize;
    public int annulusColor;

    /**
     * Fallbacks used by readAttributes when the XML does not set an attribute.
     */
    public int defaultDelayMilliseconds = 50;
    public int defaultMaxSeconds = 15;
    public int defaultAnnulusColor;
    public int defaultAnnulusWidth = 5;

    public LongClickView(Context context) {
        this(context, null);
    }

    public LongClickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must run before initPaints, because arcPaint copies annulusColor.
     */
    public LongClickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }


    //设置侦听器
    public void setMyClickListener(PressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used, for both sides, so the view is always square: a width of
        // 200 gives 200x200, whatever height was asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //保证宽高相等
        int measuredSize = MeasureSpec.getSize(widthMeasureSpec);
        viewSize = measuredSize;
        setMeasuredDimension(viewSize, viewSize);
    }

    @Override
    public void onDraw(Canvas canvas) {

        //绘制中心
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2, centerPaint);

        RectF square = new RectF(0, 0, viewSize, viewSize);
        if (progressCounter.get() > 0) {
            //每次计数对应的角度 * 已计数次数
            float progress = (360.f / maxSeconds / (1000.f/delayMilliseconds)) * progressCounter.get();
            // The arc starts at 0° (3 o'clock) and runs clockwise; useCenter true draws a filled
            // wedge from the centre.
            canvas.drawArc(square, 0, progress, true, arcPaint);
        }

        //圆环
        canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize / 2 - annulusWidth, annulusPaint);

        // readyToFire is false only between the start of a long click and completion or release.
        if(readyToFire){
            //未长按时填满圆环内部
            canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize/2-annulusWidth, pressPaint);
        } else {
            //长按中缩小为圆心，半径为（viewSize/8）
            canvas.drawCircle(viewSize / 2, viewSize / 2, viewSize/8, pressPaint);
        }

        super.onDraw(canvas);
    }

    //初始化args
    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // When attrs is null, each getter below returns its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LongClickView);
        //最多长按多久，类似进度条
        maxSeconds = a.getInt(R.styleable.LongClickView_maxSeconds, defaultMaxSeconds);
        annulusWidth = a.getInt(R.styleable.LongClickView_annulusWidth, defaultAnnulusWidth);
        // Set here and not in the field initializer, so getColor has a parsed fallback.
        defaultAnnulusColor = Color.parseColor("#FFA8A8");
        annulusColor = a.getColor(R.styleable.LongClickView_annulusColor, defaultAnnulusColor);
        //刷新显示间隔的毫秒数
        delayMilliseconds = a.getInt(R.styleable.LongClickView_delayMilliseconds, defaultDelayMilliseconds);
    }

    //初始化画笔
    public final void initPaints() {
        centerPaint = new Paint();
        pressPaint = new Paint();
        annulusPaint = new Paint();
        arcPaint = new Paint();

        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(Color.parseColor("#F98181"));
        centerPaint.setAntiAlias(true);
        centerPaint.setStrokeWidth(5);

        pressPaint.setStrokeWidth(5);
        pressPaint.setAntiAlias(true);
        pressPaint.setColor(Color.parseColor("#F98181"));
        pressPaint.setStyle(Paint.Style.FILL);

        annulusPaint.setStrokeWidth(5);
        annulusPaint.setAntiAlias(true);
        annulusPaint.setColor(Color.parseColor("#F98181"));
        annulusPaint.setStyle(Paint.Style.FILL);

        arcPaint.setStrokeWidth(5);
        arcPaint.setAntiAlias(true);
        // Only the arc takes the configurable color; the other three paints share one fixed color.
        arcPaint.setColor(annulusColor);
        arcPaint.setStyle(Paint.Style.FILL);

        //还可以直接进行长按检测
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //开始长按，进入未就绪状态
                readyToFire = false;
                progressCounter.set(0);
                // A new Timer is made for each long click; ReleaseTask cancels the current one on
                // release.
                timer = new Timer();
                //立即开始，每隔delayMilliseconds执行一次
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //加一并postInvalidate在主线程重绘图形
                        progressCounter.addAndGet(1);
                        postInvalidate();
                        //达到最大时长后重置并停止计时
                        if (progressCounter.get()*delayMilliseconds >= maxSeconds*1000) {
                            progressCounter.set(0);
                            cancel();
                            postInvalidate();
                            readyToFire = true;
                            //回调
                            if(listener != null){
                                listener.onComplete();
                            }
                        }
                    }
                }, 0, delayMilliseconds);
                // Returning true marks the long click as consumed.
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the timestamps are recorded here; the event still goes to super, so click and
        // long-click handling keep working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upTime = System.currentTimeMillis();
            // A new ReleaseTask is needed for each release, because an AsyncTask instance can run
            // only once.
            new ReleaseTask().execute();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
        }
        return super.onTouchEvent(event);
    }

    //松开后的监听事件，异步线程
    public class ReleaseTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            if (timer != null) {
                // Only future ticks are stopped; a tick that is already running may still finish.
                timer.cancel();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            //长按超过一秒
            if (upTime - downTime > 1000) {
                //如果进度没满，进入回调或重置
                if (!readyToFire) {
                    //按住时长达到上限则回调完成，否则重置
                    if (listener != null && upTime - downTime >= maxSeconds * 1000) {
                        listener.onComplete();
                    } else {
                        resetProgress();
                    }
                }
            } else {
                //不然记得退出需要重置，红圆心刚好变大回到原状
                progressCounter.set(0);
                invalidate();
                if (listener != null) {
                    listener.onCancel();
                }
            }
            // Restored on every path, so the next onDraw grows the inner disc back to full size.
            readyToFire = true;
        }
    }

    /*长按的监听事件*/
    public interface PressListener {
        void onComplete();

        void onCancel();
    }

    //清零然后重绘，重置为初始0杀伤力
    public void resetProgress() {
        progressCounter.set(0);
        invalidate();
    }
}
