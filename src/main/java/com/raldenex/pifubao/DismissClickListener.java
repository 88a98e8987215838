/*
 * Cancel handler for a TimePicker popup: it only dismisses the window and leaves the target text
 * unchanged.
 */
package com.raldenex.pifubao;

import android.view.View;
import android.widget.PopupWindow;

class DismissClickListener implements View.OnClickListener{

    final PopupWindow window;
    final TimePicker picker;
    DismissClickListener(TimePicker picker,PopupWindow window){
        super();
        this.picker = picker;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }

}
