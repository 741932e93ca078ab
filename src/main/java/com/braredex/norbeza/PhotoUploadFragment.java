/*
 * Lets a subclass pick photos from an album or the camera, saves camera shots as JPEG files, and
 * sends each chosen path to the shared OssUploadManager. Both entry points end in uploadImages,
 * which reuses an upload token cached in SPUtils under the alias plus "v1" while more than six
 * minutes of it remain, and otherwise fetches and caches a new one through
 * fetchOssConfigAndUpload. Each upload callback posts a message to resultHandler, which appends
 * the URL, relative URL and local "width,height" to three parallel lists and counts completions in
 * finishedCount. When that count reaches the number of selected paths, the subclass's
 * onUploadFinished runs and the progress dialog shown at the start is cancelled.
 */
package com.braredex.norbeza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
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

/**
 * Subclasses implement onUploadFinished and read the uploaded lists there; mContext, mActivity,
 * the dialog methods and the permission helpers come from BaseFragment.
 */
public abstract class PhotoUploadFragment extends BaseFragment {
    /**
     * Passed to startActivityForResult and matched in onActivityResult to tell an album pick from
     * a camera shot.
     */
    public static final int REQUEST_CODE_ALBUM = 0;//相册请求
    public static final int REQUEST_CODE_CAMERA = 1;//拍照请求

    /**
     * Values for the picker's select_count_mode extra; openAlbum always sends the multi value.
     */
    public static final int SELECT_MODE_SINGLE = 0;//单选模式
    public static final int SELECT_MODE_MULTI = 1;//多选模式

    /**
     * Upper bound on photos; openAlbum subtracts the count already held to get how many more may
     * be picked.
     */
    public static final int MAX_PHOTO_COUNT = 9;

    /**
     * Local paths of the current batch; resultHandler compares finishedCount with this list's
     * size, so it is replaced on each album or camera result before the upload starts.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Bitmap from the latest camera result; recyclePhoto frees it and resets it to null.
     */
    public Bitmap photo;

