/*
 * An EditText that draws a gray line one pixel high along its bottom edge, over the normal
 * drawing.
 */
package com.raldenex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 带下划线的输入框
 */
public class LineEditText extends EditText {

	private final Paint linePaint = new Paint();

	public LineEditText(Context context) {
		super(context);
		linePaint.setColor(Color.GRAY);
	}

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(Color.GRAY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The canvas is in scrolled coordinates, so adding the scroll offsets keeps the line on
		// the visible bottom row: height 48 with no scroll draws at y 47.
		int y = getHeight() - 1 + getScrollY();
		canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
	}
}
