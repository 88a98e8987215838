/*
 * Shows a consultation's messages as chat rows: type "1" on the left with the user avatar, and
 * type "2" on the right with the expert avatar. Every call reads activity.messages, so
 * LeaveMsgListener can swap in a new list and then only needs notifyDataSetChanged. Each row view
 * holds both sides, and getView hides one side and shows the other. Holders are kept in the view
 * tag for reuse.
 */
package com.raldenex.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.LeaveMsgInfo;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;

/**
 * Adapter for leave message list. Renders user/expert messages
 * as left/right chat bubbles.
 */
class LeaveMsgAdapter extends BaseAdapter {

    final LeaveMsgActivity activity;
    /** 定义一个变量保存格式化的日期 */
    private String formattedTime = "";

    LeaveMsgAdapter(LeaveMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the LeaveMsgInfo; the message is read from
        // activity.messages instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LeaveMsgViewHolder holder;

        // Inflation and the ten findViewById lookups run only for new rows; recycled rows take the
        // holder from their tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_onlinelistmsg, null);
            holder = new LeaveMsgViewHolder(activity);
            holder.timeLeft = (TextView) convertView.findViewById(R.id.timeLeftTextView);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.myRelativeLayout);
            holder.leftAvatar = (CircleImageView) convertView.findViewById(R.id.ImgIcon);
            holder.leftContent = (TextView) convertView.findViewById(R.id.TvContent);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.ivMessageImage);

            holder.rightTime = (TextView) convertView.findViewById(R.id.timeRightTextView);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.myRelativeLayout2);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.ivMessageImage2);
            holder.rightAvatar = (CircleImageView) convertView.findViewById(R.id.ImgIcon2);
            holder.rightContent = (TextView) convertView.findViewById(R.id.TvContent2);
            convertView.setTag(holder);
        } else {
            holder = (LeaveMsgViewHolder) convertView.getTag();
        }

        LeaveMsgInfo info = activity.messages.get(position);

        // 提前定义用咨询时间变量create_time
        String create_time = info.getCreate_time();
        formattedTime = "";
        // create_time is read as fixed-width characters, and must have at least 12 of them: 0–3
        // year, 4–5 month, 6–7 day, 8–9 hour, 10–11 minute. These become "YYYY年MM月DD日 hh:mm".
        if (!TextUtils.isEmpty(create_time)) {
            formattedTime = create_time.substring(0, 4) + "年" + create_time.substring(4, 6) + "月"
                    + create_time.substring(6, 8) + "日 " + create_time.substring(8, 10) + ":"
                    + create_time.substring(10, 12);
        }

        // getUser_type must be non-null here. A value other than "1" or "2" leaves the recycled
        // row's visibility and text as they were.
        if (info.getUser_type().equals("1")) {

            // With no photo, no image is loaded, so the avatar keeps whatever the view already
            // showed.
            if (!TextUtils.isEmpty(info.getUser_photo())) {
                HttpHelper.loadImage("http://api.skincare.example/YCYL/" + info.getUser_photo(), holder.leftAvatar, R.drawable.ic_user_head, R.drawable.ic_user_head);

            }

            // Both sides are set on every call because rows are recycled; otherwise a row last
            // used for an expert message would still show its right bubble.
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftLayout.setVisibility(View.VISIBLE);

            holder.leftImage.setVisibility(View.GONE);
            holder.timeLeft.setVisibility(View.VISIBLE);
            holder.rightTime.setVisibility(View.GONE);
            holder.timeLeft.setText(formattedTime);
            holder.leftContent.setVisibility(View.VISIBLE);
            holder.leftContent.setText(info.getContent());

        } else if (info.getUser_type().equals("2")) {

            if (!TextUtils.isEmpty(info.getUser_photo())) {
                HttpHelper.loadImage("http://api.skincare.example/YCYL/" + info.getUser_photo(), holder.rightAvatar, R.drawable.ic_expert_head, R.drawable.ic_expert_head);

            }

            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);

            // The message image views are always hidden, so either side shows text only.
            holder.rightImage.setVisibility(View.GONE);
            holder.rightContent.setVisibility(View.VISIBLE);

            holder.timeLeft.setVisibility(View.GONE);
            holder.rightTime.setVisibility(View.VISIBLE);
            holder.rightTime.setText(formattedTime);

            holder.rightContent.setText(info.getContent());

        }

        return convertView;
    }
}
