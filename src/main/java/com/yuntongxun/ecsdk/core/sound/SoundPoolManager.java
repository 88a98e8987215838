/*
 * Gives sound files ids, queues their load requests for a background loader thread, and plays
 * loaded entries through one SoundPlayer at a time. load stores a SoundEntry under a new id,
 * queues the request and starts the loader if none is running. play later looks the id up and
 * refuses entries that are missing, have no data or have failed. The entry map and the queue each
 * lock on themselves, while the manager's own lock covers the loader thread and the current player
 * in ensureLoaderThread and play.
 */
package com.yuntongxun.ecsdk.core.sound;

import android.content.Context;

import com.yuntongxun.ecsdk.core.log.LogUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public final class SoundPoolManager {
    private final Map<Integer, SoundEntry> entries = new HashMap();
    private final SoundCallback callback;
    private final Queue<SoundLoadRequest> pendingQueue = new LinkedList();
    private Thread loaderThread;
    private SoundPlayer currentPlayer = null;

    private boolean enabled = true;

    public SoundPoolManager(SoundCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Starts a new loader when none exists or the last one has ended. An id of 0 skips this, and
     * the id is returned unchanged so load can hand it back.
     */
    private int ensureLoaderThread(int id) {
        synchronized (this) {
            if (id != 0 && (this.loaderThread == null || !this.loaderThread.isAlive())) {
                this.loaderThread = new SoundLoaderThread(this.pendingQueue, this.callback);
                this.loaderThread.start();
            }

            return id;
        }
    }

    public final int play(Context context, int soundID, boolean repeat, long timeOut) {
        SoundEntry se;
        synchronized (this.entries) {
            se = this.entries.get(soundID);
        }
        // Returns 0 for an unknown, unloaded or failed sound.
        if (se == null ||se.data == null ||se.state == SoundEntry.SoundState.FAILED) {
            return 0;
        }
        LogUtil.debug("SoundPool", "[SoundPool] play = " + se.state);
        synchronized (this) {
            try {
                // A busy current player keeps playing and the new request is dropped, yet the
                // entry's id is still returned below.
                if (this.currentPlayer == null || !this.currentPlayer.isBusy()) {
                    this.currentPlayer = new SoundPlayer(context);
                    this.currentPlayer.start(repeat, timeOut, se, this.callback);
                }
            } catch (Exception ex) {
                LogUtil.error("SoundPool", ex, "get Exception");
                // A failure to create or start the player is reported through onError with the
                // entry id.
                this.callback.onError(se.id);
            }
        }
        return se.id;
    }

    private int lastId;
    public final int load(Context context, String pathName) {
        int id;
        synchronized (this) {
            id = ++this.lastId;
            // 0 is never handed out as an id
            if (id == 0) {
                id = ++this.lastId;
            }
        }
        SoundEntry se = new SoundEntry(id);
        SoundLoadRequest loadRequest = new SoundLoadRequest(se, context, pathName);
        // The entry is put in the map before its request is queued, so the id can be looked up
        // once the loader takes it.
        synchronized (this.entries) {
            this.entries.put(id, se);
        }
        synchronized (this.pendingQueue) {
            this.pendingQueue.offer(loadRequest);
        }
        return this.ensureLoaderThread(id);
    }

    public final void stop() {
        if (this.currentPlayer != null) {
            this.currentPlayer.stop();
            this.currentPlayer = null;
        }

    }

    public final void release() {
        if (this.loaderThread != null && this.loaderThread.isAlive()) {
            this.loaderThread.interrupt();

            try {
                // Waits at most three seconds for the loader. An interrupt during the wait is
                // ignored, so the cleanup below still runs.
                this.loaderThread.join(3000L);
            } catch (InterruptedException ignored) {
            }

            this.loaderThread = null;
        }

        if (this.entries != null) {
            synchronized (this.entries) {
                this.entries.clear();
            }
        }

        if (this.currentPlayer != null) {
            this.currentPlayer.stop();
        }

        synchronized (this.pendingQueue) {
            this.pendingQueue.clear();
        }
    }

    @Override
    protected final void finalize() {
        this.release();
    }
}
