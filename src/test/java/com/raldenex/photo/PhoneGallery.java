package com.raldenex.photo;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;

import com.raldenex.run.AppHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.robolectric.Robolectric;

/** The phone's gallery for tests: the start's media store, and pictures put in it. */
public class PhoneGallery {

    /** An empty gallery; the app's photo state starts afresh, as in a new process. */
    public static void install() throws ReflectiveOperationException {
        Robolectric.setupContentProvider(AppHost.Gallery.class, MediaStore.AUTHORITY);
        Field f = PhotoManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        PhotoSelection.selectedPhotos = new ArrayList<>();
    }

    /** A small JPEG written to the given file, as the camera leaves it. */
    public static void writeJpeg(File f, int color) throws IOException {
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A picture put in the camera folder and the media store; its path. */
    public static String add(Context c, String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File f = new File(dir, name);
        writeJpeg(f, Color.GREEN);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, f.getPath());
        v.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(dir.getPath().hashCode()));
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, dir.getName());
        c.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f.getPath();
    }
}
