/*
 * List adapter for the patient video queue screen. It reads activity.queueList on every call
 * rather than holding its own copy, so after the request handlers replace that list,
 * notifyDataSetChanged picks it up. Rows are inflated once and their views are cached in a
 * VideoListViewHolder stored as the row's tag. Each row loads the avatar from the patient's photo
 * path and fills name with sex, complaint, and begin-end time, with the status text hidden.
 */
package com.raldenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.bean.VideoListResponse.PatientQueue;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.util.DateUtils;

class VideoListAdapter extends BaseAdapter {
	final VideoListActivity activity;

	VideoListAdapter(VideoListActivity videoListActivity) {
		activity = videoListActivity;
	}

	public PatientQueue getPatientQueue(int position) {

		return activity.queueList.get(position);
	}

	@Override
	public int getCount() {
		return activity.queueList.size();
	}

	@Override
	public Object getItem(int position) {
		return getPatientQueue(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means a new row to inflate; a recycled row reuses the holder from its
		// tag.
		VideoListViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_video_list, null);

			holder = new VideoListViewHolder(activity);
			holder.avatar = ((CircleImageView) convertView.findViewById(R.id.img_user));
			holder.nameText = ((TextView) convertView.findViewById(R.id.tv_user_name));
			holder.complaintText = ((TextView) convertView.findViewById(R.id.tv_appoint_reason));
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_video_status);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_appoint_time);
			holder.moreButton = (ImageButton) convertView.findViewById(R.id.ibtn_more);
			holder.container = ((LinearLayout) convertView.findViewById(R.id.layout));

			convertView.setTag(holder);

		} else {
			holder = (VideoListViewHolder) convertView.getTag();
		}
		PatientQueue item = (PatientQueue) activity.queueList.get(position);
		// Sex 0 is shown as male; any other value is shown as female.
		String sex = item.getSex() == 0 ? "男" : "女";
		// The stored photo path is appended to a fixed server prefix, and the default avatar is
		// used while loading and on failure.
		String photo_path = "http://api.clinic-service.example/YCYL/" + item.getPhoto_path();
		HttpHelper.loadImage(photo_path, holder.avatar, R.drawable.user_default, R.drawable.user_default);
		holder.nameText.setText("患者 :" + item.getName() + "," + sex);
		holder.complaintText.setText("主诉 :" + item.getComplaint());

		holder.statusText.setVisibility(View.GONE);
		// Begin and end times are formatted separately and joined with a dash.
		String beginTime = DateUtils.formatDuration(item.getBegin_time());
		String endTime = DateUtils.formatDuration(item.getEnd_time());

		holder.timeText.setText("时间 :" + beginTime + "-" + endTime);
		return convertView;
	}
}
