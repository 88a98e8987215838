package com.raldenex.activity;

/**
 * Same OnStartListener callback shape as the refresh listener, but forwards to loadMore().
 */
class MyMsgLoadMoreListener implements zrc.widget.ZrcListView.OnStartListener {

    MyMsgLoadMoreListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    final MyMsgActivity activity;

    @Override
    public void onStart() {
        this.activity.loadMore();
    }
}
