/*
 * File helpers for Android. They resolve a file or content Uri to a filesystem path, hash a file
 * with SHA-1 through a memory map, clear caches, save a bitmap into an app-specific DCIM folder,
 * and upload a feedback image before opening a page. getRealPathFromUri branches on the scheme and
 * then the document authority. It delegates to queryDataColumn for the MediaStore data column and
 * to copyUriToCache, which copies the content into the external cache directory on Android 10 and
 * above. Both hash methods replace the shared static sha1Digest and return "" on any failure. Most
 * errors are logged or sent to reportError instead of being thrown.
 */
package com.braredex.norbeza.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssImageBean;
import com.braredex.norbeza.model.bean.ReportErrorBean;
import com.braredex.norbeza.model.bean.UploadBean;
import com.braredex.norbeza.weexbase.WXPageActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件工具类
 */
public class FileUtils2 {

    /**
     * Each hash call assigns a fresh SHA-1 instance here before using it.
     */
    public static MessageDigest sha1Digest;

    /**
     * Lowercase nibble lookup table used by appendHexPair.
     */
    protected static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    private static void appendHexPair(byte b, StringBuffer buffer) {
        // The byte is sign-extended when promoted, so masking with 0xF0 before the shift keeps the
        // index in 0..15. Example: (byte)0xAB gives indexes 10 and 11, which is "ab".
        char c0 = HEX_DIGITS[(b & 0xF0) >> 4];
        char c1 = HEX_DIGITS[b & 0xf];
        buffer.append(c0);
        buffer.append(c1);
    }

    private static String bytesToHex(byte[] bytes) {
        return bytesToHexRange(bytes, 0, bytes.length);
    }

    private static String bytesToHexRange(byte[] bytes, int start, int count) {
        // Two characters per byte, so a 20-byte SHA-1 digest becomes 40 hex characters.
        StringBuffer buffer = new StringBuffer(count * 2);
        int end = start + count;
        for (int ii = start; ii < end; ii++) {
            appendHexPair(bytes[ii], buffer);
        }
        return buffer.toString();
    }

    public static void clearPicassoCache(Context context) {
        // Empties the picasso-cache folder under the internal cache dir; deleteFileByPath keeps
        // the folders themselves.
        File rootFile = new File(context.getCacheDir(), "picasso-cache");
        deleteFileByPath(rootFile.getPath());
    }


