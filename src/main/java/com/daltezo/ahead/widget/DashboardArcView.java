/*
 * Draws a step-count dial: a filled disc, a 240-degree track arc, a progress arc counted in whole
 * cells, a title and the count in the middle. onMeasure sets the padding, radius and center that
 * every draw helper reads. setStepCount stores the count and requests a redraw. drawArcs,
 * drawTitle and drawCenterValue each restyle the shared trackPaint, and the plain-count branch
 * relies on the center alignment that drawTitle leaves behind. buildStepTips is separate from
 * drawing: it turns a reward config and step figures into prompt texts and levels.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.daltezo.ahead.AppInfo;
import com.daltezo.ahead.EventTracker;
import com.daltezo.ahead.R;
import com.daltezo.ahead.bean.WalkStepTipsBean;
import com.daltezo.ahead.bean.response.ConfigResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DashboardArcView extends View {

    public Paint trackPaint;   // 背景圆弧画笔
    public Paint progressPaint;    // 进度圆弧画笔
    public Paint fillPaint;    // 圆弧的填充色
    public Paint labelPaint;           // 大刻度画笔
    public String[] labels;           // 刻度值

    public int strokeWidth;   // 圆弧宽度
    public int radius;
    public int padding;

    /**
     * Starting at 150 degrees and sweeping 240 ends at 30 degrees, which leaves a 120-degree
     * opening centered on the bottom.
     */
    public int startAngle = 150;       // 开始角度
    public int sweepAngle = 240;   // 持续角度
    public int minValue = 0;
    public int maxValue = 6000;

    public float centerX, centerY;


    //点的数量,间隔
    public int segmentCount = 4;
    /**
     * 4 segments of 15 cells make 60 cells, so each cell spans 240 / 60 = 4 degrees of arc.
     */
    public double cellsPerSegment = 15;

    //显示圆心处的动态数字
    public String titleText = "今日步数";
    public int stepCount = 0;
    public int goldCoin = 0;
    public int displayedSteps;
    public int innerRadius;

    public boolean showPlainCount = false;

    public DashboardArcView(Context context) {
        this(context, null);
    }

    public DashboardArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        strokeWidth = dpToPx(5);
        innerRadius = strokeWidth + dpToPx(13);
        int sideLength = dpToPx(4);
        // 最底层的圆弧
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.arc_bg_color));

        // 底层的圆弧填充色
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setColor(Color.parseColor("#4567BAED"));

        // 圆弧数值
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.arc_progress_color));

        labelPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        labelPaint.setTextSize(textSizeToPx(12));
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_a2));
        Typeface face1 = Typeface.createFromAsset(AppInfo.getContext().getAssets(), "fonts/DINCond-Bold.otf");
        labelPaint.setTypeface(face1);

        Rect rect = new Rect();

        // One label per segment boundary, five in all. Index 0 is fixed at "1", and the rest use
        // integer division, (6000 - 0) / 4 = 1500, which gives 1500, 3000, 4500 and 6000.
        labels = new String[segmentCount + 1];
        for (int i = 0; i < labels.length; i++) {
            if (i == 0) {
                labels[i] = "1";
                continue;
            }
            labels[i] = String.valueOf(minValue + ((maxValue - minValue) / segmentCount * i));
        }
    }

    public final void drawArcs(Canvas canvas) {
        canvas.save();

        // Restyled on every frame because drawTitle and drawCenterValue leave trackPaint in fill
        // mode with text settings.
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#8AFFFFFF"));

        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_2));

        //设置连接处圆圈的填充色
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        RectF rect = new RectF();
        int r = radius - dpToPx(30);
        rect.top = centerY - r + strokeWidth;
        rect.left = centerX - r + strokeWidth;
        rect.right = centerX + r - strokeWidth;
        rect.bottom = centerY + r - strokeWidth;

        // Degrees per cell; with the defaults this is 240 / (4 * 15) = 4.
        float angle = (float) (sweepAngle * 1f / (segmentCount * cellsPerSegment));

        canvas.drawOval(rect, fillPaint);
        canvas.drawArc(rect, startAngle, sweepAngle, false, trackPaint);
        // The sweep is the cell count times 4 degrees, so 2550 steps give 25 cells and a
        // 100-degree arc.
        canvas.drawArc(rect, startAngle, angle * getProgressCell(), false, progressPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_f3));
        drawArcs(canvas);
        drawTitle(canvas);
        drawCenterValue(canvas);
    }

    public final void drawTitle(Canvas canvas) {
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setTextAlign(Paint.Align.CENTER);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_2));
        trackPaint.setTextSize(textSizeToPx(12));
        trackPaint.setTypeface(null);
        // radius / 3 is integer division, and the title baseline sits that far above center.
        canvas.drawText(titleText, centerX, centerY - radius / 3, trackPaint);
    }

    public final void drawCenterValue(Canvas canvas) {
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_black_2));
        if (showPlainCount) {
            trackPaint.setTextSize(textSizeToPx(57));
            Typeface face1 = Typeface.createFromAsset(AppInfo.getContext().getAssets(), "fonts/DINCond-Black.otf");
            trackPaint.setTypeface(face1);
            float measureText1 = trackPaint.measureText(String.valueOf(stepCount));
            // Center-aligned through drawTitle's setting; the baseline is pushed down by half the
            // number's width.
            canvas.drawText(String.valueOf(stepCount), centerX, centerY + measureText1 / 2, trackPaint);
        } else {
            trackPaint.setTextSize(textSizeToPx(57));
            Typeface face1 = Typeface.createFromAsset(AppInfo.getContext().getAssets(), "fonts/DINCond-Black.otf");
            trackPaint.setTypeface(face1);
            float measureText = trackPaint.measureText(String.valueOf(displayedSteps));
            // Left alignment with x at center minus half the width centers the number by hand, so
            // the unit can be placed from the same width.
            trackPaint.setTextAlign(Paint.Align.LEFT);
            trackPaint.setTextSize(textSizeToPx(57));
            canvas.drawText(String.valueOf(displayedSteps), centerX - measureText / 2, centerY + measureText / 2, trackPaint);
            trackPaint.setTextSize(textSizeToPx(15));
            trackPaint.measureText("步");
            // The unit sits 3 dp right of the number's right edge and 5 dp above its baseline, at
            // size 15.
            canvas.drawText("步", centerX + measureText / 2 + dpToPx(3), centerY + measureText / 2 - dpToPx(5), trackPaint);
        }
    }

    public final int textSizeToPx(int textSize) {
        // Converts as dp with system metrics, so the user's font-scale setting does not change
        // these sizes.
        Resources r = Resources.getSystem();
        DisplayMetrics dm = r.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, dm);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Applies the largest of the four paddings to every side.
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(padding, padding, padding, padding);

        int width = View.resolveSize(dpToPx(245), widthMeasureSpec);
        // For example, with width 735 px, padding 0 and stroke 15 px at density 3, radius is (735
        // - 30) / 2 = 352, and drawArcs then uses 352 - 90 = 262.
        radius = (width - padding * 2 - strokeWidth * 2) / 2;

        setMeasuredDimension(width, width - dpToPx(50));
        // Both coordinates use half the width, so the center sits below the middle of the shorter
        // view.
        centerY = centerX = getMeasuredWidth() / 2.0F;

    }

    public final int dpToPx(int dp) {
        // Truncates rather than rounds, and reads the system display metrics rather than the
        // view's context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 获取当前值的刻度所在的级别:第几个格子
     */
    private int getProgressCell() {
        // Returns a cell index from 0 to 60. Counts up to minValue give 0, and counts above
        // maxValue give all 60 cells.
        if (stepCount <= minValue) {
            return 0;
        }
        // Each cell covers (6000 / 4) / 15 = 100 steps, with 6000 / 4 computed in integer
        // arithmetic; 2550 steps floor to cell 25.
        return stepCount > 0 ? stepCount <= maxValue
                ? (int) Math.floor(stepCount / ((maxValue / segmentCount) / cellsPerSegment))
                : (int) (segmentCount * cellsPerSegment)
                : (int) (segmentCount * cellsPerSegment);
    }

    public void setStepCount(int stepCount, boolean showPlainCount) {
        this.stepCount = stepCount;
        // A negative count is reported to EventTracker but still stored; getProgressCell treats it
        // as 0 cells.
        if (stepCount < 0) {
            EventTracker.onEvent("stepCountError", new String[]{"stepCount", String.valueOf(stepCount)});
        }
        this.showPlainCount = showPlainCount;
        postInvalidate();
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public WalkStepTipsBean buildStepTips(ConfigResponse.StepRewardCfgBean walkStepCfgBean, int stepNum, int rewardCoin) {
        List<ConfigResponse.StepRewardCfgBean.CfgListBean> cfgListBeans = walkStepCfgBean.getCfgList();
        // Sorts the caller's list in place, ascending by stepNum. The list must hold at least one
        // entry, because get(0) below throws on an empty one.
        Collections.sort(cfgListBeans, new Comparator<ConfigResponse.StepRewardCfgBean.CfgListBean>() {
            @Override
            public int compare(ConfigResponse.StepRewardCfgBean.CfgListBean lhs, ConfigResponse.StepRewardCfgBean.CfgListBean rhs) {
                int result = lhs.getStepNum() - rhs.getStepNum();
                if (result > 0) {
                    return 1;
                } else if (result < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        String walkTipsText = "";
        String walkAgainText = "";
        int size = cfgListBeans.size();
        int currentLevel = 0;
        // preTarget stays 1 below the first threshold. Else it is the highest threshold reached.
        int preTarget = 1;
        // rewardCoin is compared against the step thresholds. Below the first threshold, the texts
        // name the first reward and how far off it is.
        if (rewardCoin < cfgListBeans.get(0).getStepNum()) {
            walkTipsText = "满" + cfgListBeans.get(0).getStepNum() + "步领" + cfgListBeans.get(0).getRewardCoin() + "金币";
            walkTipsText = "还差" + (cfgListBeans.get(0).getStepNum() - rewardCoin) + "步领" + cfgListBeans.get(0).getRewardCoin() + "金币，加油加油！";
            walkAgainText = "再走" + (cfgListBeans.get(0).getStepNum() - rewardCoin) + "步领取" + cfgListBeans.get(0).getRewardCoin() + "金币喔";
        } else if (rewardCoin < cfgListBeans.get(size - 1).getStepNum()) {
            // Between the first and last thresholds, the loop finds the interval [t(i-1), t(i))
            // that holds rewardCoin. With thresholds 1000, 3000, 5000 and rewardCoin 2000, i = 1
            // matches, the texts name 3000 with 1000 to go, and preTarget becomes 1000.
            walkAgainText = "暂时还没有奖励可以领取，继续加油哦";
            for (int i = 1; i < size; i++) {
                if (rewardCoin >= cfgListBeans.get(i - 1).getStepNum() && rewardCoin < cfgListBeans.get(i).getStepNum()) {
                    walkTipsText = "满" + cfgListBeans.get(i).getStepNum() + "步领" + cfgListBeans.get(i).getRewardCoin() + "金币";
                    walkTipsText = "还差" + (cfgListBeans.get(i).getStepNum() - rewardCoin) + "步领" + cfgListBeans.get(i).getRewardCoin() + "金币，加油加油！";
                    walkAgainText = "再走" + (cfgListBeans.get(i).getStepNum() - rewardCoin) + "步领取" + cfgListBeans.get(i).getRewardCoin() + "金币喔";
                    preTarget = cfgListBeans.get(i - 1).getStepNum();
                }
            }
        } else {
            // At or above the last threshold, every reward is reached and preTarget stays 1.
            walkTipsText = "已达成" + cfgListBeans.get(size - 1).getStepNum() + "步，快去领金币吧！";
            walkAgainText = "恭喜完成步数奖励，明天再来啦~";
        }
        // currentLevel follows stepNum, not rewardCoin. Up to the first threshold it is that
        // threshold, from the last threshold on it is 0, and in between it is the next threshold
        // strictly above stepNum.
        if (stepNum <= cfgListBeans.get(0).getStepNum()) {
            currentLevel = cfgListBeans.get(0).getStepNum();
        } else if (stepNum >= cfgListBeans.get(size - 1).getStepNum()) {
            currentLevel = 0;
        } else {
            currentLevel = cfgListBeans.get(0).getStepNum();
            // Both bounds are strict, so a stepNum equal to an inner threshold matches nothing and
            // keeps the first threshold: with 1000, 3000, 5000, a stepNum of 3000 gives 1000.
            for (int i = 1; i < size; i++) {
                if (stepNum > cfgListBeans.get(i - 1).getStepNum() && stepNum < cfgListBeans.get(i).getStepNum()) {
                    currentLevel = cfgListBeans.get(i).getStepNum();
                }
            }
        }
        return new WalkStepTipsBean(currentLevel, walkTipsText, preTarget, walkAgainText, cfgListBeans.get(size - 1).getStepNum());
    }

}
