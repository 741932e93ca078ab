/*
 * AsyncTask that downloads a PDF URL into the pdf folder under the app's external files directory.
 * It reports progress and the result to a PdfDownloadListener on the UI thread. doInBackground
 * decodes the URL and returns a file already recorded for it in the application-wide fileMap.
 * Otherwise it writes the body to fileName through HttpURLConnection and records the file only
 * after a 200 reply. The first run in a process, while fileMap is still null, also calls
 * PdfUtils.clearPdfCache. onPostExecute turns a null or missing file into onError(null), and
 * cancellation reports onError(null) too.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.ZZApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * pdf 下载工具类
 */
public class PdfDownloadTask2 extends AsyncTask<String, Integer, File> {

    private String pdfDir;
    private PdfDownloadListener listener;
    private String fileName;
    private Context context;

    /**
     * This constructor passes no listener, so the result is only heard if one is set with
     * setOnLoadPDFListener before execute.
     */
    public PdfDownloadTask2(String fileName) {
        this(ZZApplication.getInstance(), fileName, null);
    }

    /**
     * 执行下载任务
     *
     * @param params the parameters of the task.
     */
    @Override
    protected File doInBackground(String... params) {
        // Only the first parameter is read; if Uri.decode throws, the raw string is used instead.
        String urlStr = params[0];
        try {
            urlStr = Uri.decode(urlStr);
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(urlStr)) {
            return null;
        }

        // pdfDir comes from the context, the application's when built with the file name alone.
        File pdfDirFile = new File(pdfDir);
        if (!pdfDirFile.exists()) {
            pdfDirFile.mkdirs();
        }

        // fileMap lives on the application object, so a cached result is shared by every task in
        // the process.
        if (ZZApplication.getInstance().fileMap == null) {
            ZZApplication.getInstance().fileMap = new HashMap<String, File>();
            PdfUtils.clearPdfCache(context);
        }

        // Keys are the decoded URL, so encoded and plain forms of one address hit the same entry.
        // A hit is returned without checking that the file still exists; if it was deleted,
        // onPostExecute reports onError.
        if (ZZApplication.getInstance().fileMap.containsKey(urlStr)) {
            LogUtils.v("已经存在");
            return ZZApplication.getInstance().fileMap.get(urlStr);
        }

        File outFile = new File(pdfDir + File.separator + fileName);
        // Rejects a fileName with ".." or separators that resolves outside pdfDir, using the
        // canonical-prefix test below.
        if (!isInsideDirectory(pdfDirFile, outFile)) {
            return null;
        }

        // 保证每次下载都在一个新文件中进行下载
        if (outFile.exists()) {
            FileUtils.delete(outFile);
        }

        int readLength = 0;
        int totalLength = 0;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            // getContentLength gives -1 when the length is unknown, and that value reaches the
            // listener unchanged as fileSize.
            int len = conn.getContentLength();
            totalLength = len;
            int code = conn.getResponseCode();
            // Any status other than 200 skips writing but still returns outFile. The old file was
            // deleted above, so onPostExecute finds it missing and calls onError.
            if (code == 200) {
                InputStream in = conn.getInputStream();
                FileOutputStream out = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int t = in.read(buffer);
                while (t != -1) {
                    readLength += t;
                    out.write(buffer, 0, t);
                    // Progress goes out once per read as (bytes so far, total). For example, a
                    // 10240-byte body gives (3072, 10240) after three full 1 KB reads, and
                    // onProgressUpdate passes the pair to the listener in that order.
                    publishProgress(readLength, totalLength);
                    t = in.read(buffer);
                }
                out.close();
                in.close();
                conn.disconnect();
                // Only a written file is kept for the URL; after another answer the next try
                // downloads again.
                ZZApplication.getInstance().fileMap.put(urlStr, outFile);
            }
        } catch (Exception e) {
            // Returning null here makes onPostExecute report onError(null).
            e.printStackTrace();
            return null;
        }
        return outFile;
    }

    /**
     * 异步任务取消时执行
     */
    @Override
    protected void onCancelled(File f) {
        super.onCancelled(f);
    }

    /**
     * 异步任务执行完毕之后运行
     * 有可能返回null
     */
    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        if (listener != null) {
            // The exists check covers both a null result and a path where nothing was written.
            if (file != null && file.exists()) {
                listener.onSuccess(file);
            } else {
                listener.onError(null);
            }
        }
    }

    /**
     * 此方法回调在doInbackground方法中,publishProgress方法运行之后
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            listener.onProgress(values[0], values[1]);
        }
    }

    /**
     * 任务执行之前调用
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Replaces any listener given to the constructor; set it before execute so onProgressUpdate
     * and onPostExecute see it.
     */
    public void setOnLoadPDFListener(PdfDownloadListener listener) {
        this.listener = listener;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 取消异步任务时执行此方法
     */
    @Override
    protected void onCancelled() {
        // The one-argument onCancelled above calls super, which in AsyncTask calls this method, so
        // a cancelled task reports onError(null) here instead of reaching onPostExecute.
        super.onCancelled();
        if (listener != null) {
            listener.onError(null);
        }
    }

    public interface PdfDownloadListener {
        void onSuccess(File file);

        void onProgress(Integer downloadSize, Integer fileSize);

        void onError(Exception e);
    }

    /**
     * 创建下载任务，文件保存在应用外部存储的 pdf 目录下
     */
    public PdfDownloadTask2(Context context, String fileName, PdfDownloadListener listener) {
        // doInBackground creates this folder when it does not exist yet.
        this.pdfDir = context.getExternalFilesDir(null) + "/pdf";
        this.fileName = fileName;
        this.listener = listener;
        this.context = context;
    }

}
