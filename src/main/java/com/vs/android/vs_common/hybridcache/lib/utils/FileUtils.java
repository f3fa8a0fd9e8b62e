/*
 * Computes the path of a library's on-disk cache folder: it prefers the app's external cache
 * directory when external storage is mounted or not removable, otherwise uses the internal cache
 * directory, and appends the given child name.
 */
package com.vs.android.vs_common.hybridcache.lib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    public static String getLibraryDiskDir(Context context, String libraryDiskChildDir) {
        String libraryDiskDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();
            if (file != null) {
                libraryDiskDir = file.getPath();
            }
        }
        if (libraryDiskDir == null) {
            File file = context.getCacheDir();
            if (file != null) {
                libraryDiskDir = file.getPath();
            }
        }
        if (libraryDiskDir != null) {
            // For example, cache dir "/x/cache" and child "img" give "/x/cache/img"; nothing is
            // created on disk here, and null comes back only when both cache dirs are null.
            return String.format("%s%s%s", libraryDiskDir, File.separator, libraryDiskChildDir);
        }
        return null;
    }



}
