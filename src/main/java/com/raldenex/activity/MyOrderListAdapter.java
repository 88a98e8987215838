/*
 * Shows MyOrderActivity's orders as appointment rows. It reads the activity's list on every call,
 * so the response listener can replace the list and then notify. Each row shows the patient's
 * name, sex and age, the work date and a begin-end time span, with holders reused through the view
 * tag.
 */
package com.raldenex.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.bean.OrderListInfoMsg.OrderListInfo;

class MyOrderListAdapter extends BaseAdapter {
    MyOrderListAdapter(MyOrderActivity activity) {
        this.activity = activity;
    }

    final MyOrderActivity activity;

    @Override
    public int getCount() {
        return activity.orders.size();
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
        MyOrderViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.my_order_item, null);
            holder = new MyOrderViewHolder(activity);
            holder.avatar = (ImageView) convertView.findViewById(R.id.order_item_head);
            holder.patientInfo = (TextView) convertView.findViewById(R.id.order_info);
            holder.date = (TextView) convertView.findViewById(R.id.order_date);
            holder.time = (TextView) convertView.findViewById(R.id.order_time);
            convertView.setTag(holder);
        } else {
            holder = (MyOrderViewHolder) convertView.getTag();
        }
        OrderListInfo info = activity.orders.get(position);
        String sex;
        // Sex "0" maps to 男 and every other value, null included, maps to 女. For example, name A,
        // sex "0" and age 30 give "患者 :A,男,30岁".
        if ("0".equals(info.getPatientSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        holder.patientInfo.setText("患者 :" + info.getPatientName() + "," + sex + "," + info.getPatientAge() + "岁");
        // An empty field is set to "" rather than skipped, so a recycled row never shows the
        // previous order's text.
        if (!TextUtils.isEmpty(info.getWorkDate())) {
            holder.date.setText(info.getWorkDate());
        } else {
            holder.date.setText("");
        }
        // The time span needs both ends: 09:00 and 10:00 give "09:00-10:00", while a missing end
        // blanks the whole field.
        if (!TextUtils.isEmpty(info.getBeginTime())
                && !TextUtils.isEmpty(info.getEndTime())) {
            holder.time.setText(info.getBeginTime() + "-" + info.getEndTime());
        } else {
            holder.time.setText("");
        }
        return convertView;
    }

}
