/*
 * Shows a list whose header holds a BannerLayout, refreshed by pull-to-refresh. onCreateView
 * inflates the layout, and initViews wires the list, header, refresh layout and banner clicks,
 * then calls autoRefresh. A refresh runs through RefreshHandler, which waits 1000 ms on handler
 * and then runs RefreshRunnable. RefreshRunnable calls loadClassroomData, whose response goes to
 * MinclassLoadListener.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raldenex.bean.MinclassReMsg.MinclassTypeList;
import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.BannerLayout;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.PtrMDHeader;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    Context context;
    PtrFrameLayout refreshLayout;
    PtrMDHeader header;
    ListView listView;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment.
     */
    Handler handler = new Handler();
    MinclassListAdapter adapter;
    List<MinclassTypeList> minclassTypes;
    BannerLayout banner;
    List<SubjectBean> subjects;

    private void initBanner() {
        banner.setOnBannerItemClickListener(new BannerItemClickListener(this));
    }

    /**
     * Sends clienttype 1 as a JSON body to the classroom endpoint. It is package-private so that
     * RefreshRunnable in this package can call it.
     */
    final void loadClassroomData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clienttype", "1");
        JSONObject jsonObject = new JSONObject(params);

        HttpHelper.postRequest(context, "http://api.clinic.example/YCYL/app/interflow/classroom", "", jsonObject, new MinclassLoadListener(HomeFragment.this, context, ResultCallback.successListener, ResultCallback.errorListener));


    }

    private void initRefresh(View view) {
        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.refresh_lay);
        header = new PtrMDHeader(context);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Keeps the list content in place while the header is pulled.
        refreshLayout.setPinContent(true);
        refreshLayout.setPtrHandler(new RefreshHandler(this));
    }

    private void initViews(View view) {
        // Assigned first, because the header inflation, PtrMDHeader and BannerItemClickListener
        // below all use context.
        context = getActivity();
        listView = (ListView) view.findViewById(R.id.classroom_listView);
        minclassTypes = new ArrayList<>();
        adapter = new MinclassListAdapter(this);
        View headerView = View.inflate(context, R.layout.minclass_header, null);
        banner = (BannerLayout) headerView.findViewById(R.id.bannerLayout);
        listView.addHeaderView(headerView);
        // initRefresh assigns refreshLayout, so it must run before refreshLayout.autoRefresh().
        initRefresh(view);
        refreshLayout.autoRefresh();
        initBanner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        initViews(view);

        return view;
    }
}
