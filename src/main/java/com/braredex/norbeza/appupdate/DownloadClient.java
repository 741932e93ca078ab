/*
 * Downloads a file over HTTP into the app's external download directory and can resume from a byte
 * offset. A lazily created singleton owns one OkHttp client and the Retrofit DownloadApi.
 * download() first checks that the target name stays inside the directory, then sends a Range
 * request and writes the streamed body into a RandomAccessFile starting at the offset. Progress
 * percentages, completion and errors go to a DownloadListener2. Once a body arrives, the byte
 * position reached is saved in DownloadPrefs under the file URL. No scheduler is applied, so with
 * the synchronous RxJava2 call adapter the request, the write loop and every callback run on the
 * thread that calls download().
 */
package com.braredex.norbeza.appupdate;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownloadClient {

    private static final String TAG = "RetrofitClient";
    private static final int timeoutSeconds = 1000;
    /**
     * Read only when the singleton is built, so changing it after the first getInstance() has no
     * effect; an absolute URL passed to download() replaces it.
     */
    public static String BASE_URL = "https://www.pgyer.com/";

    private OkHttpClient httpClient;
    private DownloadApi api;
    private static DownloadClient instance;

    private DownloadClient() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)                                               // 设置 OkHttp
                .addConverterFactory(GsonConverterFactory.create())               // 设置使用Gson解析(记得加入依赖)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())        // 支持RxJava2
                .baseUrl(BASE_URL)                                                // 设置服务器路径
                .build();
        api = retrofit.create(DownloadApi.class);
    }

    /**
     * Compares canonical paths, so '..' segments and symlinks are resolved first. The appended
     * separator stops a sibling such as dl2 from matching dl, and the directory itself does not
     * count as inside. Any IOException is treated as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Double-checked lazy creation: the outer null check skips the lock once the instance exists,
     * and the inner check stops two threads from each building a client.
     */
    public static DownloadClient getInstance() {
        if (instance == null) {
            synchronized (DownloadClient.class) {
                if (instance == null) {
                    instance = new DownloadClient();
                }
            }
        }
        return instance;
    }

    /**
     * 断点下载
     *
     * @param offset       起始字节
     * @param fileUrl      文件url
     * @param destFileName 目标文件名称
     * @param listener     下载监听
     */
    public void download(final long offset, final String fileUrl, final String destFileName, final DownloadListener2 listener) {
        // The name is rejected before any request is made, so a value like ../x cannot place the
        // file outside the download directory; the listener gets onError and nothing is sent.
        File f = new File(DownloadConfig.storageRoot + DownloadConfig.downloadSubdir, destFileName);
        if (!isInsideDir(new File(DownloadConfig.storageRoot + DownloadConfig.downloadSubdir), f)) {
            listener.onError("Invalid file name: " + destFileName);
            return;
        }
        // When resuming (offset > 0) with an existing file, the file's length becomes the range
        // end, e.g. bytes=500-1000 for offset 500 and a 1000-byte file; otherwise the range is
        // open-ended, e.g. bytes=0-.
        final String downloadedBytes = (offset > 0 && f.exists()) ? "-" + f.length() : "-";
        api.download("bytes=" + Long.toString(offset) + downloadedBytes, fileUrl)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Counts from the offset, so progress and the saved value are byte
                        // positions measured from the start of the file.
                        long allCount = offset;

                        byte[] buf = new byte[2048];
                        int len = 0;

                        InputStream is = null;
                        RandomAccessFile randomAccessFile = null;
                        try {
                            long total = responseBody.contentLength();
                            is = responseBody.byteStream();
                            String destFileDir = DownloadConfig.storageRoot + DownloadConfig.downloadSubdir;
                            File file = new File(destFileDir, destFileName);
                            File dir = new File(destFileDir);
                            // RandomAccessFile cannot create missing parent directories, so they
                            // are made here first.
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            randomAccessFile = new RandomAccessFile(file, "rwd");

                            // A fresh download preallocates the file to the full content length,
                            // so length() below is the total size and progress is a share of it; a
                            // resumed download keeps the existing length.
                            if (offset == 0) {
                                randomAccessFile.setLength(total);
                            }
                            randomAccessFile.seek(offset);

                            int progress = 0, prevProgress = 0;
                            while ((len = is.read(buf)) != -1) {
                                randomAccessFile.write(buf, 0, len);
                                allCount += len;
                                // Example: with a 1,000,000-byte file, 10,240 bytes gives
                                // 10240*100/1000000 = 1, reported once; later chunks that still
                                // give 1 are skipped by the check below, and 0 is never reported.
                                progress = (int) (allCount * 100 / randomAccessFile.length());
                                if (progress > 0 && progress != prevProgress) {
                                    listener.onProgress(progress);
                                }
                                prevProgress = progress;
                            }
                            listener.onCompleted();

                        } catch (Exception e) {
                            Log.d(TAG, e.getMessage());
                            listener.onError(e.getMessage());
                            e.printStackTrace();
                        } finally {
                            try {
                                // Runs on success and on failure alike, so the stored value is the
                                // last position written and can be passed back as the offset to
                                // resume.
                                DownloadPrefs.getInstance().putLong(fileUrl, allCount);
                                if (randomAccessFile != null) {
                                    randomAccessFile.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Receives failures that happen before a body arrives, such as connection
                    // errors or a non-2xx status; this path writes nothing to DownloadPrefs.
                    @Override
                    public void onError(Throwable e) {
                        // 下载失败
                        listener.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
