/*
 * Downloads one URL on an AsyncTask worker into a named file under the app's external files "weex"
 * folder, and reports to an optional OnPdfLoadListener on the main thread. doInBackground streams
 * the body to disk while publishing byte counts, onProgressUpdate forwards them, and onPostExecute
 * judges success by whether the returned file exists; cancellation reports failure.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.braredex.norbeza.ZZApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfDownloadTask extends AsyncTask<String, Integer, File> {

    private String downloadDir;

    private String fileName;

    private OnPdfLoadListener listener;

    /**
     * Uses the application context and no listener; set one with setOnLoadPDFListener before
     * execute, or results go unreported.
     */
    public PdfDownloadTask(String fileName) {
        this(ZZApplication.getInstance(), fileName, null);
    }

    public interface OnPdfLoadListener {
        void onSuccess(File file);

        void onProgress(Integer progress, Integer total);

        void onFailure();
    }

    public PdfDownloadTask(Context context, String fileName, OnPdfLoadListener listener) {
        downloadDir = context.getExternalFilesDir(null)+"/weex";
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... params) {
        // Only the first parameter is used; an empty URL returns null, which onPostExecute turns
        // into onFailure.
        String url = params[0];
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // 删除旧目录后重新创建
        File dir = new File(downloadDir);
        if (dir.exists())
            dir.delete();
        dir.mkdirs();

        // 文件保存路径
        File file = new File(downloadDir + File.separator + fileName);
        // Removing a stale file of the same name keeps an unsuccessful download from passing the
        // exists() check in onPostExecute.
        if (file.exists())
            file.delete();

        try {
            // 下载文件
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            // This is -1 when the server sends no length, and that value is passed on as the
            // progress total.
            int contentLength = conn.getContentLength();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(file);

                byte[] b = new byte[1024];
                int len, totalLen = 0;
                while ((len = is.read(b)) != -1) {
                    totalLen += len;
                    fos.write(b, 0, len);
                    // Progress is cumulative: a 3000-byte body read in full 1024-byte chunks
                    // reports 1024, 2048 and 3000, each with total 3000.
                    publishProgress(totalLen, contentLength);
                }
                fos.close();
                is.close();
                conn.disconnect();
                return file;
            } else {
                // On a non-OK status nothing is written to the file, so the listener receives
                // onFailure.
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCancelled(File file) {
        super.onCancelled(file);
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        if (listener != null) {
            if (file != null && file.exists()) {
                listener.onSuccess(file);
            } else {
                listener.onFailure();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null)
            listener.onProgress(values[0], values[1]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public void setOnLoadPDFListener(OnPdfLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (listener != null)
            listener.onFailure();
    }
}
