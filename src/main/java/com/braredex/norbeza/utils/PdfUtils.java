/*
 * Clears the cached PDF folder, opens a local PDF in PdfScanActivity through its "path" extra, and
 * downloads a remote PDF with PdfDownloadTask2 before opening it the same way. The two download
 * variants differ only in that one shows the activity's dialog before starting and dismisses it on
 * either listener outcome.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.activitys.PdfScanActivity;

import java.io.File;

public class PdfUtils {

    /**
     * 清除pdf文件缓存
     */
    public static void clearPdfCache(Context context) {
        String dirPath = context.getExternalFilesDir(null)+"/pdf";
        File file = new File(dirPath);
        // Only the folder's contents are removed; the "pdf" folder itself stays, and a missing
        // folder is left alone.
        if(file.exists()){
            FileUtils.deleteAllInDir(file);
        }
    }

    /**
     * 打开pdf文件预览
     */
    public static void startPdfScan(Context context,String pdfFilePath){
        Intent intent = new Intent(context, PdfScanActivity.class);
        intent.putExtra("path", pdfFilePath);
        context.startActivity(intent);
    }

    public static void downloadAndOpenPdf(final Context context, String url) {
        // Naming by current milliseconds gives each download its own file, e.g. a call at 123456
        // ms writes "123456.pdf".
        String name = System.currentTimeMillis() + ".pdf";
        final PdfDownloadTask2 downloadTask = new PdfDownloadTask2(context, name, new PdfDownloadTask2.PdfDownloadListener() {
            @Override
            public void onSuccess(File pdfFile) {
                Intent intent = new Intent(context, PdfScanActivity.class);
                intent.putExtra("path", pdfFile.getPath());
                context.startActivity(intent);
            }

            @Override
            public void onProgress(Integer current, Integer total) {

            }

            @Override
            public void onError(Exception e) {
                // The listener may pass a null exception, so it is logged with or without details
                // before the retry toast.
                if(e!=null){
                    LogUtils.v("下载失败:"+e.toString());
                }else{
                    LogUtils.v("下载失败");
                }
                ToastUtils.showShort("加载失败，请重试");
            }
        });
        downloadTask.execute(url);
    }

    public static void downloadAndOpenPdfWithDialog(final BaseActivity activity, String url) {
        activity.showDialog();
        String name = System.currentTimeMillis() + ".pdf";
        final PdfDownloadTask2 downloadTask = new PdfDownloadTask2(activity, name, new PdfDownloadTask2.PdfDownloadListener() {
            @Override
            public void onSuccess(File pdfFile) {
                // Cancelling the dialog in both callbacks dismisses it whether the download
                // succeeds or fails.
                activity.cancelDialog();
                Intent intent = new Intent(activity, PdfScanActivity.class);
                intent.putExtra("path", pdfFile.getPath());
                activity.startActivity(intent);
            }

            @Override
            public void onProgress(Integer current, Integer total) {

            }

            @Override
            public void onError(Exception e) {
                activity.cancelDialog();
                if(e!=null){
                    LogUtils.v("下载失败:"+e.toString());
                }else{
                    LogUtils.v("下载失败");
                }
                ToastUtils.showShort("加载失败，请重试");
            }
        });
        downloadTask.execute(url);
    }
}
