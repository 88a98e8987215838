/*
 * Lists the logged-in doctor's reviews, filtered by effect, service level and technical level.
 * initViews checks the first button of each radio group with white text, clears the three filters
 * to empty strings and sends the first query. The checked-change listeners are attached in
 * onStart, which runs after onCreate, so the setChecked calls made during setup reach no listener.
 * loadRemarks sends whatever filter strings are current at the time it is called.
 */
package com.raldenex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raldenex.bean.MyRemarkInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyRemarkAcitivity extends BaseOffActivity {

    private ImageButton backButton;
    private TextView titleText;
    private String doctorId;
    private RadioGroup serviceGroup;
    private RadioGroup effectGroup;
    private RadioButton effectRadio1;
    private RadioButton effectRadio2;
    private RadioButton effectRadio3;
    private RadioButton effectRadio4;
    private RadioButton serviceRadio1;
    private RadioButton serviceRadio2;
    private RadioButton serviceRadio3;
    private RadioButton serviceRadio4;
    /**
     * Hold the four buttons of each group in on-screen order 1 to 4.
     */
    List<RadioButton> effectButtons;
    List<RadioButton> serviceButtons;
    /**
     * Starts empty; the adapter is created over this activity, not over this list.
     */
    List<MyRemarkInfo> remarks;
    private String effect;
    String technicalLevel;
    String serviceLevel;
    private ListView listView;
    RemarkListAdapter adapter;

    @Override
    protected void onStart() {
        super.onStart();
        // The listeners are attached on every onStart and simply replace the previous ones.
        effectGroup.setOnCheckedChangeListener(new MyRemarkCheckedChangeListener(MyRemarkAcitivity.this));
        serviceGroup.setOnCheckedChangeListener(new RemarkTabCheckListener(MyRemarkAcitivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_remark);
        initViews();
    }

    private void initViews() {
        doctorId = PrefsHelper.getString2(this, "doctorid");
        titleText = (TextView) findViewById(R.id.base_title);
        backButton = (ImageButton) findViewById(R.id.base_back);
        serviceGroup = (RadioGroup) findViewById(R.id.rg_tab_recepite_state);
        effectGroup = (RadioGroup) findViewById(R.id.rg_effect);
        effectRadio1 = (RadioButton) findViewById(R.id.rb_effect_1);
        effectRadio2 = (RadioButton) findViewById(R.id.rb_effect_2);
        effectRadio3 = (RadioButton) findViewById(R.id.rb_effect_3);
        effectRadio4 = (RadioButton) findViewById(R.id.rb_effect_4);
        serviceRadio1 = (RadioButton) findViewById(R.id.rb_service_1);
        serviceRadio2 = (RadioButton) findViewById(R.id.rb_service_2);
        serviceRadio3 = (RadioButton) findViewById(R.id.rb_service_3);
        serviceRadio4 = (RadioButton) findViewById(R.id.rb_service_4);
        listView = (ListView) findViewById(R.id.lv_content);
        titleText.setText("满意度点评");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new MyRemarkBackClickListener(this));
        initLists();
        // Only the first buttons get white text here; the other buttons keep their layout colours.
        serviceRadio1.setChecked(true);
        serviceRadio1.setTextColor(Color.WHITE);
        effectRadio1.setChecked(true);
        effectRadio1.setTextColor(Color.WHITE);
        // All three filters start as empty strings and are sent as such in the first query.
        effect = "";
        technicalLevel = "";
        serviceLevel = "";
        loadRemarks();
    }

    private void initLists() {
        effectButtons = new ArrayList<RadioButton>();
        effectButtons.add(effectRadio1);
        effectButtons.add(effectRadio2);
        effectButtons.add(effectRadio3);
        effectButtons.add(effectRadio4);
        serviceButtons = new ArrayList<RadioButton>();
        serviceButtons.add(serviceRadio1);
        serviceButtons.add(serviceRadio2);
        serviceButtons.add(serviceRadio3);
        serviceButtons.add(serviceRadio4);
        remarks = new ArrayList<MyRemarkInfo>();
        adapter = new RemarkListAdapter(MyRemarkAcitivity.this);
        listView.setAdapter(adapter);
    }

    /**
     * Does nothing when no doctor id is stored. Any exception raised while building or sending the
     * request is printed rather than thrown.
     */
    final void loadRemarks() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            if (!TextUtils.isEmpty(doctorId)) {
                map.put("doc_id", doctorId);
                map.put("effect", effect);
                map.put("service_level", serviceLevel);
                map.put("technical_level", technicalLevel);
                // Asks for page 1 with a page size of 500, so at most 500 reviews come back in one
                // request.
                map.put("pageSize", "500");
                map.put("page", "1");
                HttpHelper.postRequest(this, "http://api.doctorapp.example/YCYL/app/reviews/queryReviewsByDocId", "", new JSONObject(map), new RemarkResponseHandler(this, this, ResultCallback.successListener, ResultCallback.errorListener));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
