/*
 * Shows a doctor's patients in a pull-to-refresh, load-more list with a search box and two status
 * tabs. The selected tab is kept as "1" or "2" in preferences under statusKey. Each request reads
 * that value back, together with the current keyword and page. Refresh and load-more gestures
 * reach refreshPatients and loadMorePatients through small listener classes. Both end in
 * requestPatients, whose PatientListResponse fills or extends patients and updates the list.
 * bindViews runs in onCreateView and bindListeners in onStart; nothing is wired or loaded when no
 * doctor id was stored.
 */
package com.raldenex.doctor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.MyPatientInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import zrc.widget.ZrcListView;

public class PatientListFragment extends BaseFragment implements TextView.OnEditorActionListener
{
    FragmentActivity activity;
    PatientListAdapter adapter;
    ZrcListView listView;
    List<MyPatientInfo> patients;
    /**
     * Preference key whose value, "1" or "2", records the selected tab and is sent as the request
     * status.
     */
    String statusKey = "isDel";
    View emptyView = null;

    private EditText searchEdit;
    private RelativeLayout firstTab;

    TextView firstTabText;
    private RelativeLayout secondTab;
    TextView secondTabText;
    /**
     * Zero-based page index; requests send page + 1.
     */
    int page;
    private String keyword;
    private String doctorId;

    private void bindListeners()
    {
        // Without a stored doctor id, the list never gets its adapter or listeners. Because this
        // runs in onStart, each return to the fragment resets the page and keyword and refreshes
        // again.
        if (!TextUtils.isEmpty(this.doctorId))
        {
            this.page = 0;
            this.keyword = "";
            this.listView.setAdapter(this.adapter);
            this.listView.refresh();
            this.searchEdit.setOnEditorActionListener(this);
            this.secondTab.setOnClickListener(new SecondTabClickListener(this));
            this.firstTab.setOnClickListener(new FirstTabClickListener(this));
        }
    }

    private void initListView()
    {
        zrc.widget.SimpleHeader header = new zrc.widget.SimpleHeader(this.activity);
        header.setTextColor(this.getResources().getColor(R.color.app_theme));
        header.setCircleColor(this.getResources().getColor(R.color.app_theme));
        this.listView.setHeadable(header);

        zrc.widget.SimpleFooter footer = new zrc.widget.SimpleFooter(this.activity);
        footer.setCircleColor(this.getResources().getColor(R.color.app_theme));
        this.listView.setFootable(footer);
        this.listView.setOnRefreshStartListener(new PatientRefreshListener(this));
        this.listView.setOnLoadMoreStartListener(new PatientLoadMoreListener(this));
    }

    /**
     * Restarts from the first page and keeps the current keyword and tab status.
     */
    final void refreshPatients()
    {
        page = 0;
        this.requestPatients(this.keyword, this.page, PrefsHelper.getString2(activity, statusKey));
    }

    final void loadMorePatients()
    {
        // Paging only continues once at least one full page of 10 is held. Example: with 10
        // patients, page rises to 1 and the request sends page 2; with 7 patients, load-more stops
        // without a request.
        if (this.patients.size() >= 10)
        {
            this.page++;
            this.requestPatients(this.keyword, this.page, PrefsHelper.getString2(activity, statusKey));
        }
        else
        {
            this.listView.stopLoadMore();
        }
    }

    /**
     * 初始化页面布局控件
     * 
     * @param view
     */
    private void bindViews(View view)
    {
        this.emptyView = view.findViewById(R.id.empty_view);
        this.listView = (ZrcListView)view.findViewById(R.id.listView);
        this.searchEdit = (EditText)view.findViewById(R.id.searchEdit);

        this.firstTab = (RelativeLayout)view.findViewById(R.id.firstTabLayout);
        this.firstTabText = (TextView)view.findViewById(R.id.firstTabText);
        this.secondTab = (RelativeLayout)view.findViewById(R.id.secondTabLayout);
        this.secondTabText = (TextView)view.findViewById(R.id.secondTabText);

        // Each new view starts on the first tab and overwrites the stored status, so the status
        // agrees with the tab colours set below.
        PrefsHelper.putString(activity, statusKey, "1");
        this.firstTabText.setTextColor(this.getResources().getColor(R.color.app_theme));
        this.secondTabText.setTextColor(this.getResources().getColor(R.color.app_text_color_lightgray));

        // The list and adapter must exist before any refresh can run, since the adapter reads
        // patients for its count.
        this.patients = new ArrayList<MyPatientInfo>();
        this.adapter = new PatientListAdapter(this);
        this.initListView();
    }

    private void requestPatients(String keyword, int page, String status)
    {
        Logger.logErrorWithTag(this.tag, "getlist");
        // The request body holds the doctorId, the one-based page, a fixed page size of 10, the
        // name keyword (empty when there is no search) and the tab status.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("doctorId", this.doctorId);
        paramsMap.put("page", "" + (page + 1));
        paramsMap.put("pageSize", "10");
        paramsMap.put("name", keyword);
        paramsMap.put("status", status);
        JSONObject requestJson = new JSONObject(paramsMap);
        Logger.logErrorWithTag(this.tag, requestJson.toString());
        // The zero-based page goes to the callback. The callback treats 0 as a refresh that
        // replaces the list and any other value as an append.
        HttpHelper.postRequest(activity, "https://api.clinic.example/YCYL/app/doctor/mySick", "mypt_info", requestJson, new PatientListResponse(this, activity, ResultCallback.successListener, ResultCallback.errorListener, page));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_patient_list, null);
        this.bindViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
        // Read once here; bindListeners checks it before any request is made.
        this.doctorId = PrefsHelper.getString2(this.activity, "doctorid");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        this.bindListeners();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        boolean flag = false;
        // 3 is the keyboard's search action. Other actions return false and so are left to default
        // handling.
        if (actionId == 3)
        {
            ((InputMethodManager)this.searchEdit.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
            // The trimmed text stays the keyword for later refreshes and load-mores until the next
            // search. The page goes back to 0 before the list refreshes.
            this.keyword = textView.getText().toString().trim();
            this.page = 0;
            this.listView.refresh();
            flag = true;
        }
        return flag;
    }
}
