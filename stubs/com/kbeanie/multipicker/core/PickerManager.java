// Stand-in for multipicker's com.kbeanie.multipicker.core.PickerManager (com.kbeanie:multipicker, not served):
// what the pickers share. A picker starts a system activity from its Activity or Fragment; the host hands the
// result Intent to submit(Intent), which copies the picked content into the app's cache on a background
// thread and tells the callback on the main thread.
package com.kbeanie.multipicker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class PickerManager {
    private final Activity activity;
    private final Fragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected boolean generateMetadata;
    protected boolean generateThumbnails;

    protected PickerManager(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    protected PickerManager(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Fills in sizes (and a video's duration). */
    public void shouldGenerateMetadata(boolean generateMetadata) {
        this.generateMetadata = generateMetadata;
    }

    /** Gives each picked image a small thumbnail path. */
    public void shouldGenerateThumbnails(boolean generateThumbnails) {
        this.generateThumbnails = generateThumbnails;
    }

    /** Takes the result Intent of the activity this picker started. */
    public abstract void submit(Intent data);

    protected Context getContext() {
        return activity != null ? activity : fragment.getActivity();
    }

    protected void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The library's setCacheLocation chooses among several storage folders; this stub always uses
     * a multipicker folder in the app's internal cache.
     */
    protected File getCacheDirectory() {
        File dir = new File(getContext().getCacheDir(), "multipicker");
        dir.mkdirs();
        return dir;
    }

    protected void inBackground(Runnable work) {
        new Thread(work, "multipicker").start();
    }

    protected void onMain(Runnable work) {
        mainHandler.post(work);
    }

    /** The one or more uris of a picker's result. */
    protected static List<Uri> getUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** Copies the content at uri into the cache directory and describes the copy in file. */
    protected <T extends ChosenFile> T copy(Uri uri, T file) {
        ContentResolver resolver = getContext().getContentResolver();
        String name = getDisplayName(resolver, uri);
        if (name.indexOf('.') < 0) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            if (extension != null) name += "." + extension;
        }
        File dest = new File(getCacheDirectory(), System.currentTimeMillis() + "_" + name);
        file.setDisplayName(name);
        file.setOriginalPath(dest.getAbsolutePath());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(dest)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) out.write(buffer, 0, count);
            file.setSuccess(true);
        } catch (IOException | SecurityException e) {
            file.setSuccess(false);
        }
        if (generateMetadata) file.setSize(dest.length());
        return file;
    }

    private static String getDisplayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        }
        // no provider names it (e.g. a file uri): its last segment does
        String segment = uri.getLastPathSegment();
        return segment != null ? segment.substring(segment.lastIndexOf('/') + 1) : "file";
    }
}
