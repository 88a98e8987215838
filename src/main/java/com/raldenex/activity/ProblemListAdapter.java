/*
 * Renders DisProblemActivity's problemList as consultation cards, reading the list from the
 * activity on every call, so a refreshed list only needs notifyDataSetChanged. getView inflates a
 * row once and caches its child views in a ProblemViewHolder kept as the view's tag. Each bind
 * fills the patient, complaint, optional disease and drug sections, doctor details and two
 * ratings. Each bind also attaches a ProblemItemClickListener for that row's position.
 */
package com.raldenex.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.DisProblemInfo;

class ProblemListAdapter extends BaseAdapter {

    final DisProblemActivity activity;

    ProblemListAdapter(DisProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.problemList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, not the DisProblemInfo, so code that wants the item
        // must index problemList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProblemViewHolder viewHolder = null;
        // A null convertView means a new row is needed; otherwise the cached holder in the tag is
        // reused and no lookups are repeated.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_person_problem_list, null);
            viewHolder = new ProblemViewHolder(activity);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.sexView = (ImageView) convertView.findViewById(R.id.sex);
            viewHolder.complaintView = (TextView) convertView.findViewById(R.id.complaint);
            viewHolder.infoLayout = (LinearLayout) convertView.findViewById(R.id.layout_diagnosi);
            viewHolder.docNameView = (TextView) convertView.findViewById(R.id.doc_name);
            viewHolder.jobView = (TextView) convertView.findViewById(R.id.job_title);
            viewHolder.technicalBar = (RatingBar) convertView.findViewById(R.id.ra_technical);
            viewHolder.serviceBar = (RatingBar) convertView.findViewById(R.id.ra_service);
            viewHolder.diseaseView = (TextView) convertView.findViewById(R.id.disease_name);
            viewHolder.drugView = (TextView) convertView.findViewById(R.id.drug_name);
            viewHolder.diseaseLayout = (RelativeLayout) convertView.findViewById(R.id.rl_disease_layout);
            viewHolder.drugLayout = (RelativeLayout) convertView.findViewById(R.id.rl_drug_layout);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProblemViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, because a recycled holder still shows the previous
        // item's values.
        DisProblemInfo problemInfo = activity.problemList.get(position);
        viewHolder.nameView.setText(problemInfo.getName());
        // Sex 0 shows the woman icon; every other value, not only 1, shows the man icon.
        if (problemInfo.getPatient_sex() == 0) {
            viewHolder.sexView.setBackgroundResource(R.drawable.ic_woman);
        } else {
            viewHolder.sexView.setBackgroundResource(R.drawable.ic_man);

        }

        viewHolder.complaintView.setText(problemInfo.getComplaint());
        // INVISIBLE rather than GONE keeps the empty section's space, so rows keep the same layout
        // whether or not a disease or drug name is present.
        if (!TextUtils.isEmpty(problemInfo.getDisease_name())) {
            viewHolder.diseaseLayout.setVisibility(View.VISIBLE);
            viewHolder.diseaseView.setText(problemInfo.getDisease_name());
        } else {
            viewHolder.diseaseLayout.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(problemInfo.getDrug_name())) {
            viewHolder.drugLayout.setVisibility(View.VISIBLE);
            viewHolder.drugView.setText(problemInfo.getDrug_name());
        } else {
            viewHolder.drugLayout.setVisibility(View.INVISIBLE);
        }

        viewHolder.docNameView.setText(problemInfo.getDoc_name());
        // Title and order time are joined by one space: "Attending" and "09:30" give "Attending
        // 09:30". A null field prints as "null" through string concatenation.
        viewHolder.jobView.setText(problemInfo.getJob_title() + " " + problemInfo.getOrder_time());
        viewHolder.technicalBar.setRating(problemInfo.getTechnical_level());
        viewHolder.serviceBar.setRating(problemInfo.getService_level());
        // The listener is replaced on every bind so a recycled row opens its new position, not the
        // one it showed before.
        viewHolder.itemLayout.setOnClickListener(new ProblemItemClickListener(this, position));

        return convertView;
    }
}
