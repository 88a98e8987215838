/*
 * Receives call-release outcomes and remote video size changes from VideoCallHelper.
 */
package com.raldenex.ytx;

import com.yuntongxun.ecsdk.VideoRatio;

public interface VideoCallListener {
	public void onCallConnected();

	public void onCallEnded();

	public void onRatioChanged(VideoRatio videoRatio);
}
