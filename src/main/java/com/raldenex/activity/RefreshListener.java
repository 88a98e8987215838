package com.raldenex.activity;

import zrc.widget.ac;

class RefreshListener implements ac {

    final CashDetailActivity activity;

    RefreshListener(CashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadMore();
    }
}
