/*
 * Defers drawer-menu navigation on the main screen until the drawer has fully closed. The activity
 * records the clicked entry in lastClickedId, then onDrawerClosed opens the matching screen and
 * resets the id. The other drawer callbacks do nothing.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.pifubao.R;
import com.raldenex.util.ActivityNavigator;

class DrawerMenuListener implements android.support.v4.widget.DrawerLayout.DrawerListener {
    final MainActivity activity;

    DrawerMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    // Opens the page of the last clicked menu entry
    @Override
    public void onDrawerClosed(View drawerView) {
        // Ids not listed, including -1 after a close with no menu click, do nothing.
        switch (this.activity.lastClickedId) {
            case R.id.menu_account:
                // The account entry opens no page directly; it delegates to the activity's
                // checkAuthStatus.
                this.activity.checkAuthStatus();
                break;
            case R.id.menu_one:
                ActivityNavigator.startActivity(this.activity, MyMsgActivity.class);
                break;
            case R.id.menu_two:
                ActivityNavigator.startActivity(this.activity, MyTemplateActivity.class);
                break;
            case R.id.menu_three:
                ActivityNavigator.startActivity(this.activity, MyRemarkAcitivity.class);
                break;
            case R.id.menu_settings:
                ActivityNavigator.startActivity(this.activity, MySettingActivity.class);
                break;
            case R.id.menu_patients:
                // The manual opens in the generic web screen, with its title and page address
                // passed as the "title" and "loadurl" extras.
                Intent intent = new Intent(this.activity, SimpleH5Activity.class);
                intent.putExtra("title", "使用手册");
                intent.putExtra("loadurl", "http://api.clinic.example/YCYL/html/docuserManual.html");
                this.activity.startActivity(intent);
                break;
        }
        // Resetting to -1 stops a later close without a new click from repeating the same
        // navigation.
        this.activity.lastClickedId = -1;
    }
}
