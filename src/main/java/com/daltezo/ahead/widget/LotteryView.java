/*
 * Draws a 3 by 3 prize board on a SurfaceView and spins a highlight around its eight outer cells
 * until it lands on a chosen cell. Static frames are drawn on the calling thread by surfaceCreated
 * and refreshFrame. A tap on the centre cell sets started and fires the start listener.
 * startLottery then runs DrawLoop on a worker thread. Each pass draws the background, the
 * highlight and the grid, then calls stepSpin, sharing position, stepCount, slowSteps and started
 * with the view. When the slowed highlight rests on targetIndex, started is cleared and onWinning
 * is posted back to the UI thread.
 */
package com.daltezo.ahead.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.BitmapHolder;
import com.daltezo.ahead.DebrisModel;
import com.daltezo.ahead.R;
import com.daltezo.ahead.ScreenUtils;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * SurfaceView抽奖版面类
 */
public class LotteryView extends SurfaceView implements SurfaceHolder.Callback{

    /**
     * Locked for every frame; DrawLoop reaches it through getSurfaceHolder from its worker thread.
     */
    public SurfaceHolder holder;//SurfaceHolder，提供绘制的Canvas
    /**
     * Read as a square grid in row-major order, with the middle item (index 4 of nine) as the
     * start button; surfaceCreated and the draw methods use it without a null check.
     */
    public List<BitmapHolder> prizes;//奖品数据，一共9个
    /**
     * Set by a centre tap and cleared on a win or when the surface is destroyed; DrawLoop keeps
     * drawing only while it is true.
     */
    public boolean started = false;
    /**
     * drawHighlight advances this before drawing, so the first spin frame lights cell 1. It is not
     * reset between spins, so a new spin continues from where the last one stopped.
     */
    public int position = 0; //刚开始为位置0上亮
    /**
     * Frames drawn in the current spin; it sets each frame's sleep and is reset only when the spin
     * stops on the target.
     */
    public int stepCount = 0;
    /**
     * Frames counted after stepCount passes slowThreshold; the spin may stop only once this
     * exceeds 2.
     */
    public int slowSteps;
    public int slowThreshold = 30;//循环30次之后，开始进入减速模式
    public int targetIndex;//淘中的奖品位置索引
    public OnTransferWinningListener transferListener;
    public OnStartClickListener startClickListener; //开始点击回调
    /**
     * Code chosen by setLotteryTime for the centre label: 0 to 3, read through getState.
     */
    public int state = 0;

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);//设置画布 背景透明 否则黑色填充
        holder = getHolder(); //获取SurfaceHolder
        holder.addCallback(this); //添加SurfaceHolderCallback
    }

    /**
     * 视图尺寸改变时回调
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * surface 对象创建时回调
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        Canvas canvas = null;
        try {

            //获得Canvas对象
            canvas = this.holder.lockCanvas();
            // The background pass draws every cell image except the centre, then drawPrizeGrid
            // draws each thumb on top, so the centre shows only its thumb.
            drawBackground(canvas);
            drawPrizeGrid(canvas);//默认显示奖品格子

            //设置开始按钮的点击监听
            BitmapHolder start = prizes.get(Math.round(prizes.size() / 2));
            // handleStartPress starts a spin only when this listener is present, so taps before
            // the surface exists are ignored.
            start.setListener(new BitmapHolder.Listener() {
                @Override
                public void onChanged() {
                    //回调开始点击事件
                    if (startClickListener != null) {
                        startClickListener.onStartClick();
                    }
                }
            });

        } catch (Exception e) {
            // Failures are only printed; the finally block still posts the canvas so the surface
            // is not left locked.
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                this.holder.unlockCanvasAndPost(canvas);//释放画布对象
            }
        }

    }

    /**
     * surface 对象销毁时回调
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // DrawLoop sees the cleared flag at its next loop check and exits after the frame in
        // progress.
        setStartFlags(false);//停止绘制
    }

    /*绘制奖品格子*/
    public final void drawPrizeGrid(Canvas canvas) {
        int offset = dpToPx(4); //边框和单元格的间隔
        // Four gaps and three cells share the width: at 900 px and density 3, offset is 12 and
        // gridSize is (900 - 48) / 3 = 284.
        int gridSize = (getMeasuredWidth() - offset * 4) / 3; //单元格的尺寸
        // The square root is truncated, so 9 prizes give 3 and with 10 only the first 9 are drawn.
        int row = (int) Math.sqrt(prizes.size()); //每行的格子数
        for (int i = 0; i < row * row; i++) {
            BitmapHolder bitmapHolder = prizes.get(i);
            // Column is i % row and grid row is i / row, each stepping by gridSize + offset; for i
            // = 5 with the numbers above, left = 2 * 296 + 12 = 604 and top = 296 + 12 = 308,
            // ending at 888 and 592.
            int left = i % row * (gridSize + offset) + offset;
            int top = i / row * (gridSize + offset) + offset;
            int right = left + gridSize;
            int bottom = top + gridSize;
            Rect dst = new Rect(left, top, right, bottom);
            bitmapHolder.onBoundsChanged(dst);
            //绘制位图文件
            canvas.drawBitmap(bitmapHolder.getThumb(), null, dst, null);
        }

    }

    /**
     * 把视图绘制成指定尺寸的Bitmap
     */
    public Bitmap snapshotView(View view, int width, int height) {
        /* 测量使它有大小 */
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        /* 把视图的大小告诉它 */
        view.layout(0, 0,
                view.getMeasuredWidth(),
                view.getMeasuredHeight());

        /** 创建空白图适配大小 */
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The EXACTLY specs make the laid-out view exactly width by height, so the bitmap matches
        // and this canvas captures the whole view.
        Canvas canvas = new Canvas(bitmap);
        /** 绘制图 */
        view.draw(canvas);
        return bitmap;

    }

    @SuppressLint("DefaultLocale")
    public void setLotteryTime(int time) {
        // Before prizes are set nothing happens and state keeps its previous value.
        if (prizes != null) {
            // Centre cell; its thumb, drawn by drawPrizeGrid, becomes the label rendered below.
            BitmapHolder start = prizes.get(4);//0-8
            View view = LayoutInflater.from(AppInfo.getContext()).inflate(R.layout.item_counductor, null);
            TextView item_name_view = (TextView) view.findViewById(R.id.item_name_view);
            // With draws left, state is 1 and the count is shown. Otherwise state is 0 while the
            // watch count is below the maximum ("watch a video"). Once that maximum is reached,
            // state is 2 if today's tasks are not finished ("do a task") and 3 once they are
            // ("come back tomorrow").
            if (time <= 0) { // 没有获取次数了
                if (AppPreferences.getDebrisWatchTimes() >=
                        DebrisModel.getInstance(AppInfo.getContext())
                                .getMaxWatchTimes()) {
                    boolean b = DebrisModel
                            .getInstance(AppInfo.getContext())
                            .isFinishedToday();
                    if (b) {
                        item_name_view.setText("明日再来");
                        state = 3;
                    } else {
                        item_name_view.setText("做任务抽奖");
                        state = 2;
                    }
                } else {
                    item_name_view.setText("看视频抽奖");
                    state = 0;
                }
            } else {
                state = 1;
                // Example: time 3 gives state 1 and the label 还剩3次.
                item_name_view.setText(String.format("还剩%d次", time));
            }
            // The label is rendered off-screen as an 86 dp square and scaled into the centre cell
            // when drawn.
            Bitmap bitmap = snapshotView(view, ScreenUtils.dp2px(86), ScreenUtils.dp2px(86));
            start.setThumb(bitmap);
        }
    }

    /**
     * Returns the code from the last setLotteryTime call made with prizes set, or 0 before any.
     */
    public int getState() {
        return state;
    }

    /**
     * One spin on a worker thread. Each pass locks the canvas, draws the background, advances and
     * draws the highlight, then draws the thumbs over it, and stepSpin sleeps and may stop the
     * spin. The loop ends when started is false.
     */
    public class DrawLoop implements Runnable {


        @Override
        public void run() {
            while (isStarted(LotteryView.this)) {
                Canvas canvas = null;
                try {
                    //获得Canvas对象
                    canvas = getSurfaceHolder(LotteryView.this).lockCanvas();
                    drawBackgroundOf(LotteryView.this, canvas);
                    drawHighlightOf(LotteryView.this, canvas);
                    drawGridOf(LotteryView.this, canvas);
                    // stepSpin sleeps while the canvas is still locked, so each frame appears
                    // after its delay; the last frame is still posted after started is cleared.
                    advanceStepOf(LotteryView.this);
                    //在子线程中 控制绘制间隔
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        getSurfaceHolder(LotteryView.this).unlockCanvasAndPost(canvas);//释放画布对象
                    }
                }
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides take the smaller measured size, so the board is square; drawBackground relies
        // on this when it uses the width as the panel's height.
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(min, min);
    }

    /* -----------------------------------------SETTERS----------------------------------------- */

    public void setOnTransferWinningListener(OnTransferWinningListener transferListener) {
        this.transferListener = transferListener;
    }

    public void setPrizes(List<BitmapHolder> prizes) {
        this.prizes = prizes;
    }

    public void setOnStartClickListener(OnStartClickListener startClickListener) {
        this.startClickListener = startClickListener;
    }

    /**
     * The only writer of started: handleStartPress sets it, and stepSpin and surfaceDestroyed
     * clear it.
     */
    public void setStartFlags(boolean start) {
        this.started = start;
    }

    /**
     * 重写onTouchEvent 设置开始按钮点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is checked, but only ACTION_DOWN can start a spin; the event still goes to
        // the default handling.
        handleStartPress(event);
        return super.onTouchEvent(event);
    }
    /* --------------------------------------DRAWER FUNS-------------------------------------- */

    /**
     * 主动刷新帧
     */
    public void refreshFrame(int lotteryTime) {
        if (holder == null) {
            return;
        }
        // The centre label is updated first, so the frame drawn below shows the new count or
        // prompt.
        setLotteryTime(lotteryTime);
        Canvas canvas = null;
        try {
            //获得canvas对象
            canvas = holder.lockCanvas();
            // Redraws the board with no highlight.
            drawBackground(canvas);
            drawPrizeGrid(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Static accessors through which DrawLoop reaches the outer view's state and drawing steps.
     */
    public static boolean isStarted(LotteryView lotteryView) {
        return lotteryView.started;
    }

    public static SurfaceHolder getSurfaceHolder(LotteryView lotteryView) {
        return lotteryView.holder;
    }

    public static void drawBackgroundOf(LotteryView lotteryView, Canvas canvas) {
        lotteryView.drawBackground(canvas);
    }

    public static void drawHighlightOf(LotteryView lotteryView, Canvas canvas) {
        lotteryView.drawHighlight(canvas);
    }

    public static void drawGridOf(LotteryView lotteryView, Canvas canvas) {
        lotteryView.drawPrizeGrid(canvas);
    }

    public static void advanceStepOf(LotteryView lotteryView) {
        lotteryView.stepSpin();
    }

    /**
     * 绘制背景+抽奖区域
     *
     * @param canvas 画布
     */
    public final void drawBackground(Canvas canvas) {
        int offset = dpToPx(4); //边框和单元格的间隔
        int gridSize = (getMeasuredWidth() - offset * 4) / 3; //单元格的尺寸
        int row = (int) Math.sqrt(prizes.size()); //每行的格子数
        //绘制背景
        Paint paint = new Paint();
        // The whole view is filled first, then the darker rounded square panel is drawn over it.
        paint.setColor(Color.parseColor("#FF8302"));
        canvas.drawRect(new Rect(0, 0,
                getMeasuredWidth(),
                getMeasuredHeight()), paint);
        paint.setStyle(Paint.Style.FILL);
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        // Width is used for both sides; onMeasure keeps the view square.
        rect.bottom = getWidth();
        paint.setColor(Color.parseColor("#D04301"));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rect, dpToPx(8), dpToPx(8), paint);
        for (int i = 0; i < row * row; i++) {
            BitmapHolder bitmapHolder = prizes.get(i);
            int left = i % row * (gridSize + offset) + offset;
            int top = i / row * (gridSize + offset) + offset;
            int right = left + gridSize;
            int bottom = top + gridSize;
            // The centre image is skipped, so that cell shows only the thumb drawn later by
            // drawPrizeGrid.
            if (i == 4) {
                continue;
            }
            Rect dst = new Rect(left, top, right, bottom);
            bitmapHolder.onBoundsChanged(dst);
            //绘制位图文件
            canvas.drawBitmap(bitmapHolder.getImage(), null, dst, null);
        }
    }

    public final void drawHighlight(Canvas canvas) {
        int offset = dpToPx(4); //边框和单元格的间隔
        int gridSize = (getMeasuredWidth() - offset * 4) / 3; //单元格的尺寸
        int row = (int) Math.sqrt(prizes.size()); //每行的格子数
        // Moves the highlight one cell before drawing it, so each frame lights the next ring cell.
        position = nextPosition(position, row);
        int left = position % row * (gridSize + offset) + offset;
        int top = position / row * (gridSize + offset) + offset;
        int right = left + gridSize;
        int bottom = top + gridSize;
        Rect dst = new Rect(left, top, right, bottom);
        //绘制位图文件
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.mipmap.select_game_decoration);
        canvas.drawBitmap(b, null, dst, null);
    }

    /* --------------------------------------UTIL FUNS-------------------------------------- */

    /**
     * @param position 当前亮的格子
     * @return 亮的下一个格子
     */
    public int nextPosition(int position, int row) {
        // On a 3 by 3 grid the steps trace the clockwise ring 0, 1, 2, 5, 8, 7, 6, 3 and back to
        // 0, never reaching centre 4. The top row steps right, the right column down, the bottom
        // row left and the left column up.
        if (position + 1 < row) {
            position++;
        } else {
            boolean right = (position + 1) % row == 0;
            int trail = (row * row) - 1;
            // Right column above the bottom-right corner moves down, e.g. 2 to 5 to 8; at 8 it
            // equals trail and falls through.
            if (right && (position < trail)) {
                position += row;
            } else {
                // Left column moves up, e.g. 6 to 3 to 0.
                if (position % row == 0) {
                    position -= row;
                } else {
                    // Bottom row moves left, e.g. 8 % 3 is 2, so 8 goes to 7; a position outside
                    // the grid is returned unchanged.
                    if (position < (row * row)) {
                        position -= 1;
                    }
                }
            }
        }
        return position;
    }

    /**
     * dp转px
     */
    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 4 dp at density 2.625 is 10.5, and adding 0.5 truncates to
        // 11.
        return (int) (dp * scale + 0.5f);
    }

    public void handleStartPress(MotionEvent event) {
        Point point = new Point((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (prizes == null) return;
            // Rounds the size before dividing, still giving centre cell 4 for nine prizes.
            BitmapHolder start = prizes.get(Math.round(prizes.size()) / 2);
            // A press starts only if it hits the centre cell, no spin is running and
            // surfaceCreated has attached the listener; setting started first blocks a second tap.
            if (start.isInCenter(point, getMeasuredWidth()) && !isStarted(this) && (start.listener != null)) {
                setStartFlags(true); //点击开始时开始绘制
                // No spin starts here; DrawLoop runs only when startLottery is called, and it
                // depends on the started flag set above.
                start.notifyListener();//回调监听者
            }

        }
    }

    /**
     * Rejects only the centre cell, and only once prizes is set; before that any index is stored.
     */
    public void setLottery(int targetIndex) {
        if (prizes != null) {
            // middle is the centre cell (the start button), which the highlight ring never
            // reaches, so it is compared with targetIndex.
            int middle = Math.round(prizes.size() / 2);
            if (middle == targetIndex) {
                throw new RuntimeException("开始抽奖按钮不能设置为中奖位置！");
            }
        }
        this.targetIndex = targetIndex;
    }

    /**
     * 抽奖
     */
    public void startLottery() {
        // Re-checks the stored target, so a target stored before setPrizes is validated here.
        setLottery(targetIndex);
        // The loop draws only while started is true, which a centre tap sets, so calling this
        // without a prior tap draws nothing. Each call creates a new cached thread pool for the
        // loop.
        Executors.newCachedThreadPool().execute(new DrawLoop());
    }

    /**
     * 减速定位
     */
    public final void stepSpin() {
        // Frames 0 to 30 sleep stepCount * 2 ms, up to 60 ms. From frame 31 each sleeps stepCount
        // * 5 ms, starting at 155 ms, and counts toward slowSteps.
        if (stepCount > slowThreshold) {
            slowSteps++;
            SystemClock.sleep(stepCount * 5); //构造阻力，延迟的越长，视觉上转得越慢
        } else {
            SystemClock.sleep(stepCount * 2); //旋转加速度构造，越转越快
        }
        stepCount++;
        // slowSteps passes 2 on frame 33, the third slow frame. From then the spin stops on the
        // first frame whose position equals targetIndex, within eight more frames for a ring cell.
        if (slowSteps > 2 && targetIndex == position) {
            slowSteps = 0; //reset
            stepCount = 0; //reset
            // Clearing started ends DrawLoop once this frame is posted.
            setStartFlags(false); //停止绘制
            if (transferListener != null) {
                // Runs on the loop thread, so onWinning is posted to the UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        transferListener.onWinning(position); //传递索引位置
                    }
                });
            }
        }
    }

    /**
     * Called from the centre cell's listener when a tap starts a spin.
     */
    public interface OnStartClickListener {
        void onStartClick();
    }

    /**
     * Receives the highlighted index on the UI thread when a spin stops.
     */
    public interface OnTransferWinningListener {
        void onWinning(int position);
    }

}
