/*
 * Callbacks for a download's completion, its failure message and its integer percentage progress.
 */
package com.braredex.norbeza.appupdate;

public interface DownloadListener2 {

    /**
     * 下载成功
     */
    void onCompleted();

    /**
     * 下载失败
     */
    void onError(String error);

    void onProgress(int progrgess);
}
