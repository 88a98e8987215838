/*
 * Links the pull-to-refresh frame of MinClassMoreActivity to a reload. Pulling is allowed when
 * PtrDefaultHandler reports the content can be pulled down. A started refresh posts RefreshTask to
 * the activity's handler after 500 ms.
 */
package com.raldenex.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final MinClassMoreActivity activity;

    PullRefreshHandler(MinClassMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.activity.handler.postDelayed(new RefreshTask(this), 500L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
