/*
 * Retrofit interface that streams a file from an absolute or base-relative URL, with a
 * caller-supplied Range header so that a partial download can resume.
 */
package com.braredex.norbeza.appupdate;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    /**
     * 使用动态的 Url, 实现下载断点续传
     *
     * @param range 从指定字节处开始下载
     * @param url 文件路径
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("Range") String range, @Url String url);

}
