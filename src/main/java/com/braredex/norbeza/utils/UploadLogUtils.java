/*
 * Uploads today's LiteAV client log files through OssUploadManager and reports each uploaded
 * file's URL to the server. startUploadLogs runs uploadLocalLogs on a new thread. uploadLocalLogs
 * filters the log directory by name, size and upload history, then calls uploadLogFile for each
 * file left. On success, uploadLogFile reports the date and relative URL through reportLogUpload,
 * marks the file in the log_upload_history preferences so later runs skip it, and runs the
 * caller's callback, which here advances a shared success counter.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssFileBean;
import com.braredex.norbeza.retrofit.BaseResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UploadLogUtils {

    /**
     * On API 24 and above, FileProvider returns a content URI. Its authority is the package name
     * plus .fileprovider, which must match a provider the app declares. Older versions get a plain
     * file URI.
     */
    private static Uri getFileUri(File file, Context context) {
        Uri fileUri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // 对7.0及以上做处理，使用FileProvider获取URI
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }


    /**
     * Keys are file names; a missing key counts as not uploaded.
     */
    private static boolean isLogUploaded(String fileName) {
        SharedPreferences prefs = ZZApplication.getInstance().getSharedPreferences("log_upload_history", Context.MODE_PRIVATE);
        return prefs.getBoolean(fileName, false); // 默认未上传
    }


    // 过滤当天的日志文件
    private static boolean matchesLogFile(String todayPrefix, File dir, String name) {
        // Matches names that start with LiteAV_C_ followed by the given yyyyMMdd date and end in
        // .clog.
        return name.startsWith("LiteAV_C_" + todayPrefix) && name.endsWith(".clog");
    }

    // 单个文件上传成功后的回调方法
    private static void logUploadProgress(AtomicInteger successCount, AtomicInteger totalCount) {
        // Adds one success and logs it against the number of files queued so far.
        int current = successCount.incrementAndGet();
        LogUtils.v("UploadLogUtils", "当前已上传成功日志数量：" + current + "/" + totalCount.get());

        // 全部上传完成时输出汇总
        if (current == totalCount.get()) {
            LogUtils.v("UploadLogUtils", "日志上传完成，总共上传了 " + current + " 个日志文件");
        }
    }

    /**
     * 1. 获取本地日志文件目录
     * 2. 获取日志文件（文件以LiteAV_C_加当天日期为开头，以.clog为结尾，文件大小不为0且不大于10M）
     * 3. 判断文件是否已上传
     * 4. 上传文件
     * 5. 上传成功后，保存文件上传记录
     */
    private static void uploadLocalLogs() {
        try {
            // 1. 路径获取
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String packageName = ZZApplication.getInstance().getPackageName();
            File logDir = new File("sdcard/Android/data/" + packageName + "/files/log/liteav");

            // 2. 判断目录是否存在
            if (!logDir.exists() || !logDir.isDirectory()) {
                LogUtils.v("UploadLogUtils", "日志目录不存在");
                return;
            }

            // 3. 获取当天日志文件
            File[] files = logDir.listFiles((dir, name) -> matchesLogFile(today, dir, name));
            // 4. 判断文件是否存在
            if (files == null || files.length == 0) {
                LogUtils.v("UploadLogUtils", "没有匹配的日志文件");
                return;
            }

            // 5. 使用线程安全计数器
            AtomicInteger successCount = new AtomicInteger(0);
            AtomicInteger totalCount = new AtomicInteger(0);

            // 6. 上传文件
            for (File file : files) {
                // The limit is 10 * 1024 * 1024 = 10485760 bytes. Skipped files are not marked, so
                // they are checked again on the next run.
                if (file.length() == 0 || file.length() > 10 * 1024 * 1024) {
                    LogUtils.v("UploadLogUtils", "跳过文件: " + file.getName() + ", 大小: " + file.length());
                    continue;
                }

                // 7. 检查文件是否上传过
                if (isLogUploaded(file.getName())) {
                    LogUtils.v("UploadLogUtils", "文件已上传: " + file.getName());
                    continue;
                }
                // The total grows as the loop queues files, so a success callback compares against
                // only the files counted up to that moment.
                totalCount.incrementAndGet(); // 统计总数

                // 8. 开始上传
                uploadLogFile(file, "filetype.25",ZZApplication.getInstance().getApplicationContext(), () -> logUploadProgress(successCount, totalCount));
            }
        } catch (Exception e) {
            // Any exception ends the scan and is logged; files later in the loop are not queued.
            LogUtils.e("UploadLogUtils", "日志上传失败", e);
        }
    }

    private static void markLogUploaded(String fileName) {
        // 使用 SharedPreferences 持久化
        SharedPreferences prefs = ZZApplication.getInstance().getSharedPreferences("log_upload_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(fileName, true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply(); // 异步提交，不阻塞UI
    }


    /**
     * 公开的上传方法（供外部调用）
     * @param file 要上传的日志文件
     * @param type 文件类型
     * @param context 上下文
     * @param successCallback 成功回调接口
     */
    public static void uploadLogFile(final File file, final String type, final Context context, final Runnable successCallback) {
        String filePath = file.getAbsolutePath();
        OssUploadManager manager = new OssUploadManager();
        OssFileBean ossFileBean = new OssFileBean();
        ossFileBean.activity = context;
        ossFileBean.alias = type;
        ossFileBean.path = filePath;
        ossFileBean.uri = getFileUri(file, context);
        manager.setOssFileBean(ossFileBean);
        manager.setUploadType(2);
        manager.prepareUpload();
        manager.setResultCallback(new OssUploadManager.ResultCallback() {
            @Override
            public void success(FileBean fileBean) {
                String logDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                Map<String, Object> params = new HashMap<>();
                params.put("log_date", logDate);
                // log_date is the upload day, not a date read from the file; file_url is the
                // relative URL returned by the upload.
                params.put("file_url", fileBean.relativeUrl);
                reportLogUpload(context, params);
                // The history key is the name returned in fileBean, while uploadLocalLogs checks
                // the local file name, so the skip relies on the two being equal.
                markLogUploaded(fileBean.fileName);
                LogUtils.v("UploadLogUtils", "文件上传成功："+fileBean.fileName);

                // 执行成功回调
                if (successCallback != null) {
                    successCallback.run();
                }
            }

            @Override
            public void fail() {
                // A failed file is not marked, so the next run of uploadLocalLogs tries it again.
                LogUtils.v("UploadLogUtils", "文件上传失败："+file.getName());
            }
        });
    }

    /**
     * 开启子线程上传本地日志
     */
    public static void startUploadLogs() {
        new Thread(() ->{
            uploadLocalLogs();
        }).start();
    }


    public static void reportLogUpload(Context context, Map<String, Object> params) {
        // The error listener only defers to BaseResponseErrorListener, so errors get its default
        // handling.
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new BaseResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        ServiceRegistry registry = new ServiceRegistry();
        // recordLog runs on the IO scheduler and its result is delivered on the main thread, where
        // onNext ignores it. Only errors reach the handler.
        registry.baseApi.recordLog(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(Object object) {

                    }

                });
    }
}
