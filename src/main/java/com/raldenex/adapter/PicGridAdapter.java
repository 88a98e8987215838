/*
 * Shows a patient's pictures as a row of equal squares, whose side and spacing come from dimension
 * resources in pixels. Each bind sets fresh layout params so that only the first picture sits
 * flush left, then loads the image from the server base path plus the picture's relative file URL.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.raldenex.bean.PtDetailPicInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.StringUtil;

import java.util.List;

public class PicGridAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	List<PtDetailPicInfo> pics;

	private int itemSize;
	private int itemMargin;

	public PicGridAdapter(Context context,List<PtDetailPicInfo> pics) {
		this.context=context;
		this.pics=pics;
		inflater = LayoutInflater.from(context);
		itemSize = context.getResources().getDimensionPixelOffset(
				R.dimen.a128_80);
		itemMargin=context.getResources().getDimensionPixelOffset(R.dimen.a8_5);
	}
	  
	/**
	 * Appends to the list passed to the constructor and redraws.
	 */
	public void addPics(List<PtDetailPicInfo> list) {  
		pics.addAll(list);
		notifyDataSetChanged();
	}
	  
	@Override
	public int getCount() {
		// A null list counts as empty.
		return pics==null?0:pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics!=null?pics.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		PicGridViewHolder holder =null;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.item_pic_layout, null, false);
			holder = new PicGridViewHolder(this, arg1);
			arg1.setTag(holder);
		} else {
			holder = (PicGridViewHolder) arg1.getTag();
		}

			// New params on every bind matter because a recycled view may have held position 0,
			// with its zero margin.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					itemSize, itemSize);
			// 第一张图片不留左边距
			if(arg0==0){
				layoutParams.leftMargin=0;
			}else{
				layoutParams.leftMargin=itemMargin;
			}
			holder.image.setLayoutParams(layoutParams);
		String pic_url="http://api.clinic.example/YCYL/"+pics.get(arg0).getFileUrl();
		if(StringUtil.isValid(pic_url)){
			HttpHelper.loadImage(pic_url, holder.image, R.drawable.head, R.drawable.head);
		}
		return arg1;
	}
}
