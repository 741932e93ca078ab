/*
 * Shows a Weex-hosted picker of images, videos and files in which one UpImageVideoAdapter backs
 * both a grid and a horizontal list, and the parsed config decides which of the two is visible.
 * setJson parses the config and loads preset files, setData wires the adapter's delete,
 * upload-success and progress callbacks, onMediaChosen merges new picks, and getUploadData reports
 * upload status with the deduplicated files. uploadedFiles is the shared record: presets and
 * successful uploads are appended to it and deletes remove from it. Each list change sends the
 * grid height as an updateHeight event, so setComponent must run before setData, and
 * setWeexUploadMediaView before any delete or progress callback.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.evnora.data.MediaItem;
import com.evnora.utils.VideoThumbnailUtils;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.UpImageVideoAdapter;
import com.braredex.norbeza.model.bean.EvaluateFileBean;
import com.braredex.norbeza.model.bean.UploadImageVideoBean;
import com.braredex.norbeza.utils.AdapterViewMeasureUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.weexcomponent.WeexUploadMediaView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listener.OnMediaChosenListener;

import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.utils.WXViewUtils;

public class UploadImageVideo extends LinearLayout implements OnMediaChosenListener {
    /**
     * May hold duplicates, because upload successes are appended unchecked; getUploadData removes
     * them. If setJson runs before setData, this becomes the uploadConfig.list object itself, so
     * removals here also change that list.
     */
    private List<EvaluateFileBean> uploadedFiles;
    private GridView gridView;
    private MyHorizontalListView horizontalListView;
    /**
     * Created by setData, or by setJson when the config has preset files. getUploadData and the
     * image branch of onMediaChosen use it without a null check.
     */
    private UpImageVideoAdapter adapter;
    /**
     * Null until setJson runs, and the delete listener reads its deleteTip, so setJson must
     * precede any delete.
     */
    public UploadImageVideoBean uploadConfig;
    public boolean enabled=false;
    private Context context;
    public String json;
    public int tagIndex;
    private WeexUploadMediaView weexMediaView;
    private WXComponent component;
    public UploadImageVideo(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public UploadImageVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /*
     * 重计算gridview高度
     * */
    private void getViewHeight() {

        /*
         * 横向的就不设置了
         * */
        if(uploadConfig!=null){
            // With uiType 1 the horizontal list replaces the grid, so nothing is measured or sent.
            // A null config falls through and the grid is measured.
            if(uploadConfig.uiType==1){
                return;
            }
        }
        // The measured device-pixel height is converted to Weex web pixels before it is sent to
        // the component.
        int height = AdapterViewMeasureUtils.measureGridSize(gridView, 3, "height");
        LogUtils.v("gridview高：" + height);
        //转换真实高度
        height = (int) WXViewUtils.getWebPxByWidth(height);
        LogUtils.v("真实高度：" + height);
        Map<String, Object> params = new HashMap<>();
        params.put("height", height);
        component.fireEvent("updateHeight", params);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weex_upload_image_video, this);
        gridView = (GridView) findViewById(R.id.gridView);

        horizontalListView= (MyHorizontalListView) findViewById(R.id.horizontalListView);
    }


    /**
     * Puts newly picked media after the adapter's current items and hands the result to
     * replaceItems. items must be non-empty because its first entry decides the branch. Example:
     * adapter list [A, B, X] with images [C, D] picked gives merged [A, B, C, D].
     */
    @Override
    public void onMediaChosen(final List<MediaItem> items) {
        LogUtils.v("刷新数据");
        final List<MediaItem> merged = new ArrayList<>();
        if (null != adapter) {
            List<MediaItem> items1 = adapter.getItems();

            // The last entry of the adapter's list is removed before copying, so it is not carried
            // into merged. The list must have at least one entry.
            items1.remove(items1.size() - 1);
            merged.addAll(items1);
        }
        //如果是视频等待缓存完成再插入集合
        if (items.get(0).isVideo) {
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                // Each success appends in completion order, not pick order, and resubmits the
                // growing list with a new height. A failed thumbnail leaves that item out.
                VideoThumbnailUtils.createVideoThumbnailPath(context, items.get(i), new VideoThumbnailUtils.ThumbnailPathCallback() {
                    @Override
                    public void success(MediaItem data) {
                        merged.add(items.get(position));
                        adapter.replaceItems(merged);
                        //重计算高度
                        getViewHeight();
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        } else {
            merged.addAll(items);
            adapter.replaceItems(merged);

            //重计算高度
            getViewHeight();
        }


    }

    public UpImageVideoAdapter getAdapter() {
        return adapter;
    }

    /*
     * 取上传数据
     * */
    public Map<String, Object> getUploadData() {
        // uploadSuccess becomes false as soon as any adapter item has isUploading set. new_files
        // is uploadedFiles after in-place deduplication, and uploadCount is its size after that
        // step. adapter and uploadedFiles are read without null checks.
        Map<String, Object> params = new HashMap<>();

        boolean isSuccess = true;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            //有视频，图片正在上传中
            if (adapter.getItems().get(i).isUploading) {
                isSuccess = false;
                break;
            }
        }
        //去重
        List<EvaluateFileBean> list = dedupeFiles(uploadedFiles);


        params.put("uploadSuccess", isSuccess);
        params.put("new_files", list);
        params.put("uploadCount", list.size());
        return params;
    }

    public WeexUploadMediaView getWeexUploadMediaView() {
        return weexMediaView;
    }

    public void clearData(){
    }

    //去重
    public List<EvaluateFileBean> dedupeFiles(List<EvaluateFileBean> list) {
        // A LinkedHashSet keeps the first of each group of beans that are equal under
        // EvaluateFileBean's equals and hashCode, in their original order. The same list object is
        // then refilled and returned. Example: [a, b, a] becomes [a, b]. A null list makes the set
        // constructor throw.
        Set set = new LinkedHashSet(list);
        list.clear();
        list.addAll(set);

        return list;
    }


    public void setComponent(WXComponent component) {
        this.component = component;
    }

    /*
     * 初始化数据
     * */
    public void setData() {
        // Reuses the adapter if setJson already created one, passes it the component, binds it to
        // both list views, gives it an empty list through replaceItems and reports the height.
        // After that it installs the listeners. tagIndex and the raw config are not passed on
        // here.
        LogUtils.v("初始化");
        if(uploadedFiles==null){
            uploadedFiles = new ArrayList<>();
        }
        List<MediaItem> mediaItemList = new ArrayList<>();
        if (null == adapter) {
            adapter = new UpImageVideoAdapter(context);
        }
        adapter.setComponent(component);
        gridView.setAdapter(adapter);
        horizontalListView.setAdapter(adapter);
        adapter.replaceItems(mediaItemList);
        //重计算高度
        getViewHeight();
        /**
         * 监听删除事件
         *
         * @param items 总集合
         * @param pos   删除的位置
         */
        adapter.setDeleteListener(new UpImageVideoAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final List<MediaItem> items, final int pos) {

                // An empty deleteTip deletes at once. Otherwise the same steps run only after the
                // user confirms the dialog, and cancel changes nothing.
                if (StringUtils.isNullOrEmpty(uploadConfig.deleteTip)) {
                    // The match reads items.get(pos), so it has to run before items.remove(pos).
                    // The first uploaded file whose path, or else url, equals the item's is
                    // removed with every copy of it (same url), so dedupe keeps none.
                    for (int i = 0; i < uploadedFiles.size(); i++) {
                        if ((!StringUtils.isNullOrEmpty(items.get(pos).path) && items.get(pos).path.equals(uploadedFiles.get(i).path))
                                || (!StringUtils.isNullOrEmpty(items.get(pos).url) && items.get(pos).url.equals(uploadedFiles.get(i).url))
                        ) {
                            uploadedFiles.removeAll(Collections.singleton(uploadedFiles.get(i)));
                            break;

                        }
                    }
                    // When the list is exactly AppConfig.maxMediaCount long and its last entry has
                    // showType 0, addDefaultItemsTo follows the removal. Every other case is a
                    // plain removal. Example with 9: nine entries, last showType 0, deleting pos 2
                    // leaves eight, and then addDefaultItemsTo runs.
                    if (items.size() == AppConfig.maxMediaCount) {
                        if (items.get(AppConfig.maxMediaCount - 1).showType == 0) {
                            items.remove(pos);
                            adapter.addDefaultItemsTo(items);
                        } else {
                            items.remove(pos);
                        }
                    } else {
                        items.remove(pos);
                    }
                    // The refresh and the height event are posted to weexMediaView's activity UI
                    // thread, so that view must be set before the first delete.
                    weexMediaView.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                            //重计算高度
                            getViewHeight();
                        }
                    });

                    return;
                }
                new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .content(uploadConfig.deleteTip)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                // Same matching and removal as the immediate path, using the items
                                // and pos captured when the delete was requested.
                                for (int i = 0; i < uploadedFiles.size(); i++) {
                                    if ((!StringUtils.isNullOrEmpty(items.get(pos).path) && items.get(pos).path.equals(uploadedFiles.get(i).path))
                                            || (!StringUtils.isNullOrEmpty(items.get(pos).url) && items.get(pos).url.equals(uploadedFiles.get(i).url))
                                    ) {
                                        uploadedFiles.removeAll(Collections.singleton(uploadedFiles.get(i)));
                                        break;

                                    }
                                }
                                if (items.size() == AppConfig.maxMediaCount) {
                                    if (items.get(AppConfig.maxMediaCount - 1).showType == 0) {
                                        items.remove(pos);
                                        adapter.addDefaultItemsTo(items);
                                    } else {
                                        items.remove(pos);
                                    }
                                } else {
                                    items.remove(pos);
                                }
                                weexMediaView.activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyDataSetChanged();
                                        //重计算高度
                                        getViewHeight();
                                    }
                                });
                            }
                        })
                        .show();



            }
        });

        /**
         * 上传成功
         *
         * @param bean 上传成功的文件实体
         */
        adapter.setUploadSuccessListener(new UpImageVideoAdapter.OnUploadSuccessListener() {
            @Override
            public void onUploadSuccess(final EvaluateFileBean bean) {
                if (null != uploadedFiles) {
                    uploadedFiles.add(bean);
                    // fireEventWait sends sucCallback with the bean under the key bean, on the
                    // Weex instance's UI thread.
                    component.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, Object> params = new HashMap<>();
                            params.put("bean", bean);
                            component.fireEventWait("sucCallback", params);
                        }
                    });

                }

            }
        });
        /*
         * 进度恢复
         * */
        adapter.setProgressListener(new UpImageVideoAdapter.OnProgressListener() {
            @Override
            public void onProgressChanged() {
                // Only redraws; unlike deletes, no updateHeight event is sent.
                weexMediaView.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * The raw string goes to the adapter only if one exists already, and setData does not pass it
     * on later. A null or empty string gives a default-constructed bean instead of a parse.
     */
    public void setJson(String json) {
        this.json = json;
        if(adapter!=null){
            adapter.setUploadConfig(json);
        }
        if (StringUtils.isNullOrEmpty(json)) {
            uploadConfig = new UploadImageVideoBean();
        } else {
            uploadConfig = new Gson().fromJson(json, UploadImageVideoBean.class);
        }

        if(uploadConfig.uiType==1){
            gridView.setVisibility(View.GONE);
            horizontalListView.setVisibility(View.VISIBLE);
        }else{
            gridView.setVisibility(View.VISIBLE);
            horizontalListView.setVisibility(View.GONE);
        }
        // Margins are applied only when both paddings are positive, and only to the horizontal
        // list. Each padding is converted from a 750-unit design width to device pixels.
        if(uploadConfig.paddingLeft > 0 && uploadConfig.paddingRight>0){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) horizontalListView.getLayoutParams();
            if(layoutParams!=null){
                layoutParams.setMargins(WXViewUtils.getRealPxByWidth2(uploadConfig.paddingLeft,750),0,WXViewUtils.getRealPxByWidth2(uploadConfig.paddingRight,750),0);
                horizontalListView.requestLayout();
            }
        }
        /*
         * 默认展示的
         * */
        if (null != uploadConfig.list && uploadConfig.list.size() > 0) {

            //转换类型
            for(int i=0;i<uploadConfig.list.size();i++){
                //当type为 1的时候 取relative_Url
                if(uploadConfig.list.get(i).file_type==1){
                    // For file_type 1 with a non-empty relative_url, image_url is overwritten in
                    // the config's own beans, and those beans are what enter uploadedFiles.
                    if (!StringUtils.isNullOrEmpty(uploadConfig.list.get(i).relative_url)) {
                        uploadConfig.list.get(i).image_url=uploadConfig.list.get(i).relative_url;
                    }
                }
            }
            // When uploadedFiles does not exist yet, it becomes uploadConfig.list itself instead
            // of a copy.
            if(null != uploadedFiles){
                uploadedFiles.addAll(uploadConfig.list);
            }else{
                uploadedFiles = uploadConfig.list;
            }

            if (null == adapter) {
                adapter = new UpImageVideoAdapter(context);
            }

            // Each preset becomes a MediaItem marked isUploaded, and path, url and relative_url
            // are copied only when non-empty. Type 2 sets isVideo, and video_url is copied for any
            // type that has one. Type 3 sets isFile and crosses the fields: the bean's file_url
            // goes to file_relative_url and its url to file_url.
            List<MediaItem> mediaItems = new ArrayList<>();
            for (int i = 0; i < uploadConfig.list.size(); i++) {
                MediaItem item = new MediaItem();
                //标志不允许再上传
                item.isUploaded = true;
                if (!StringUtils.isNullOrEmpty(uploadConfig.list.get(i).path)) {
                    item.path = uploadConfig.list.get(i).path;
                }
                if (!StringUtils.isNullOrEmpty(uploadConfig.list.get(i).url)) {
                    item.url = uploadConfig.list.get(i).url;
                }
                if (!StringUtils.isNullOrEmpty(uploadConfig.list.get(i).relative_url)) {
                    item.relative_url = uploadConfig.list.get(i).relative_url;
                }

                if (uploadConfig.list.get(i).file_type==2) {
                    item.isVideo = true;
                }
                if (!StringUtils.isNullOrEmpty(uploadConfig.list.get(i).video_url)) {
                    item.video_url = uploadConfig.list.get(i).video_url;
                }

                if (uploadConfig.list.get(i).file_type==3) {
                    item.isFile = true;
                    item.file_relative_url = uploadConfig.list.get(i).file_url;
                    item.file_url = uploadConfig.list.get(i).url;
                }

                mediaItems.add(item);
            }
            adapter.replaceItems(mediaItems);
            //重计算高度
            getViewHeight();
        }else{
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Forwarded only to an adapter that already exists; setData does not pass it to an adapter it
     * creates.
     */
    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
        if(adapter!=null){
            adapter.setTagIndex(tagIndex);
        }
    }

    public void setWeexUploadMediaView(WeexUploadMediaView weexUploadMediaView) {
        this.weexMediaView = weexUploadMediaView;
    }
}