    /**
     * Sent as the alias option of the token request, copied into each upload bean and prefixed to
     * the "v1" cache key; a null alias still works but gives the key "nullv1".
     */
    public String alias;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks upload nothing and leave selectedPaths as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                selectedPaths.clear();
                // The picker returns its chosen paths under select_result, and that list object
                // itself becomes the field.
                selectedPaths = data.getStringArrayListExtra("select_result");
                uploadImages(selectedPaths);
                break;
            case REQUEST_CODE_CAMERA:
                // First try decoding the file behind the returned URI's path; when that yields
                // nothing, fall back to the bitmap in the extras.
                Uri originalUri = data.getData();
                if (originalUri != null) {
                    photo = BitmapFactory.decodeFile(originalUri.getPath());
                }
                // permissionSuccess clears photo before launching the camera, so a non-null value
                // here comes from the URI decode above.
                if (photo == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        Toast.makeText(mContext, "拍照失败", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A missing data key leaves photo null, so compress below throws and the catch
                    // only logs it.
                    photo = (Bitmap) bundle.get("data");
                }
                FileOutputStream fos = null;
                try {
                    String path;
                    // From Android Q on, the app-specific external files directory is used; older
                    // versions write under the shared storage root, both into a meitian_photos
                    // folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = mActivity.getExternalFilesDir("") + File.separator + "meitian_photos" + File.separator;
                    } else {
                        path = Environment.getExternalStorageDirectory() + "/meitian_photos";
                    }

                    // 目录不存在则创建
                    File destDir = new File(path);
                    // mkdir creates only the last level and its result is ignored; if the folder
                    // still does not exist, opening the stream below throws and the catch logs it.
                    if (!destDir.exists()) {
                        destDir.mkdir();
                    }

                    // Names have second resolution, osc_ plus 14 digits plus .jpg, so two shots
                    // within one second map to one file and the later overwrites the earlier.
                    String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    String imageFileName = "osc_" + timeStamp + ".jpg";
                    File image = new File(path, imageFileName);
                    fos = new FileOutputStream(image);
                    // Quality 100 gives the least JPEG loss; the saved file, not the bitmap, is
                    // what gets uploaded.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    photoPath = image.getPath();
                    selectedPaths.clear();
                    // A fresh one-element list makes resultHandler wait for exactly one result for
                    // a camera shot.
                    selectedPaths = new ArrayList<>();
                    selectedPaths.add(photoPath);
                    uploadImages(selectedPaths);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Frees any earlier shot and nulls photo so onActivityResult can tell whether the new
            // result decoded.
            recyclePhoto();
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // No output URI is set on the capture intent, so the image comes back through the
                // returned intent's data or extras.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                ToastUtils.showShort(getString(R.string.no_sdcard));
            }
        }
    }

    /**
     * Path of the last saved camera JPEG; it is also the single entry placed in selectedPaths.
     */
    private String photoPath;

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * 回收拍照时用到的Bitmap
     */
    public void recyclePhoto() {
        // Guarded so a second call, or one on an already recycled bitmap, does nothing.
        if (photo != null && !photo.isRecycled()) {
            photo.recycle();
            photo = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the camera bitmap together with the view.
        recyclePhoto();
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
    }

    /**
     * The size argument is the number of photos already held, so with 3 held the picker allows 9 -
     * 3 = 6 more; the camera tile is hidden and multi-select is requested.
     */
    public void openAlbum(int size) {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false);// 是否显示拍照
        intent.putExtra("max_select_count", MAX_PHOTO_COUNT - size);// 最大可选择图片数量
        intent.putExtra("select_count_mode", SELECT_MODE_MULTI);// 选择模式
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        requestPermission(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSION);
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns the bytes, or null when the file
     * is missing or a read fails.
     */
    public byte[] readFileBytes(File file) {
        byte[] result = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fileInputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            fileInputStream.close();
            outStream.close();
            // toByteArray still works after close, since closing a ByteArrayOutputStream has no
            // effect.
            result = outStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns width and height joined by a comma, such as "1080,1920", reading only the image
     * bounds; when the file cannot be decoded both stay -1, giving "-1,-1".
     */
    private String readImageSize(String filepath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 只解码尺寸，不加载像素
        BitmapFactory.decodeFile(filepath, options);// 此时返回 bitmap 为 null
        return options.outWidth + ","+ options.outHeight;
    }

    /**
     * Number of uploads reported back for the current batch; uploadImages resets it to zero.
     */
    public AtomicInteger finishedCount = new AtomicInteger();
    /**
     * Parallel lists filled by resultHandler in the order results arrive, which need not match
     * path order; index i in each list refers to the same upload.
     */
    public ArrayList<String> uploadedRelativeUrls = new ArrayList<>(10);
    public ArrayList<String> uploadedUrls = new ArrayList<>(10);
    public ArrayList<String> uploadedSizes = new ArrayList<>(10);

    /**
     * Called on the handler's thread once every path in selectedPaths has reported, before the
     * dialog is cancelled, so the three uploaded lists are complete at that point.
     */
    public abstract void onUploadFinished();

    /**
     * Requests a fresh upload token for alias on an IO thread, handles the reply on the main
     * thread, then queues each path the same way uploadImages does with a cached token.
     */
    public void fetchOssConfigAndUpload(final List<String> pathArray) {
        Map<String, String> options = new HashMap<>(10);
        options.put("alias", alias);
        RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                .with(mActivity)
                .responseErrorListener(new BaseResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                }).build();
        new ServiceRegistry();
        ServiceRegistry.buserApi.requestUploadToken(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<OssResult>(mErrorHandler) {
                    @Override
                    public void onNext(OssResult result) {
                        // Only an error_code of 0 with a data payload proceeds; anything else just
                        // cancels the dialog.
                        if (result != null && result.error_code == 0 && result.data != null) {
                            try {
                                // ClientSigner's output for the content is parsed as JSON into
                                // dataEntity, whose expired field uploadImages checks.
                                String jsonData = new ClientSigner().sign(result.data.content);
                                result.dataEntity = new Gson().fromJson(jsonData, OSSDataEntity.class);
                                // Cached after dataEntity is filled in, so the stored JSON carries
                                // the expiry; alias + "v1" is the key uploadImages reads.
                                SPUtils.getInstance().put(alias + "v1", new Gson().toJson(result));
                                OssUploadManager ossUploadManager = OssUploadManager.getInstance();
                                // Each path gets its own bean with its index, and the shared
                                // manager is set up again with that bean, upload type 1, the token
                                // result and a new callback.
                                for (int position = 0; position < pathArray.size(); position++) {
                                    String path = pathArray.get(position);
                                    OssImageBean bean = new OssImageBean();
                                    bean.activity = mActivity;
                                    bean.alias = alias;
                                    bean.path = path;
                                    bean.positon = position;
                                    ossUploadManager.setOssImageBean(bean);
                                    ossUploadManager.setUploadType(1);
                                    ossUploadManager.initOssClient(result);
                                    ossUploadManager.setPicCallback(new OssUploadManager.PicDataCallback() {
                                        @Override
                                        public void getPicData(String imageUrl, int what, String imageRelativeUrl, FileBean fileBean) {
                                            Message msg = Message.obtain();
                                            Bundle bundle = new Bundle();
                                            UploadedResultBean geneBean = new UploadedResultBean();
                                            geneBean.imageUrl = imageUrl;
                                            geneBean.what = 1;
                                            geneBean.imageRelativeUrl = imageRelativeUrl;
                                            geneBean.imageSize = readImageSize(path);
                                            bundle.putParcelable("result", geneBean);
                                            msg.setData(bundle);
                                            // Results go through resultHandler so the lists and
                                            // counter change on its thread rather than wherever
                                            // the callback fires.
                                            resultHandler.sendMessage(msg);
                                        }

                                        @Override
                                        public void getPicDataMore(FileBean fileBean) {

                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Parse or setup errors end the batch: they are logged and the
                                // dialog is closed.
                                LogUtils.e("handleHouseTemp parse error " + e);
                                cancelDialog();
                            }
                        } else {
                            cancelDialog();
                        }
                    }
                });
    }

    /**
     * Starts a batch: shows the dialog and resets the counter and lists, then reuses the cached
     * token or fetches a new one. With an empty list nothing is queued, and nothing here calls
     * onUploadFinished or cancelDialog.
     */
    public void uploadImages(final List<String> pathArray) {
        LogUtils.v("上传图片张数=" + pathArray.size());
        showDialog();
        finishedCount.set(0);
        uploadedUrls.clear();
        uploadedRelativeUrls.clear();
        uploadedSizes.clear();
        // The empty default means no token has been cached for this alias yet.
        String str = SPUtils.getInstance().getString(alias + "v1", "");
        if (!CommonUtils.isNullOrEmpty(str)) {
            OssResult result = new Gson().fromJson(str, OssResult.class);
            if (result != null && result.error_code == 0) {
                // Reused only with more than six minutes left: with expired = 10000 seconds, t is
                // 9640, so a clock of 9639 reuses the token and 9640 fetches a new one.
                long t = result.dataEntity.expired - 6 * 60;
                long n = System.currentTimeMillis() / 1000;
                if (n < t) {
                    OssUploadManager ossUploadManager = OssUploadManager.getInstance();
                    for (int position = 0; position < pathArray.size(); position++) {
                        String path = pathArray.get(position);
                        OssImageBean bean = new OssImageBean();
                        bean.activity = mActivity;
                        bean.alias = alias;
                        bean.path = path;
                        bean.positon = position;
                        ossUploadManager.setOssImageBean(bean);
                        ossUploadManager.setUploadType(1);
                        ossUploadManager.initOssClient(result);
                        ossUploadManager.setPicCallback(new OssUploadManager.PicDataCallback() {
                            @Override
                            public void getPicData(String imageUrl, int position, String imageRelativeUrl, FileBean fileBean) {
                                Message msg = Message.obtain();
                                Bundle bundle = new Bundle();
                                UploadedResultBean geneBean = new UploadedResultBean();
                                geneBean.imageUrl = imageUrl;
                                geneBean.what = 1;
                                geneBean.imageRelativeUrl = imageRelativeUrl;
                                geneBean.imageSize = readImageSize(path);
                                bundle.putParcelable("result", geneBean);
                                msg.setData(bundle);
                                resultHandler.sendMessage(msg);
                            }

                            @Override
                            public void getPicDataMore(FileBean fileBean) {

                            }
                        });
                    }
                } else {
                    fetchOssConfigAndUpload(pathArray);
                }
            } else {
                fetchOssConfigAndUpload(pathArray);
            }
        } else {
            fetchOssConfigAndUpload(pathArray);
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment.
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                Bundle bundel = msg.getData();
                UploadedResultBean uploadResult = bundel.getParcelable("result");
                // Only what == 1 counts; any other value, or an exception such as a missing result
                // parcel, just closes the dialog.
                if (uploadResult.what == 1) {
                    LogUtils.v("上传imageUrl=" + uploadResult.imageUrl);
                    uploadedUrls.add(uploadResult.imageUrl);
                    uploadedRelativeUrls.add(uploadResult.imageRelativeUrl);
                    uploadedSizes.add(uploadResult.imageSize);
                    // Completion compares against selectedPaths.size(), not the list given to
                    // uploadImages, so both must hold the same number of paths for
                    // onUploadFinished to fire.
                    if (finishedCount.incrementAndGet() == selectedPaths.size()) {
                        onUploadFinished();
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
