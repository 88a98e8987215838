package com.raldenex.run;

import android.media.MediaRecorder;
import android.os.SystemClock;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The phone's microphone for {@link AppHost}: when the app stops a MediaRecorder, the file it was told
 * to write holds what was "recorded": AAC frames in ADTS (16 kHz mono) of silence, as long as the
 * recording lasted (at least one second).
 */
@Implements(MediaRecorder.class)
public class MicStandIn extends ShadowMediaRecorder {
    private static final byte[] HEADER = {(byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x01, 0x7F, (byte) 0xFC};
    private static final byte[] SILENCE = {0x01, 0x40, 0x00, 0x07};
    private long startedAt;

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) return;
        long ms = Math.max(1000, SystemClock.uptimeMillis() - startedAt);
        try (OutputStream out = new FileOutputStream(getOutputPath())) {
            for (long i = 0; i < ms * 16 / 1024; i++) {
                out.write(HEADER);
                out.write(SILENCE);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("(microphone: " + ms + " ms recorded into " + getOutputPath() + ")");
    }
}
