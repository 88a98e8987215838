/*
 * Shows MyProblemActivity's problems as rows of question, creation time and content, reusing each
 * row's holder from its tag.
 */
package com.raldenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldenex.bean.MyProReMsg.MyProInfo;

class MyProblemListAdapter extends BaseAdapter {
    MyProblemListAdapter(MyProblemActivity activity) {
        this.activity = activity;
    }

    final MyProblemActivity activity;

    @Override
    public int getCount() {
        // The activity's list is read on every call. MyProblemResponseListener sets it before
        // creating this adapter, so the list is already filled when the adapter is attached.
        return activity.problems.size();
    }

    @Override
    public Object getItem(int position) {
        // The item and the id are just the position, boxed for getItem; the row data itself is
        // read from activity.problems in getView.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyProblemViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.myproblem_item, null);
            holder = new MyProblemViewHolder(activity);
            holder.question = (TextView) convertView.findViewById(R.id.myproblem_item_question);
            holder.time = (TextView) convertView.findViewById(R.id.myproblem_item_time);
            holder.content = (TextView) convertView.findViewById(R.id.myproblem_item_content);
            convertView.setTag(holder);
        } else {
            holder = (MyProblemViewHolder) convertView.getTag();
        }
        MyProInfo info = activity.problems.get(position);
        holder.question.setText(info.getQuestion());
        holder.time.setText(info.getCreateTime());
        holder.content.setText(info.getContent());
        return convertView;
    }
}
