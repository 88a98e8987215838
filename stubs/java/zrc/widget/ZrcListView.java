package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Stand-in for the ZrcListView library's list (no registry serves the library): a ListView with
 * pull-to-refresh above (a SimpleHeader) and load-more below (a SimpleFooter).
 */
public class ZrcListView extends ListView {

    /** The library's start listener: onStart() is called when a refresh or a load-more starts. */
    public interface OnStartListener {
        void onStart();
    }

    /** The library's item click listener; the position leaves the headers out. */
    public interface OnItemClickListener {
        void onItemClick(ZrcListView parent, View view, int position, long id);
    }

    private SimpleHeader header;
    private SimpleFooter footer;
    private OnStartListener refreshListener;
    private OnStartListener loadMoreListener;
    private boolean refreshing;
    private boolean loadMoreOn;
    private boolean loading;
    private float pullStart = -1;

    private final Runnable foldHeader = new Runnable() {
        public void run() {
            if (!refreshing && header != null) {
                header.show(null);
            }
        }
    };

    private final Runnable loadMoreTask = new Runnable() {
        public void run() {
            loadMore();
        }
    };

    public ZrcListView(Context context) {
        super(context);
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadable(SimpleHeader headable) {
        header = headable;
        addHeaderView(headable, null, false);
    }

    public void setFootable(SimpleFooter footable) {
        footer = footable;
        addFooterView(footable, null, false);
        footable.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                loadMore();
            }
        });
    }

    public void setOnRefreshStartListener(OnStartListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreStartListener(OnStartListener listener) {
        loadMoreListener = listener;
    }

    /** Item clicks, with the position among the adapter's items (headers left out). */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - getHeaderViewsCount();
                if (index >= 0 && position < getCount() - getFooterViewsCount()) {
                    listener.onItemClick(ZrcListView.this, view, index, id);
                }
            }
        });
    }

    /** Refresh: shows the header and calls the refresh listener. */
    public void refresh() {
        refreshing = true;
        removeCallbacks(foldHeader);
        if (header != null) {
            header.show("正在刷新…");
            setSelection(0);
        }
        if (refreshListener != null) {
            refreshListener.onStart();
        }
    }

    public void setRefreshSuccess(String message) {
        endRefresh(message);
    }

    public void setRefreshFail(String message) {
        endRefresh(message);
    }

    private void endRefresh(String message) {
        refreshing = false;
        if (header != null) {
            header.show(message);
            postDelayed(foldHeader, 1000);
        }
    }

    /** Start load-more: from now on reaching the end of the list (or tapping the footer) loads more. */
    public void startLoadMore() {
        loadMoreOn = true;
        loading = false;
        if (footer != null) {
            footer.show("加载更多");
        }
    }

    /** Stop load-more: there is nothing more to load. */
    public void stopLoadMore() {
        loadMoreOn = false;
        loading = false;
        if (footer != null) {
            footer.show(null);
        }
    }

    public void setLoadMoreSuccess() {
        loading = false;
        if (loadMoreOn && footer != null) {
            footer.show("加载更多");
        }
    }

    private void loadMore() {
        if (!loadMoreOn || loading) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.show("正在加载…");
        }
        if (loadMoreListener != null) {
            loadMoreListener.onStart();
        }
    }

    private void checkEnd() {
        if (loadMoreOn && !loading && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            post(loadMoreTask);
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        checkEnd();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        checkEnd();
    }

    /**
     * Pull-to-refresh: a drag down from the top of the list, far enough, refreshes on release. Seen as
     * the touch is handed out, so it counts when a row takes the first touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float far = 80 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
                pullStart = atTop && !refreshing && header != null ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStart >= 0 && ev.getY() > pullStart) {
                    header.show(ev.getY() - pullStart > far ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullStart >= 0) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - pullStart > far) {
                        refresh();
                    } else {
                        header.show(null);
                    }
                }
                pullStart = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
