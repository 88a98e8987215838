/*
 * Opens a tapped subject in SimpleH5Activity, passing its title and URL as the "title" and
 * "loadurl" extras.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.bean.SubjectBean;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final MinClassMoreActivity activity;

    SubjectItemClickListener(MinClassMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubjectBean bean = (SubjectBean) parent.getAdapter().getItem(position);
        // A null item is ignored and no screen opens.
        if (bean != null) {
            Intent intent = new Intent(this.activity, SimpleH5Activity.class);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("loadurl", bean.getUrl());
            this.activity.startActivity(intent);
        }
    }
}
