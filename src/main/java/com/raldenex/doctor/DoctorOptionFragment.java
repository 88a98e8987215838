/*
 * Fragment that lists a doctor's opinion templates in a paged WaterDropListView inside a
 * SwipeRefreshLayout. Once the view exists it looks up the views, sets the refresh colours and
 * listeners, then requests the first page; requestOptions posts doctorId, pageNo and pageSize, and
 * OptionListListener appends the reply to mAdapter. Load-more advances pageNo, while swipe-refresh
 * and reload reset to page 1. A tap opens MoreSugEditActivity and swaps the returned bean back
 * into the list; a long press asks for confirmation before deleteOption posts the delete, and that
 * callback reloads page 1.
 */
package com.raldenex.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.raldenex.activity.MoreSugEditActivity;
import com.raldenex.adapter.base.LayoutListAdapter;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.listview.OnLoadListener;
import com.raldenex.pifubao.listview.WaterDropListView;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DoctorOptionFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadListener {

    // 刷新的View
    SwipeRefreshLayout mSwipeRefreshLayout;

    // 无数据时显示
    TextView emptyView;

    /**
     * mListView, mAdapter, pageNo, pageSize, emptyView and mSwipeRefreshLayout are
     * package-private, and the separate listener classes in this package read and reset them.
     */
    WaterDropListView mListView;
    LayoutListAdapter<DoctorOptionBean> mAdapter;
    private List<DoctorAdviceBean> list = new ArrayList<DoctorAdviceBean>();
    /**
     * pageNo counts from 1. OptionRefreshListener, reload and DeleteOptionListener set it back to
     * 1, and onLoadMore increments it before each extra request.
     */
    int pageNo = 1;
    /**
     * pageSize is also the fullness test in OptionListListener: a reply with fewer than 10 items
     * turns pull-to-load off.
     */
    int pageSize = 10;
    private View rootView;

    /**
     * 记录点击的位置
     */
    private int clickPosition;
    /**
     * doctorId is read from preferences in initViews and is sent with both the list and the delete
     * request, so those requests need initViews to have run first.
     */
    private String doctorId;

    /**
     * SwipeRefreshLayout
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new OptionRefreshListener(this);

    /**
     * initViews needs rootView from onCreateView, so it runs from onViewCreated. The list's own
     * pull-to-refresh is turned off because the surrounding SwipeRefreshLayout handles refreshing;
     * the list listener only drives load-more.
     */
    private void initViews() {

        doctorId = PrefsHelper.getString2(getActivity(), "doctorid");

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.opinion_refresh);

        emptyView = (TextView) rootView.findViewById(R.id.empty_view);

        mListView = (WaterDropListView) rootView.findViewById(R.id.opinion_list);
        mListView.setWaterDropListViewListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(false);

        mAdapter = new OptionAdapter(this, getActivity(), R.layout.doctor_fragment_opinion_item);
        mListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // The refresh spinner travels from 0 to 200 pixels below the top of the layout.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 200);
    }

    /**
     * 请求参数: doctorId,pageNo,pageSize
     */
    final void requestOptions() {

        // The map becomes the JSON body; on the second page it carries pageSize 10 and pageNo 2
        // together with the stored doctorId.
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("pageSize", pageSize);
        map.put("pageNo", pageNo);

        JSONObject obj = new JSONObject(map);
        Logger.logErrorWithTag(tag, "请求的数据11++" + obj.toString());

        // The reply goes to OptionListListener, which appends to mAdapter, so a caller that wants
        // a fresh list clears the adapter first, as reload and the refresh and delete callbacks
        // do.
        HttpHelper.postRequest(
                getActivity(),
                StringUtil.buildUrl("diagnosisTemplate/getOpinions"),
                "", obj, new OptionListListener(this,
                        getActivity(), ResultCallback.successListener, ResultCallback.errorListener));

    }

    /**
     * 删除模板,参数 id, doctorId
     *
     * @param bean
     */
    void deleteOption(DoctorOptionBean bean) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("doctorId", doctorId);

        JSONObject obj = new JSONObject(map);
        Logger.logErrorWithTag(tag, "delobj==" + obj.toString());

        // 显示loading，在回调里关闭
        LoadingDialog.showLoading(getActivity());

        HttpHelper.postRequest(
                getActivity(),
                StringUtil.buildUrl("diagnosisTemplate/delOpinion"),
                "",
                obj,
                new DeleteOptionListener(this, getActivity(), ResultCallback.successListener,
                        ResultCallback.errorListener));

    }

    protected void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    /**
     * 重置并刷新第一页
     */
    public void reload() {
        pageNo = 1;
        mListView.setPullLoadEnable(true);
        mAdapter.clear();
        requestOptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflation only stores rootView; the views are looked up later in initViews, called from
        // onViewCreated.
        rootView = inflater.inflate(R.layout.doctor_opinion_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned Intent with a non-null "bean" extra triggers the replacement, whatever the
        // request and result codes are.
        if(data != null) {
            DoctorOptionBean bean = data.getParcelableExtra("bean");

            if(bean != null) {
                Logger.logErrorWithTag(tag, "refresh...");
                // The stored list position is shifted down by one to get the adapter index, so
                // position 3 replaces adapter item 2. Removing and then inserting at the same
                // index keeps the item's place in the list.
                mAdapter.removeItem(clickPosition - 1);
                mAdapter.addItem(clickPosition - 1, bean);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initRefreshLayout();
        initListeners();
        // The first page is requested only after the views and listeners exist, because the
        // callback writes into mAdapter, mListView, emptyView and the refresh layout.
        requestOptions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The list view's own pull-to-refresh is disabled in initViews, so this callback does nothing;
     * swipe refresh goes through OptionRefreshListener instead.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before requestOptions so the request asks for the next page, for
        // example moving from 1 to 2.
        pageNo++;
        requestOptions();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped position is kept so onActivityResult can replace the edited item at the same
        // place.
        clickPosition = position;

        DoctorOptionBean bean = (DoctorOptionBean) parent.getAdapter().getItem(position);

        // The editor receives the bean under "beaninfo" and the mode "edit"; request code 0 brings
        // its answer back to onActivityResult.
        Intent intent = new Intent();
        intent.setClass(getActivity(), MoreSugEditActivity.class);
        intent.putExtra("type", "edit"); // 诊疗建议的增加与编辑在同一个Activity里面
        intent.putExtra("beaninfo", bean);
        startActivityForResult(intent, 0);  // 回传

    }

    // 长按弹出删除确认框
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, final long id) {

        // A new dialog is built for each long press and handed to both button listeners, which
        // dismiss it themselves.
        final me.drakeet.materialdialog.MaterialDialog dialog = new me.drakeet.materialdialog.MaterialDialog(getActivity());
        dialog.setTitle("提示").setMessage("是否删除该条模板?")
                .setPositiveButton("确定", new OptionConfirmListener(this, parent, position, dialog)).setNegativeButton("取消",
                        new OptionCancelListener(this, dialog));

        dialog.show();
        // Returning true consumes the long press so it is not also delivered as a click.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
