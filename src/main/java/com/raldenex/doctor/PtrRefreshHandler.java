/*
 * Pull-to-refresh handler for SubjectNewsFragment. A pull is allowed only when the content can be
 * pulled down from its top. Each refresh that starts posts DelayedRefreshTask to the fragment's
 * handler, which runs it 1000 ms later.
 */
package com.raldenex.doctor;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PtrRefreshHandler implements PtrHandler {
    final SubjectNewsFragment outer;

    PtrRefreshHandler(SubjectNewsFragment subjectNewsFragment) {
        this.outer = subjectNewsFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.outer.handler.postDelayed(new DelayedRefreshTask(this), 1000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
