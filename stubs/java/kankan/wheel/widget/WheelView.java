package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for android-wheel's WheelView (no registry serves android-wheel): a vertical column
 * of the visible items around the current one, which sits in the middle. Dragging up or down
 * turns the wheel an item per row height; tapping an item makes it current. A cyclic wheel wraps
 * around its ends.
 */
public class WheelView extends LinearLayout {

    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    private boolean cyclic;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Makes the item current: a cyclic wheel wraps the index, another ignores one out of range. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = (index % count + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showItems();
            onChanged(old, index);
        }
    }

    protected int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    protected CharSequence getItemText(int index) {
        return adapter.getItem(index);
    }

    /** Lets a subclass style the item views. */
    protected void configure(TextView view) {
    }

    /** Called after the current item changed. */
    protected void onChanged(int oldValue, int newValue) {
    }

    /** Rebuilds the column: the visible items, the current one in the middle. */
    protected void showItems() {
        removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        for (int row = 0; row < visibleItems; row++) {
            int index = currentItem - visibleItems / 2 + row;
            if (cyclic) {
                index = (index % count + count) % count;
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            configure(view);
            if (index >= 0 && index < count) {
                view.setText(getItemText(index));
                view.setSelected(index == currentItem);
                view.setAlpha(index == currentItem ? 1f : 0.5f);
                final int target = index;
                view.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        setCurrentItem(target);
                    }
                });
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            int rowHeight = Math.max(1, getChildAt(0).getHeight());
            int steps = (int) ((lastY - ev.getY()) / rowHeight);
            if (steps != 0) {
                lastY -= steps * rowHeight;
                setCurrentItem(currentItem + steps);
            }
        }
        return true;
    }
}
