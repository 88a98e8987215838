/*
 * Adapter for the doctor's review list that reads MyRemarkAcitivity.remarks on every call, so when
 * RemarkResponseHandler swaps that list and notifies, the list redraws. Each row shows the
 * reviewer's avatar, a name line, the review text, and technical and service ratings turned into
 * words.
 */
package com.raldenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldenex.bean.MyRemarkInfo;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;

class RemarkListAdapter extends BaseAdapter {
	MyRemarkAcitivity activity;
	
	RemarkListAdapter(MyRemarkAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.remarks.size() == 0 ? 0 : activity.remarks.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0 for every row, so the data is reached only
		// through positions into remarks.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemarkViewHolder holder;
		View view = convertView;
		// A new view is inflated and its children looked up only when no recycled view is given;
		// otherwise the holder stored in the tag is reused.
		if (view == null) {
			view = View.inflate(activity, R.layout.item_myremark, null);
			holder = new RemarkViewHolder(activity);
			holder.avatar = (CircleImageView) view
					.findViewById(R.id.img_myremark_avatar);
			holder.nameText = (TextView) view
					.findViewById(R.id.patient_name);
			holder.sexAgeText = (TextView) view
					.findViewById(R.id.tv_myremark_age);
			holder.contentText = (TextView) view
					.findViewById(R.id.tv_myremark_content);
			holder.serviceText = (TextView) view
					.findViewById(R.id.tv_myremark_service);
			holder.technicalText = (TextView) view
					.findViewById(R.id.tv_myremark_technical);
			view.setTag(holder);
		} else {
			holder = (RemarkViewHolder) view.getTag();
		}
		MyRemarkInfo info = activity.remarks.get(position);
		HttpHelper.loadImage("http://api.appserver.example/YCYL/"
				+ info.getPhoto_path(), holder.avatar,
				R.drawable.doctor_head_icon, R.drawable.doctor_head_icon);
		// is_ano 0 shows an anonymous reviewer. Otherwise sex "0" maps to 男 and any other value to
		// 女; for example sex "1" with age 30 gives 患者 :<name>,女,30岁.
		if (info.getIs_ano() == 0) {
			holder.nameText.setText("患者 :" + "匿名用户");
		} else {
			String sex = "0".equals(info.getSex()) ? "男" : "女";
			holder.nameText.setText("患者 :" + info.getName() + "," + sex
					+ "," + info.getAge() + "岁");
		}
		holder.contentText.setText(info.getContent());
		String technical_level = info.getTechnical_level();
		String technicalStr = "";
		// Levels "1" and "2" read as unsatisfied and "3" and "4" as average, and anything else,
		// including "5", null or empty, reads as satisfied. The service rating below uses the same
		// mapping, matching the "1,2", "3,4" and "5" filters of RemarkTabCheckListener.
		if ("1".equals(technical_level) || "2".equals(technical_level)) {
			technicalStr = "技术 :不满意";
		} else if ("3".equals(technical_level) || "4".equals(technical_level)) {
			technicalStr = "技术 :一般";
		} else {
			technicalStr = "技术 :满意";
		}
		holder.technicalText.setText(technicalStr);
		String service_level = info.getService_level();
		String serviceStr = "";
		if ("1".equals(service_level) || "2".equals(service_level)) {
			serviceStr = "服务 :不满意";
		} else if ("3".equals(service_level) || "4".equals(service_level)) {
			serviceStr = "服务 :一般";
		} else {
			serviceStr = "服务 :满意";
		}
		holder.serviceText.setText(serviceStr);
		return view;
	}

}
