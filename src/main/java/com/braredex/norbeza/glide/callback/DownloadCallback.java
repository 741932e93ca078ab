package com.braredex.norbeza.glide.callback;

public interface DownloadCallback {

    /**
     * Receives an absolute path inside Glide's cache, on a background thread.
     */
    void onDownloaded(String targetFilePath);

    /**
     * Called instead, on the same thread, when the download fails or is interrupted.
     */
    void onFailed();
}
