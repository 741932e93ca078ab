/*
 * Gets one image for a JS caller, either a camera capture or a gallery pick, optionally crops it,
 * uploads it and returns the result through a SimpleJSCallback built from the instanceId and
 * callBackId extras. initData reads the type and canEdit settings from the json extra. It opens
 * the gallery for the look_photo intent type, or the camera after the CAMERA permission check.
 * onActivityResult sends each request code to cropping or to processImage. processImage posts the
 * file as multipart when the type is "file". Any other type goes through Luban compression and
 * then uploadToOss, where the type picks the OSS alias. Failures and cancels report an empty url.
 */
package com.braredex.norbeza.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.UploadPhotoResult;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssImageBean;
import com.braredex.norbeza.model.bean.UpdateCertification;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.ucrop.CropExtras;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.ImageUtils2;
import com.braredex.norbeza.utils.OssUploadManager;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.weex.bridge.SimpleJSCallback;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Android调摄像头和相册框架
 */

public class DisPhotoActivity extends BaseActivity {
    public static final int cameraRequestCode = 5000;

    public static final int pickRequestCode = 9;

    private static final int cropRequestCode = 1100;

    /**
     * A mutable static shared by all instances. onActivityResult treats a result under this code
     * as a finished edit of tempFilePath.
     */
    public static int pendingRequestCode = 2345;

    /**
     * Bundle key that lets imagePath survive recreation while the camera app is in front.
     * IMAGE_PATH_KEY is the key of the result extra instead.
     */
    public static final String IMAGE_FILE_PATH_KEY = "ImageFilePath";

    public static final String IMAGE_PATH_KEY = "image_path";

    private int permissionRequestCode = 1113;

    private String instanceId;

    private String callBackId;

    /**
     * Created in initData. Each upload result or empty-url failure is sent to the JS side through
     * this callback.
     */
    private SimpleJSCallback jsCallback;

    private String jsonParams;

    public String extra = "";

    /**
     * When true, captured and picked images go through the 2:1 crop before processImage. When
     * false, they are processed straight away.
     */
    private boolean canEdit = false;

    /**
     * Path of the camera output file, set by openCamera and read again when the camera result
     * arrives.
     */
    private String imagePath;

    /**
     * Set by createTempImageFile as a side effect. It is the crop output path the
     * pendingRequestCode branch processes.
     */
    private String tempFilePath;

    private Uri cropOutputUri;

    private Uri pickedUri;

    /**
     * Static, and assigned only in initData's camera branch. The static directory helpers below
     * depend on it.
     */
    private static Context appContext;

    /**
     * "file" selects the multipart upload. Other values are mapped to OSS aliases in uploadToOss.
     */
    private String uploadType;

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_dis_photo;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            callBackId = intent.getStringExtra("callBackId");
            instanceId = intent.getStringExtra("instanceId");
            jsCallback = new SimpleJSCallback(instanceId, callBackId);

            // When the json extra is absent or empty, uploadType stays null and canEdit stays
            // false.
            if (intent.hasExtra("json") && !CommonUtils.isNullOrEmpty(jsonParams = intent.getStringExtra("json"))) {
                Gson gson = new Gson();
                UploadPhotoResult uploadPhotoResult = gson.fromJson(jsonParams, UploadPhotoResult.class);
                if (uploadPhotoResult != null) {
                    uploadType = uploadPhotoResult.type;
                    canEdit = uploadPhotoResult.canEdit;
                }
            }

            // On recreation, imagePath is read back from the saved Bundle.
            if (savedInstanceState != null) {
                imagePath = savedInstanceState.getString(IMAGE_FILE_PATH_KEY);
                File f = new File(IMAGE_FILE_PATH_KEY);
                if (f.exists()) {
                    Intent intent1 = new Intent();
                    intent1.putExtra(IMAGE_PATH_KEY, imagePath);
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                }
            }