    /**
     * Unlike deleteFileByPath, this also removes the directories. A null or missing file is only
     * logged.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursive(child);
                }
                // Runs after the children are gone, because File.delete removes only an empty
                // directory.
                fileOrDirectory.delete();
            } else if (fileOrDirectory.exists()) {
                fileOrDirectory.delete();
            } else {
                LogUtils.v("文件不存在");
            }
        } else {
            LogUtils.v("文件为null");
        }
    }

    /**
     * 删除指定路径下的文件，目录本身保留
     *
     * @param path
     */
    public static void deleteFileByPath(String path) {
        // A null or empty path returns silently, and any exception is printed, not thrown.
        if (TextUtils.isEmpty(path)) return;
        try {
            File delFile = new File(path);
            if (!delFile.exists())
                return;
            // Recursing into each entry empties nested folders but leaves every directory in
            // place, including path itself.
            if (delFile.isDirectory()) {
                File[] files = delFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFileByPath(files[i].getAbsolutePath());
                }
            } else {
                delFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //api 29以上，file://不能打开，拿路径也读不到文件。需要读文本流然后写到文件，最后打开
    private static String copyUriToCache(Context with, Uri uri) {
        // Below Android 10 this returns null at once, so callers fall back to their own path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = with.getContentResolver();
            // A null projection returns all columns, so OpenableColumns.DISPLAY_NAME can be read
            // from the first row.
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                @SuppressLint("Range") String fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                cursor.close();
                if (fileName != null) {
                    // Only the last path segment of the display name is kept, so the copy is
                    // created directly in the external cache directory.
                    fileName = new File(fileName).getName();
                }
                try {
                    InputStream is = resolver.openInputStream(uri);
                    File cache = new File(with.getExternalCacheDir().
                            getAbsolutePath(), Math.round((Math.random() + 1) * 1000) + fileName);
                    FileOutputStream fos = new FileOutputStream(cache);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // Copies in 1 KB chunks until read returns -1.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    is.close();
                    fos.flush();
                    fos.close();
                    // An IOException skips this return and the method returns null.
                    return cache.getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads the MediaStore data column of the first matching row in contentUri. If no row matches,
     * the original uri, not contentUri, is copied to the cache instead. Any exception makes it
     * return null. The finally block closes the cursor even on the early returns.
     */
    private static String queryDataColumn(Context context, Uri uri, Uri contentUri, String distinction, String[] parts) {
        String data = "";
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, projection, distinction, parts, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                data = cursor.getString(index);
                return data;
            } else {
                LogUtils.v("cursor为空");
                return copyUriToCache(context, uri);
            }
        } catch (Exception e) {
            LogUtils.v(e.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Returns the path of a file Uri directly. Other schemes, document Uris with an unrecognized
     * authority, and external-storage ids that are not "primary" fall through to return null. A
     * content Uri that is not a document starts from "" and keeps it when nothing is found.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String src = null;
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        } else if ("content".equals(uri.getScheme())) {
            // Compared with 29 (Android 10) in the non-document branch.
            int from = Build.VERSION.SDK_INT;
            //判断是否是文档类型的Uri
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {        //判断是否是外部存储文档类型
                    final String id = DocumentsContract.getDocumentId(uri);
                    // The text before the first colon is the storage type.
                    final String[] split = id.split(":");
                    final String type = split[0];
                    //判断是否是"primary"
                    if ("primary".equalsIgnoreCase(type)) {
                        // Example: id "primary:Download/a.pdf" gives split[1] = "Download/a.pdf".
                        // That path is used under the external storage root only when the cache
                        // copy fails.
                        String storagePath = copyUriToCache(context, uri);
                        // copyUriToCache returns null below Android 10, so older devices always
                        // get the path built under the external storage root.
                        return TextUtils.isEmpty(storagePath) ? (Environment.getExternalStorageDirectory().getPath() + "/" + split[1]) : storagePath;
                    }
                } else if (isDownloadsDocument(uri)) {    //判断是否是下载文档类型
                    final String id = DocumentsContract.getDocumentId(uri);
                    LogUtils.v("选择文件的id:" + id);
                    // A numeric id is looked up through public_downloads. Otherwise
                    // UriUtils.uri2File is tried, and a cache copy is the fallback.
                    if (CommonUtils.isInteger(id)) {
                        final Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                        return queryDataColumn(context, uri, contentUri, null, null);
                    } else {
                        return UriUtils.uri2File(uri) != null ? UriUtils.uri2File(uri).getPath() : copyUriToCache(context, uri);
                    }
                } else if (isMediaDocument(uri)) {        //判断是否是媒体文档类型
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");    //转化成数组类
                    final String type = split[0];        //获取到doc类型，如常用的 image，video，audio
                    Uri contentUri = null;
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else if ("document".equals(type)) {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    // Example: "image:1234" selects _id 1234 in the images table.
                    return queryDataColumn(context, uri, contentUri, "_id=?", new String[]{split[1]});
                }
            } else {    //非文档类型的Uri
                // Set to "" so this branch returns an empty string, not null, when nothing is
                // found.
                src = "";
                // On Android 10 and above only the cache copy is tried; if it fails the result is
                // "".
                if (from >= 29) {
                    String cachePath = copyUriToCache(context, uri);
                    if (cachePath != null) {
                        return cachePath;
                    }
                } else {
                    Cursor cursor = null;
                    try {
                        String column = MediaStore.Images.Media.DATA;
                        String[] projection = {column};
                        // Below Android 10 the data column is read straight from the given uri. A
                        // missing column throws IllegalArgumentException, which is caught and
                        // leaves src as "".
                        cursor = context.getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                if (columnIndex > -1) {
                                    src = cursor.getString(columnIndex);
                                }
                            }
                            cursor.close();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return src;
    }

    /**
     * On Android 10 and above the file is opened through its own FileProvider Uri; below that it
     * is opened as a FileInputStream. In both cases file.length() bytes are mapped read-only and
     * fed into the digest. Each failing stage is sent to reportError under its own stage name, and
     * any failure returns "". A success is 40 lowercase hex characters.
     */
    public static String getFileSha1(File file, Context context) {
        MappedByteBuffer byteBuffer = null;
        String sha1Str = null;
        FileInputStream in = null;
        try {
            try {
                sha1Digest = MessageDigest.getInstance("SHA-1");
            } catch (NoSuchAlgorithmException e) {
                reportError(context, "MessageDigest.getInstance", e.getMessage());
                e.printStackTrace();
            }
            // getUriByFile is called twice here. If it returns null, the toString throws, and the
            // outer catch reports that under the "getSha1" stage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                LogUtils.v(getUriByFile(context, file).toString());
                ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(getUriByFile(context, file), "r");
                in = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
            } else {
                try {
                    in = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    reportError(context, "FileInputStream", e.getMessage());
                    LogUtils.v(e.toString());
                }
            }
            FileChannel ch = in.getChannel();
            try {
                // The mapping size comes from the File, not from the opened descriptor.
                byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY,
                        0, file.length());
            } catch (IOException e) {
                e.printStackTrace();
                reportError(context, "ch.map", e.getMessage());
            }
            // If the mapping failed, byteBuffer is still null, so this update throws. The outer
            // catch then reports the failure and the method returns "".
            sha1Digest.update(byteBuffer);
            sha1Str = bytesToHex(sha1Digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            reportError(context, "getSha1", e.getMessage());
            LogUtils.v(e.toString());
        } finally {
            // Closing an AutoCloseInputStream also closes its ParcelFileDescriptor.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sha1Str != null ? sha1Str : "";
    }

    /**
     * Works like getFileSha1, but on Android 10 and above it opens the given Uri, and it sends
     * nothing to reportError. The map size still comes from file.length(), so file and Uri must
     * describe the same bytes.
     */
    public static String getSha1FromUri(File file, Uri Uri, Context context) {
        MappedByteBuffer byteBuffer = null;
        String sha1Str = null;
        FileInputStream in = null;
        try {
            try {
                sha1Digest = MessageDigest.getInstance("SHA-1");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(Uri, "r");
                in = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
            } else {
                try {
                    in = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    LogUtils.v(e.toString());
                }
            }
            FileChannel ch = in.getChannel();
            try {
                byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY,
                        0, file.length());
            } catch (IOException e) {
                e.printStackTrace();
            }
            sha1Digest.update(byteBuffer);
            sha1Str = bytesToHex(sha1Digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.v(e.toString());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sha1Str != null ? sha1Str : "";
    }

    /**
     * 获取文件扩展名
     *
     * @param str
     * @return
     */
    public static String getFileExtension(String str) {
        // Splits on a literal dot and keeps the last piece. "a.tar.gz" gives "gz", "readme" gives
        // "readme", and "a." gives "a" because trailing empty strings are dropped. "dir.v2/file"
        // gives "v2/file".
        String sss[] = str.split("[.]");
        String ss = "";
        if (sss.length > 0) {
            ss = sss[sss.length - 1];
        }
        return ss;
    }

    public static Uri getUriForPath(Context context, String path) {
        File file = new File(path);
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }

    /**
     * 通过给定的file得到Uri
     */
    public static Uri getUriByFile(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            } catch (Exception e) {
                e.printStackTrace();
                ReportErrorBean bean = new ReportErrorBean();
                bean.pageName = "FileUtils getUriByFile";
                bean.errorMsg = e.toString();
                WeexErrorReporter.reportWeexError(context, bean);
                LogUtils.v("获取uri：" + e.toString());
                return null;
            }
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * 清除指定的目录
     *
     * @param context Context
     */
    public static void clearAllCache(Context context) {
        // No scheduler is set, so the deletions run synchronously on the calling thread. An
        // exception thrown there goes to onError, which does nothing, and that skips the
        // onComplete steps.
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> emitter) {
                // Removes the responses folder itself; the Picasso disk cache folder is only
                // emptied.
                FileUtils2.deleteRecursive(new File(context.getCacheDir(), "responses"));
                FileUtils2.clearPicassoCache(context);
                emitter.onComplete();
            }
        }).subscribe(new Observer<Integer>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Integer integer) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {
                SPUtils.getInstance().put("main_cache_key", "");
                CacheManager.getInstance().clearCache(context);
                // The value read from the field named "cache" on the Picasso instance is cast to
                // Picasso's Cache and cleared, dropping its in-memory images.
                Cache cache = (Cache) FieldAccessor.getFieldValue(Picasso.with(context), "cache");
                cache.clear();
            }
        });
    }

    public static void listAssets(String path, Context context) {
        AssetManager assetManager = context.getAssets();
        String[] dist = null;
        try {
            dist = assetManager.list("");
            LogUtils.v("dist:" + dist.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * These fixed authorities pick the branch taken in getRealPathFromUri.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {//判断是否是外部存储
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean fileExists(String picPath) {
        File file = new File(picPath);
        return file.exists();
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Writes a JPEG at quality 90 under the app-specific external files directory. It uses
     * DCIM/Camera when Build.BRAND exactly equals the brand checked, and DCIM otherwise. An
     * existing file of the same name is deleted first. Only a successful compress adds the image
     * to MediaStore. The success toast and the scan broadcast follow whenever no exception was
     * thrown.
     */
    public static void saveBitmapToDcim(Bitmap bitmap, String fileName, Context context) {
        //直接保存到DCIM目录
        String path = "";
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = context.getExternalFilesDir(null).getPath() + "/DCIM/Camera/" + fileName;
        } else {  // 其他品牌
            path = context.getExternalFilesDir(null).getPath() + "/DCIM/" + fileName;
        }
        String savePath = path;
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }

        try {
            // Creates the DCIM folder, and Camera under it when needed, before the stream is
            // opened.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                /**
                 *   把文件插入到系统图库
                 */
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
            return;
        }
        ToastUtils.showShort("保存成功");
        // 最后通知图库更新
        Intent mIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath));
        context.sendBroadcast(mIntent);
    }

    /**
     * 上传反馈图片并打开反馈页
     */
    public static void uploadFeedbackImage(UploadBean uploadBean) {
        // Uses the OssUploadManager singleton, so this call replaces any image bean and callback
        // set earlier. The callback is registered after prepareUpload.
        uploadBean.activity.showDialog();

        OssUploadManager ossManager = OssUploadManager.getInstance();

        OssImageBean imageBean = new OssImageBean();
        imageBean.alias = "img.feedback";
        imageBean.path = uploadBean.path;
        imageBean.activity = uploadBean.activity;

        ossManager.setOssImageBean(imageBean);
        ossManager.setUploadType(1);
        ossManager.prepareUpload();
        ossManager.setPicCallback(new OssUploadManager.PicDataCallback() {
            @Override
            public void getPicData(String obj_id, int size, String key, FileBean fileBean) {
                Map<String, String> map = new HashMap<>();
                map.put("image_url", obj_id);
                WXPageActivity.startWeexPage(uploadBean.activity, "myFeedback", map);
                uploadBean.activity.cancelDialog();
            }

            @Override
            public void getPicDataMore(FileBean fileBean) {

            }
        });
    }

    public static void reportError(Context context, String stage, String msg) {
        ReportErrorBean reportErrorBean = new ReportErrorBean();
        // Example: the stage "ch.map" is reported with the page name "FileUtils ch.map".
        reportErrorBean.pageName = "FileUtils " + stage;
        reportErrorBean.errorMsg = msg;
        WeexErrorReporter.reportWeexError(context, reportErrorBean);
    }
}
