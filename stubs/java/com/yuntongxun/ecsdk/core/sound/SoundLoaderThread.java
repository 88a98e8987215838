// Stand-in for the cloud communications SDK core: loads the queued sounds: a readable file becomes the entry's data, anything else fails it.
package com.yuntongxun.ecsdk.core.sound;

import java.io.File;
import java.util.Queue;

final class SoundLoaderThread extends Thread {
    private final Queue<SoundLoadRequest> queue;
    private final SoundCallback callback;

    SoundLoaderThread(Queue<SoundLoadRequest> queue, SoundCallback callback) {
        super("SoundLoader");
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            SoundLoadRequest request;
            synchronized (queue) {
                request = queue.poll();
            }
            if (request == null) {
                return;
            }
            File file = request.pathName == null ? null : new File(request.pathName);
            if (file != null && file.canRead()) {
                request.entry.data = file.getAbsolutePath();
                request.entry.state = SoundEntry.SoundState.LOADED;
            } else {
                request.entry.state = SoundEntry.SoundState.FAILED;
                if (callback != null) {
                    callback.onError(request.entry.id);
                }
            }
        }
    }
}
