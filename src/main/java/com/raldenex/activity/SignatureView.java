/*
 * Finger-drawing surface for the signing screen that keeps finished strokes in an off-screen
 * bitmap. A touch down starts a path, each move extends it with a quadratic curve from the
 * previous point, and lifting the finger paints the path into the bitmap and resets it. onDraw
 * shows the bitmap plus the stroke still in progress. The bitmap starts at screen width by half
 * that height and only grows in onSizeChanged, keeping its old content. getBitmap returns this
 * live bitmap, and clear paints it white.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

class SignatureView extends View {
	final SignActivity activity;
	private Paint paint;
	private Canvas canvas;
	private Path path;
	private Bitmap bitmap;
	private float lastX, lastY;

	public SignatureView(SignActivity activity, Context context) {
		super(context);
		this.activity = activity;
		init();
	}

	/**
	 * activity.screenWidth must already be positive, since createBitmap rejects zero sizes; e.g.
	 * 1080 gives a 1080x540 white bitmap.
	 */
	private void init() {

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(10);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);

		path = new Path();
		// init BitMap & Canvas
		bitmap = Bitmap.createBitmap(activity.screenWidth,
				activity.screenWidth / 2, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void clear() {
		if (canvas != null) {
			// The paint is switched back to black afterwards so later strokes still draw in black.
			paint.setColor(Color.WHITE);
			canvas.drawPaint(paint);
			paint.setColor(Color.BLACK);
			canvas.drawColor(Color.WHITE);
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawPath(path, paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		int curW = bitmap != null ? bitmap.getWidth() : 0;
		int curH = bitmap != null ? bitmap.getHeight() : 0;
		// The bitmap never shrinks. E.g. a 1080x540 bitmap and an 800x800 view give 1080x800, with
		// the old drawing copied to the top left.
		if (curW >= w && curH >= h) {
			return;
		}

		if (curW < w)
			curW = w;
		if (curH < h)
			curH = h;

		Bitmap newBitmap = Bitmap.createBitmap(curW, curH,
				Bitmap.Config.ARGB_8888);
		Canvas newCanvas = new Canvas();
		newCanvas.setBitmap(newBitmap);
		if (bitmap != null) {
			newCanvas.drawBitmap(bitmap, 0, 0, null);
		}
		bitmap = newBitmap;
		canvas = newCanvas;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			path.moveTo(lastX, lastY);
			break;
		case MotionEvent.ACTION_UP:
			// The finished stroke is committed to the bitmap before the path resets, so it stays
			// visible.
			canvas.drawPath(path, paint);
			path.reset();
			break;
		case MotionEvent.ACTION_MOVE:
			path.quadTo(lastX, lastY, x, y);
			lastX = x;
			lastY = y;
			break;
		}
		invalidate();
		// Returning true keeps delivering this gesture's move and up events to the view.
		return true;
	}
}
