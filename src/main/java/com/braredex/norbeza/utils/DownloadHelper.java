/*
 * Downloads one URL into the app's external files Download directory through the system
 * DownloadManager and reports the outcome to a listener. startDownload enqueues the request,
 * stores its id and registers a receiver for download-complete broadcasts. The receiver ignores
 * other ids, unregisters itself through release, and then queries the manager for status and local
 * path. The registered flag keeps release from unregistering twice, so both the receiver and the
 * owning screen may call it. Since downloadId is a single field, one helper tracks one download at
 * a time.
 */
package com.braredex.norbeza.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class DownloadHelper {

    private DownloadManager downloadManager;
    
    private DownloadListener2 listener;
    private long downloadId;
    private boolean registered;
    /**
     * The id check drops completions that belong to other downloads.
     */
    private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (completedId == downloadId) {
                release(context);
                int status = queryStatus(context, downloadId);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String path = queryLocalPath(context, downloadId);
                    listener.onSuccess(path);
                } else {
                    listener.onFailed();
                }
            }
        }
    };

    public DownloadHelper(Context context, DownloadListener2 listener) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.listener=listener;
    }

    /**
     * Returns the DownloadManager status code for id, or -1 when the manager has no row for it.
     */
    private int queryStatus(Context context, long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.close();
            return status;
        } else {
            cursor.close();
            return -1;
        }
    }

    /**
     * Converts the row's local URI into a file path through UriFileUtils. Returns null when the
     * row is gone.
     */
    private String queryLocalPath(Context context, long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            cursor.close();
            return UriFileUtils.getFilePathFromUri(context, Uri.parse(localUri));
        } else {
            cursor.close();
            return null;
        }
    }

    public DownloadHelper startDownload(Context context, String url, String savePath) {
        Uri uri = Uri.parse(url);
        // This is the same path the request writes to, because DIRECTORY_DOWNLOADS is "Download".
        // Any earlier file or directory with that name is removed before enqueueing.
        File file = new File(context.getExternalFilesDir(null) + "/Download/" + savePath);
        FileUtils2.deleteRecursive(file);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, savePath);
        // Hiding the notification requires the DOWNLOAD_WITHOUT_NOTIFICATION permission.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        downloadId = downloadManager.enqueue(request);
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registered = true;
        return this;
    }

    /**
     * Unregisters the receiver from the context given to startDownload, unless the download has
     * reported already. The screen that started it calls this when it goes, and the listener then
     * hears nothing; the download itself goes on.
     */
    public void release(Context context) {
        if (registered) {
            registered = false;
            context.unregisterReceiver(completeReceiver);
        }
    }
    
    /**
     * onSuccess may receive null when the download row has disappeared by the time the path is
     * queried.
     */
    public interface DownloadListener2 {
        void onSuccess(String path);
        void onFailed();
        void onProgress(int progress);
    }
}
