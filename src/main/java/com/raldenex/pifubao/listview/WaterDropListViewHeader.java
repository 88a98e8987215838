package com.raldenex.pifubao.listview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The pull-down header of WaterDropListView: as tall as it is pulled; the water drop stretches
 * between stretchHeight and readyHeight, past which a release refreshes, shown by a spinner.
 */
public class WaterDropListViewHeader extends FrameLayout {

	public enum STATE {
		normal, stretch, ready, refreshing, end
	}

	private final WaterDropView waterDropView;
	private final ProgressBar progressBar;
	private final FrameLayout content;
	private final int stretchHeight;
	private final int readyHeight;
	private STATE state = STATE.normal;
	private WaterDropStateListener stateListener;

	public WaterDropListViewHeader(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		stretchHeight = (int) (50 * density);
		readyHeight = (int) (100 * density);

		content = new FrameLayout(context);
		waterDropView = new WaterDropView(context);
		content.addView(waterDropView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		content.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	public void setStateChangedListener(WaterDropStateListener listener) {
		stateListener = listener;
	}

	public STATE getState() {
		return state;
	}

	public int getVisibleHeight() {
		return content.getLayoutParams().height;
	}

	/** Height the header keeps while refreshing. */
	public int getStretchHeight() {
		return stretchHeight;
	}

	/**
	 * Follows the pull: sets the height and, unless refreshing, the state that height means.
	 */
	public void setVisibleHeight(int height) {
		height = Math.max(0, height);
		LayoutParams lp = (LayoutParams) content.getLayoutParams();
		lp.height = height;
		content.setLayoutParams(lp);
		if (state == STATE.refreshing) {
			return;
		}
		if (height < stretchHeight) {
			updateState(STATE.normal);
		} else if (height < readyHeight) {
			updateState(STATE.stretch);
			waterDropView.updateComplete((height - stretchHeight) / (float) (readyHeight - stretchHeight));
		} else {
			updateState(STATE.ready);
		}
	}

	public void updateState(STATE newState) {
		if (newState == state) {
			return;
		}
		STATE previous = state;
		state = newState;
		if (newState == STATE.refreshing) {
			// The drop shrinks back to round while the spinner turns.
			waterDropView.createAnimator().start();
			progressBar.setVisibility(View.VISIBLE);
		} else if (newState == STATE.end || newState == STATE.normal) {
			waterDropView.updateComplete(0f);
			progressBar.setVisibility(View.GONE);
		}
		if (stateListener != null) {
			stateListener.onStateChanged(newState, previous);
		}
	}
}
