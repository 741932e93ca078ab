package com.braredex.norbeza.glide.callback;

public interface DownloadCallback {

    /**
     * Receives an absolute path inside Glide's cache, on a background thread.
     */
    void onDownloaded(String targetFilePath);
}
