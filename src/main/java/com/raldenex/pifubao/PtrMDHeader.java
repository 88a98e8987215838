/*
 * Pull-to-refresh header drawn entirely in onDraw from a small state machine in mState: 0 and 1
 * draw the pull-in pie, 2 the full ring once progress reaches 1, 3 a looping spinner, and 4 the
 * scaled success or fail icon. The frame layout drives it through the PtrUIHandler callbacks:
 * position changes set 1 or 2, refresh begin starts the loading animator, refreshComplete starts
 * the result animator, and reset returns the state to 0. Geometry and bitmaps are computed in
 * onSizeChanged from a fixed 70dp height.
 */
package com.raldenex.pifubao;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新的Header视图
 */
public class PtrMDHeader extends View implements PtrUIHandler {
	private final AccelerateDecelerateInterpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();
	private final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
	private final RectF mRectF = new RectF();
	private final RectF mArcRectF = new RectF();
	private final Paint mPaint = new Paint();
	private int viewWidth;
	private int viewHeight;

	private int centerX;
	private int centerY;

	private int r;
	private int arcRadius;
	private float px;

	private Bitmap mBitmapRefreshSuccess;
	private Bitmap mBitmapRefreshFail;
	/**
	 * Only one animator is kept; each start method cancels the previous one before replacing it,
	 * so two animators never write mAnimatorValue at once.
	 */
	private ValueAnimator mValueAnimator;
	private boolean mIsSuccessRefresh = false;
	private float mArcProgress;
	// 加载与结束动画的当前值，由动画监听器更新
	float mAnimatorValue;
	/**
	 * 0 idle, 1 pulling with progress below 1, 2 pulled to 1 or more, 3 loading, 4 showing the
	 * result.
	 */
	private byte mState = 0;

