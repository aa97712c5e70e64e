/*
 * Draws a horizontal progress bar with one milestone circle per reward count and a label under
 * each. The width is split into rewards.size() + 2 columns of itemWidth: the hint text sits left
 * of the bar, the bar runs from column 1 to the last circle, and reward i is centred at itemWidth
 * * (2 + i). setProgress turns a count into progressEnd and a list of filled circles. onDraw
 * paints the background, the reward circles and labels, the hint, and then the progress on top.
 * Nothing is drawn until setRewards supplies a list.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daltezo.ahead.AppPreferences;
import com.daltezo.ahead.ScreenUtils;
import com.daltezo.ahead.bean.response.TurntableGameCfgResponse;

import java.util.ArrayList;
import java.util.List;

public class TurntableProgressBar extends View {

    public List<TurntableGameCfgResponse.RewardsBean> rewards;
    public Paint bgPaint;
    public Paint textPaint;
    public Paint progressPaint;
    public Rect textBounds;
    /**
     * Centres of reward circles already reached, filled with the progress colour.
     */
    public List<Point> points;
    /**
     * Right edge in pixels of the filled part of the bar, set by setProgress.
     */
    public float progressEnd;
    public final int barHeight = ScreenUtils.dp2px(7.0F);
    public final int barRadius = ScreenUtils.dp2px(0.0F);
    public final int circleRadius = ScreenUtils.dp2px(6.0F);
    public final int textSize = ScreenUtils.spToPx(10.0F);
    public int textColor = Color.WHITE;

    public final int textMargin = ScreenUtils.dp2px(5.0F);
    public final int bgColor = Color.parseColor("#8153DF");
    public final int progressColor = Color.parseColor("#E85135");
    public int itemWidth;

    public int viewWidth;
    /**
     * Count used only by the reward labels; setProgress takes its own argument and does not change
     * this field.
     */
    public int amount;

    public TurntableProgressBar(Context context) {
        this(context, null);
    }

    public TurntableProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        points = new ArrayList<>();
        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
    }

    public final void drawBackground(Canvas canvas) {
        // The bar is barHeight tall, centred on y = circleRadius (the same line as the circles),
        // and ends at viewWidth - itemWidth, the centre of the last circle.
        canvas.drawRoundRect(new RectF(itemWidth, circleRadius - barHeight / 2, viewWidth - itemWidth, circleRadius - barHeight / 2 + barHeight), barRadius, barRadius, bgPaint);
    }

    public final void drawProgress(Canvas canvas) {
        canvas.drawRoundRect(new RectF(itemWidth, circleRadius - barHeight / 2, progressEnd, circleRadius - barHeight / 2 + barHeight), barRadius, barRadius, progressPaint);
        for (Point point : points) {
            canvas.drawCircle(point.x, point.y, circleRadius, progressPaint);
        }

    }

    public final void drawHint(Canvas canvas) {
        textPaint.setTextSize(ScreenUtils.spToPx(12.0F));
        String text = "抽奖次数";
        float textLen = textPaint.measureText(text);
        textPaint.getFontMetrics();
        float v = getTextOffset(textPaint);
        // Measured at 12sp so the label ends textMargin to the left of where the bar starts, with
        // its baseline set to centre it on the bar.
        float textStart = itemWidth - textLen - textMargin;

        canvas.drawText(text, textStart, (int) (circleRadius + v), textPaint);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (rewards == null) {
            return;
        }
        // Progress is drawn last so the filled bar and reached circles cover the background bar
        // and circles.
        drawBackground(canvas);
        drawRewards(canvas);
        drawHint(canvas);
        drawProgress(canvas);

    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = 0, h = 0;
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: 600 px wide with four rewards gives six columns of 100 px, a bar from 100 to
        // 500 and circles at 200, 300, 400 and 500. Before rewards arrive, five columns are
        // assumed.
        itemWidth = viewWidth / (rewards == null ? 5 : rewards.size() + 2);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        textPaint.getTextBounds("1", 0, 1, textBounds);
        w = viewWidth;
        // Fits the circles, the margin and one line of label text, measured with whatever text
        // size the paint has at that moment. An EXACTLY height mode overrides it.
        h = circleRadius * 2 + textMargin + textBounds.height();
        if (hMode == MeasureSpec.EXACTLY) {
            h = hSize;
        }
        setMeasuredDimension(w, h);
    }

    public void drawRewards(Canvas canvas) {
        textPaint.setTextSize(textSize);
        for (int i = 0; i < rewards.size(); i++) {
            float x = itemWidth * (2 + i);
            canvas.drawCircle(x, circleRadius, circleRadius, bgPaint);
            String textStr = buildRewardText(i, rewards.get(i).getCount());
            float textLen = textPaint.measureText(textStr);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float v = getTextOffset(textPaint);
            // Labels sit below the circles: the baseline is the circle diameter plus textMargin
            // plus getTextOffset plus a quarter of the font height.
            v += (fontMetrics.bottom - fontMetrics.top) / 4;
            int y = (int) (circleRadius * 2 + v + textMargin);
            canvas.drawText(textStr, x - textLen / 2, y, textPaint);
        }
    }

    public final String buildRewardText(int index, int number) {
        // A claimed reward reads 已领取. Otherwise amount 0 shows the full count, an amount between 0
        // and number shows the rest (number 10 and amount 3 give 再抽7次), and any other amount gives
        // 去领取.
        String text = "";
        if (AppPreferences.isTurntableRedBagClicked(index)) {
            text = "已领取";
        } else {
            if (amount == 0) {
                text = "再抽" + number + "次";
            }else if (amount > 0 && amount < number) {
                int leave = number - amount;
                text = "再抽" + leave + "次";
            } else {
                text = "去领取";
            }
        }
        return text;
    }

    public void setAmount(int amount){
        // Stores the count only; the labels change at the next draw.
        this.amount =amount;
    }

    public void setProgress(int amount) {
        if (rewards == null || rewards.size() == 0) return;
        // Clamping to the last count makes the search below always stop at a reward. The search
        // finds the first reward whose count is at least amount, and residue is amount minus the
        // last count passed before it.
        if (amount > rewards.get(rewards.size() - 1).getCount()) {
            amount = rewards.get(rewards.size() - 1).getCount();
        }

        points.clear();
        int residue = amount;
        int index = 0;
        int needProgress = amount;
        for (int i = 0; i < rewards.size(); i++) {
            int reward = rewards.get(i).getCount();
            if (amount > reward) {
                residue = amount - reward;
            } else {
                index = i;
                if (i != 0) {
                    needProgress = reward - rewards.get(i - 1).getCount();
                } else {
                    needProgress = reward;
                }
                break;
            }
        }

        // Pixels between the previous circle's right edge (or the bar start, for the first reward)
        // and this circle's left edge, over which the span needProgress is spread.
        int singlePixels = itemWidth - (index == 0 ? circleRadius : circleRadius * 2);
        // Example with counts 5, 10, 20, itemWidth 100, circleRadius 12 and amount 7: residue 2,
        // index 1, needProgress 5 and singlePixels 76. So progressEnd = 300 - 12 - 3 * 15.2 =
        // 242.4, stored as 242, which is 2/5 of the way from 212 to 288. An exact hit such as
        // amount 10 ends the bar at that circle's centre.
        if (needProgress == residue) {
            progressEnd = (int) (itemWidth * (2 + index));
        } else {
            progressEnd = (int) (itemWidth * (2 + index) - circleRadius - (needProgress - residue) * (singlePixels / (float) needProgress));
        }

        // Every reward whose count is at most amount gets a filled circle. These positions and
        // progressEnd use itemWidth at call time and are not recomputed on a later measure.
        for (int i = 0; i < rewards.size(); i++) {
            if (amount < Integer.valueOf(rewards.get(i).getCount())) {
                continue;
            }
            Point point = new Point(itemWidth * (2 + i), circleRadius);
            points.add(point);
        }
        postInvalidate();//非UI线程用来刷新的，而invalidate则用在UI线程的刷新，刷新相关View或重绘UI
    }

    public static float getTextOffset(Paint textPaint) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float v = fontMetrics.descent - fontMetrics.ascent;
        // Half the text height minus the descent; added to a centre line, it gives a baseline that
        // centres the text. Example: ascent -20 and descent 5 give 12.5 - 5 = 7.5.
        float h = v / 2 - fontMetrics.descent;
        return h;
    }

    public void setRewards(List<TurntableGameCfgResponse.RewardsBean> rewards) {
        // A null list is ignored and the previous rewards are kept. The column width is
        // recalculated here from the last measured width.
        if (rewards == null) return;
        this.rewards = rewards;
        itemWidth = viewWidth / (rewards.size() + 2);
        postInvalidate();      //非UI线程刷新
    }
}
