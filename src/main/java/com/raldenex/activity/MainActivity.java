/*
 * The home screen: a three-page ViewPager, a radio tab bar kept in step with it, and a side drawer
 * for the doctor's profile and menus. selectTab is the one place that syncs tabs, pager, title and
 * header buttons, and both tab taps and page swipes call it. The doctor id is read from
 * preferences once in initViews. It drives the profile request, the role query in onStart, and the
 * notice-count request in every onResume. onStart sends the user to login when no doctor id is
 * stored; otherwise it may also connect via YtxConnectionManager. Back must be pressed twice
 * within two seconds to exit.
 */
package com.raldenex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldenex.adapter.HomePagerAdapter;
import com.raldenex.application.SkinApplication;
import com.raldenex.bean.YTXUserInfo;
import com.raldenex.db.DoctorInfoDao;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.Logger;
import com.raldenex.util.PrefsHelper;
import com.raldenex.ytx.YtxConnectionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends BaseOffFragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    /**
     * Every onClick stores the clicked view's id here just before it installs a fresh
     * DrawerMenuListener.
     */
    int lastClickedId;

    /**
     * It starts at 0, so the first Back press always falls in the more-than-2000 ms branch and
     * shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Static, so it can be called without an instance. It only works once initViews has assigned
     * the static viewPager.
     */
    public static void setInterceptDisabled(boolean isDisallowIntercept) {
        viewPager.requestDisallowInterceptTouchEvent(isDisallowIntercept);
    }

    private RadioGroup tabGroup;
    private RadioButton tabHomeButton, tabPatientButton, tabForumButton;
    private static ViewPager viewPager;
    private TextView titleView;
    private static ImageButton actionButton;
    private int currentItem;
    private DrawerLayout drawerLayout;
    private LinearLayout drawerContent;

    /**
     * Only positions 0 to 2 are handled. Any other value, including one passed as the
     * "currentItem" extra, changes nothing on screen.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                tabHomeButton.setChecked(true);
                tabPatientButton.setChecked(false);
                tabForumButton.setChecked(false);
                viewPager.setCurrentItem(0);
                titleView.setText("皮肤宝医生");
                msgLayout.setVisibility(View.VISIBLE);
                // Only the home page shows the right header button and gives it its drawable; the
                // other two pages hide it and the message icon.
                actionButton.setVisibility(View.VISIBLE);
                actionButton
                        .setBackgroundResource(R.drawable.home_add_exercise_bg);
                break;
            case 1:
                tabHomeButton.setChecked(false);
                tabPatientButton.setChecked(true);
                tabForumButton.setChecked(false);
                viewPager.setCurrentItem(1);
                titleView.setText("我的病人");
                msgLayout.setVisibility(View.INVISIBLE);
                actionButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tabHomeButton.setChecked(false);
                tabPatientButton.setChecked(false);
                tabForumButton.setChecked(true);
                viewPager.setCurrentItem(2);
                titleView.setText("学术交流");
                msgLayout.setVisibility(View.INVISIBLE);
                actionButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private RelativeLayout menuLayoutOne, menuLayoutTwo, menuLayoutThree;

    private void initViews() {
        dbHelper = DoctorInfoDao.getInstance(this);
        doctorId = PrefsHelper.getString2(this, "doctorid");
        // The intent can pick the opening page; without the extra, the home page (0) opens.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        viewPager = (ViewPager) this.findViewById(R.id.vp_main);
        tabGroup = (RadioGroup) this.findViewById(R.id.rg_home);
        tabHomeButton = (RadioButton) this.findViewById(R.id.rb_home_home);
        tabPatientButton = (RadioButton) this.findViewById(R.id.rb_home_plan);
        tabForumButton = (RadioButton) this.findViewById(R.id.rb_home_forum);
        titleView = (TextView) this.findViewById(R.id.txt_head_title);
        actionButton = (ImageButton) this
                .findViewById(R.id.btn_head_close_right);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_view);
        drawerContent = (LinearLayout) findViewById(R.id.drawer_content);
        msgLayout = (FrameLayout) this.findViewById(R.id.btn_notifaction);
        msgBadgeText = (TextView) this.findViewById(R.id.txt_count);
        // bindMenuViews ends by calling loadDoctorInfo, which posts doctorId, so doctorId must be
        // read before this call.
        bindMenuViews();
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current one alive, so with three pages, all of them
        // are held while the middle page shows.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);
        tabHomeButton.setOnClickListener(this);
        tabPatientButton.setOnClickListener(this);
        tabForumButton.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        findViewById(R.id.btn_head_back_left).setOnClickListener(this);
        // Hidden here, then shown again by selectTab only when the opening page is 0.
        actionButton.setVisibility(View.INVISIBLE);
        selectTab(currentItem);
    }

    CircleImageView avatarImage;
    TextView nameText;
    TextView levelText;

    private void bindMenuViews() {
        nameText = (TextView) findViewById(R.id.txt_name);
        levelText = (TextView) findViewById(R.id.txt_level);

        menuLayoutOne = (RelativeLayout) findViewById(R.id.menu_one);
        menuLayoutTwo = (RelativeLayout) findViewById(R.id.menu_two);
        menuLayoutThree = (RelativeLayout) findViewById(R.id.menu_three);
        accountLayout = (RelativeLayout) findViewById(R.id.menu_account);
        headerImage = (ImageView) findViewById(R.id.drawer_img);

        patientLayout = (RelativeLayout) findViewById(R.id.menu_patients);
        settingsLayout = (RelativeLayout) findViewById(R.id.menu_settings);
        statusText = (TextView) findViewById(R.id.txt_auth_status);
        avatarImage = (CircleImageView) findViewById(R.id.img_plant_header);

        menuLayoutOne.setOnClickListener(this);
        menuLayoutTwo.setOnClickListener(this);
        menuLayoutThree.setOnClickListener(this);
        patientLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        loadDoctorInfo();
    }

    TextView statusText;
    private RelativeLayout accountLayout, settingsLayout, patientLayout;
    private ImageView headerImage;

    /**
     * Uses the "per_tag" tag and MainDoctorInfoHandler. It runs once from bindMenuViews and again
     * when the record screen returns result 10.
     */
    private void loadDoctorInfo() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("uid", doctorId);
        HttpHelper.postRequest(this,
                "https://api.skin-clinic.example/YCYL/app/doctor/queryBaseInfo", "per_tag",
                new JSONObject(paramsMap), new MainDoctorInfoHandler(this, this,
                ResultCallback.successListener,
                ResultCallback.errorListener));
    }

    /**
     * The stored "isAuthSucceed" value picks the path. "0" offers to go and fill in the
     * qualification review, "3" says the account is still under review, and any other value,
     * including a missing one, opens MyREcordActivity.
     */
    final void checkAuthStatus() {
        if ("0".equals(PrefsHelper.getString2(this, "isAuthSucceed"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您还未填写医生资质审核,不能进行此操作，是否现在去填写");
            builder.setPositiveButton("立即填写", new MainConfirmClickListener(
                    this));
            builder.setNegativeButton("暂不填写", new MainDismissClickListener(
                    this));
            builder.show();
        } else if ("3".equals(PrefsHelper.getString2(this, "isAuthSucceed"))) {
            // 审核中
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您的账户还在审核中，不能进行此操作");
            builder.setPositiveButton("确定", new MainCancelClickListener(this));
            builder.show();
        } else {
            // Request code 1 is what onActivityResult checks before reloading the doctor info.
            startActivityForResult(new Intent(this, MyREcordActivity.class), 1);
        }
    }

    private String doctorId;

    @Override
    public void onPageSelected(int which) {
        selectTab(which);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * This goes to the same endpoint as loadDoctorInfo, but with an empty tag and
     * DoctorRoleHandler. onStart calls it each time the activity becomes visible.
     */
    protected void queryDoctorBaseInfo(String uid) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("uid", uid);
        HttpHelper.postRequest(this,
                "https://api.skin-clinic.example/YCYL/app/doctor/queryBaseInfo", "",
                new JSONObject(paramsMap), new DoctorRoleHandler(this, this,
                ResultCallback.successListener,
                ResultCallback.errorListener));
    }

    private FrameLayout msgLayout;
    TextView msgBadgeText;

    /**
     * The count request sends userType "2", the same value LoginActivity sends. onResume calls it,
     * so the badge data is requested again on every return to this screen.
     */
    protected void loadNoticeCount(String uid) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("uid", uid);
        paramsMap.put("userType", "2");
        HttpHelper.postRequest(this,
                "http://api.skin-clinic.example/YCYL/app/notice/count", "", new JSONObject(paramsMap),
                new MessageCountHandler(this, this,
                        ResultCallback.successListener,
                        ResultCallback.errorListener));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 10 comes from the record screen started in checkAuthStatus.
        if (requestCode == 1 && resultCode == 10) {
            loadDoctorInfo();
        }
    }

    private Context context;

    @Override
    public void onClick(View v) {
        // The drawer is closed before any branch runs. A back-left tap can then reopen it.
        drawerLayout.closeDrawer(drawerContent);
        switch (v.getId()) {
            case R.id.rb_home_home:
                selectTab(0);
                break;
            case R.id.rb_home_plan:
                selectTab(1);
                break;
            case R.id.rb_home_forum:
                selectTab(2);
                break;
            case R.id.btn_head_back_left:
                Logger.logErrorWithTag(className, "++++");
                // Only page 0 opens the drawer; on pages 1 and 2 this button does nothing.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        drawerLayout.openDrawer(drawerContent);
                        break;
                }
                break;
            case R.id.btn_notifaction:
                ActivityNavigator.startActivity(this, MyMsgActivity.class);
                break;
        }
        lastClickedId = v.getId();
        drawerLayout.setDrawerListener(new DrawerMenuListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_activity_fragment_viewpager);
        context = this;
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and stores 10000. A second press at
            // 11500 ms is 1500 ms later, so the app exits. A press at 13000 ms instead is 3000 ms
            // later, so the toast shows again and 13000 is stored.
            if (now - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                SkinApplication.getAppSettings().exitApp();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // doctorId was read once in initViews and is not re-read here.
        loadNoticeCount(doctorId);
    }

    DoctorInfoDao dbHelper;

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logErrorWithTag(className, "docid++" + doctorId);
        // With no stored doctor id, the login screen replaces this one. Otherwise the role query
        // goes out every time the activity starts.
        if (!TextUtils.isEmpty(doctorId)) {
            queryDoctorBaseInfo(doctorId);
            // The connection is only tried when a voip account is stored. Its user info is built
            // from the four stored values app_id, app_token, voip_account and voip_password.
            if (!TextUtils.isEmpty(PrefsHelper.getString2(MainActivity.this,
                    "voip_account"))) {
                Logger.logErrorWithTag(className, "voip acount++"
                        + PrefsHelper.getString2(MainActivity.this,
                        "voip_account"));
                YTXUserInfo lastingUserInfo = new YTXUserInfo();
                lastingUserInfo.setAppId(PrefsHelper.getString2(this, "app_id"));
                lastingUserInfo.setAppToken(PrefsHelper.getString2(this,
                        "app_token"));
                lastingUserInfo.setVoipId(PrefsHelper.getString2(MainActivity.this,
                        "voip_account"));
                lastingUserInfo.setVoipPwd(PrefsHelper.getString2(
                        MainActivity.this, "voip_password"));
                YtxConnectionManager.connect(this, lastingUserInfo);
            }
        } else {
            ActivityNavigator.startActivityAndFinish(this, LoginActivity.class);
        }
    }
}
