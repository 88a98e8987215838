/*
 * Pull-to-refresh handler for DiscussFragment. A pull is allowed only when the content can be
 * pulled down from its top. Each refresh that starts posts DiscussDelayedRefreshTask to the
 * fragment's handler, which runs it 1000 ms later.
 */
package com.raldenex.doctor;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DiscussPtrHandler implements PtrHandler {
    final DiscussFragment outer;

    DiscussPtrHandler(DiscussFragment discussFragment) {
        this.outer = discussFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.outer.handler.postDelayed(new DiscussDelayedRefreshTask(this), 1000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
