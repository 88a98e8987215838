package com.raldenex.pifubao.listview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 水滴: a circle at the top that stretches down into a drop as the list is pulled; the lower circle
 * shrinks and falls with the pull (0 = round, 1 = fully stretched).
 */
public class WaterDropView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final float maxRadius;
	private final float minRadius;
	private float percent;

	public WaterDropView(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		maxRadius = 15 * density;
		minRadius = 5 * density;
		paint.setColor(Color.GRAY);
	}

	public void updateComplete(float percent) {
		this.percent = Math.max(0f, Math.min(1f, percent));
		invalidate();
	}

	public void setAnimationValue(float value) {
		updateComplete(value);
	}

	/**
	 * An animation from the present stretch back to a round drop.
	 */
	public ValueAnimator createAnimator() {
		ValueAnimator animator = ValueAnimator.ofFloat(percent, 0f).setDuration(180);
		animator.addUpdateListener(new WaterDropAnimatorListener(this));
		return animator;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float topY = maxRadius + 2;
		float topR = maxRadius - percent * (maxRadius - minRadius) / 2;
		float bottomR = maxRadius - percent * (maxRadius - minRadius);
		float bottomY = topY + percent * Math.max(0f, getHeight() - 2 * maxRadius - 4);
		path.reset();
		path.moveTo(cx - topR, topY);
		path.quadTo(cx - bottomR, (topY + bottomY) / 2, cx - bottomR, bottomY);
		path.lineTo(cx + bottomR, bottomY);
		path.quadTo(cx + bottomR, (topY + bottomY) / 2, cx + topR, topY);
		path.close();
		canvas.drawPath(path, paint);
		canvas.drawCircle(cx, topY, topR, paint);
		canvas.drawCircle(cx, bottomY, bottomR, paint);
	}
}
