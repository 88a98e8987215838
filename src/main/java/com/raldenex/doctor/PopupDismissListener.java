/*
 * Restores the screen when the category popup closes: window alpha back to 1.0, menuButton's
 * normal background, and owner.menuHelper set to null. It reaches the fragment through
 * popup.owner, the same one passed as owner.
 */
package com.raldenex.doctor;

import android.widget.PopupWindow;

import com.raldenex.pifubao.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeCategoryPopup popup;
    final HomeFragment2 owner;

    PopupDismissListener(HomeCategoryPopup homeCategoryPopup, HomeFragment2 homeFragment2) {
        popup = homeCategoryPopup;
        owner = homeFragment2;
    }

    @Override
    public void onDismiss() {
        popup.owner.setWindowAlpha(1.0f);
        popup.owner.menuButton.setBackgroundResource(R.drawable.select_category_menu);
        popup.owner.menuHelper = null;
    }
}
