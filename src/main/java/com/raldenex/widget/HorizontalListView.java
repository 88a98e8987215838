/*
 * Shows every adapter row as a child at once, laid out side by side and shifted left by
 * scrollOffset. A drag moves that offset and asks for a new layout, and a tap is matched to the
 * child under it. When the adapter's data changes, all children are dropped so the next measure or
 * layout builds them again.
 */
package com.raldenex.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表: the adapter's rows side by side, scrolled sideways by dragging; a tap on a row goes to
 * the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	/**
	 * The adapter whose rows are shown; it may be null, in which case no rows are built.
	 */
	private ListAdapter adapter;
	/** How far the rows are scrolled to the left, in px. */
	private int scrollOffset;
	/**
	 * Turns raw touches into the scroll and tap callbacks below.
	 */
	private final GestureDetector gestureDetector;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Old row views are dropped and not reused; addRows rebuilds every row on the next
			// measure.
			removeAllViewsInLayout();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on down lets the detector see the rest of the gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, which moves the rows left.
				scrollRows((int) distanceX);
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Children sit at their scrolled positions, so comparing the tap's x with left
					// and right finds the row on screen.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						// Child index equals adapter position, because addRows adds exactly one
						// child per row in order.
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		// A new adapter starts scrolled to its first row.
		scrollOffset = 0;
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		// No selection is kept, so there is no selected view.
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/** Builds one child per adapter row when there are none yet. */
	private void addRows(int heightMeasureSpec) {
		// Rows are built only once per data set; children that already exist mean this has been
		// done.
		if (adapter == null || getChildCount() > 0) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				// A row without its own params takes its natural width and the list's height.
				lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, lp, true);
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getLayoutParams().width;
			// A fixed width is kept exactly; WRAP_CONTENT or MATCH_PARENT (both negative) measure
			// unbounded, so the row takes its natural width.
			int childWidthSpec = width >= 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		addRows(heightMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// The list is as tall as its tallest row, plus padding.
			height = Math.max(height, getChildAt(i).getMeasuredHeight());
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Builds rows here too if none exist yet, using the height given to this layout.
		addRows(MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
		// The first row starts at the left padding, moved left by how far the list is scrolled.
		int x = getPaddingLeft() - scrollOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	private void scrollRows(int dx) {
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			total += getChildAt(i).getMeasuredWidth();
		}
		// The farthest scroll is the rows' total width minus the inner width: rows of 600 px in
		// 400 px give 200, and rows narrower than the list give 0.
		int max = Math.max(0, total - (getWidth() - getPaddingLeft() - getPaddingRight()));
		// The offset is clamped to run from 0 to max, so the list cannot scroll past either end.
		scrollOffset = Math.max(0, Math.min(max, scrollOffset + dx));
		requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector gets each event first, and the base class handles only what it
		// declines.
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
