/*
 * Adds pull-to-refresh and load-more to a ListView. onTouchEvent grows the WaterDropListViewHeader
 * while the list is at its top. On release it either starts a refresh, when the header reports the
 * ready state, or collapses the header. The header's move into refreshing comes back through
 * onStateChanged, which calls the listener's onRefresh. Load-more runs through startLoadMore, and
 * the loading flag blocks a second call until stopLoading, setPullLoadEnable or an adapter change
 * clears it.
 */
package com.raldenex.pifubao.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的ListView: pulling the top down past the water drop and letting go calls
 * onRefresh; pulling up at the end, or tapping the footer, calls onLoadMore. stopLoading ends
 * either; new data in the adapter also ends a load.
 */
public class WaterDropListView extends ListView implements WaterDropStateListener {

	/** The pull moves the header by this fraction of the finger's way. */
	private static final float pullRatio = 1.8f;

	private final WaterDropListViewHeader header;
	private final TextView footerText;
	private OnLoadListener listener;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;
	private boolean loading;
	/**
	 * Holds the raw y of the previous touch event; -1 means no gesture is being tracked.
	 */
	private float lastY = -1;

	/**
	 * Any notifyDataSetChanged on the adapter counts as the end of a load and resets the footer
	 * text.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			finishLoad();
		}
	};

	public WaterDropListView(Context context) {
		this(context, null);
	}

	public WaterDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new WaterDropListViewHeader(context);
		header.setStateChangedListener(this);
		// Added as a non-selectable header, so it sits at position 0 and the adapter's rows follow
		// it.
		addHeaderView(header, null, false);

		LinearLayout footer = new LinearLayout(context);
		footerText = new TextView(context);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		footerText.setPadding(pad, pad, pad, pad);
		footerText.setGravity(Gravity.CENTER);
		footerText.setTextColor(Color.GRAY);
		footerText.setText("查看更多");
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Moves the observer from the old adapter to the new one, so a replaced adapter's changes
		// no longer end a load.
		if (getAdapter() != null) {
			getAdapter().unregisterDataSetObserver(dataObserver);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			getAdapter().registerDataSetObserver(dataObserver);
		}
	}

	public void setWaterDropListViewListener(OnLoadListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!enable) {
			header.setVisibleHeight(0);
		}
	}

	/**
	 * Shows the "more" footer; false hides it, as when the last page was short.
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
		// Also clears any load in progress, so turning the footer back on shows 查看更多.
		finishLoad();
	}

	/**
	 * Ends a refresh or a load in progress.
	 */
	public void stopLoading() {
		// Collapses the header only if a refresh is running, then resets the load state either
		// way.
		if (header.getState() == WaterDropListViewHeader.STATE.refreshing) {
			header.updateState(WaterDropListViewHeader.STATE.end);
			header.setVisibleHeight(0);
		}
		finishLoad();
	}

	private void finishLoad() {
		loading = false;
		footerText.setText("查看更多");
	}

	private void startLoadMore() {
		// Ignored while disabled or while a load runs, so a tap and a pull-up together call
		// onLoadMore once.
		if (!pullLoadEnabled || loading) {
			return;
		}
		loading = true;
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public void onStateChanged(WaterDropListViewHeader.STATE state, WaterDropListViewHeader.STATE previous) {
		// onRefresh is reached only through the header's state change, which onTouchEvent sets off
		// on a release in the ready state.
		if (state == WaterDropListViewHeader.STATE.refreshing && listener != null) {
			listener.onRefresh();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with no down seen starts from its own position, giving dy 0 instead of a
			// jump.
			if (lastY < 0) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Resizes the header only at the top of the list, outside a refresh, and when the
			// header is already open or the finger moves down. Once the header is open, upward
			// moves shrink it too.
			if (pullRefreshEnabled && getFirstVisiblePosition() == 0
					&& header.getState() != WaterDropListViewHeader.STATE.refreshing
					&& (header.getVisibleHeight() > 0 || dy > 0)) {
				// Divides the finger's way by 1.8, so a 90 px drag opens the header 50 px; the int
				// cast drops the fraction on each event.
				header.setVisibleHeight(header.getVisibleHeight() + (int) (dy / pullRatio));
				setSelection(0);
				// Consuming the event keeps the list from scrolling while the header is being
				// pulled.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// A release in ready opens the header to its full stretch and enters refreshing. Any
			// other state except refreshing snaps the header shut.
			if (header.getState() == WaterDropListViewHeader.STATE.ready) {
				header.setVisibleHeight(header.getStretchHeight());
				header.updateState(WaterDropListViewHeader.STATE.refreshing);
			} else if (header.getState() != WaterDropListViewHeader.STATE.refreshing) {
				header.setVisibleHeight(0);
			}
			// Fires when the last position, the footer, is on screen and the list holds at least
			// one row beyond its header and footer. With 1 header, 1 footer and 0 rows, getCount
			// is 2 and nothing loads.
			if (getLastVisiblePosition() == getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
				startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
