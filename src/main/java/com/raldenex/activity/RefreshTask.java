/*
 * Runs the delayed refresh. It resets paging to 1 and empties the subjects list before reloading,
 * so the new results replace the old ones.
 */
package com.raldenex.activity;

class RefreshTask implements Runnable {
    final PullRefreshHandler refreshHandler;

    RefreshTask(PullRefreshHandler refreshHandler) {
        this.refreshHandler = refreshHandler;
    }

    @Override
    public void run() {
        this.refreshHandler.activity.page = 1;
        this.refreshHandler.activity.subjects.clear();
        this.refreshHandler.activity.loadArticles();
    }
}
