/*
 * Base for screens that pick or shoot images and upload them to Alibaba OSS. startImagePick or
 * startTakePhoto opens the picker or camera, and onActivityResult collects the chosen paths,
 * saving a camera shot as a JPEG first, posts SelectImageSuccessEvent and calls uploadPhoto. Each
 * file is sent with asyncPutObject, and the results travel through the handler to the main thread,
 * where mImageMap and mImageSizeMap are filled by image position. When every image in imagePaths
 * has succeeded, upImageSuccess runs and the loading dialog closes; any failure closes the dialog
 * without calling it.
 */
package com.braredex.norbeza;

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

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.album.MultiImageSelectorActivity;
import com.braredex.norbeza.events.SelectImageSuccessEvent;
import com.braredex.norbeza.model.UploadedResultBean;
import com.braredex.norbeza.utils.MD5;

import de.greenrobot.event.EventBus;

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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上传图片BaseActivity
 */
public abstract class UpImageBaseActivity extends BaseActivity {

    public static final int PHOTO_ALBUM = 0; // 图库
    public static final int PHOTO_CAMERA = 1; // 拍照

    /**
     * Static, so a change made by one screen applies to all of them; startImagePick(int) subtracts
     * the count already chosen from it.
     */
    public static int MaxImages = 9; //最多选择图片上传张数
    /**
     * Camera result bitmap; destoryBimap recycles it before a new shot and in onDestroy.
     */
    public Bitmap photo;
    public String picPath;

    //已选取的图片路径
    public ArrayList<String> imagePaths = new ArrayList<String>();

    /**
     * Reset to zero by uploadPhoto and incremented in the handler for each successful upload of
     * the current batch.
     */
    public AtomicInteger uploadedSize = new AtomicInteger();

    public abstract void upImageSuccess();

    /**
     * Keyed by the image's index in the list passed to uploadPhoto, so results keep the selection
     * order whatever order the uploads finish in; values are the CDN URL and the "width,height"
     * string.
     */
    public HashMap<Integer, String> mImageMap = new HashMap<>(10);
    public HashMap<Integer, String> mImageSizeMap = new HashMap<>(10);

    public OSSClient oss;

    public abstract void setProgress(int progress, long currentSize, long totalSize);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", content);
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // Uses the endpoint MyConstants.defaultHostId; uploadPhoto needs this client, so it cannot
        // run before onCreate.
        oss = new OSSClient(ZZApplication.getInstance().getApplicationContext(), MyConstants.defaultHostId, credentialProvider);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The camera bitmap is freed before the rest of teardown.
        destoryBimap();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    protected int getLayoudId() {
        return 0;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Reads only the image header (inJustDecodeBounds), so no pixels are loaded; a 1080 by 1920
     * file gives "1080,1920", and a file that cannot be decoded gives "-1,-1" because
     * BitmapFactory sets the sizes to -1 on error.
     */
    private String decodeBitmap(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op); //获取尺寸信息
        String width = String.valueOf(op.outWidth);
        String height = String.valueOf(op.outHeight);
        return width + "," + height;
    }

    /**
     * 图片多选
     */
    public void startImagePick(int count) {
        // Example: with MaxImages 9 and 3 images already chosen, the picker allows 6 more.
        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", MaxImages - count);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, PHOTO_ALBUM);
    }

