/*
 * Lists the minclass types held in HomeFragment.minclassTypes, one row per type. Each row has a
 * title, a clickable header layout and a grid of that type's subjects. Rows reuse their views
 * through a MinclassViewHolder stored as the view tag. Each bind attaches new listeners that carry
 * the row position and look it up in the same shared list.
 */
package com.raldenex.doctor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.bean.MinclassReMsg;
import com.raldenex.pifubao.R;
import com.raldenex.widget.MyGridView;

class MinclassListAdapter extends BaseAdapter
{
    final HomeFragment fragment;
    
    MinclassListAdapter(HomeFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public int getCount()
    {
        // Reads the fragment's list on each call, so after MinclassLoadListener replaces the list,
        // the list view picks it up when the adapter is set again.
        return this.fragment.minclassTypes.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return this.fragment.minclassTypes.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0L;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MinclassViewHolder holder;
        if(convertView == null)
        {
            holder = new MinclassViewHolder(this.fragment);
            convertView = View.inflate(this.fragment.context, R.layout.minclass_item, null);
            holder.gridView = (MyGridView)convertView.findViewById(R.id.minclass_item_grid);
            holder.layout = (LinearLayout)convertView.findViewById(R.id.minclass_item_layout);
            holder.titleView = (TextView)convertView.findViewById(R.id.minclass_item_title);
            convertView.setTag(holder);
        }
        else
        {
            holder = (MinclassViewHolder)convertView.getTag();
        }
        
        // A type with null subdatas gets a cleared grid adapter and click listener, so a recycled
        // row never shows or opens another type's subjects.
        if(((MinclassReMsg.MinclassTypeList)this.fragment.minclassTypes.get(position)).getSubdatas() != null)
        {
            holder.gridView.setAdapter(new SubjectGridAdapter(this.fragment, ((MinclassReMsg.MinclassTypeList)this.fragment.minclassTypes.get(position)).getSubdatas()));
            holder.gridView.setOnItemClickListener(new MinclassSubjectClickListener(this, position));
        }
        else
        {
            holder.gridView.setAdapter(null);
            holder.gridView.setOnItemClickListener(null);
        }
        
        // The header opens the "more" screen for this type. The position captured here is looked
        // up again in minclassTypes at click time.
        holder.layout.setOnClickListener(new MinclassMoreClickListener(this, position));
        holder.titleView.setText(((MinclassReMsg.MinclassTypeList)this.fragment.minclassTypes.get(position)).getName());
        return convertView;
    }
}
