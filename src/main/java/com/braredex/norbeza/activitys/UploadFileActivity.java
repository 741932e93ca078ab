/*
 * Lets a Weex page pick one file from the system chooser and either upload it or hand it to a
 * media-selection view. initData reads the callback ids, alias, multiple_choice and tagIndex from
 * the intent and opens the chooser; initView shows a busy dialog. In single-choice mode
 * onActivityResult uploads the file through OssUploadManager and reports its details, or an empty
 * map on failure, to the JS callback; in multiple-choice mode it adds the file to the app's
 * media-select view whose tag equals tagIndex. The dialog is closed and the activity finished once
 * the pick is handled, after the upload result in single-choice mode.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.FileBean;
import com.braredex.norbeza.model.bean.OssFileBean;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.FileUtils2;
import com.braredex.norbeza.utils.OssUploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;
import app.event.CallbackMessageEvent;

import org.apache.weex.bridge.SimpleJSCallback;

public class UploadFileActivity extends BaseActivity {

    public boolean multipleChoice = false; // false = 单选，true = 多选
    /**
     * Weex instance id and callback id from which callback is built; results reach the page
     * through that callback.
     */
    public String instanceId;
    public String callBackId;
    public SimpleJSCallback callback;
    /**
     * Passed on to the upload bean unchanged.
     */
    public String alias;
    /**
     * Tag of the media-select view that receives the file in multiple-choice mode; stays 0 when
     * the extra is absent.
     */
    private int tagIndex;
    /**
     * Request code for the chooser, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_FILE = 500;

    /**
     * 跳转文件浏览
     */
    public void openFileChooser() {
        LogUtils.v("跳转文件浏览");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*"); // 无类型限制
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("alias")) {
                alias = intent.getStringExtra("alias");
            }
            if (intent.hasExtra("callBackId")) {
                callBackId = intent.getStringExtra("callBackId");
            }
            if (intent.hasExtra("instanceId")) {
                instanceId = intent.getStringExtra("instanceId");
            }
            if (CommonUtils.isNullOrEmpty("mCallbackId") || CommonUtils.isNullOrEmpty("mInstanceId")) {
                callback = null;
            } else {
                callback = new SimpleJSCallback(instanceId, callBackId);
            }

            if (intent.hasExtra("multiple_choice")) {
                multipleChoice = intent.getBooleanExtra("multiple_choice", false);
            }
            if (intent.hasExtra("tagIndex")) {
                tagIndex = intent.getIntExtra("tagIndex", 0);
            }
            openFileChooser();
        }
    }

    @Override
    public void initView() {
        // Busy dialog stays up while the chooser and upload run; every handled exit calls
        // cancelDialog.
        showDialog();
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_upload_file;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_FILE:
                // Null data means the chooser was backed out of: a toast, then close without
                // invoking the callback.
                if (data == null) {
                    ToastUtils.showShort("取消");
                    cancelDialog();
                    finish();
                    return;
                }
                LogUtils.v("data：" + data.getData().toString());
                // 获取文件路径
                final String filePath = FileUtils2.getRealPathFromUri(this, data.getData());
                LogUtils.v("文件路径：" + filePath);
                if (!multipleChoice) { // 单选
                    LogUtils.v("jsCallback不为空");
                    if(!CommonUtils.isNullOrEmpty(filePath)) {
                        // The bean carries this activity, alias, path and URI; upload type 2 is
                        // set before prepareUpload, and the result callback decides what the page
                        // receives.
                        OssUploadManager ossUploadManager = OssUploadManager.getInstance();
                        OssFileBean ossFileBean = new OssFileBean();
                        ossFileBean.activity = this;
                        ossFileBean.alias = alias;
                        ossFileBean.path = filePath;
                        ossFileBean.uri = data.getData();
                        ossUploadManager.setOssFileBean(ossFileBean);
                        ossUploadManager.setUploadType(2);
                        ossUploadManager.prepareUpload();
                        ossUploadManager.setResultCallback(new OssUploadManager.ResultCallback() {
                            @Override
                            public void fail() {
                                // 上传文件失败
                                HashMap<String, Object> param = new HashMap<>();
                                // On failure the page gets an empty map, so it sees no file
                                // fields.
                                callback.invoke(param);
                                cancelDialog();
                                finish();
                            }

                            @Override
                            public void success(FileBean bean) {
                                // 上传文件成功
                                LogUtils.v("上传文件成功");
                                Map<String, Object> param = new HashMap<>();
                                LogUtils.v("文件信息：" + new Gson().toJson(bean));
                                // The page reads these exact keys; file_path is the local path,
                                // while file_url and relativeurl come from the upload result.
                                param.put("file_name", bean.fileName); // 文件名
                                param.put("file_extension", bean.fileExtension); // 文件后缀名
                                param.put("file_size", bean.fileSize); // 文件大小
                                param.put("file_url", bean.url); // 文件地址
                                param.put("file_path", filePath); // 文件本地地址
                                param.put("relativeurl", bean.relativeUrl);
                                callback.invoke(param);
                                cancelDialog();
                                finish();
                            }
                        });
                    } else {
                        // An unresolved path is reported like an upload failure, with an empty
                        // map.
                        HashMap<String, Object> param = new HashMap<>();
                        callback.invoke(param);
                        cancelDialog();
                        finish();
                    }
                } else { // 多选
                    if(!CommonUtils.isNullOrEmpty(filePath)) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.isFile = true;
                        mediaItem.uri = data.getData();
                        mediaItem.path = filePath;
                        List<MediaItem> items = new ArrayList<>();
                        items.add(mediaItem);
                        // Appends the one-item list to the first view whose tag equals tagIndex;
                        // if none matches, the file is dropped. Each tag must be an Integer or the
                        // cast throws.
                        if(mApp.mediaSelectViews.size() > 0) {
                            for (int i = 0; i < mApp.mediaSelectViews.size(); i++) {
                                if((int) mApp.mediaSelectViews.get(i).getTag() == tagIndex) {
                                    mApp.mediaSelectViews.get(i).addMediaItems(items);
                                    break;
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort("获取文件路径失败");
                    }

                    // In multiple-choice mode the activity closes right away and no JS callback is
                    // invoked.
                    cancelDialog();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof CallbackMessageEvent) {
            CallbackMessageEvent callbackMessageEvent = (CallbackMessageEvent) event;
        }
    }
}
