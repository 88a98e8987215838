// Stand-in for the cloud communications SDK's video engine renderer: the local preview surface.
package org.webrtc.videoengine;

import android.content.Context;
import android.view.SurfaceView;

public class ViERenderer {

    public static SurfaceView CreateLocalRenderer(Context context) {
        return new SurfaceView(context);
    }
}
