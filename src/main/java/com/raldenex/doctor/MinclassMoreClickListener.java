/*
 * Click handler for a minclass row header. It opens MinClassMoreActivity with the type's code and
 * name as the "code" and "title" extras.
 */
package com.raldenex.doctor;

import android.content.Intent;
import android.view.View;

import com.raldenex.activity.MinClassMoreActivity;
import com.raldenex.bean.MinclassReMsg;

class MinclassMoreClickListener implements View.OnClickListener
{
    final MinclassListAdapter adapter;
    final int position;
    
    MinclassMoreClickListener(MinclassListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.adapter.fragment.context, MinClassMoreActivity.class);
        // The type is read at click time by the stored position, so it reflects the list as it is
        // then, not as it was when the row was bound.
        intent.putExtra("code", ((MinclassReMsg.MinclassTypeList)this.adapter.fragment.minclassTypes.get(this.position)).getCode());
        intent.putExtra("title", ((MinclassReMsg.MinclassTypeList)this.adapter.fragment.minclassTypes.get(this.position)).getName());
        this.adapter.fragment.startActivity(intent);
    }
}
