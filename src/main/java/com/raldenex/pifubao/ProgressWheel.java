/*
 * Draws a spinning 270-degree arc as an indeterminate loading indicator. onMeasure sizes the view
 * to the circle plus the stroke and padding. Each onDraw advances the arc's start by the time
 * elapsed since the last frame, then asks for another frame while the view is shown. Because of
 * this, the spin keeps the same speed whatever the frame rate.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载进度圈: an arc that spins round a circle of the given radius while the view is shown.
 */
public class ProgressWheel extends View {

	/** Degrees per second. */
	private static final float spinSpeed = 230f;
	private static final float arcLength = 270f;

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF circleBounds = new RectF();
	private int circleRadius;
	private int barWidth;
	private float progress;
	private long lastTime;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Sets defaults of a 28 dp radius and a 4 dp stroke; at a density of 2 that is 56 px and 8
		// px.
		circleRadius = (int) (28 * density);
		barWidth = (int) (4 * density);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		barPaint.setColor(Color.DKGRAY);
	}

	public void setBarColor(int color) {
		barPaint.setColor(color);
		invalidate();
	}

	public void setCircleRadius(int radius) {
		circleRadius = radius;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Adds one stroke width to the diameter, since half the stroke lies outside the circle on
		// each side. A 56 px radius and an 8 px stroke give 120 px before padding.
		int size = circleRadius * 2 + barWidth;
		setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		circleBounds.set(cx - circleRadius, cy - circleRadius, cx + circleRadius, cy + circleRadius);
		long now = SystemClock.uptimeMillis();
		// lastTime is 0 only before the first frame, which draws without moving. After that, the
		// elapsed time is multiplied by 230 degrees per second, so a 16 ms frame moves the arc
		// about 3.7 degrees, kept under 360 by the modulo.
		if (lastTime != 0) {
			progress = (progress + (now - lastTime) * spinSpeed / 1000f) % 360f;
		}
		lastTime = now;
		// Subtracting 90 puts progress 0 at twelve o'clock, since drawArc measures angles from
		// three o'clock.
		canvas.drawArc(circleBounds, progress - 90, arcLength, false, barPaint);
		// Redraws continue only while the view and all its ancestors are visible.
		if (isShown()) {
			postInvalidateOnAnimation();
		}
	}
}
