/*
 * Load-more callback for the subject list. It increments the page before calling loadArticles, so
 * the next page is requested; onRefresh does nothing.
 */
package com.raldenex.activity;

import com.raldenex.pifubao.listview.OnLoadListener;

class MinClassLoadMoreListener implements OnLoadListener {
    final MinClassMoreActivity activity;

    MinClassLoadMoreListener(MinClassMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        this.activity.page++;
        this.activity.loadArticles();
    }
}
