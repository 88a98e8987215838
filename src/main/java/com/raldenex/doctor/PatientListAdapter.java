/*
 * Binds PatientListFragment's patients to mypatient_item rows and reads fragment.patients directly
 * for both count and data. Each bind fills a recycled ItemViewHolder with the following: an avatar
 * chosen by sex, a summary line of name, sex and age, the complaint, a formatted work date and the
 * time range. It attaches PatientItemClickListener to the more button and
 * PatientItemClickListener2 to the row body. The order type controls both the button icon and
 * whether the time range is visible.
 */
package com.raldenex.doctor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.bean.MyPatientInfo;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.StringUtil;

class PatientListAdapter extends BaseAdapter
{
    final PatientListFragment fragment;
    
    PatientListAdapter(PatientListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public int getCount()
    {
        // Follows whatever list the fragment holds now. PatientListResponse may replace that list
        // and then calls notifyDataSetChanged.
        return this.fragment.patients.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return null;
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0L;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemViewHolder holder;
        // A new row is inflated once and its views are cached in the tag; later binds only read
        // the tag.
        if(convertView == null)
        {
            convertView = View.inflate(this.fragment.activity, R.layout.mypatient_item, null);
            holder = new ItemViewHolder(this.fragment);
            holder.headImage = (CircleImageView)convertView.findViewById(R.id.patient_item_head);
            holder.titleText = (TextView)convertView.findViewById(R.id.patient_item_title);
            holder.subtitleText = (TextView)convertView.findViewById(R.id.patient_item_subtitle);
            holder.dateText = (TextView)convertView.findViewById(R.id.patient_item_date);
            holder.statusText = (TextView)convertView.findViewById(R.id.patient_item_status);
            holder.moreButton = (ImageButton)convertView.findViewById(R.id.patient_item_more);
            holder.containerLayout = (LinearLayout)convertView.findViewById(R.id.patient_item_container);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder)convertView.getTag();
        }
        
        // Rows are only filled when the list is non-empty; otherwise a recycled view keeps what it
        // showed before.
        if(this.fragment.patients.size() != 0)
        {
            MyPatientInfo patient = (MyPatientInfo)this.fragment.patients.get(position);
            String sex;
            // Sex "0" and sex "1" each pick a sex label and a matching placeholder while the photo
            // loads from the server path plus the patient's photo name. Any other value leaves the
            // label empty and clears the image.
            if("0".equals(((MyPatientInfo)this.fragment.patients.get(position)).getPatientSex()))
            {
                sex = "\u7537";
                HttpHelper.loadImage("https://api.clinic.example/YCYL/" + patient.getPatientPhoto(), holder.headImage, R.drawable.patient_male_avatar, R.drawable.patient_male_avatar);
            }
            else if("1".equals(((MyPatientInfo)this.fragment.patients.get(position)).getPatientSex()))
            {
                sex = "\u5973";
                HttpHelper.loadImage("https://api.clinic.example/YCYL/" + patient.getPatientPhoto(), holder.headImage, R.drawable.patient_female_avatar, R.drawable.patient_female_avatar);
            }
            else
            {
                sex = "";
                holder.headImage.setImageDrawable(null);
            }
            
            // Made visible on every bind, so a reused row shows the button whatever its earlier
            // state.
            holder.moreButton.setVisibility(View.VISIBLE);
            // Order type "1" shows the more icon and hides the time range; other types show the
            // video icon and the time range. INVISIBLE keeps the status text's space in the
            // layout.
            if("1".equals(patient.getOrderType()))
            {
                holder.moreButton.setBackgroundResource(R.drawable.icon_more);
                holder.statusText.setVisibility(View.INVISIBLE);
            }
            else
            {
                holder.moreButton.setBackgroundResource(R.drawable.icon_video);
                holder.statusText.setVisibility(View.VISIBLE);
            }
            
            StringBuffer summary = new StringBuffer();
            String namePart;
            // The summary joins the name part, an optional sex part and the age part. Example:
            // name "A", sex value "2" and age "30" give the name prefix with A, no sex part, then
            // the separator, 30 and the age suffix.
            if(StringUtil.isEmpty(patient.getPatientName()))
            {
                namePart = "\u60a3\u8005:\u672a\u77e5";
            }
            else
            {
                namePart = "\u60a3\u8005 : " + patient.getPatientName();
            }
            
            summary.append(namePart);
            if(StringUtil.isNotEmpty(sex))
            {
                summary.append("\uff0c" + sex);
            }
            
            // An empty age falls back to a fixed age text rather than leaving a gap.
            String agePart;
            if(StringUtil.isEmpty(patient.getPatientAge()))
            {
                agePart = "\uff0c0\u5c81";
            }
            else
            {
                agePart = "\uff0c" + patient.getPatientAge() + "\u5c81";
            }
            
            summary.append(agePart);
            holder.titleText.setText(summary.toString());
            holder.subtitleText.setText("\u95ee\u9898 : " + patient.getComplaint());
            // A non-empty work date is split into characters 0–3, 4–5 and 6 onward, joined by
            // hyphens, so it needs at least six characters. Example: "abcdefgh" becomes
            // "abcd-ef-gh".
            if(StringUtil.isEmpty(patient.getWorkDate()))
            {
                holder.dateText.setText("");
            }
            else
            {
                holder.dateText.setText("\u65f6\u95f4 : " + patient.getWorkDate().substring(0, 4) + "-" + patient.getWorkDate().substring(4, 6) + "-" + patient.getWorkDate().substring(6));
            }
            
            holder.statusText.setText("         " + patient.getBeginTime() + "-" + patient.getEndTime());
            // New listeners are created on each bind so that they carry this row's patient, not
            // the patient a recycled view held before.
            holder.moreButton.setOnClickListener(new PatientItemClickListener(this, patient));
            holder.containerLayout.setOnClickListener(new PatientItemClickListener2(this, patient));
        }
        
        return convertView;
    }
}
