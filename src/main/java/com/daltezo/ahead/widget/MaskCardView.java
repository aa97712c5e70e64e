/*
 * Covers the view with a mask image that the user scratches away, and reports when most of it is
 * gone. Each drag past the touch slop is drawn into an off-screen mask bitmap with a DST_OUT
 * stroke, which clears what it covers, and onDraw paints that bitmap. When a finger lifts,
 * completionChecker counts fully transparent pixels on a background thread. Above 70 percent it
 * sets completed, hides the mask and posts onComplete to the UI thread, and touches are then no
 * longer consumed.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;

public class MaskCardView extends View {

    /**
     * Current stroke, restarted on each ACTION_DOWN.
     */
    public Path path; //用于保存滑动路径
    public Paint paint;//用于保存画笔对象
    public Canvas maskCanvas; //创建遮罩层的画布对象
    /**
     * Created once, at the first size change and at that size; later size changes keep it.
     */
    public Bitmap maskBitmap;//创建遮罩层的位图对象
    public PorterDuffXfermode xfermode;//保存Xfermode对象
    /**
     * bounds is the view rectangle when the mask was made and gives completionChecker its width
     * and height; srcRect covers the whole source image.
     */
    public Rect bounds, srcRect;
    public int lastX;
    public int lastY;
    /**
     * True once a stroke has moved past touchSlop; until then moves erase nothing.
     */
    public boolean drawing;
    public int touchSlop;
    /**
     * Written by the checker thread; once true the mask is not drawn and touches pass through.
     */
    public boolean completed;
    public OnCompleteListener completeListener;

    public int maskResId;
    public int strokeWidth;

    public MaskCardView(Context context) {
        this(context, null);
    }

    public MaskCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.MaskCardView);
        // Attributes are read by index: 1 is the mask image and 0 the stroke width, which defaults
        // to a quarter of the screen width, e.g. 270 px on a 1080 px screen.
        maskResId = attributesArray.getResourceId(1, R.mipmap.img_default_draw);
        strokeWidth = attributesArray.getDimensionPixelSize(0, (int) (ScreenUtils.getScreenWidth() * 0.25f));
        attributesArray.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Runs after the attributes are read because the paint needs strokeWidth.
        initPaint();
    }

    public final void initPaint() {
        //创建路径
        path = new Path();
        //创建画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);//设置为描边模式
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        //创建PorterDuffXfermode对象
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        paint.setXfermode(xfermode);
        bounds = new Rect();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initMask(w, h);
    }

    public final void initMask(int w, int h) {
        // Only the first size creates the mask, so scratched areas survive later size changes.
        if (maskBitmap == null) {
            bounds.set(0, 0, w, h);
            Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), maskResId);
            srcRect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
            //创建遮罩层的Bitmap对象
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            //根据遮罩层的Bitmap对象创建Canvas
            maskCanvas = new Canvas(maskBitmap);
            //绘制遮罩图片
            maskCanvas.drawBitmap(srcBitmap, srcRect, bounds, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (completed) {
            return;
        }
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed) {
            return false;
        }
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parent views from taking over the gesture while scratching.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                // Only the path restarts; earlier strokes stay erased in the mask.
                path.reset();
                path.moveTo(lastX, lastY);
                drawing = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs(x - lastX);
                int dy = Math.abs(y - lastY);
                // Once drawing, every move extends the path. Before that, with a slop of 24, a
                // move 20 px right and 10 down erases nothing and lastX stays at the down point.
                if (drawing || dx > touchSlop || dy > touchSlop) {
                    drawing = true;//绘制中...
                    //记录擦除路径
                    path.lineTo(x, y);
                    // The stroke is erased from the mask as it is made, so the check at the
                    // stroke's end sees all of it.
                    maskCanvas.drawPath(path, paint);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // The scan of every pixel runs off the UI thread.
                ThreadPool.runOnNonUIThread(completionChecker);
                drawing = false;
                break;
        }

        // Redraws after each handled event; returning true keeps the rest of the gesture coming
        // here.
        postInvalidate();
        return true;

    }

    public Runnable completionChecker = new Runnable() {

        private int pixels[];

        @Override
        public void run() {
            int w = bounds.width(), h = bounds.height();
            int total = w * h;
            float count = 0;
            Bitmap bitmap = maskBitmap;
            pixels = new int[total];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    int index = i + j * w;
                    // Counts pixels whose ARGB value is exactly 0, which can also come from
                    // transparent areas of the mask image itself.
                    if (pixels[index] == 0) {
                        count++;
                    }
                }
            }
            if (count > 0 && total > 0) {
                // Truncated percentage: on 400 by 300 the total is 120000; 84000 zero pixels give
                // 70, not enough, while 85200 give 71 and complete the card.
                int p = (int) (count * 100 / total);
                if (p > 70)  {
                    // Once set, onTouchEvent ignores further events and the invalidate below
                    // redraws without the mask.
                    completed = true;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (completeListener != null) {
                                completeListener.onComplete();
                            }
                        }
                    });
                    postInvalidate();
                }
            }

        }
    };

    /*------------------@setters----------------------------*/

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }


    /**
     * Called on the UI thread when the cleared share passes 70 percent.
     */
    public interface OnCompleteListener {
        void onComplete();
    }
}
