/*
 * Background service that downloads an APK named in its start intent and launches the system
 * installer when the download finishes. onHandleIntent validates the file name, deletes any old
 * copy and starts a fresh download through DownloadClient. Progress updates the progress
 * notification, and completion or failure cancels it using the same icon-based id. Because
 * DownloadClient subscribes without a scheduler, the download runs on this service's worker thread
 * before onHandleIntent returns.
 */
package com.braredex.norbeza.appupdate;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.braredex.norbeza.R;

import java.io.File;
import java.io.IOException;

public class ZAppUpdateService extends IntentService {
    private String downloadFileName;

    public ZAppUpdateService() {
        // The string only names the IntentService worker thread.
        super("InitializeService");
    }

    public static void startUpdate() {
    }

    public static void startUpdateFrom(Activity activity) {
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //参数1为上下文，参数2为Mainifest文件里面声明的provider里面的authorities内容
        String packageName = getPackageName() + ".fileProvider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(ZAppUpdateService.this, packageName, file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }



    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String downloadUrl = intent.getExtras().getString("download_url");
        int downloadId = intent.getExtras().getInt("download_id");
        downloadFileName = intent.getExtras().getString("download_file");
        // The subdirectory ends with a separator, so plain concatenation gives a path such as
        // root/subdir/app.apk. If the name escapes that directory, the check below makes the
        // service do nothing.
        File downloadFile = new File(DownloadConfig.storageRoot + DownloadConfig.downloadSubdir + downloadFileName);
        if (!isInsideDir(new File(DownloadConfig.storageRoot + DownloadConfig.downloadSubdir), downloadFile)) {
            return;
        }
        // The old file is removed and offset 0 is passed, so every update is a full download into
        // a preallocated file rather than a resume.
        if (downloadFile.exists())
            downloadFile.delete();
        DownloadClient.getInstance().download(0, downloadUrl, downloadFileName, new DownloadListener2() {
            @Override
            public void onCompleted() {
                int small_icon = com.braredex.norbeza.AppConfig2.isDistApp ? R.drawable.icon_launcher_dis : R.drawable.icon_launcher;
                // Cancels the notification before the installer opens, using the same icon-derived
                // id that showProgressNotification posts under.
                NotificationHelper.cancelNotification(getApplication(), small_icon);
                installApk(downloadFile);
            }

            @Override
            public void onError(String error) {
                int small_icon = com.braredex.norbeza.AppConfig2.isDistApp ? R.drawable.icon_launcher_dis : R.drawable.icon_launcher;
                NotificationHelper.cancelNotification(getApplication(), small_icon);
            }

            @Override
            public void onProgress(int progress) {
                Log.e("onProgress", "onProgress " + progress);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(downloadFileName + "  ").append(progress).append("%");
                NotificationHelper.showProgressNotification(getApplication(), progress);
            }
        });
    }
}
