/*
 * Pager adapter for an endlessly looping banner: it reports a near-infinite page count and maps
 * each virtual position onto the shared view list by modulo, reusing the same view objects rather
 * than creating or destroying pages.
 */
package com.raldenex.pifubao;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	final BannerLayout bannerLayout;
	private List<View> views;
	
	public BannerPagerAdapter(BannerLayout bannerLayout, List views) {
		super();
		this.bannerLayout = bannerLayout;
		this.views = views;
	}
	 /** 滚动时调用 */  
    @Override  
    public Object instantiateItem(ViewGroup container, int position) {  
    	View v = null;
    	if(views.size() > 0) {
    		// E.g. with 4 views, virtual page 10 shows view 2.
    		position %= views.size();  
            v = views.get(position);  
            // 如果View已经在之前添加到了一个父组件，则必须先remove，否则会抛出IllegalStateException。  
            ViewParent vp = v.getParent();  
            // A view can have only one parent, so it is detached from this container before being
            // added again.
            if (container.equals(vp)) {  
                container.removeView(v);  
            }  
            container.addView(v);
    	}
        // With an empty list nothing is attached and null is returned.
        return v;  
    }

    /** view循环复用，这里不销毁 */  
    @Override  
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
    
    @Override  
    public boolean isViewFromObject(View arg0, Object arg1) {  
        return arg0 == arg1;  
    }

    /** 重写这个方法以支持rollViewPage */  
    @Override  
    public int getCount() {  
        return Integer.MAX_VALUE;  
    }

}
