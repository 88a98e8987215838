/*
 * Fills the grid inside one minclass row with the subjects of a single type, which are passed in
 * at construction. Each cell shows the subject's icon, label, title and description. Cell views
 * are recycled through a SubjectViewHolder kept in the cell's tag, and HomeFragment supplies the
 * context used for inflating.
 */
package com.raldenex.doctor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;

import java.util.List;

class SubjectGridAdapter extends BaseAdapter
{
    final HomeFragment fragment;
    /**
     * Assigned straight from the constructor argument, so the adapter reads the same list the type
     * object holds.
     */
    private List<SubjectBean> subjects;
    
    public SubjectGridAdapter(HomeFragment fragment, List subjects)
    {
        this.fragment = fragment;
        this.subjects = subjects;
    }
    
    @Override
    public int getCount()
    {
        // The list must be non-null; MinclassListAdapter only builds this adapter when subdatas is
        // not null.
        return this.subjects.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return this.subjects.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0L;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SubjectViewHolder holder;
        if(convertView == null)
        {
            holder = new SubjectViewHolder(this.fragment);
            convertView = View.inflate(this.fragment.context, R.layout.minclass_gvitem, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.minclass_gv_icon);
            holder.labelView = (TextView)convertView.findViewById(R.id.minclass_gv_label);
            holder.titleView = (TextView)convertView.findViewById(R.id.minclass_gv_title);
            holder.descriptionView = (TextView)convertView.findViewById(R.id.minclass_gv_desc);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SubjectViewHolder)convertView.getTag();
        }
        
        SubjectBean subject = this.subjects.get(position);
        // Each bind sets all four views, so nothing from a recycled cell is left behind.
        HttpHelper.loadImage(subject.getIcon(), holder.iconView, R.drawable.cover_default, R.drawable.cover_default);
        holder.labelView.setText(subject.getLabel());
        holder.titleView.setText(subject.getTitle());
        holder.descriptionView.setText(subject.getDescription());
        return convertView;
    }
}
