/*
 * Row click handler that calls WebviewUtils.callHtml with owner.doctorId, "2" and the id of the
 * diseaseMessages entry at the stored position, logs them, then dismisses the popup. The index is
 * read against whatever list is current at click time.
 */
package com.raldenex.doctor;

import android.view.View;

import com.raldenex.util.Logger;
import com.raldenex.webview.WebviewUtils;

class PopupItemClickListener implements View.OnClickListener {
    final HomeCategoryPopup popup;
    final HomeFragment2 owner;
    final int position;

    PopupItemClickListener(HomeCategoryPopup homeCategoryPopup, HomeFragment2 homeFragment2, int position) {
        popup = homeCategoryPopup;
        owner = homeFragment2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WebviewUtils.callHtml(owner.doctorId, "2", owner.diseaseMessages.get(position).getId(), owner.webView);
        Logger.logErrorWithTag(owner.tag, "点击事件" + owner.doctorId + owner.diseaseMessages.get(position).getId());
        popup.dismiss();
    }
}