            // The look_photo intent type opens the gallery picker. Any other type goes to the
            // camera.
            if ("look_photo".equals(intent.getType())) {
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent1, pickRequestCode);
            } else {
                appContext = getApplicationContext();

                // The camera starts only on a fresh launch, so recreation does not open a second
                // capture. Without the permission, the flow continues in
                // onRequestPermissionsResult.
                if (null == savedInstanceState) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
                    } else {
                        openCamera();
                    }
                }
            }
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results reach the first four branches. A cancelled camera or picker falls
        // through to the final else and reports an empty url.
        if (cameraRequestCode == requestCode && resultCode == Activity.RESULT_OK) {
            if (canEdit) {
                cropOutputUri = createTempUri();
                // The crop writes to a new temp file, while its source is the captured file at
                // imagePath.
                startCrop(Uri.fromFile(new File(imagePath)));
            } else {
                uploadCurrentImage();
                finish();
            }
        } else if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            if (canEdit) {
                cropOutputUri = createTempUri();
                startCrop(data.getData());
            } else {
                // The content Uri is resolved to a file path. If it resolves to a blank path, the
                // screen closes without calling back.
                pickedUri = data.getData();
                String filePath = ImageUtils2.getPathFromUri(this, pickedUri);
                if (!CommonUtils.isBlankString(filePath)) {
                    Log.i("filePath____________", filePath);
                    processImage(filePath);
                }
                finish();
            }
        } else if (requestCode == pendingRequestCode && resultCode == Activity.RESULT_OK){
            // Processes the temp file created with cropOutputUri. When cropOutputUri is null,
            // nothing is sent and the screen stays open.
            if (cropOutputUri != null) {
                processImage(tempFilePath);
                finish();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CropExtras.REQUEST_CROP) {
            // CropExtras returns the cropped image's Uri, which is resolved to a path before
            // upload.
            Uri resultUri = CropExtras.getOutput(data);
            String filePath = ImageUtils2.getPathFromUri(this, resultUri);
            if (!CommonUtils.isBlankString(filePath)) {
                LogUtils.v("filePath____________", "11111111  "+filePath);
                processImage(filePath);
            }
            finish();
        } else if (resultCode == CropExtras.RESULT_ERROR) {
            Throwable cropError = CropExtras.getError(data);
            LogUtils.v(cropError.toString());
            invokeEmptyCallback();
            finish();
        } else {
            invokeEmptyCallback();
            finish();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves imagePath so the capture target is still known if the activity is recreated while
        // the camera is open.
        outState.putString(IMAGE_FILE_PATH_KEY, imagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // An empty grantResults, for example when the request was interrupted, counts as a
            // denial. A denial reports an empty url, shows a toast and closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                invokeEmptyCallback();
                Toast.makeText(this, R.string.open_camera_permission, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sends {url: ""} to the JS caller, the reply used for a denial, a crop error and cancelled or
     * unknown results.
     */
    private void invokeEmptyCallback() {
        Map<String, Object> param = new HashMap<>();
        param.put("url", "");
        jsCallback.invoke(param);
    }

    private Uri createTempUri() {
        return Uri.fromFile(createTempImageFile());
    }

    /**
     * Creates a uniquely named temp_*.jpg in the app's external files directory and records its
     * absolute path in tempFilePath.
     */
    private File createTempImageFile() {
        File imgFile = null;
        File dir = this.getExternalFilesDir(null);
        try {
            imgFile = File.createTempFile("temp_", ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        tempFilePath = imgFile.getAbsolutePath();

        return imgFile;
    }

    /**
     * Returns norbeza_descovery under the external files directory, creating it if needed. It also
     * adds an empty .nomedia file so media scanners skip the images stored there. A failure to
     * create that file is ignored.
     */
    public static String getDiscoveryDir() {
        String unhideDir = appContext.getExternalFilesDir(null)+"/norbeza_descovery";
        File fileDir = new File(unhideDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File hideDir = new File(unhideDir+"/.nomedia");
        if (!hideDir.exists()) {
            try {
                hideDir.createNewFile();
            }catch (IOException e) {
            }
        }

        return unhideDir;
    }

    /**
     * Builds norbeza_descovery/image/camera/, creating each level on demand. The trailing slash
     * lets openCamera append a file name directly.
     */
    public static String getCameraDir() {
        String dir = getImageDir() + "/camera/";
        File fileDir = new File(dir);
        if (!fileDir.isDirectory())
            fileDir.mkdirs();

        return dir;
    }

    public static Uri getImageUriForFile(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public static String getImageDir() {
        String dir = getDiscoveryDir() +"/image";
        File fileDir = new File(dir);
        if(!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return dir;
    }

    /**
     * Each call empties an existing upload/image folder, so only the newest compressed output is
     * kept. It is called once per compression.
     */
    private String getUploadDir() {
        String dir = getExternalFilesDir(null)+"/upload/image/";
        File fileDir = new File(dir);
        if(!fileDir.exists()) {
            fileDir.mkdirs();
        } else {
            FileUtils.deleteAllInDir(fileDir);
        }
        return dir;
    }

    /**
     * The capture is named after the current time in milliseconds. For example, now = 123456 gives
     * <camera dir>123456.png.
     */
    public void openCamera() {
        long now = System.currentTimeMillis();
        imagePath = getCameraDir() + now + ".png";

        File targetFile = new File(imagePath);
        // The FileProvider content Uri is the target the camera writes to. The authority must
        // match a provider declared by the app, otherwise getUriForFile throws.
        launchCamera(targetFile, FileProvider.getUriForFile(this, "com.braredex.norbeza.fileProvider", targetFile));
    }

    private void uploadCurrentImage() {
        processImage(imagePath);
    }

    /**
     * An empty path returns at once and sends nothing to the JS side.
     */
    private void processImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        // Takes the text after the last dot as the type. For example, /x/123.png splits into
        // ["/x/123", "png"] and gives the header data:image/png;base64,.
        String regex = "\\.";
        String[] strList = filePath.split(regex);
        String ext = strList[strList.length - 1];
        String header = "data:image/" + ext + ";base64,";
        String body = "";
        byte[] bytes = ImageUtils2.readFileBytes(filePath);
        if (null != bytes) {
            body = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }

        // The data URI is only logged. Neither upload path below uses it.
        Log.i("img_url____________", header + body);

        // Type "file" sends the original file as the multipart part "file", always labelled
        // image/jpg.
        if ("file".equals(uploadType)) {
            final File file = new File(filePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

            RxErrorHandler mErrorHandler = RxErrorHandler
                    .builder() // build RxErrorHandler
                    .with(this)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();

            ServiceRegistry serviceRegistry = new ServiceRegistry();
            // The request runs on the io scheduler and is delivered on the main thread. Errors go
            // through RxErrorHandler to ResponseErrorListenerImpl, so onNext handles only
            // successful responses.
            serviceRegistry.baseApi.uploadCertification(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<UpdateCertification>(mErrorHandler) {
                        @Override
                        public void onNext(UpdateCertification updateCertification) {
                            UpdateCertification.DataBean dataBean = updateCertification.getData();
                            String url = dataBean.getUrl();
                            Log.i("photo_url", url);

                            Map<String, Object> param = new HashMap<>();
                            param.put("url", url);
                            param.put("file_id", String.valueOf(dataBean.getFile_id()));
                            // Besides going to JS with file_id as a string, the returned url also
                            // becomes the cached user picture.
                            ZZApplication.getInstance().userInfo.picture = url;

                            jsCallback.invoke(param);
                        }
                    });
        } else {
            // Luban skips files under 100 KB, and the filter keeps empty and .gif paths out of
            // compression. Output goes to the freshly emptied upload folder.
            Luban.with(this).load(new File(filePath)).ignoreBy(100).setTargetDir(getUploadDir()).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    if (TextUtils.isEmpty(path)) return false;
                    return !path.toLowerCase().endsWith(".gif");
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    LogUtils.v("onStart");
                }

                @Override
                public void onSuccess(File file) {
                    LogUtils.v("onSuccess："+file.getAbsolutePath());
                    uploadToOss(file.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.v("onError："+e.toString());
                    // If compression fails, the original file is uploaded instead.
                    uploadToOss(filePath);
                }
            }).launch();
        }
    }

    /**
     * Maps the type to an OSS alias. For example, "4" and "5" both give img.apply, "6" gives
     * filetype.10, and an unlisted value such as "7" is used as the alias unchanged. It then
     * prepares the upload through the OssUploadManager singleton.
     */
    public void uploadToOss(String filePath) {
        final OssUploadManager ossUpload = OssUploadManager.getInstance();
        OssImageBean ossImageBean = new OssImageBean();
        ossImageBean.activity = this;
        if ("1".equals(uploadType)) {
            ossImageBean.alias = "img.customer";
        } else if ("2".equals(uploadType)) {
            ossImageBean.alias = "img.feedback";
        } else if ("4".equals(uploadType) || "5".equals(uploadType)){
            ossImageBean.alias = "img.apply";
        } else if ("6".equals(uploadType)){
            ossImageBean.alias = "filetype.10";
        } else if ("8".equals(uploadType)) {
            ossImageBean.alias = "img.live";
        } else {
            ossImageBean.alias = uploadType;
        }
        ossImageBean.path = filePath;
        ossUpload.setOssImageBean(ossImageBean);
        ossUpload.setUploadType(1);
        ossUpload.prepareUpload();
        ossUpload.setPicCallback(new OssUploadManager.PicDataCallback() {
            @Override
            public void getPicData(String changepic, int code, String relativeurl, FileBean data) {
                if ("5".equals(uploadType)) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("url", changepic);
                    param.put("relativeurl", relativeurl);
                    param.put("file_extension", data.fileExtension);
                    param.put("file_name", data.fileName);
                    param.put("file_size", data.fileSize);

                    LogUtils.v("上传身份证："+changepic);
                    jsCallback.invoke(param);
                } else if ("6".equals(uploadType)) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("url", changepic);
                    param.put("relativeurl", relativeurl);
                    param.put("file_extension", data.fileExtension);
                    param.put("file_name", data.fileName);
                    param.put("file_size", data.fileSize);

                    jsCallback.invoke(param);
                } else {
                    if ("1".equals(uploadType)) {
                        ZZApplication.getInstance().userInfo.picture = changepic;
                     }

                    Map<String, Object> param = new HashMap<>();
                    param.put("url", changepic);
                    param.put("relativeurl", relativeurl);
                    param.put("file_extension", data.fileExtension);
                    param.put("file_name", data.fileName);
                    param.put("file_size", data.fileSize);

                    LogUtils.v("图片map："+param.toString());
                    jsCallback.invoke(param);
                }
            }

            @Override
            public void getPicDataMore(FileBean data) {

            }
        });
    }

    private void launchCamera(File file, Uri uri) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // EXTRA_OUTPUT makes the camera write the full image to the given Uri, which is the file
        // at imagePath.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    public void startCrop(Uri sourceUri) {
        // The crop is fixed at a 2:1 aspect ratio and capped at 670x360 pixels. It writes to
        // cropOutputUri, which callers set before calling this.
        CropExtras crop = CropExtras.create(sourceUri, cropOutputUri).withAspectRatio(2.0F, 1.0F).withMaxResultSize(670, 360);
        CropExtras.CropOptionKeys options = new CropExtras.CropOptionKeys();
        options.setEnabled(true);
        crop.withOptions(options);
        crop.start(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> provider) {
        // Every stream passed through this transformer subscribes on io, is observed on the main
        // thread and is bound to the given lifecycle provider, which ends it on the lifecycle
        // event the provider was built for.
        return source -> bindLifecycle(provider, source);
    }

    private static ObservableSource bindLifecycle(LifecycleTransformer provider, Observable<?> source) {
        return source.subscribeOn(Schedulers.io())
                .doOnSubscribe(DisPhotoActivity::onSubscribeConsumer)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider);
    }

    private static void onSubscribeConsumer(Disposable mDisposable) throws Exception {

    }
}