    /**
     * Same as above, with the limit passed in instead of MaxImages.
     */
    public void startImagePick(int maxCount, int count) {
        Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxCount - count);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, PHOTO_ALBUM);
    }

    /**
     * 图片多选回调
     */
    public abstract void selectConfirm();

    public void startTakePhoto() {
        // The previous shot is recycled before the camera opens.
        destoryBimap();
        String status = Environment.getExternalStorageState();
        // The camera is started only when external storage is mounted, because the photo is later
        // written there.
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, PHOTO_CAMERA);// 用户点击了从相机获取
        } else {
            ToastUtils.showShort(getString(R.string.no_sdcard));
        }
    }

    /**
     * 释放图片资源
     */
    public void destoryBimap() {
        if (photo != null && !photo.isRecycled()) {
            photo.recycle();
            photo = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks and shots do nothing, so the previous selection stays as it
        // was.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {

            case PHOTO_ALBUM: // 选择相册

                imagePaths.clear();
                // The list is replaced by the picker's result, and selectConfirm runs before the
                // upload starts, so it sees the new paths.
                imagePaths = data.getStringArrayListExtra("select_result");
                EventBus.getDefault().post(new SelectImageSuccessEvent());
                selectConfirm();
                //上传图片
                uploadPhoto(imagePaths);

                break;
            case PHOTO_CAMERA: // 拍照

                // The full-size file behind the uri is tried first; if that gives no bitmap, the
                // small bitmap in the data extra is used instead.
                Uri uri = data.getData();
                if (uri != null) {
                    this.photo = BitmapFactory.decodeFile(uri.getPath());
                }
                if (photo == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        photo = (Bitmap) bundle.get("data");
                    } else {
                        Toast.makeText(mActivity, "拍照失败",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                FileOutputStream fos = null;
                try {
                    // The shot is saved to a folder on external storage and named by capture time
                    // to the second, as osc_ followed by fourteen digits and .jpg; quality 100
                    // keeps the JPEG as close as it can to the bitmap.
                    String sdcardPath = Environment
                            .getExternalStorageDirectory()
                            + ""
                            + "/meitian_photos";
                    File file = new File(sdcardPath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                    String time = df.format(new Date());
                    String fileName = "osc_" + time + ".jpg";
                    file = new File(sdcardPath, fileName);
                    fos = new FileOutputStream(file);
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    picPath = file.getPath();

                    // The camera path makes a batch of one, so the handler's count check completes
                    // after a single success.
                    imagePaths.clear();
                    imagePaths = new ArrayList<>();
                    imagePaths.add(picPath);
                    EventBus.getDefault().post(new SelectImageSuccessEvent());
                    //上传图片
                    uploadPhoto(imagePaths);

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks; returns null when the file cannot be
     * opened or read.
     */
    public byte[] File2byte(File file) {
        ByteArrayOutputStream bos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void uploadPhoto(List<String> paths) {

        LogUtils.v("上传图片张数=" + paths.size());

        // isShowLoading lets a subclass upload without the dialog.
        if (isShowLoading)
            showDialog();

        // The counter and maps are reset before any upload starts, so a new batch does not mix
        // with results from the last one.
        uploadedSize.set(0);

        mImageMap.clear();
        mImageSizeMap.clear();

        for (int i = 0; i < paths.size(); i++) {

            // The index is captured for the callback, because uploads can finish out of order.
            final int postion = i;

            final String filePath = paths.get(i);

            final File file = new File(filePath);

            if (file.exists()) {

                String time = new SimpleDateFormat("yyyyMMdd").format(new Date());
                // Object key: a uhouzzpic folder per day (yyyyMMdd) plus an MD5 of the access
                // token, the current milliseconds and the path, so the same file uploaded twice
                // gets a different key.
                final String imageName = "uhouzzpic/" + time + "/" + MD5.MD5Encode(mApp.getLogin().access_token + System.currentTimeMillis() + filePath);

                try {

                    LogUtils.v(MyConstants.bucketName);
                    LogUtils.v(imageName);

                    PutObjectRequest put = new PutObjectRequest(MyConstants.bucketName, imageName, File2byte(file));
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setContentType("image/jpeg");
                    put.setMetadata(metadata);

                    // 异步上传时可以设置进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }
                    });

                    // Neither callback touches the maps, counter or dialog; both pass their result
                    // to the handler, which runs it on the thread that created the handler.
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            LogUtils.v("上传成功");

                            Message msg = Message.obtain();
                            Bundle b = new Bundle();
                            UploadedResultBean resultBean = new UploadedResultBean();
                            // The public URL is the CDN host plus the same key used for the
                            // upload.
                            resultBean.imageUrl = "http://" + MyConstants.CDNHostId + "/" + imageName;
                            resultBean.imageSize = decodeBitmap(filePath);
                            resultBean.what = SUCCESS;
                            resultBean.postion = postion;
                            b.putParcelable("result", resultBean);
                            msg.setData(b);
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            LogUtils.v("上传失败");
                            // 请求异常
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                                LogUtils.v(clientExcepion.getMessage());
                            }
                            if (serviceException != null) {
                                // 服务异常
                                serviceException.printStackTrace();
                                LogUtils.v(serviceException.getMessage());
                            }
                            // Failure messages carry only what = FAIL and no result bundle.
                            Message msg = handler.obtainMessage();
                            msg.what = FAIL;
                            handler.sendMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    LogUtils.v("上传异常");
                    e.printStackTrace();
                    Message msg = handler.obtainMessage();
                    msg.what = FAIL;
                    handler.sendMessage(msg);
                }
            } else {
                // A missing file counts as a failure of the batch.
                ToastUtils.showShort(getString(R.string.toast_text_AddHousePicsActivity));
                Message msg = handler.obtainMessage();
                msg.what = FAIL;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * 上传结果
     */
    public static final int SUCCESS = 1;

    public static final int FAIL = 0;

    public boolean isShowLoading = true;

    /**
     * Created with the activity, so its messages run on the main thread, which is where the maps,
     * counter and dialog are changed.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {

            try {

                // A FAIL message has no "result" parcel, so mResult is null here and the catch
                // below dismisses the dialog, the same outcome as the failure branch.
                UploadedResultBean mResult = msg.getData().getParcelable("result");

                if (mResult.what == SUCCESS) {

                    mImageMap.put(mResult.postion, mResult.imageUrl);
                    mImageSizeMap.put(mResult.postion, mResult.imageSize);

                    // Success needs every path in imagePaths to succeed: with three images and one
                    // failure the count stops at two, so upImageSuccess is not called for that
                    // batch.
                    if (uploadedSize.incrementAndGet() == imagePaths.size()) {
                        upImageSuccess();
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
}
