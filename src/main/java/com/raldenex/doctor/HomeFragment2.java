/*
 * Doctor home screen combining an auto-scrolling banner ViewPager, a web page in a WebView and
 * shortcut entries. onCreate caches the activity as context; onCreateView then inflates the
 * layout, and initViews sizes the banner area, configures the WebView and posts the banner and
 * advertising requests, whose replies go to separate callback classes. showBanners builds the
 * pager from the filled banners list, adds one indicator dot per banner and schedules
 * auto-scrolling, and onPageSelected moves the enabled dot. Taps open the wallet after a
 * qualification check or open the schedule screen; the menu button requests menu data while
 * menuHelper is null.
 */
package com.raldenex.doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.raldenex.activity.MyWalletActivity;
import com.raldenex.activity.ScheActivity;
import com.raldenex.bean.HomeDisReMsg;
import com.raldenex.bean.ScrollPicInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.pifubao.ViewPagerScroller;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.ActivityUtil;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.webview.SiteWebViewClient;
import com.raldenex.webview.WebviewUtils;
import com.raldenex.widget.AlertDialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFragment2 extends BaseFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    // 轮播图的滚动控制
    private ViewPagerScroller bannerScroller;

    private LinearLayout consultLayout;
    private LinearLayout scheduleLayout;
    private RelativeLayout bannerLayout;
    private LinearLayout indicatorLayout;
    /**
     * These package-private fields let the separate callback and listener classes that receive
     * this fragment read and update the pager, lists, handler, web view, progress bar, menu and
     * dialog.
     */
    ViewPager viewPager;
    /**
     * currentPage holds the raw pager position, not the banner index; onPageSelected reduces it
     * modulo banners.size() to pick the dot.
     */
    private int currentPage;
    private int screenWidth;
    ImageButton menuButton;
    String doctorId;
    AutoScrollHandler autoScrollHandler;
    List<ScrollPicInfo> banners;
    List<HomeDisReMsg.HomeDisInfo> diseaseMessages;

    HomeCategoryPopup menuHelper;
    /**
     * context is set from getActivity in onCreate, which runs before onCreateView, so initViews
     * can use it and cast it to Activity.
     */
    Context context;
    WebView webView;
    ProgressBar progressBar;
    /**
     * density comes from the display metrics in setupBannerLayout and is passed to the JavaScript
     * interface in initWebView, which is why initViews calls setupBannerLayout first.
     */
    private float density;

    /**
     * authDialog stays null until an account whose isAuthSucceed flag is "3" taps the consult
     * entry.
     */
    AlertDialogView authDialog = null;

    /**
     * 请求广告信息
     */
    private void loadAdvertising() {
        //获取服务器广告信息
        Map<String,Object> map = new HashMap<>();
        // Both the advertising and the banner requests send the body {"type":2}; their replies go
        // to AdviseCallback and ScrollPicCallback respectively.
        map.put("type", 2);

        JSONObject obj = new JSONObject(map);
        final String url_info_;

        url_info_ = "http://api.doctorapp.example/YCYL/app/banner/advertising";

        HttpHelper.postRequest(context, url_info_, "", obj,
                new AdviseCallback(this, context,
                        ResultCallback.successListener, ResultCallback.errorListener));
    }

    private void setupBannerLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        density = dm.density;
        // The banner area takes the full screen width with a 3:1 ratio, so a screen 1080 pixels
        // wide gives a 1080 by 360 banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                screenWidth, screenWidth / 3);
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth / 3;
        bannerLayout.setLayoutParams(layoutParams);
    }

    private void loadBanners() {
        //请求网络获取轮播图信息
        Map<String,Object> map = new HashMap<>();
        map.put("type", 2);

        JSONObject obj = new JSONObject(map);
        final String url_scroll_pic_;
        url_scroll_pic_ = "http://api.doctorapp.example/YCYL/app/banner/select";

        HttpHelper.postRequest(context, url_scroll_pic_, "", obj,
                new ScrollPicCallback(this, context,
                        ResultCallback.successListener, ResultCallback.errorListener));
    }

    // 显示广告
    final void showBanners() {

        // Each call creates a new scroller and pager adapter, so calling showBanners again
        // rebuilds the pager from the current banners list.
        bannerScroller = new ViewPagerScroller(context);
        bannerScroller.attachToPager(viewPager, 2000);
        // Two pages on each side of the current one are kept alive, so neighbouring banner pages
        // are not re-created while swiping.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(new BannerPagerAdapter(this));
        viewPager.setOnPageChangeListener(this);
        //设置指示器指示点
        indicatorLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(R.drawable.dot_btn);
            // Every dot starts disabled; only the dot for the current page is enabled.
            imageView.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.leftMargin = 20;
            }
            imageView.setLayoutParams(layoutParams);
            indicatorLayout.addView(imageView);
        }
        currentPage = 0;
        indicatorLayout.getChildAt(currentPage).setEnabled(true);

        if (banners.size() != 0) {// 有轮播图时才开始自动滚动
            Logger.logErrorWithTag(tag,"home1ci");
            // The handler is created once and reused by later calls.
            if (autoScrollHandler == null) {
                autoScrollHandler = new AutoScrollHandler(this);
            }
            // Pending messages are cleared before the new task is posted, so repeated calls do not
            // stack several auto-scroll timers; the first scroll step is scheduled after 3000 ms.
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.postDelayed(new SendMessageTask(this), 3000);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // 设置加载进度的监听
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.setWebViewClient(new SiteWebViewClient());

        WebSettings mWebSettings = webView.getSettings();
        // JavaScript is enabled because the page reaches the app through the object registered
        // below as "jsObj".
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");

        // 不使用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 添加js调用接口
        webView.addJavascriptInterface(
                WebviewUtils.getHtmlObject1(webView,
                        density), "jsObj");

        // The app version is appended to the page URL as a query parameter next to type=2.
        String version = ActivityUtil.getVersion(context);
        webView.loadUrl("https://api.doctorapp.example/YCYL/app/webview/index?type=2" + "&version="
                + version);
    }

    private void setClickListeners() {
        consultLayout.setOnClickListener(this);
        scheduleLayout.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        // The WebView gets a touch listener rather than a click listener, handled by
        // MainTouchListener.
        webView.setOnTouchListener(new MainTouchListener(this));
    }

    // 检查资质审核状态,通过后进入我的钱包
    private void checkAuthAndPerform() {

        // The stored isAuthSucceed flag picks the path: "0" offers to fill in the qualification
        // form, "3" shows an under-review notice, and any other value opens MyWalletActivity.
        if ("0".equals(PrefsHelper.getString2(context,
                "isAuthSucceed"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    context); // 定义一个弹出框对象
            builder.setMessage("您还未填写医生资质审核,不能进行此操作，是否现在去填写");
            builder.setPositiveButton("立即填写", new ConfirmClickListener(this));
            builder.setNegativeButton("暂不填写", new DismissClickListener(this));

            builder.show();
        } else if ("3".equals(PrefsHelper
                .getString2(context, "isAuthSucceed"))) {
            authDialog = new AlertDialogView(getActivity(), "提示",
                    "您的账户还在审核中，不能进行此操作", new DismissButtonListener(this));
            authDialog.show(); // 弹出消息Dialog框

        } else {
            ActivityNavigator.startActivity((Activity) context, MyWalletActivity.class);
        }
    }

    /**
     * 请求菜单按钮的数据
     */
    private void loadMenuButtons() {

        //请求网络获取菜单按钮信息
        Map<String,Object> map = new HashMap<>();
        // The menu request names the doctor as user_id and sends type as the string "2", unlike
        // the numeric type in the banner requests; the reply goes to HomeDataCallback.
        map.put("user_id", doctorId);
        map.put("type", "2");

        JSONObject obj = new JSONObject(map);
        final String url_init_buttons_;
        url_init_buttons_ = "http://api.doctorapp.example/YCYL/app/map/initButtonInfo";

        HttpHelper.postRequest(context, url_init_buttons_, "", obj,
                new HomeDataCallback(this, context,
                        ResultCallback.successListener, ResultCallback.errorListener));
    }

    /**
     * 初始化控件并加载数据
     */
    private void initViews(View rootView) {

        // doctorId is read here, before any tap can reach loadMenuButtons, which sends it.
        doctorId = PrefsHelper.getString2(context, "doctorid");

        banners = new ArrayList<>();
        diseaseMessages = new ArrayList<>();
        viewPager = (ViewPager) rootView.findViewById(R.id.home1_viewpager);
        consultLayout = (LinearLayout) rootView.findViewById(R.id.home1_ll_consult);
        scheduleLayout = (LinearLayout) rootView.findViewById(R.id.home1_ll_schedule);
        webView = (WebView) rootView.findViewById(R.id.home1_wv);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.home1_indicator);
        bannerLayout = (RelativeLayout) rootView.findViewById(R.id.home1_rl_banner);
        menuButton = (ImageButton) rootView.findViewById(R.id.home1_button_triggerMenu);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_loadmsg);
        //设置ViewPager的宽高
        setupBannerLayout();
        //加载网页
        initWebView();
        //加载轮播图
        loadBanners();
        //获取服务器广告信息
        loadAdvertising();
        setClickListeners();
    }

    protected void initMenuHelper() {
        // Until this runs, menuHelper is null and each tap on the menu button requests the menu
        // data again.
        menuHelper = new HomeCategoryPopup(this, context, menuButton);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent drops the root element's layout params, which the
        // SuppressLint annotation acknowledges; initViews runs at once, so views and requests are
        // set up before the view is returned.
        View rootView = inflater.inflate(R.layout.diagnosis_home_fragment, null);
        initViews(rootView);
        return rootView;
    }

    public void setWindowAlpha(float bgAlpha) {
        // Dims or restores the whole window through its alpha, from 0.0 to 1.0, while setting the
        // menu button itself back to full opacity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
        menuButton.setAlpha(1f);
    }

    /**
     * ********************************* 广告 ****************************************
     */
    @Override
    public void onPageSelected(int position) {
        // Positions are reduced modulo the banner count to pick a dot, so with 3 banners pager
        // position 4 lights dot 1; the dot for the previous position is switched off first.
        indicatorLayout.getChildAt(currentPage % banners.size()).setEnabled(false);
        indicatorLayout.getChildAt(position % banners.size()).setEnabled(true);
        currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached here because onCreateView and initViews use context right after
        // this.
        context = getActivity();
    }

    /**
     * ************************ 点击事件 ************************
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home1_button_triggerMenu:
                // Menu data is requested only while menuHelper is null; the tap itself shows no
                // popup here.
                if (menuHelper == null) {
                    loadMenuButtons();
                }
                break;
            case R.id.home1_ll_consult:
                checkAuthAndPerform();
                break;
            case R.id.home1_ll_schedule:
                ActivityNavigator.startActivity((Activity) context, ScheActivity.class);
                break;
            default:
                break;
        }
    }

}
