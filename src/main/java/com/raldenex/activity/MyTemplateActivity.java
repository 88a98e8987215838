/*
 * Pages between two template lists: page 0 holds a DoctorAdviceFragment and page 1 a
 * DoctorOptionFragment. The starting page comes from the intent extra "sugitem" (default 0). Every
 * page change, whether from swiping or from a tab click, moves the indicator and recolours the two
 * tab labels. The add button opens a different editor for each page, and the result code a child
 * screen returns decides which fragment reloads.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.adapter.FragmentListAdapter;
import com.raldenex.doctor.DoctorAdviceFragment;
import com.raldenex.doctor.DoctorOptionFragment;
import com.raldenex.util.DisplayUtil;

import java.util.ArrayList;

public class MyTemplateActivity extends BaseOffFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private FragmentListAdapter fragmentAdapter;
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
    private View indicatorView;
    private TextView tabOneText;
    private TextView tabTwoText;
    private ImageButton addButton;
    private ImageButton backButton;
    private TextView titleText;
    DoctorAdviceFragment fragment1;
    DoctorOptionFragment fragment2;
    private int indicatorWidth = 0;
    private int indicatorHeight;

    /**
     * Keeps the launching intent so the add button can reuse it, extras included.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_template);
        intent = getIntent();
        initViews();
        setupPager();
        bindListeners();
    }

    /**
     * The indicator is half the screen wide. Its height is the pixel size of 45dp, integer-divided
     * by 8 and then multiplied by 9: 135 px becomes 16, then 144. Its x is (width + 1) times the
     * page, so on a 1080 px screen page 1 starts at 541.
     */
    private void moveIndicator(int newPosition) {
        indicatorWidth = (int) DisplayUtil.getWidth(this) / 2;//split line width
        indicatorHeight = DisplayUtil.dpToPx(this, 45.0F) / 8 * 9;
        indicatorView.setX((indicatorWidth + 1) * newPosition);
        indicatorView.setLayoutParams(new RelativeLayout.LayoutParams(indicatorWidth, indicatorHeight));
        indicatorView.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Only positions 0 and 1 change colours; the selected tab gets the scan_result_view background
     * and home_center_color text.
     */
    private void updateTabColors(int position) {
        switch (position) {
            case 0:
                tabOneText.setBackgroundColor(getResources().getColor(R.color.scan_result_view));// 医嘱
                tabOneText.setTextColor(getResources().getColor(R.color.home_center_color));
                tabTwoText.setBackgroundColor(getResources().getColor(R.color.white));
                tabTwoText.setTextColor(getResources().getColor(R.color.indication_text_black));
                break;
            case 1:
                tabOneText.setBackgroundColor(getResources().getColor(R.color.white));
                tabOneText.setTextColor(getResources().getColor(R.color.indication_text_black));
                tabTwoText.setBackgroundColor(getResources().getColor(R.color.scan_result_view));
                tabTwoText.setTextColor(getResources().getColor(R.color.home_center_color));
                break;
            default:
                break;
        }
    }

    private void bindListeners() {
        tabOneText.setOnClickListener(this);
        tabTwoText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.base_title);
        tabOneText = (TextView) findViewById(R.id.tv_tab_one);
        tabTwoText = (TextView) findViewById(R.id.tv_tab_two);
        backButton = (ImageButton) findViewById(R.id.base_back);
        addButton = (ImageButton) findViewById(R.id.ibtn_add);
        titleText.setText(getResources().getString(R.string.title_my_advice_template));
        backButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);

        indicatorView = findViewById(R.id.v_indicator);
        viewPager = (ViewPager) findViewById(R.id.vp_container);
    }

    /**
     * The null checks keep existing fragment objects, but the list is appended each time, so this
     * runs once, from onCreate.
     */
    private void setupPager() {
        if (fragment1 == null) {
            fragment1 = new DoctorAdviceFragment();
        }
        if (fragment2 == null) {
            fragment2 = new DoctorOptionFragment();
        }
        fragmentsList.add(fragment1);
        fragmentsList.add(fragment2);
        fragmentAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentsList);
        viewPager.setAdapter(fragmentAdapter);
        // The same extra drives the pager, the tab colours and the indicator, so all three match
        // on first display.
        viewPager.setCurrentItem(getIntent().getIntExtra("sugitem", 0));
        viewPager.setOnPageChangeListener(this);
        updateTabColors(getIntent().getIntExtra("sugitem", 0));
        moveIndicator(getIntent().getIntExtra("sugitem", 0));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        moveIndicator(arg0);
        updateTabColors(arg0);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing uses the result code alone: 11 refreshes the advice list and 12 reloads the
        // option list, whichever request launched the child.
        if (11 == resultCode) {
            fragment1.refreshData();
        } else if (12 == resultCode) {
            fragment2.reload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_one:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_two:
                viewPager.setCurrentItem(1);
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.ibtn_add:
                if (viewPager.getCurrentItem() == 0) {
                    // 医嘱
                    intent.setClass(MyTemplateActivity.this, DoctorAdviceUnImportListActivity.class);
                    startActivityForResult(intent, 0);
                } else if (viewPager.getCurrentItem() == 1) {
                    // 随访建议
                    Intent advice = new Intent(MyTemplateActivity.this, MoreSugEditActivity.class);
                    // Page 1 opens the follow-up editor in "add" mode with request code 2.
                    advice.putExtra("type", "add");
                    startActivityForResult(advice, 2);
                }
                break;
            default:
                break;
        }
    }
}
