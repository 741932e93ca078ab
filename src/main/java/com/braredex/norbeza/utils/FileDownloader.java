/*
 * Downloads a URL into a directory on OkHttp's callback thread and reports progress, success or
 * failure through DownloadCallback. download creates the target directory and picks the name,
 * either the caller's or the URL's last segment. It rejects names that resolve outside that
 * directory, then streams the body in 2 KB chunks while computing a percentage. An exception
 * deletes any partly written file. UiDownloadCallback re-posts each callback through the static
 * mainHandler so subclasses handle them on that handler's thread.
 */
package com.braredex.norbeza.utils;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private static final OkHttpClient client = new OkHttpClient();
    private static FileDownloader instance;
    /**
     * new Handler() binds to the looper of the thread that initialises this class, so that thread
     * must have one; every UiDownloadCallback post runs there.
     */
    public static Handler mainHandler = new Handler();

    /**
     * 下载文件的顶层封装
     * @param fileUrl 文件url
     * @param savePath 文件存储目录
     * @param fileName 文件名，为空时取url最后一段
     * @param callback 对用户层给出的回调
     */
    public static void download(String fileUrl, String savePath,String fileName, DownloadCallback callback) {
        // callback is used without a null check on every path, so it must not be null.
        Request request = new Request.Builder().url(fileUrl).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final byte[] buffer = new byte[2048];
                // The directory is created before the HTTP status is checked, so a failed response
                // still leaves it in place.
                String directory = ensureDirectory(savePath);
                String name;
                if (TextUtils.isEmpty(fileName)){
                    name = fileNameFromUrl(fileUrl);
                }else {
                    name = fileName;
                }
                // Canonical paths resolve ".." and links, so a name such as "../x.apk", from the
                // caller or the URL, fails here before anything is written.
                if (!isInsideDirectory(new File(directory), new File(directory, name))) {
                    callback.onFailure();
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // On this path the response is closed directly; on the normal path the body
                    // stream is closed in finally.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onFailure();
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // 文件保存路径
                    File savedFile = new File(directory, name);
                    fos = new FileOutputStream(savedFile);
                    long sum = 0;
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;
                        // For total 10000 and sum 2048, 2048/10000*100 = 20.48, which truncates to
                        // 20. Progress is sent once per chunk, so the same percentage can repeat.
                        int progress = (int) (sum * 1.0f / total * 100);
                        callback.onProgress(progress);
                    }
                    fos.flush();
                    callback.onSuccess(savedFile);
                } catch (Exception e) {
                    // Any exception, including a write failure mid-stream, removes the partial
                    // file, so no truncated file stays under this name.
                    File savedFile = new File(directory, name);
                    if (savedFile.exists()) {
                        savedFile.delete();
                    }
                    callback.onFailure();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    private FileDownloader() {
    }

    /**
     * Created lazily without synchronisation; download is static and never touches this instance.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    static String ensureDirectory(String dir) throws IOException {
        return createDirectory(dir);
    }

    @NonNull
    private static String lastPathSegment(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    static String fileNameFromUrl(String url) {
        return lastPathSegment(url);
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // Appending the separator stops a sibling such as "/data/dl2/a" from matching base
            // "/data/dl", and the directory itself never counts as a file inside it.
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private static String createDirectory(String dir) throws IOException {
        File destinationDir = new File(dir);
        // mkdirs returns false when the directory already exists; createNewFile then finds the
        // path taken and creates nothing. The absolute path is returned either way.
        if (!destinationDir.mkdirs()) {
            destinationDir.createNewFile();
        }
        return destinationDir.getAbsolutePath();
    }

    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onFailure();
    }
    /**
     * The three DownloadCallback methods are final and only post to mainHandler. Subclasses
     * override the handle methods, which run in the order they were posted.
     */
    public static class UiDownloadCallback implements DownloadCallback{

        @Override
        public final void onFailure(){
            mainHandler.post(this::handleFailure);
        }

        @Override
        public final void onProgress(final int progress){
            mainHandler.post(()->notifyProgress(progress));
        }

        @Override
        public final void onSuccess(final File file){
            mainHandler.post(()->notifySuccess(file));
        }

        public  void  handleFailure(){

        }

        public  void handleProgress(int progress) {

        }

        public  void  handleSuccess(File file){

        }

        private void notifyProgress(int progress){
            handleProgress(progress);
        }

        private void notifySuccess(File file){
            handleSuccess(file);
        }
    }

}
