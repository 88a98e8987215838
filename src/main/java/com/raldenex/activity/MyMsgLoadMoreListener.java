package com.raldenex.activity;

/**
 * Same ac callback shape as the refresh listener, but forwards to loadMore().
 */
class MyMsgLoadMoreListener implements zrc.widget.ac {

    MyMsgLoadMoreListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    final MyMsgActivity activity;

    @Override
    public void a() {
        this.activity.loadMore();
    }
}
