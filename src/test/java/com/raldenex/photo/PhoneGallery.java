package com.raldenex.photo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** A stand-in for the phone's media store (pictures only, no thumbnails), newest picture first. */
public class PhoneGallery extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();

    /** Installs an empty gallery; the app's photo state starts afresh, as in a new process. */
    public static void install() throws ReflectiveOperationException {
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        Field f = PhotoManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        PhotoSelection.selectedPhotos = new ArrayList<>();
        PhotoSelection.bitmaps.clear();
    }

    /** A small JPEG written to the given file, as the camera or the gallery leaves it. */
    public static void writeJpeg(File f, int color) throws IOException {
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A picture put in the gallery's camera folder through the content resolver; its path. */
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

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.Images.Media._ID, rows.size() + 1L);
        rows.add(0, row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.getPath().contains("thumbnails")) {
            return cursor;
        }
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
