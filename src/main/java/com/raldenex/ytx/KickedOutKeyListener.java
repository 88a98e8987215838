package com.raldenex.ytx;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key on the "logged in elsewhere" dialog acts as its "退出" button.
 */
class KickedOutKeyListener implements DialogInterface.OnKeyListener {
    private final YtxConnectionManager manager;

    KickedOutKeyListener(YtxConnectionManager ytxConnectionManager) {
        manager = ytxConnectionManager;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                new ExitLoginListener(manager).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
            return true;
        }
        return false;
    }
}