	public PtrMDHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PtrMDHeader(Context context) {
		this(context, null);
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {

	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		startLoadingAnimation();
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {

	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		mState = 0;
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
		mArcProgress = indicator.getCurrentPercent();
		// Once the loading or result animation owns the view, drag updates no longer change the
		// state. Only onUIReset puts it back to 0.
		if (mState != 3 && mState != 4) {
			mState = mArcProgress < 1 ? (byte) 1 : (byte) 2;
			invalidate();
		}
	}

	public void refreshComplete(boolean success, PtrFrameLayout ptrFrameLayout) {
		mIsSuccessRefresh = success;
		startCompleteAnimation();
		// The runnable is posted 600 ms in, while the 1000 ms result animation is still playing,
		// and is given the frame layout.
		postDelayed(new HeaderRefreshRunnable(this, ptrFrameLayout), 600);
	}

	/**
	 * 开始加载动画
	 */
	private void startLoadingAnimation() {
		if (mValueAnimator != null) {
			mValueAnimator.cancel();
			mValueAnimator = null;
		}

		// Keyframes 0..4 over 2000 ms, repeating forever; in onDraw, the integer part of the value
		// picks one of four spinner phases.
		mValueAnimator = ValueAnimator.ofFloat(0, 1, 2, 3, 4);
		mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
		mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
		mValueAnimator.setDuration(2000);
		mValueAnimator.setInterpolator(accelerateInterpolator);
		mValueAnimator.addUpdateListener(new HeaderAnimatorListener(this));

		mState = 3;
		mValueAnimator.start();
	}

	/**
	 * 开始结束刷新动画
	 */
	private void startCompleteAnimation() {
		if (mValueAnimator != null) {
			mValueAnimator.cancel();
			mValueAnimator = null;
		}

		mValueAnimator = ValueAnimator.ofFloat(0, 1);
		mValueAnimator.setDuration(1000);
		mValueAnimator.setInterpolator(overshootInterpolator);
		// Animates from 0 to 1 in one second; the overshoot interpolator takes the value briefly
		// past 1, so the result icon swells and then settles.
		mValueAnimator.addUpdateListener(new HeaderAnimatorUpdater(this));

		mState = 4;
		mValueAnimator.start();
	}

	private Bitmap getRefreshResultBitmap(){
		return mIsSuccessRefresh ? mBitmapRefreshSuccess : mBitmapRefreshFail;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(0xffCCCCCC);
		mPaint.setAntiAlias(true);

		switch (mState) {
			case 2:
				mPaint.setColor(0xff5ab1e8);
				mPaint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(centerX, centerY, r, mPaint);

				mPaint.setColor(Color.WHITE);
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setStrokeWidth(px);
				canvas.drawArc(mArcRectF, 90, 270, false, mPaint);
				break;
			case 3:
				mPaint.setColor(0xff5ab1e8);
				mPaint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(centerX, centerY, r, mPaint);

				mPaint.setColor(Color.WHITE);
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setStrokeWidth(px);

				float delt = 30;
				float controlDelt = 240;
				// The phases alternate shrinking and growing the arc. In phase 0 the start angle
				// turns a full circle from 90 degrees while the sweep falls from 270 to 30 (delt +
				// controlDelt down to delt). Phase 1 turns half a circle while the sweep grows
				// back, and phases 2 and 3 repeat this from -90. A value of exactly 4 matches no
				// case, so only the disc is drawn for that frame.
				switch ((int) mAnimatorValue) {
					case 0:
						float p3 = mAnimatorValue - 0;
						canvas.drawArc(mArcRectF, 90 + 360 * p3, delt + (1 - p3) * controlDelt, false, mPaint);
						break;
					case 1:
						float p4 = mAnimatorValue - 1;
						canvas.drawArc(mArcRectF, 90 + 180 * p4, delt + p4 * controlDelt, false, mPaint);
						break;
					case 2:
						float p5 = mAnimatorValue - 2;
						canvas.drawArc(mArcRectF, -90 + 360 * p5, delt + (1 - p5) * controlDelt, false, mPaint);
						break;
					case 3:
						float p6 = mAnimatorValue - 3;
						canvas.drawArc(mArcRectF, -90 + 180 * p6, delt + p6 * controlDelt, false, mPaint);
						break;
				}
				break;
			case 4:
				mPaint.setColor(0xff5ab1e8);
				mPaint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(centerX, centerY, r, mPaint);

				canvas.save();
				// Scaling about the centre makes the icon grow out from the middle of the disc;
				// the bitmaps exist once onSizeChanged has run.
				canvas.scale(mAnimatorValue, mAnimatorValue, centerX, centerY);
				Bitmap bitmap = getRefreshResultBitmap();
				canvas.drawBitmap(bitmap, centerX - bitmap.getWidth() / 2, centerY - bitmap.getHeight() / 2, mPaint);
				canvas.restore();
				break;
			default:
				// States 0 and 1 draw here. The drawing slides from 1.8 r below its resting place
				// up to it as progress goes from 0 to 1.
				float realPrepare = (mArcProgress - 0) / (1 - 0);
				canvas.save();
				canvas.translate(0, (1 - realPrepare) * (r * 1.8f));
				if (mArcProgress < 0.7f) {
					// Below 0.7 a pie sweeps and fades in together: progress 0.35 gives p7 = 0.5,
					// alpha 127 and a 180 degree wedge.
					float p7 = (mArcProgress - 0) / (0.7f - 0);
					mPaint.setColor(Color.argb((int) (255 * p7), 90, 177, 232));
					mPaint.setStyle(Paint.Style.FILL);
					canvas.drawArc(mRectF, -90, p7 * 360, true, mPaint);
				} else {
					// From 0.7 to 1 the disc is solid and a white 270 degree arc fades in while
					// rotating: progress 0.85 gives p8 = 0.5, alpha 127 and a start angle of 0.
					float p8 = (mArcProgress - 0.7f) / (1 - 0.7f);
					mPaint.setColor(0xff5ab1e8);
					mPaint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(centerX, centerY, r, mPaint);

					mPaint.setColor(Color.argb((int) (255 * p8), 255, 255, 255));
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setStrokeWidth(px);
					canvas.drawArc(mArcRectF, -90 + p8 * 180, 270, false, mPaint);
				}
				canvas.restore();
				break;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is forced to exactly 70dp, rounded: density 2 gives 140.5, which truncates to 140
		// px.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (getResources().getDisplayMetrics().density * 70 + 0.5f), MeasureSpec.EXACTLY));
	}

	@SuppressWarnings("SuspiciousNameCombination")
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;

		centerX = viewWidth / 2;
		centerY = viewHeight / 2;

		// With a height of 140: r = 35, arcRadius = 17 by integer division, and the stroke px = 4,
		// also divided as integers before it becomes a float.
		r = viewHeight / 4;
		arcRadius = r / 2;
		px = r / 8;

		mRectF.left = centerX - r;
		mRectF.right = centerX + r;
		mRectF.top = centerY - r;
		mRectF.bottom = centerY + r;

		mArcRectF.left = centerX - arcRadius;
		mArcRectF.right = centerX + arcRadius;
		mArcRectF.top = centerY - arcRadius;
		mArcRectF.bottom = centerY + arcRadius;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = r;
		options.outHeight = r;
		// The result icons are scaled to r by r, so they fit inside the disc's diameter of 2r.
		mBitmapRefreshSuccess = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ptr_meituan_refresh_result_success, options), r, r, true);
		mBitmapRefreshFail = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ptr_meituan_refresh_result_fail, options), r, r, true);
	}
}
