/*
 * Binds chat messages to rows of item_video_chitchat, each shown as either a left bubble for the
 * other party or a right bubble for the local user, holding text or an image. Left avatars and
 * images are fetched through HttpHelper, while right images are decoded from a local file path
 * with decodeSampledBitmap. As image rows are bound, each image path is recorded in imageUrls,
 * which both click listener classes pass to GetPicShowActivity together with the tapped image's
 * index.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.ChitchatBean;
import com.raldenex.pifubao.CircleImageView;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChitchatAdapter extends BaseAdapter {

	/**
	 * Distinct image paths in the order their rows were first bound; package-visible because the
	 * click listeners hand this list, and an index into it, to the viewer.
	 */
	ArrayList<String> imageUrls;
	private List<ChitchatBean> messages;
	private List<View> imageViews;

	private String ownHeadUrl, otherHeadUrl;
	/**
	 * Screen density, used to turn the 120 by 215 image size into pixels.
	 */
	private float density;
	Context context;
	private ArrayList<String> loadedUrls=new ArrayList<String>();
			/* bitmap decode */
    private Map<Integer, String> urlMap = new HashMap<Integer, String>();
    /**
     * Decodes in two passes. The first pass reads only the size; the second samples by the larger
     * of the width and height ratios. For a 600×800 file and a 240×430 request, the ratios are 2.5
     * and about 1.86, so inSampleSize is 2, and a file already within the request leaves both
     * ratios at 0. The result is then stretched to exactly reqWidth×reqHeight, and null is
     * returned when decoding fails.
     */
    public  Bitmap decodeSampledBitmap(String pathName,
            int reqWidth,int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(pathName, options);

        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        float widthScale = 0;
        float heightScale = 0;

        if (srcWidth > reqWidth || srcHeight > reqHeight) {
            widthScale = (float) srcWidth / reqWidth;
            heightScale = (float) srcHeight / reqHeight;
        }

        // Must be cleared before the real decode, or the second call would again return only the
        // bounds.
        options.inJustDecodeBounds = false;
        options.inSampleSize = (int) Math.max(widthScale, heightScale);

        Bitmap decoded = BitmapFactory.decodeFile(pathName, options);
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(decoded);
        if (decoded == null) {
            return null;
        }
        return  Bitmap.createScaledBitmap(decoded,reqWidth,reqHeight, true);
    
    }
    
	public ChitchatAdapter(Context context, List<ChitchatBean> messages,
			String ownHeadUrl, String otherHeadUrl,float d) {
		this.context = context;
		this.messages = messages;
		this.ownHeadUrl = ownHeadUrl;
		this.otherHeadUrl = otherHeadUrl;
		this.density = d;
		imageUrls=new ArrayList<String>();
		imageViews=new ArrayList<View>();

	}

	/**
	 * Keeps the given list reference and redraws every row from it.
	 */
	public void setMessages(List<ChitchatBean> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int postion) {
		return messages.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChitchatViewHolder holder = null;
		// Views are looked up once per inflated row and cached in the holder stored as the view's
		// tag.
		if (convertView == null) {
			holder = new ChitchatViewHolder(this);
			convertView = View.inflate(context, R.layout.item_video_chitchat,
					null);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.leftBubble = (LinearLayout) convertView
					.findViewById(R.id.ll_left_bubble);
			holder.leftAvatar = (CircleImageView) convertView
					.findViewById(R.id.iv_left_avatar);
			holder.leftText = (TextView) convertView
					.findViewById(R.id.tv_left_text);
			holder.leftImage = (ImageView) convertView
					.findViewById(R.id.iv_left_image);
			holder.rightTime = (TextView) convertView
					.findViewById(R.id.tv_right_time);
			holder.rightBubble = (RelativeLayout) convertView
					.findViewById(R.id.rl_right_bubble);
			holder.rightAvatar = (CircleImageView) convertView
					.findViewById(R.id.iv_right_avatar);
			holder.rightText = (TextView) convertView
					.findViewById(R.id.tv_right_text);
			holder.rightImage = (ImageView) convertView
					.findViewById(R.id.iv_right_image);
			convertView.setTag(holder);
		} else {
			holder = (ChitchatViewHolder) convertView.getTag();
		}

		ChitchatBean bean = messages.get(position);

		// Both time labels are hidden on every bind.
		holder.timeView.setVisibility(View.GONE);
		holder.rightTime.setVisibility(View.GONE);

		// isSend "0" draws on the left with the other party's avatar, and "1" on the right with
		// the user's own avatar.
		if (!TextUtils.isEmpty(bean.getIsSend())) {

			if (bean.getIsSend().equals("0")) {

				// left
				HttpHelper.loadImage("http://api.clinic.example/YCYL/" + otherHeadUrl,
						holder.leftAvatar, R.drawable.head, R.drawable.head);
				// Each branch sets the visibility of both bubbles and of the text and image views,
				// so a recycled row shows only what this message needs; isImage "0" means a text
				// message.
				if (bean.getIsImage().equals("0")) {

					holder.rightBubble.setVisibility(View.GONE);
					holder.leftBubble.setVisibility(View.VISIBLE);
					holder.leftImage.setVisibility(View.GONE);
					holder.leftText.setVisibility(View.VISIBLE);
					holder.leftText.setText(bean.getMsg());

				} else {

					holder.rightBubble.setVisibility(View.GONE);
					holder.leftBubble.setVisibility(View.VISIBLE);
					holder.leftImage.setVisibility(View.VISIBLE);
					holder.leftText.setVisibility(View.GONE);
					holder.leftImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
					// Left images are loaded over the network at 120×215 dp converted by density,
					// and the URL is recorded once in imageUrls for the viewer.
					HttpHelper.loadImageWithPlaceholder(
							bean.getBigImageUrl(), holder.leftImage, 0, 0,
							(int) (120 * density), (int) (215 * density));
					imageViews.add(holder.leftImage);
					if(!imageUrls.contains(bean.getBigImageUrl())){
						imageUrls.add(bean.getBigImageUrl());
					}

					holder.leftImage.setOnClickListener(new ChitchatImageClickListener(this, bean));

				}

			} else if (bean.getIsSend().equals("1")) {



				HttpHelper.loadImage("http://api.clinic.example/YCYL/" + ownHeadUrl,
						holder.rightAvatar, R.drawable.ic_friend_default,
						R.drawable.ic_friend_default);
				if (bean.getIsImage().equals("0")) {

					holder.leftBubble.setVisibility(View.GONE);
					holder.rightBubble.setVisibility(View.VISIBLE);
					holder.rightImage.setVisibility(View.GONE);
					holder.rightText.setVisibility(View.VISIBLE);
					holder.rightText.setText(messages.get(position).getMsg());

				} else {

					holder.leftBubble.setVisibility(View.GONE);
					holder.rightBubble.setVisibility(View.VISIBLE);
					holder.rightImage.setVisibility(View.VISIBLE);
					holder.rightText.setVisibility(View.GONE);

					holder.rightImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
					// Right-side images are local file paths; when the file does not exist, the
					// whole right bubble is hidden.
					if(new File(bean.getBigImageUrl()).exists()){
						holder.rightImage.setImageBitmap(decodeSampledBitmap(bean.getBigImageUrl(), (int)(120*density), (int)(215*density)));
					}else{
						holder.rightBubble.setVisibility(View.GONE);
					}
					// loadedUrls records each right-side path once.
					if(!loadedUrls.contains(bean.getBigImageUrl())){
					loadedUrls.add(bean.getBigImageUrl());
			}
					imageViews.add(holder.rightImage);
					if(!imageUrls.contains(bean.getBigImageUrl())){
					imageUrls.add(bean.getBigImageUrl());
					}
					// The path was added to imageUrls just above, so the listener's indexOf finds
					// it.
					holder.rightImage.setOnClickListener(new ChitchatImageClickListener2(this, bean));
		
				}
			}
		}

		return convertView;
	}
}
