/*
 * Handles taps on right-side, locally stored chat images the same way as the left-side listener:
 * it hides the chat activity's preview container and starts GetPicShowActivity with the adapter's
 * imageUrls and this image's index.
 */
package com.raldenex.adapter;

import android.content.Intent;
import android.view.View;

import com.raldenex.bean.ChitchatBean;
import com.raldenex.pifubao.GetPicShowActivity;
import com.raldenex.ytx.VideoChitchatActivity;

class ChitchatImageClickListener2
  implements View.OnClickListener
{
  final ChitchatAdapter adapter;
  final ChitchatBean bean;

  ChitchatImageClickListener2(ChitchatAdapter paramChitchatAdapter, ChitchatBean paramChitchatBean)
  {
    this.adapter = paramChitchatAdapter;
    this.bean = paramChitchatBean;
  }
  
  @Override
  public void onClick(View paramView)
  {
    ((VideoChitchatActivity)this.adapter.context).previewContainer.setVisibility(View.GONE);
    Intent localIntent = new Intent(this.adapter.context, GetPicShowActivity.class);
    localIntent.putStringArrayListExtra("urllist", this.adapter.imageUrls);
    // indexOf runs at tap time, so the index reflects the shared list as it stands then.
    localIntent.putExtra("position", this.adapter.imageUrls.indexOf(this.bean.getBigImageUrl()));
    this.adapter.context.startActivity(localIntent);
  }
}
