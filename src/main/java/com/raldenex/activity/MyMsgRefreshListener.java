/*
 * Pull-to-refresh hook for the message list: when ZrcListView starts a refresh, it calls the
 * activity's refresh().
 */
package com.raldenex.activity;

class MyMsgRefreshListener implements zrc.widget.ZrcListView.OnStartListener {

    MyMsgRefreshListener(MyMsgActivity activity) {
        this.activity = activity;
    }

    final MyMsgActivity activity;

    @Override
    public void onStart() {
        this.activity.refresh();
    }
}
