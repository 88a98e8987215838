/*
 * Binds MyMsgActivity's notices list to the rows of the message list. It reads both the list and
 * the current msgType from the activity on every bind, so the activity must change or replace
 * notices and then call notifyDataSetChanged. Rows are recycled through a MyMsgViewHolder kept in
 * the view's tag.
 */
package com.raldenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.bean.NoticeInfo;

class MyMsgListAdapter extends BaseAdapter {
    MyMsgListAdapter(MyMsgActivity activity) {
        this.activity = activity;
    }

    final MyMsgActivity activity;

    @Override
    public int getCount() {
        // Reads the activity's field on each call, so a list that a response listener has replaced
        // is picked up after notification.
        return activity.notices.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyMsgViewHolder holder = null;
        // Views are inflated and looked up only for a new row; a recycled row takes its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.mymsg_list_item, null);
            holder = new MyMsgViewHolder(activity);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.content = (TextView) convertView.findViewById(R.id.mymsg_item_content);
            holder.unreadIcon = (ImageView) convertView.findViewById(R.id.mymsg_item_icon);
            holder.time = (TextView) convertView.findViewById(R.id.mymsg_item_time);
            holder.title = (TextView) convertView.findViewById(R.id.mymsg_item_title);
            convertView.setTag(holder);
        } else {
            holder = (MyMsgViewHolder) convertView.getTag();
        }
        NoticeInfo info = activity.notices.get(position);
        holder.content.setText(info.getContent());
        holder.title.setText(info.getTitle());
        // Read status "0" shows the unread icon. Any other value, null included, hides it with
        // INVISIBLE, so the row keeps the icon's space.
        if ("0".equals(info.getReadstatus())) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
        }
        holder.time.setText(info.getCreate_time());
        // msgType is captured at bind time, so a row's click carries the tab that was selected
        // when that row was last bound.
        String msgType = this.activity.msgType;
        holder.layout.setOnClickListener(new MyMsgItemClickListener(this, info, msgType));

        return convertView;
    }

}
