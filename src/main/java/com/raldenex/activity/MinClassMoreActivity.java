/*
 * Shows a paged list of articles for one category, given by the "code" and "title" intent extras.
 * initViews binds the views, then sets up the list listeners and the pull-to-refresh header. It
 * attaches an adapter over the subjects list and finally starts an automatic refresh. The list
 * view only does load-more, while refreshing is left to the PtrFrameLayout and its
 * PullRefreshHandler. loadArticles posts the category and the current page fields, and
 * SubjectListResponseHandler takes the reply.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldenex.adapter.SubjectAdapter;
import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.PtrMDHeader;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.listview.WaterDropListView;
import com.raldenex.util.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MinClassMoreActivity extends BaseOffActivity {

    WaterDropListView listView;
    PtrMDHeader header;
    PtrFrameLayout refreshLayout;
    private ImageButton backButton;
    private TextView titleView;
    private String title;
    private String code;
    Handler handler = new Handler();
    SubjectAdapter adapter;
    /**
     * Sent as "pagesize" and "page". page starts at 1, so the first request asks for page 1 with
     * up to 10 items.
     */
    private int pageSize = 10;
    List<SubjectBean> subjects;
    int page = 1;

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.btn_head_back_left);
        titleView = (TextView) findViewById(R.id.txt_head_title);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.refresh_layout_view);
        listView = (WaterDropListView) findViewById(R.id.lv_wisdom_subject);
        // The category code becomes the "type" field of every article request.
        code = getIntent().getStringExtra("code");
        title = getIntent().getStringExtra("title");
        backButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        // Pull-down refresh on the list itself is off because the surrounding PtrFrameLayout
        // handles it; the list keeps only pull-up loading.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        bindListeners();
        initHeader();
        subjects = new ArrayList<SubjectBean>();
        adapter = new SubjectAdapter(this, subjects);
        listView.setAdapter(adapter);
        // This comes after initHeader has installed the refresh handler and after the adapter is
        // attached, so the refresh it starts has both in place.
        refreshLayout.autoRefresh();
    }

    private void bindListeners() {
        listView.setWaterDropListViewListener(new MinClassLoadMoreListener(this));
        backButton.setOnClickListener(new FinishClickListener2(this));
        listView.setOnItemClickListener(new SubjectItemClickListener(this));
    }

    private void initHeader() {
        // The header is both the frame's header view and one of its UI handlers, so it is drawn
        // and follows the pull state.
        header = new PtrMDHeader(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));
    }

    /**
     * 加载文章列表
     */
    final void loadArticles() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("clienttype", "1");
        params.put("type", code);
        params.put("pagesize", pageSize);
        params.put("page", page);
        JSONObject obj = new JSONObject(params);
        Logger.logErrorWithTag(className, "obj...." + obj.toString());
        HttpHelper.postRequest(
                this,
                "http://api.skin-clinic.example/YCYL/app/interflow/articlelist",
                "",
                obj,
                new SubjectListResponseHandler(this, this,
                        ResultCallback.successListener,
                        ResultCallback.errorListener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.min_class_more_activity);
        initViews();
    }

}
