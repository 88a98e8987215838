/*
 * Grid item click handler for one minclass row. It opens SimpleH5Activity with the clicked
 * subject's title and URL. The row position picks the type from HomeFragment.minclassTypes, and
 * the grid position picks the subject inside its subdatas.
 */
package com.raldenex.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.activity.SimpleH5Activity;
import com.raldenex.bean.MinclassReMsg;
import com.raldenex.bean.SubjectBean;

class MinclassSubjectClickListener implements AdapterView.OnItemClickListener
{
    final MinclassListAdapter adapter;
    final int position;
    
    MinclassSubjectClickListener(MinclassListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id)
    {
        Intent intent = new Intent(this.adapter.fragment.context, SimpleH5Activity.class);
        // Both indexes are resolved at click time. Example: row 1 and cell 2 send the third
        // subject of the second listed type.
        intent.putExtra("title", ((SubjectBean)((MinclassReMsg.MinclassTypeList)this.adapter.fragment.minclassTypes.get(this.position)).getSubdatas().get(itemPosition)).getTitle());
        intent.putExtra("loadurl", ((SubjectBean)((MinclassReMsg.MinclassTypeList)this.adapter.fragment.minclassTypes.get(this.position)).getSubdatas().get(itemPosition)).getUrl());
        this.adapter.fragment.context.startActivity(intent);
    }
}
