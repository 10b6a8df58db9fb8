/*
 * Gives the shared pictures folder for saved images and broadcasts saved files to the media
 * scanner. Callers save into the directory first, then notify.
 */
package com.zenvano.fansclub.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Where saved pictures go, and telling the gallery about them.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's folder in the public pictures directory, made when missing.
     */
    public static File getImageSaveDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fansclub");
        // Creates missing parent folders too; an existing folder is left as it is.
        directory.mkdirs();
        return directory;
    }

    /**
     * Asks the media scanner to add the file, so it shows in the gallery.
     */
    public static void notifyFileSaved(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
