/*
 * Fixed location for update downloads: a subdirectory of the app's external files directory,
 * resolved once when the class loads.
 */
package com.braredex.norbeza.appupdate;

import com.braredex.norbeza.ZZApplication;

public class DownloadConfig {
    public static final String downloadSubdir = "/downlaod/";
    public static final String storageRoot = ZZApplication.getInstance().getExternalFilesDir(null).getPath();//sdcard/Android/data/<package name>/files/

}
