/*
 * Shows picked images or videos in a grid for a Weex circle-upload component and keeps the
 * uploaded-file list that getUploadData reports. setData configures the adapter through
 * UploadMediaAdapter's static maxCount, onlyPhoto and disableUpload fields, which all adapter
 * instances share. It binds the adapter to the grid and installs delete, upload and change
 * listeners. Deletes and successful uploads send the whole uploadedFiles list as updateImages, and
 * list changes send updateHeight. The component, circleUploadView and the setters must be set
 * before setData, which reads them.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evnora.data.MediaItem;
import com.evnora.utils.VideoThumbnailUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.UploadMediaAdapter;
import com.braredex.norbeza.model.bean.WeexUploadFileBean;
import com.braredex.norbeza.utils.AdapterViewMeasureUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.weexcomponent.WeexCircleUploadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.utils.WXViewUtils;

public class UploadMediaView extends LinearLayout {
    private List<WeexUploadFileBean> uploadedFiles;
    private GridView gridView;
    private UploadMediaAdapter adapter;
    /**
     * onlyPhoto and maxNum reach the adapter only when setData copies them into the static fields.
     * refreshMedia's image branch also copies maxNum.
     */
    private boolean onlyPhoto = false;
    //媒体数量
    private int maxNum = 9;
    //视频时长
    public long maxDuration;

    //是否禁止上传,外部可设置
    private boolean disableUpload = false;
    private Context context;

    private WXComponent component;
    public UploadMediaView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Its activity runs every adapter refresh and the updateImages event after an upload.
     */
    private WeexCircleUploadView circleUploadView;



    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weex_upload_media, this);
        gridView = (GridView) findViewById(R.id.gridView);
    }


    /*
     * 重计算gridview高度
     * */
    private void getViewHeight() {

        // Unlike the image/video view, the height is always measured and sent here, with no
        // layout-type exception.
        int height = AdapterViewMeasureUtils.measureGridSize(gridView, 3, "height");
        LogUtils.v("gridview高：" + height);
        //转换真实高度
        height = (int) WXViewUtils.getWebPxByWidth(height);
        LogUtils.v("真实高度：" + height);
        Map<String, Object> params = new HashMap<>();
        params.put("height", height);
        component.fireEvent("updateHeight", params);
    }

    /**
     * Removes the last entry of the adapter's list, appends the new items and passes merged to
     * setData. mediaItems must be non-empty, because its first item decides the branch. The video
     * branch sets the shared maxCount to 1 on each thumbnail success, and the image branch sets it
     * back to maxNum, so maxCount follows the kind of the latest pick.
     */
    public void refreshMedia(final List<MediaItem> mediaItems) {


        LogUtils.v("刷新数据");
        final List<MediaItem> merged = new ArrayList<>();
        if (null != adapter) {
            List<MediaItem> items = adapter.getMediaList();


            items.remove(items.size() - 1);

            merged.addAll(items);
        }
        //如果是视频等待缓存完成再插入集合
        if (mediaItems.get(0).isVideo) {
            for (int i = 0; i < mediaItems.size(); i++) {
                final int position = i;
                VideoThumbnailUtils.createVideoThumbnailPath(context, mediaItems.get(i), new VideoThumbnailUtils.ThumbnailPathCallback() {
                    @Override
                    public void success(MediaItem data) {
                        // Appended in thumbnail completion order; a failed thumbnail leaves its
                        // item out.
                        merged.add(mediaItems.get(position));
                        UploadMediaAdapter.maxCount = 1;
                        adapter.setData(merged);

                        //重计算高度
                        getViewHeight();
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        } else {
            merged.addAll(mediaItems);
            LogUtils.v("maxNum=" + maxNum);
            UploadMediaAdapter.maxCount = maxNum;
            adapter.setData(merged);

            //重计算高度
            getViewHeight();
        }


    }

    /*
     * 取上传数据
     * */
    public Map<String, Object> getUploadData() {
        // uploadSuccess is false if any item is still uploading. new_files is the uploadedFiles
        // list itself, not a copy, and it is not deduplicated here.
        Map<String, Object> params = new HashMap<>();

        boolean isSuccess = true;
        for (int i = 0; i < adapter.getMediaList().size(); i++) {
            //有视频，图片正在上传中
            if (adapter.getMediaList().get(i).isUploading) {
                isSuccess = false;
                break;
            }
        }

        params.put("uploadSuccess", isSuccess);
        params.put("new_files", uploadedFiles);
        params.put("uploadCount", uploadedFiles.size());
        return params;
    }

    public UploadMediaAdapter getUploadMediaAdapter() {
        return adapter;
    }

    public void setComponent(WXComponent component) {
        this.component = component;
    }

    /*
     * 初始化数据
     * */
    public void setData() {
        // Reuses an existing adapter, writes the three settings into its static fields, binds it
        // with an empty list and reports the height before installing the listeners.
        if(uploadedFiles==null){
            uploadedFiles = new ArrayList<>();
        }
        List<MediaItem> mediaItemList = new ArrayList<>();
        if (null == adapter) {
            adapter = new UploadMediaAdapter(context);
        }
        adapter.setWeexComponent(component);
        //设置最大数量
        UploadMediaAdapter.maxCount = maxNum;
        //设置是否只展示图片
        UploadMediaAdapter.onlyPhoto = onlyPhoto;
        UploadMediaAdapter.disableUpload = disableUpload;
        gridView.setAdapter(adapter);

        adapter.setData(mediaItemList);
        //重计算高度
        getViewHeight();

        /**
         * 监听删除事件
         *
         * @param items 总集合
         * @param pos   删除的位置
         */
        adapter.setDeleteListener(new UploadMediaAdapter.DeleteListener() {
            @Override
            public void onDelete(final List<MediaItem> items, final int pos) {

                // Matches by path only and removes just the first matching entry, then sends the
                // whole remaining list as images. An item with no path leaves uploadedFiles
                // unchanged.
                for (int i = 0; i < uploadedFiles.size(); i++) {
                    if (!StringUtils.isNullOrEmpty(items.get(pos).path) && items.get(pos).path.equals(uploadedFiles.get(i).path)) {
                        uploadedFiles.remove(i);
                        Map<String, Object> params = new HashMap<>();
                        params.put("images", uploadedFiles);
                        component.fireEvent("updateImages", params);
                        break;

                    }
                }

                // The end-of-list rule checks the shared maxCount. Example: with maxCount 9 and
                // nine entries whose last has showType 0, appendAddItem follows the removal.
                if (items.size() == UploadMediaAdapter.maxCount) {
                    if (items.get(UploadMediaAdapter.maxCount - 1).showType == 0) {
                        items.remove(pos);
                        adapter.appendAddItem(items);
                    } else {
                        items.remove(pos);
                    }
                } else {
                    items.remove(pos);
                }
                circleUploadView.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        //重计算高度
                        getViewHeight();
                    }
                });


            }
        });

        /**
         * 上传成功
         *
         * @param bean 上传成功的文件实体
         */
        adapter.setUploadListener(new UploadMediaAdapter.UploadListener() {
            @Override
            public void onUploadSuccess(final WeexUploadFileBean bean) {
                if (null != uploadedFiles) {
                    // The full list, not just the new bean, is sent on circleUploadView's UI
                    // thread.
                    uploadedFiles.add(bean);
                    circleUploadView.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, Object> params = new HashMap<>();
                            params.put("images", uploadedFiles);
                            component.fireEvent("updateImages", params);
                        }
                    });

                }

            }
        });
        /*
         * 进度恢复
         * */
        adapter.setDataChangeListener(new UploadMediaAdapter.DataChangeListener() {
            @Override
            public void onChanged() {
                circleUploadView.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * The static flag is written at once only when an adapter exists; otherwise setData copies it
     * later. Either way it affects every UploadMediaAdapter.
     */
    public void setDisableUpload(boolean disableUpload) {
        this.disableUpload = disableUpload;
        if(adapter!=null){
            UploadMediaAdapter.disableUpload = disableUpload;
        }
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * Read by setData and by refreshMedia's image branch.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setOnlyPhoto(boolean onlyPhoto) {
        this.onlyPhoto = onlyPhoto;
    }


    public void setWeexCircleUploadView(WeexCircleUploadView weexCircleUploadView) {
        this.circleUploadView = weexCircleUploadView;
    }
}
