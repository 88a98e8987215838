/*
 * Hosts a three-tab header over a ViewPager whose pages come from DetailPagerAdapter, and keeps
 * the tab colours and the shown page in step. Tab clicks and page swipes both end in selectTab,
 * which gives one tab the theme colour, greys the other two and moves the pager.
 * onPageScrollStateChanged and onPageScrolled together watch drags on the first page and then tell
 * MainActivity to disable its interception. bindViews must run before any tab selection, since
 * selectTab reads the context and views that it assigns.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenex.activity.MainActivity;
import com.raldenex.adapter.DetailPagerAdapter;
import com.raldenex.pifubao.R;
import com.raldenex.util.Logger;

public class MainTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener
{
    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;
    private ViewPager viewPager;
    private Context context;
    /**
     * True only while the pager reports scroll state 1, the dragging state. It is set in
     * onPageScrollStateChanged and read by onPageScrolled.
     */
    private boolean isDragging = false;//触摸标志
    /**
     * Last pixel offset seen by onPageScrolled. -1 cannot exceed a non-negative offset, so
     * the first call never counts as a decrease.
     */
    private int lastPosition = -1;
    private void bindListeners()
    {
        viewPager.setOnPageChangeListener(this);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
    }
    
    /**
     * The host activity is stored as context before the adapter is built, because the cast to
     * FragmentActivity and every colour lookup in selectTab use it. Listeners are bound before the
     * initial selectTab(0).
     */
    private void bindViews(View view)
    {
        this.context = this.getActivity();
        this.firstTab = ((TextView)view.findViewById(R.id.firstTab));
        this.secondTab = ((TextView)view.findViewById(R.id.secondTab));
        this.thirdTab = ((TextView)view.findViewById(R.id.thirdTab));
        this.viewPager = ((ViewPager)view.findViewById(R.id.viewPager));
        this.viewPager.setAdapter(new DetailPagerAdapter(((FragmentActivity)this.context).getSupportFragmentManager()));
        bindListeners();
        selectTab(0);
    }
    
    /**
     * Indices other than 0, 1 and 2 fall into the default branch and change nothing.
     */
    private void selectTab(int index)
    {
        switch (index)
        {
            default:
                break;
            case 0:
                this.firstTab.setTextColor(this.context.getResources().getColor(R.color.app_theme));
                this.secondTab.setTextColor(this.context.getResources().getColor(R.color.color_darkgray));
                this.thirdTab.setTextColor(this.context.getResources().getColor(R.color.color_darkgray));
                this.viewPager.setCurrentItem(0);
                break;
            case 1:
                this.firstTab.setTextColor(this.context.getResources().getColor(R.color.color_darkgray));
                this.secondTab.setTextColor(this.context.getResources().getColor(R.color.app_theme));
                this.thirdTab.setTextColor(this.context.getResources().getColor(R.color.color_darkgray));
                this.viewPager.setCurrentItem(1);
                break;
            case 2:
                this.firstTab.setTextColor(this.context.getResources().getColor(R.color.color_darkgray));
                this.secondTab.setTextColor(this.context.getResources().getColor(R.color.color_darkgray));
                this.thirdTab.setTextColor(this.context.getResources().getColor(R.color.app_theme));
                this.viewPager.setCurrentItem(2);
                break;
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null root, so the layout's root parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_maintab, null);
        bindViews(view);
        return view;
    }
    
    @Override
    public void onPageSelected(int position)
    {
        // Swipes reach selectTab through this method, so the tab colours follow the page the user
        // settles on.
        selectTab(position);
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if(isDragging){
            // A drop in pixel offset between two callbacks during a drag means the page is moving
            // back toward the previous item. On page 0 there is no previous item, so
            // MainActivity's interception is disabled and the pager's parents may intercept again.
            // Example: offsets 40 then 25 on item 0 enter the block; 25 then 40 do not.
            if(lastPosition > positionOffsetPixels){
                if(viewPager.getCurrentItem()==0){
                    Logger.logErrorWithTag(tag, "11111111");
                    MainActivity.setInterceptDisabled(true);
                    viewPager.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        Log.i("meityitianViewPager", "meityitianViewPager onPageScrolled  last :" + "arg2  ," + lastPosition + ":" + positionOffsetPixels);
        // Updated on every callback, whether dragging or not, so the next comparison uses the
        // latest offset.
        lastPosition = positionOffsetPixels;
    }
    
    @Override
    public void onPageScrollStateChanged(int position)
    {
        // The parameter holds a scroll state, not a page position. State 1 is dragging; the idle
        // and settling states both clear the flag.
        if (position == 1) {
            isDragging = true;
        } else {
            isDragging = false;
        }

    }
    
    @Override
    public void onClick(View v)
    {
        // Maps each tab view id to its page index; other ids are ignored.
        switch (v.getId())
        {
            case R.id.firstTab:
                this.selectTab(0);
                break;
            case R.id.secondTab:
                this.selectTab(1);
                break;
            case R.id.thirdTab:
                this.selectTab(2);
                break;
            default:
                break;
        }
    }
}
