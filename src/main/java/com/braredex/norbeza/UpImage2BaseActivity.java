/*
 * Lets a subclass pick images from an album or the camera, uploads them through OssUploadManager,
 * and collects the results. The subclass calls openImagePicker, openImagePickerWithCount or
 * requestCameraPermission. onActivityResult then fills selectedPaths, calls onImagesSelected and
 * starts uploadImages. uploadImages reuses an upload token cached in SPUtils under alias + "v1"
 * while it is well before expiry; otherwise fetchOssTokenAndUpload requests, decrypts and caches a
 * fresh one. Each finished upload is posted to uploadHandler, which appends to the result lists
 * and calls onAllUploaded once the count reaches selectedPaths.size(). Subclasses set alias before
 * uploading, because it is sent with the token request and forms the cache key.
 */
package com.braredex.norbeza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.album.MultiImageSelectorActivity;
import com.braredex.norbeza.model.OSSDataEntity;
import com.braredex.norbeza.model.OssResult;
import com.braredex.norbeza.model.UploadedResultBean;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssImageBean;
import com.braredex.norbeza.retrofit.BaseResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.ClientSigner;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.OssUploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class UpImage2BaseActivity extends BaseActivity {
    /**
     * 请求相机
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    /**
     * 最大图片选择张数，默认9
     */
    public static int MAX_IMAGE_COUNT = 9;
    /**
     * 单选
     */
    public static final int SELECT_MODE_SINGLE = 0;
    /**
     * 多选
     */
    public static final int SELECT_MODE_MULTI = 1;
    /**
     * 请求相册选择
     */
    public static final int REQUEST_CODE_SELECT = 0;

    /**
     * Holds the camera result so it can be written to a JPEG; recycleBitmap frees it before a new
     * capture and in onDestroy.
     */
    public Bitmap photoBitmap;
    public String photoPath;
    /**
     * Replaced outright by the picker's list on an album result. uploadHandler compares the
     * uploaded count against its size to detect the end of a batch.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public String alias;
    /**
     * Reset to 0 at the start of each batch and incremented once per successful upload message.
     */
    public AtomicInteger uploadedCount = new AtomicInteger();
    /**
     * These three lists are appended in the order upload messages arrive, not in selection order,
     * because the callback's position argument is not used.
     */
    public ArrayList<String> uploadedRelativeUrls = new ArrayList<>(10);
    public ArrayList<String> uploadedUrls = new ArrayList<>(10);
    /**
     * Each entry is "width,height" as produced by getImageSize, for example "1080,1920".
     */
    public ArrayList<String> uploadedSizes = new ArrayList<>(10);
    /**
     * When false, uploadImages skips showDialog. cancelDialog is still called on completion or
     * failure.
     */
    public boolean showProgress = true;

    @SuppressLint("HandlerLeak")
    public Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                Bundle data = msg.getData();
                UploadedResultBean result = data.getParcelable("result");
                // Only what == 1 counts as success. Any other value, or an exception such as a
                // missing "result", just dismisses the dialog; the count does not advance, so
                // onAllUploaded is not called for that batch.
                if (result.what == 1) {
                    LogUtils.v("上传imageUrl=" + result.imageUrl);
                    LogUtils.v("imageRelativeUrl=" + result.imageRelativeUrl);
                    uploadedUrls.add(result.imageUrl);
                    uploadedRelativeUrls.add(result.imageRelativeUrl);
                    uploadedSizes.add(result.imageSize);
                    // Example: with 3 selected paths, the third successful message raises the
                    // count to 3, so onAllUploaded runs before the dialog closes.
                    if (uploadedCount.incrementAndGet() == selectedPaths.size()) {
                        //上传完毕
                        onAllUploaded();
                        cancelDialog();
                    }
                } else {
                    cancelDialog();
                }
            } catch (Exception e) {
                cancelDialog();
            }
        }
    };
    private String getImageSize(String path) {
        // inJustDecodeBounds makes decodeFile read only the image header and fill
        // outWidth/outHeight without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth + "," + options.outHeight;
    }
    public byte[] readFileBytes(File file) {
        // Reads the whole file in 1 KB chunks into memory. Returns null if the file is missing or
        // a read or close fails.
        FileInputStream fis = null;
        byte[] data = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, count);
            }
            try {
                fis.close();
                bos.close();
                data = bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
    public void recycleBitmap() {
        // The isRecycled check makes repeated calls harmless, and nulling the field lets the next
        // capture start from a clean state.
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
            photoBitmap = null;
        }
    }
    public abstract void onImagesSelected();

    public abstract void onAllUploaded();

    public abstract void onUploadProgress(int progress, long currentSize, long totalSize);

    /**
     * 启动相册选择
     *
     * @param maxCount 已选择张数
     */
    public void openImagePicker(int maxCount) {
        // Despite its name, maxCount is the number already chosen. The picker limit is
        // MAX_IMAGE_COUNT - maxCount, for example 9 - 3 = 6 more images.
        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", MAX_IMAGE_COUNT - maxCount);
        // 单选/多选模式
        intent.putExtra("select_count_mode", SELECT_MODE_MULTI);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 启动相册选择
     *
     * @param maxCount 总张数
     * @param count 已选择张数
     */
    public void openImagePickerWithCount(int maxCount, int count) {
        // The limit is maxCount - count, for example (5, 2) allows 3 more. The static
        // MAX_IMAGE_COUNT is not used here.
        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxCount - count);
        // 单选/多选模式
        intent.putExtra("select_count_mode", SELECT_MODE_MULTI);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 请求相机权限，通过后打开相机
     */
    public void requestCameraPermission() {
        // A grant arrives in permissionSuccess with REQUEST_CODE_CAMERA_PERMISSION, which then
        // launches the camera.
        requestPermission(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSION);
    }
    /**
     * 上传图片
     *
     * @param selectedPaths 图片地址
     */
    public void uploadImages(final List<String> selectedPaths) {
        LogUtils.v("上传图片张数=" + selectedPaths.size());
        if (showProgress) {
            showDialog();
        }

        // Clearing the counter and lists before any upload starts ensures results from a previous
        // batch cannot complete this one early.
        uploadedCount.set(0);
        uploadedUrls.clear();
        uploadedRelativeUrls.clear();
        uploadedSizes.clear();
        // This must match the key written in fetchOssTokenAndUpload, or the cache is never hit.
        String ossCacheKey = alias + "v1";
        String jsonV = SPUtils.getInstance().getString(ossCacheKey, "");
        if (!CommonUtils.isNullOrEmpty(jsonV)) {
            OssResult ret = new Gson().fromJson(jsonV, OssResult.class);
            if (ret != null && ret.error_code == 0) {
                long expired = ret.dataEntity.expired;
                // expired is in seconds, so the current time is converted. The 360-second margin
                // refreshes the token six minutes early. Example: expired 10000 and now 9700 gives
                // 9700 < 9640, which is false, so a new token is fetched.
                if (System.currentTimeMillis() / 1000L < (expired - 360)) {
                    // 未超时
                    OssUploadManager mOssUploadManager = OssUploadManager.getInstance();
                    // The singleton manager is reconfigured for every path in turn with the bean,
                    // type, client and a fresh callback. Each callback captures its own path, so
                    // getImageSize measures the file it belongs to.
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        String path = selectedPaths.get(i);
                        OssImageBean ossImageBean = new OssImageBean();
                        ossImageBean.activity = UpImage2BaseActivity.this;
                        ossImageBean.alias = alias;
                        ossImageBean.path = path;
                        ossImageBean.positon = i;
                        mOssUploadManager.setOssImageBean(ossImageBean);
                        mOssUploadManager.setUploadType(1);
                        mOssUploadManager.initOssClient(ret);

                        mOssUploadManager.setPicCallback(new OssUploadManager.PicDataCallback() {
                            @Override
                            public void getPicData(String picUrl, int position, String relativeUrl, FileBean fileBean) {
                                // Results are handed to uploadHandler rather than written to the
                                // lists here, so all shared-state changes happen on the handler's
                                // thread.
                                Message msg = Message.obtain();
                                Bundle bundle = new Bundle();
                                UploadedResultBean result = new UploadedResultBean();
                                result.imageUrl = picUrl;
                                result.what = 1;
                                result.imageRelativeUrl = relativeUrl;
                                result.imageSize = getImageSize(path);
                                bundle.putParcelable("result", result);
                                msg.setData(bundle);
                                uploadHandler.sendMessage(msg);
                            }

                            @Override
                            public void getPicDataMore(FileBean filePathList) {

                            }
                        });
                    }
                } else {
                    // 超时
                    fetchOssTokenAndUpload(selectedPaths);
                }
            } else {
                fetchOssTokenAndUpload(selectedPaths);
            }
        } else {
            fetchOssTokenAndUpload(selectedPaths);
        }
    }

    public void fetchOssTokenAndUpload(List<String> selectedPaths) {
        // The alias is the only request parameter. The response comes back encrypted and is
        // decrypted in onNext.
        Map<String, String> params = new HashMap<>(10);
        params.put("alias", alias);

        RxErrorHandler mRxErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new BaseResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        new ServiceRegistry();
        // The request runs on the IO scheduler and delivers to the main thread, so onNext may
        // touch the dialog and SPUtils directly.
        ServiceRegistry.buserApi.requestUploadToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<OssResult>(mRxErrorHandler) {

                    @Override
                    public void onNext(OssResult result) {
                        // A non-zero error_code or a missing data payload dismisses the dialog
                        // without starting any upload.
                        if (result != null && result.error_code == 0 && result.data != null) {
                            try {
                                // 数据解密
                                ClientSigner mClientSigner = new ClientSigner();
                                // The decrypted content is JSON for OSSDataEntity. This is what
                                // supplies dataEntity.expired, which uploadImages checks on later
                                // calls.
                                String msg = mClientSigner.decrypt(result.data.content);
                                result.dataEntity = new Gson().fromJson(msg, OSSDataEntity.class);
                                // The whole result, including the decoded dataEntity, is cached.
                                // This lets the cached path in uploadImages skip the network and
                                // decryption.
                                SPUtils.getInstance().put(alias + "v1", new Gson().toJson(result));
                                OssUploadManager mOssUploadManager = OssUploadManager.getInstance();
                                // This loop mirrors the cached-token loop in uploadImages, so a
                                // change to one usually needs the same change in the other.
                                for (int i = 0; i < selectedPaths.size(); i++) {
                                    String path = selectedPaths.get(i);
                                    OssImageBean ossImageBean = new OssImageBean();
                                    ossImageBean.activity = UpImage2BaseActivity.this;
                                    ossImageBean.alias = alias;
                                    ossImageBean.path = path;
                                    ossImageBean.positon = i;
                                    mOssUploadManager.setOssImageBean(ossImageBean);
                                    mOssUploadManager.setUploadType(1);
                                    mOssUploadManager.initOssClient(result);

                                    mOssUploadManager.setPicCallback(new OssUploadManager.PicDataCallback() {
                                        @Override
                                        public void getPicData(String picUrl, int position, String relativeUrl, FileBean fileBean) {
                                            Message msg = Message.obtain();
                                            Bundle bundle = new Bundle();
                                            UploadedResultBean result = new UploadedResultBean();
                                            result.imageUrl = picUrl;
                                            result.what = 1;
                                            result.imageRelativeUrl = relativeUrl;
                                            result.imageSize = getImageSize(path);
                                            bundle.putParcelable("result", result);
                                            msg.setData(bundle);
                                            uploadHandler.sendMessage(msg);
                                        }

                                        @Override
                                        public void getPicDataMore(FileBean filePathList) {

                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Decryption or parse failures are logged and the dialog is
                                // cancelled. No upload starts and no message reaches uploadHandler.
                                LogUtils.e("handleHouseTemp parse error " + e);
                                cancelDialog();
                            }
                        } else {
                            cancelDialog();
                        }
                    }
                });
    }

    @Override
    protected int getLayoudId() {
        // Returns 0 as a base default. Concrete screens override it with their own layout.
        return 0;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void firstRequest(int mRequestCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and camera sessions fall through here with no upload and no callback.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                selectedPaths.clear();
                // The picker's list replaces the field, so the cleared old list is discarded, and
                // uploadHandler later compares against this new list's size.
                selectedPaths = data.getStringArrayListExtra("select_result");
                onImagesSelected();
                uploadImages(selectedPaths);
                break;
            case REQUEST_CODE_CAMERA:
                // Some camera apps return a file URI; when none decodes, the small preview bitmap
                // in the "data" extra is used instead.
                Uri uri = data.getData();
                if (uri != null) {
                    photoBitmap = BitmapFactory.decodeFile(uri.getPath());
                }
                if (photoBitmap == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        photoBitmap = (Bitmap) bundle.get("data");
                    } else {
                        Toast.makeText(mActivity, "拍照失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                FileOutputStream fos = null;
                try {
                    String path;
                    // From Android Q on, the photo goes to the app-specific external files
                    // directory; earlier versions use a folder on shared external storage.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        path = getExternalFilesDir("") + File.separator + "meitian_photos" + File.separator;
                    } else {
                        path = Environment.getExternalStorageDirectory() + "/meitian_photos";
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        // mkdir creates only the last directory level. A failure here surfaces as
                        // an exception when the stream is opened below, which the catch absorbs.
                        file.mkdir();
                    }
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The file name is built from a timestamp with seconds precision, so two
                    // captures in the same second would target the same file name.
                    String fileName = "osc_" + format.format(new Date()) + ".jpg";
                    file = new File(path, fileName);
                    fos = new FileOutputStream(file);
                    // JPEG quality 100 keeps the full quality of whatever bitmap was obtained,
                    // which may be only the small preview.
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    photoPath = file.getPath();
                    // A single-element list means the batch completes after one successful upload
                    // message.
                    selectedPaths.clear();
                    selectedPaths.add(photoPath);
                    onImagesSelected();
                    uploadImages(selectedPaths);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed in finally so it is released whether the write and
                    // upload start succeeded or threw.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The bitmap is freed before the base class tears down, since nothing else releases it.
        recycleBitmap();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void permissionFail(int mRequestCode) {
        super.permissionFail(mRequestCode);
    }

    @Override
    public void permissionSuccess(int mRequestCode) {
        if (mRequestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Any earlier photo is freed before the camera opens, so a new result never coexists
            // with the old bitmap.
            recycleBitmap();
            // Only a mounted external storage state launches the camera; otherwise a short toast
            // reports that there is no SD card.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                ToastUtils.showShort(getString(R.string.no_sdcard));
            }
        }
        super.permissionSuccess(mRequestCode);
    }

}
