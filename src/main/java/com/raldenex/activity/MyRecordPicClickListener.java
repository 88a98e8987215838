/*
 * Opens GetPicShowActivity on a clicked picture. It sends the picture's index under "position" and
 * the full list of URLs under "urllist".
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.pifubao.GetPicShowActivity;

import java.util.ArrayList;

class MyRecordPicClickListener implements View.OnClickListener {
    MyRecordPicClickListener(MyREcordActivity activity, int position, ArrayList urls) {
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
        // The position is an index into urls, the same list that is sent along, so the two must
        // stay in step.
        intent.putExtra("position", this.position);
        intent.putStringArrayListExtra("urllist", this.urls);
        this.activity.startActivity(intent);
    }
}
