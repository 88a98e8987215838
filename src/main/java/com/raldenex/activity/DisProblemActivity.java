/*
 * Shows a paged, pull-to-refresh list of consultation problems for the stored doctor id in the
 * city passed as "CITY_CODE". initViews reads both values, builds the adapter and sets up the
 * ZrcListView header, footer and listeners, and then resetAdapter calls refresh() to start
 * loading. Pull-down and pull-up are handled by listeners bound to this activity. refreshData
 * restarts at page index 0, and loadMore moves forward one page.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.bean.DisProblemInfo;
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

public class DisProblemActivity extends BaseOffActivity {
	ProblemListAdapter adapter;
	ZrcListView listView;
	/**
	 * loadMore reads its size to decide whether another page may exist.
	 */
	List<DisProblemInfo>problemList;
	private ImageButton backBtn;
	private String cityCode;
	private String doctorId;
	/**
	 * Zero-based here; the server is sent pageIndex + 1.
	 */
	private int pageIndex;
	TextView titleText;

	 private void initViews() {
		cityCode = getIntent().getStringExtra("CITY_CODE");
		problemList = new ArrayList<>();
		doctorId = PrefsHelper.getString2(this, "doctorid");
        backBtn = (ImageButton) findViewById(R.id.left_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        listView = (ZrcListView) findViewById(R.id.consult_lsitview);
        //设置适配器
        adapter = new ProblemListAdapter(this);
        initListView();
        resetAdapter();
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ProblemBackClickListener(this));
	}
	 /**
	  * Posts user_id, type "2", an empty disease_id, the city code, and a page number one higher
	  * than the index, with pageSize "10". Index 0 requests page "1" and index 2 requests page
	  * "3". The callback keeps the zero-based index.
	  */
	 private void loadProblems(int pageIndex) {
	        // 加载哪个分区的数据
	        String url = "http://api.pifubao.com.cn/YCYL/app/map/loadConsu";
	        Map params = new HashMap<>();
	        params.put("user_id", doctorId);
 	        params.put("type", "2");
	        params.put("disease_id", "");
	        params.put("code", cityCode);
	        params.put("page", (pageIndex + 1) + "");
	        params.put("pageSize", "10");
	        JSONObject jobj = new JSONObject(params);
	        Logger.logErrorWithTag(className,  "obj++" + jobj.toString());
	        ProblemListCallback callback = new ProblemListCallback(this, this, ResultCallback.successListener,
	            ResultCallback.errorListener, pageIndex);
	        HttpHelper.postRequest(this, url, "",  jobj, callback);
	    }
    private void resetAdapter() {
        // The index is reset before refresh() so that the first load starts at page 1.
        pageIndex = 0;
        listView.setAdapter(adapter);
        listView.refresh();
    }
	 
	 private void initListView() {
	        final zrc.widget.SimpleHeader headable = new zrc.widget.SimpleHeader(this);
	        headable.setTextColor(getResources().getColor(R.color.background));
	        headable.setCircleColor(getResources().getColor(R.color.background));
	        listView.setHeadable(headable);
	        final zrc.widget.SimpleFooter footable = new zrc.widget.SimpleFooter(this);
	        footable.setCircleColor(getResources().getColor(R.color.background));
	        listView.setFootable(footable);
	  //下拉刷新
	        listView.setOnRefreshStartListener(new ProblemRefreshListener(this));
	        //上拉更多
	        listView.setOnLoadMoreStartListener(new ProblemLoadMoreListener(this));
	    }
	//  刷新数据
    final void refreshData() {
        pageIndex = 0;
        loadProblems(pageIndex);
    }
    //加载数据
     final void loadMore() {
        // Asks for another page only when at least one full page of 10 is held. With 7 items the
        // footer is stopped; with 10, pageIndex goes from 0 to 1 and page "2" is requested.
        if (problemList.size() >= 10) {
            pageIndex = pageIndex + 1;
            loadProblems(pageIndex);
        } else {
            listView.stopLoadMore();
        }
    }
	
     @Override
     protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_disproblem);
        initViews();
    }

}
