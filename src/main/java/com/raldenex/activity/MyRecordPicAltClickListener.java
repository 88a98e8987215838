/*
 * Opens GetPicShowActivity for one picture. It passes the clicked index as "position" and the
 * whole URL list as "urllist".
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.pifubao.GetPicShowActivity;

import java.util.ArrayList;

class MyRecordPicAltClickListener implements View.OnClickListener {
    MyRecordPicAltClickListener(MyREcordActivity activity, int position, ArrayList urls) {
        this.activity = activity;
        this.position = position;
        this.urls = urls;
    }

    final MyREcordActivity activity;
    final int position;
    final ArrayList urls;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, GetPicShowActivity.class);
        intent.putExtra("position", this.position);
        // urls is a raw ArrayList, and putStringArrayListExtra takes it as a list of strings.
        intent.putStringArrayListExtra("urllist", this.urls);
        this.activity.startActivity(intent);
    }
}
