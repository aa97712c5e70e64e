/*
 * Draws a progress button as three layers: a grey rounded background, a left-to-right blue
 * gradient bar whose width follows a 0–100 progress value, and a bold white centred percentage
 * label. onMeasure sizes the background and the gradient and computes the text baseline.
 * setProgress sizes the bar from the measured width, so it only gives a real width after a measure
 * pass.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.daltezo.ahead.ScreenUtils;

/**
 * 进度按钮
 */
public class ProgressButton extends View {
	Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int textBaseline;
	private RectF backgroundRect = new RectF();
	private RectF progressRect = new RectF();
	private String label = "";
	private int progress;

	public ProgressButton(Context context) {
		this(context, null);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		backgroundPaint.setColor(0xffbfbfbf);
		textPaint.setTextSize(ScreenUtils.dp2px(14));
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Both rectangles use 5 dp corners. The background is drawn first so the progress bar
		// covers it.
		canvas.drawRoundRect(backgroundRect, ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), backgroundPaint);
		canvas.drawRoundRect(progressRect, ScreenUtils.dp2px(5), ScreenUtils.dp2px(5), progressPaint);
		canvas.drawText(label, getMeasuredWidth() / 2, textBaseline, textPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The gradient spans the full measured width, so the colour at a given x stays the same as
		// the bar grows.
		Shader shader = new LinearGradient(0, 0, getMeasuredWidth(), 0, 0xff61afff, 0xff3861ff,
				Shader.TileMode.MIRROR);
		progressPaint.setShader(shader);
		backgroundRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
		float offY = fontTotalHeight / 2 - fontMetrics.bottom;
		// Shifts the baseline by half the font height minus its descent, which centres the text
		// vertically. For example, with top -20 and bottom 5, offY is 12.5 - 5 = 7.5, so the
		// baseline is 7 px below the middle.
		textBaseline = getMeasuredHeight() / 2 + (int) offY;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// Only queues a redraw; when called on the UI thread, the rectangle and label set below
		// are in place before onDraw runs.
		postInvalidate();
		// The width is progress/100 of the measured width, with a floor of 10 dp. At 50 on a 300
		// px view the bar is 150 px; at 0, or before any measure, it is 10 dp wide.
		progressRect
				.set(0, 0, Math.max(ScreenUtils.dp2px(10), (int) (this.progress / 100f * getMeasuredWidth()))
						, getMeasuredHeight());
		label = progress + "%";
	}
}
