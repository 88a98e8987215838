// Stand-in for the cloud communications SDK core: a sound waiting to be loaded from a file.
package com.yuntongxun.ecsdk.core.sound;

import android.content.Context;

final class SoundLoadRequest {
    final SoundEntry entry;
    final Context context;
    final String pathName;

    SoundLoadRequest(SoundEntry entry, Context context, String pathName) {
        this.entry = entry;
        this.context = context;
        this.pathName = pathName;
    }
}
