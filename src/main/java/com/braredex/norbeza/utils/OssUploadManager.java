/*
 * Uploads one image, file or video to an OSS bucket using temporary STS credentials fetched from
 * the app's backend. Callers fill the singleton with an upload type, the matching bean (which also
 * supplies the Context) and callbacks, then call prepareUpload. That method reuses a token cached
 * in SPUtils while it is fresh; otherwise requestOssToken fetches, decrypts and caches a new one.
 * Either way initOssClient then builds a client and dispatches on uploadType to uploadImage,
 * uploadFile or uploadVideo, which store the object under a key built from its SHA-1 and report
 * through the callbacks. All state lives on the one shared instance, so a second upload configured
 * before the first finishes replaces the beans and callbacks that the first upload's callbacks
 * read.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.OSSDataEntity;
import com.braredex.norbeza.model.OssResult;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssFileBean;
import com.braredex.norbeza.model.bean.OssImageBean;
import com.braredex.norbeza.model.bean.OssVideoBean;
import com.braredex.norbeza.model.bean.ReportErrorBean;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OssUploadManager {
    /**
     * The configuration, client and credential provider are static and rebuilt on every
     * initOssClient call, so the newest token replaces the previous client.
     */
    private static ClientConfiguration clientConfiguration;
    private static OSS ossClient;
    private static OSSCredentialProvider credentialProvider;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile OssUploadManager instance;
    /**
     * Selects which token the backend issues and forms the cache key alias + "v1"; prepareUpload
     * sets it from the bean that matches uploadType.
     */
    public String alias;
    public int uploadType; // 1 图片、2 文件、3 视频
    public OssImageBean ossImageBean;
    public OssFileBean ossFileBean;
    public OssVideoBean ossVideoBean;
    private ResultCallback resultCallback;
    /**
     * Comes from whichever bean setter ran last and is used for the token request, the extension
     * dialog and error reports.
     */
    private Context context;
    private String cacheKey;
    private StatusCallback statusCallback;
    private ProgressCallback progressCallback;
    private PicDataCallback picCallback;

    /**
     * The unsynchronized check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static OssUploadManager getInstance() {
        if (instance == null) {
            synchronized (OssUploadManager.class) {
                if (instance == null) {
                    instance = new OssUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求oss Token
     */
    public void requestOssToken() {
        LogUtils.v("alias=" + alias);
        Map<String, String> params = new HashMap<>(10);
        params.put("alias", alias);
        RxErrorHandler mErrorHandler = RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                }).build();
        new ServiceRegistry();
        // The backend call runs on the IO scheduler and onNext is delivered on the main thread, so
        // token handling, caching and the start of the upload all begin there.
        ServiceRegistry.buserApi.requestUploadToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<OssResult>(mErrorHandler) {
                    @Override
                    public void onNext(OssResult result) {
                        // A response counts as valid only with error_code 0 and non-null data;
                        // anything else triggers statusCallback.fail and a toast showing
                        // result.message.
                        if (result != null && result.error_code == 0 && result.data != null) {
                            try {
                                AesCipher aes = new AesCipher();
                                // data.content arrives encrypted, and its decrypted text is JSON
                                // for OSSDataEntity. That entity carries what later steps use: the
                                // STS keys, endpoint, bucket, domain, path prefix, expiry and
                                // extension limits.
                                String decryptText = aes.decrypt(result.data.content);
                                OSSDataEntity dataEntity = new Gson().fromJson(decryptText, OSSDataEntity.class);
                                result.dataEntity = dataEntity;
                                // Caches the whole result as JSON under alias + "v1", including
                                // the decrypted dataEntity; prepareUpload reads it back to skip
                                // this request while the token is fresh.
                                SPUtils.getInstance().put(alias + "v1", new Gson().toJson(result));
                                initOssClient(result);
                            } catch (Exception e) {
                                // Exceptions from decrypting, parsing, building the client or
                                // starting the upload synchronously all land here and report fail.
                                if (statusCallback != null) {
                                    statusCallback.fail();
                                }
                                LogUtils.e("handleHouseTemp parse error "+e);
                            }
                        } else {
                            if (statusCallback != null) {
                                statusCallback.fail();
                            }
                            ToastUtils.showShort(result.message);
                        }
                    }
                });
    }

    /**
     * 初始化OSS客户端
     */
    public void initOssClient(OssResult resultMode) {
        // Precondition: resultMode.dataEntity must be set, either freshly decrypted or restored
        // from the cache.
        OSSDataEntity dataEntity = resultMode.dataEntity;
        credentialProvider = new OSSStsTokenCredentialProvider(dataEntity.access_key_id, dataEntity.access_key_secret, dataEntity.security_token);
        clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时15秒
        clientConfiguration.setSocketTimeout(15 * 1000); // socket超时15秒
        clientConfiguration.setMaxConcurrentRequest(5); // 最大并发请求数5个
        clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The client is bound to the application context rather than to the bean's activity held
        // in context.
        ossClient = new OSSClient(ZZApplication.getInstance().getApplicationContext(), resultMode.dataEntity.endpoint, credentialProvider, clientConfiguration);
        // Any uploadType other than 1, 2 or 3 builds the client and starts nothing.
        if (uploadType == 1) {
            uploadImage(resultMode);
        } else if (uploadType == 2) {
            uploadFile(resultMode);
        } else if (uploadType == 3) {
            uploadVideo(resultMode);
        }
    }

    /**
     * Call this after the type, bean and callbacks are set. With a cached token the upload starts
     * synchronously; otherwise it starts later on the main thread once a new token arrives.
     */
    public void prepareUpload() {
        if (uploadType == 1 && ossImageBean != null) {
            alias = ossImageBean.alias;
        } else if (uploadType == 2 && ossFileBean != null) {
            alias = ossFileBean.alias;
        } else if (uploadType == 3 && ossVideoBean != null) {
            alias = ossVideoBean.alias;
        } else {
            // Falls back to the image bean's alias when the bean for uploadType is missing, so
            // ossImageBean must be set in that case.
            alias = ossImageBean.alias;
        }

        String cachedOssResultStrv1 = SPUtils.getInstance().getString(alias + "v1", "");
        if (!StringUtils2.isNullOrEmpty(cachedOssResultStrv1)) {
            LogUtils.v("缓存的oss:" + alias);
            Gson gson = new Gson();
            OssResult cachedOssResult = gson.fromJson(cachedOssResultStrv1, OssResult.class);
            if (cachedOssResult != null && cachedOssResult.error_code == 0) {
                // Tokens are reused only until 360 seconds before expiry, and both values are
                // epoch seconds. With expired = 10,000 the threshold is 9,640: at 9,639 the cache
                // is used, and at 9,640 a new token is requested.
                long expired = cachedOssResult.dataEntity.expired - 360;
                long currentTimestamp = System.currentTimeMillis() / 1000;
                if (currentTimestamp < expired) {
                    initOssClient(cachedOssResult);
                } else {
                    requestOssToken();
                }
            } else {
                requestOssToken();
            }
        } else {
            requestOssToken();
        }
    }

    /**
     * Each bean setter also replaces context with that bean's activity, or with its context for
     * videos, so the last setter called decides the context for dialogs and error reports.
     */
    public void setOssFileBean(OssFileBean ossFileBean) {
        this.ossFileBean = ossFileBean;
        this.context = ossFileBean.activity;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setOssImageBean(OssImageBean ossImageBean) {
        this.ossImageBean = ossImageBean;
        this.context = ossImageBean.activity;
    }

    public void setStatusCallback(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setPicCallback(PicDataCallback picCallback) {
        this.picCallback = picCallback;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setOssVideoBean(OssVideoBean ossVideoBean){
        this.ossVideoBean = ossVideoBean;
        this.context = ossVideoBean.context;
    }

    /**
     * Lists the allowed extensions from the token's limits; the OK handler is empty, and no result
     * callback fires for the rejected file.
     */
    public void showExtensionWarning(List<String> extensions){
        new MaterialDialog.Builder(context)
                .content("请确认您上传的文件后缀名是否符合以下任何一种，如不符合请修改后重试\n" + extensions.toString())
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog,
                                        @NonNull DialogAction action) {
                    }
                })
                .show();
    }

    /**
     * 上传文件
     */
    public void uploadFile(OssResult resultMode) {
        // Requires ossFileBean and its path to be set; a missing file is reported and toasted
        // without calling resultCallback.
        File file = new File(ossFileBean.path);
        LogUtils.v("文件路径:" + ossFileBean.path);
        if (file.exists()) {
            final String fileName = file.getName();
            LogUtils.v("fileName:" + fileName);
            // Unlike the image and video paths, this hash is computed with the bean's uri as well
            // as the file.
            String filesha1 = FileUtils2.getSha1FromUri(file, ossFileBean.uri, context);
            LogUtils.v("filesha1:" + filesha1);
            final String fileExtension = FileUtils.getFileExtension(file);
            LogUtils.v("fileExtension:" + fileExtension);
            // When onlyPdf is set, only the exact spellings "pdf" and "PDF" pass, so "Pdf" is
            // rejected; a file with no extension skips this check.
            if (ossFileBean.onlyPdf && !StringUtils2.isNullOrEmpty(fileExtension) && !"pdf".equals(fileExtension) && !"PDF".equals(fileExtension)) {
                LogUtils.v("不支持");
                if (resultCallback != null) {
                    resultCallback.fail();
                }
                ToastUtils.showShort("仅支持pdf文件，请删除后重试");
                return;
            }
            // The allowlist applies only when the token carries limits, and List.contains compares
            // case-sensitively, so "JPG" fails against "jpg".
            if (resultMode.data != null && resultMode.dataEntity.limits != null && resultMode.dataEntity.limits.extensions != null
                    && !resultMode.dataEntity.limits.extensions.contains(fileExtension)) {
               showExtensionWarning(resultMode.dataEntity.limits.extensions);
                return;
            }
            // A one-element array lets the anonymous progress callback record the last reported
            // total size; it stays 0 if no progress event arrives before success.
            final long[] fileSize = {0};
            if (!StringUtils2.isNullOrEmpty(filesha1)) {
                // Keys objects by content, using the first two hash characters as a directory.
                // Path "docs/", hash "ab34ef..." and extension "pdf" give "docs/ab/34ef....pdf",
                // so identical files map to the same key.
                String shaPath = filesha1.substring(0, 2) + "/" + filesha1.substring(2);
                String objectName = resultMode.dataEntity.path + shaPath + "." + fileExtension;
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(resultMode.dataEntity.bucket, objectName, ossFileBean.path);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        fileSize[0] = totalSize;
                        if (progressCallback != null) {
                            progressCallback.progress(0, currentSize, totalSize);
                        }
                    }
                });

                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The public URL is the token's domain plus the object key; relativeUrl
                        // keeps only "/" + key, without scheme or domain.
                        String url = "https://" + resultMode.dataEntity.domain + "/" + objectName;
                        LogUtils.v("文件url:" + url);
                        FileBean fileBean = new FileBean();
                        fileBean.fileName = fileName;
                        fileBean.fileExtension = fileExtension;
                        fileBean.fileSize = fileSize[0];
                        fileBean.relativeUrl = "/" + objectName;
                        fileBean.url = url;
                        // resultCallback must be set before the upload starts, because it is
                        // called here without a null check.
                        resultCallback.success(fileBean);
                    }

                    @Override
                    public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // If both exceptions are present, the service exception's details
                        // overwrite the client message. The failure is only reported, and
                        // resultCallback is not notified.
                        ReportErrorBean reportErrorBean = new ReportErrorBean();
                        reportErrorBean.pageName = "OssUtils";

                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            reportErrorBean.errorMsg = clientExcepion.getMessage();
                        }
                        if (serviceException != null) {
                            LogUtils.v("ErrorCode", serviceException.getErrorCode());
                            LogUtils.v("RequestId", serviceException.getRequestId());
                            LogUtils.v("HostId", serviceException.getHostId());
                            LogUtils.v("RawMessage", serviceException.getRawMessage());
                            reportErrorBean.errorMsg = String.format("ErrorCode=%s,RequestId=%s,HostId=%s,RawMessage=%s,", serviceException.getErrorCode(),
                                    serviceException.getRequestId(), serviceException.getHostId(), serviceException.getRawMessage());
                        }
                        WeexErrorReporter.reportWeexError(context, reportErrorBean);
                    }
                });
            } else {
                // An empty hash leads to an error report and a toast; resultCallback is not called
                // on this path.
                ReportErrorBean reportErrorBean = new ReportErrorBean();
                reportErrorBean.pageName = "OssUtils";
                reportErrorBean.errorMsg = "获取文件sha1失败";
                WeexErrorReporter.reportWeexError(context, reportErrorBean);
                ToastUtils.showShort("获取文件失败");
            }
        } else {
            ReportErrorBean reportErrorBean = new ReportErrorBean();
            reportErrorBean.pageName = "OssUtils";
            reportErrorBean.errorMsg = "获取文件路径失败";
            WeexErrorReporter.reportWeexError(context, reportErrorBean);
            ToastUtils.showShort(StringUtils.getString(R.string.toast_text_AddHousePicsActivity));
        }
    }

    /**
     * Follows the same flow as uploadFile but for ossImageBean, with no PDF or extension checks,
     * and delivers results through picCallback instead of resultCallback.
     */
    public void uploadImage(OssResult resultMode) {
        File file = new File(ossImageBean.path);
        if (file.exists()) {
            final String fileName = file.getName();
            LogUtils.v("fileName:" + fileName);
            String filesha1 = FileUtils2.getFileSha1(file, context);
            LogUtils.v("filesha1:" + filesha1);
            String fileExtension = FileUtils.getFileExtension(file);
            LogUtils.v("扩展名:" + fileExtension);
            final long[] fileSize = {0};
            if (!StringUtils2.isNullOrEmpty(filesha1)) {
                String shaPath = filesha1.substring(0, 2) + "/" + filesha1.substring(2);
                // Image keys always end in ".jpg" whatever the file's real extension, while
                // fileBean.fileExtension still records the real one.
                String objectName = resultMode.dataEntity.path + shaPath + ".jpg";
                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(resultMode.dataEntity.bucket, objectName, ossImageBean.path);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        fileSize[0] = totalSize;
                        if (progressCallback != null) {
                            // Each progress report is tagged with the image bean's positon.
                            progressCallback.progress(ossImageBean.positon, currentSize, totalSize);
                        }
                    }
                });

                ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        final String url = "https://" + resultMode.dataEntity.domain + "/" + objectName;
                        LogUtils.v("成功：" + new Gson().toJson(result));
                        FileBean fileBean = new FileBean();
                        fileBean.url = url;
                        fileBean.relativeUrl = "/" + objectName;
                        fileBean.position = ossImageBean.positon;
                        fileBean.fileSize = fileSize[0];
                        fileBean.fileName = fileName;
                        // fileBean.sha1 is computed again from the file at completion time.
                        fileBean.sha1 = FileUtils2.getFileSha1(file, context);
                        fileBean.fileExtension = fileExtension;
                        // picCallback must be set. Both of its methods receive the same fileBean,
                        // and getPicData also gets the URL, positon and relative path as separate
                        // arguments.
                        picCallback.getPicData(url, ossImageBean.positon, "/" + objectName, fileBean);
                        picCallback.getPicDataMore(fileBean);
                    }

                    @Override
                    public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        ReportErrorBean reportErrorBean = new ReportErrorBean();
                        reportErrorBean.pageName = "OssUtils";

                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            reportErrorBean.errorMsg = clientExcepion.getMessage();
                        }
                        if (serviceException != null) {
                            LogUtils.v("ErrorCode", serviceException.getErrorCode());
                            LogUtils.v("RequestId", serviceException.getRequestId());
                            LogUtils.v("HostId", serviceException.getHostId());
                            LogUtils.v("RawMessage", serviceException.getRawMessage());
                            reportErrorBean.errorMsg = String.format("ErrorCode=%s,RequestId=%s,HostId=%s,RawMessage=%s,", serviceException.getErrorCode(),
                                    serviceException.getRequestId(), serviceException.getHostId(), serviceException.getRawMessage());
                        }
                        WeexErrorReporter.reportWeexError(context, reportErrorBean);
                    }
                });
            } else {
                ReportErrorBean reportErrorBean = new ReportErrorBean();
                reportErrorBean.pageName = "OssUtils";
                reportErrorBean.errorMsg = "获取文件sha1失败";
                WeexErrorReporter.reportWeexError(context, reportErrorBean);
                ToastUtils.showShort("获取文件失败");
            }
        } else {
            ReportErrorBean reportErrorBean = new ReportErrorBean();
            reportErrorBean.pageName = "OssUtils";
            reportErrorBean.errorMsg = "获取文件路径失败";
            WeexErrorReporter.reportWeexError(context, reportErrorBean);
            ToastUtils.showShort(StringUtils.getString(R.string.toast_text_AddHousePicsActivity));
        }
    }

    /**
     * Videos go through a multipart upload rather than a single put; the key, URL and result
     * reporting otherwise match uploadFile, with ossVideoBean supplying the path and position.
     */
    public void uploadVideo(final OssResult resultMode){
        final File file = new File(ossVideoBean.path);
        if (file.exists()) {
            final String fileName = file.getName();
            LogUtils.v("fileName:" + fileName);
            String filesha1 = FileUtils2.getFileSha1(file,context);
            LogUtils.v("filesha1:" + filesha1);
            String fileExtension = FileUtils.getFileExtension(file);
            LogUtils.v("扩展名:"+fileExtension);
            final long[] fileSize = {0};
            if (!StringUtils2.isNullOrEmpty(filesha1)) {
                String shaPath = filesha1.substring(0, 2) + "/" + filesha1.substring(2);
                String objectName = resultMode.dataEntity.path + shaPath + "." + fileExtension;
                // Parts are 1 MiB, so a 25.5 MiB video is sent as 26 parts, the last one half
                // full.
                LogUtils.v("开始分片上传");
                // 文件分片上传
                MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(resultMode.dataEntity.bucket, objectName, ossVideoBean.path);
                // 设置文件分片大小为1M
                multipartUploadRequest.setPartSize( 1024 * 1024L);

                multipartUploadRequest.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
                    @Override
                    public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                        fileSize[0] = totalSize;
                        if (progressCallback != null){
                            progressCallback.progress(ossVideoBean.position,currentSize,totalSize);
                        }
                    }
                });

                ossClient.asyncMultipartUpload(multipartUploadRequest, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                    @Override
                    public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                        String url = "https://" + resultMode.dataEntity.domain + "/" + objectName;
                        LogUtils.v("文件url:" + url);
                        FileBean fileBean = new FileBean();
                        fileBean.fileName = fileName;
                        fileBean.fileExtension = fileExtension;
                        fileBean.fileSize = fileSize[0];
                        fileBean.relativeUrl = "/" + objectName;
                        fileBean.url = url;
                        resultCallback.success(fileBean);
                    }

                    @Override
                    public void onFailure(MultipartUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        ReportErrorBean reportErrorBean = new ReportErrorBean();
                        reportErrorBean.pageName = "OssUtils";

                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            reportErrorBean.errorMsg = clientExcepion.getMessage();
                        }
                        if (serviceException != null) {
                            LogUtils.v("ErrorCode", serviceException.getErrorCode());
                            LogUtils.v("RequestId", serviceException.getRequestId());
                            LogUtils.v("HostId", serviceException.getHostId());
                            LogUtils.v("RawMessage", serviceException.getRawMessage());
                            reportErrorBean.errorMsg = String.format("ErrorCode=%s,RequestId=%s,HostId=%s,RawMessage=%s,", serviceException.getErrorCode(),
                                    serviceException.getRequestId(), serviceException.getHostId(), serviceException.getRawMessage());
                        }
                        WeexErrorReporter.reportWeexError(context, reportErrorBean);
                    }
                });
            }else{
                // Among the three upload paths, only this one reports an empty hash to
                // resultCallback.fail before logging and reporting the error.
                resultCallback.fail();
                LogUtils.v("获取文件sha1值为空");
                ReportErrorBean reportErrorBean = new ReportErrorBean();
                reportErrorBean.pageName = "OssUtils";
                reportErrorBean.errorMsg = "获取文件sha1失败";
                WeexErrorReporter.reportWeexError(context, reportErrorBean);
                ToastUtils.showShort("获取文件失败");
            }
        }else{
            ReportErrorBean reportErrorBean = new ReportErrorBean();
            reportErrorBean.pageName = "OssUtils";
            reportErrorBean.errorMsg = "获取文件路径失败";
            WeexErrorReporter.reportWeexError(context, reportErrorBean);
            ToastUtils.showShort(StringUtils.getString(R.string.toast_text_AddHousePicsActivity));
        }
    }

    /**
     * Serves file and video uploads; success receives a FileBean holding the name, extension,
     * size, URL and relative URL.
     */
    public interface ResultCallback {
        void fail();

        void success(FileBean fileBean);
    }

    /**
     * Receives image results; index and fileBean.position both carry the image bean's positon.
     */
    public interface PicDataCallback {
        void getPicData(String filePath, int index, String relativePath, FileBean fileBean);

        void getPicDataMore(FileBean fileBean);
    }

    /**
     * position is 0 for file uploads, the image bean's positon for images and the video bean's
     * position for videos.
     */
    public interface ProgressCallback{
        void progress(int position,long currentSize,long totalSize);
    }

    /**
     * requestOssToken calls fail when the token request or its handling fails.
     */
    public interface StatusCallback {
        void fail();
        void success();
    }

}
