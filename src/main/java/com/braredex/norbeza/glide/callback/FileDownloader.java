package com.braredex.norbeza.glide.callback;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FileDownloader {


    /**
     * Downloads the image into Glide's cache on a background thread and passes the cached file path to the callback,
     * or tells it of the failure.
     * @param targetUri remote URL of the image to download
     */
    public static void downloadFile(String targetUri ,Context context, DownloadCallback callback) {
        // Future.get() below blocks until the download ends, so the work runs on its own thread. A
        // new thread starts on every call.
        Thread fileDownloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Future<File> future = Glide.with(context)
                        .load(targetUri)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                try {
                    // Blocks until the file is in Glide's cache. On failure or interrupt the
                    // callback hears onFailed instead.
                    File cacheFile = future.get();
                    String cacheFilePath = cacheFile.getAbsolutePath();
                    // Runs on the download thread, not the UI thread.
                    callback.onDownloaded(cacheFilePath);

                } catch (ExecutionException e) {
                    e.printStackTrace();
                    callback.onFailed();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    callback.onFailed();
                }
            }
        });
        fileDownloadThread.start();
    }
}
