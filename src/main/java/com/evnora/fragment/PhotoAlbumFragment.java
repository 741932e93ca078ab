/*
 * Shows the device's photos and videos in a grid with a switchable category list, and lets the
 * user pick items to pass on for editing or publishing. onCreateView reads the arguments, binds
 * the views and checks storage permission; when it is held, or once it is granted, initView starts
 * MediaLoaderTask. The task's callback builds the category map, the grid adapter and the category
 * list. Selection lives in PhotoAlbumAdapter.selectList and is copied into selectList by
 * changeNextState, which decides whether the next button is enabled. The setters for durations,
 * fromType, evaluateMax and tagIndex must be called before the view is created, because initView
 * and the load callback read those fields.
 */
package com.evnora.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.evnora.activity.EditListPicActivity;
import com.evnora.activity.ShortVideoPublishActivity;
import com.evnora.adapter.PhotoAlbumAdapter;
import com.evnora.callback.OnTaskCompleted;
import com.evnora.data.ClassifyItemBean;
import com.evnora.data.MediaDataSource;
import com.evnora.data.MediaItem;
import com.evnora.data.MediaLoaderTask;
import com.evnora.event.UpdatePhotoAlbumEvent;
import com.evnora.event.UploadBeginEvent;
import com.evnora.utils.PermissionUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.utils.PermissionDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;

public class PhotoAlbumFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_open_list)
    TextView tvOpenList;//打开列表，展开文本
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.listView)
    ListView listView;//分类列表
    @BindView(R.id.ll_open)
    LinearLayout llOpen;//打开列表

    /**
     * Replaced by the loader's list on completion; event handling and the category rows look items
     * up in it.
     */
    private List<MediaItem> listAll = new ArrayList<>();//所有数据列表
    private List<MediaItem> selectList = new ArrayList<>();//已选择列表
    private List<String> nameList = new ArrayList<>();//分类名称集合
    private List<ClassifyItemBean> classifyList = new ArrayList<>();
    private Unbinder unbinder;
    private ClassifyAdapter classifyAdapter;
    private PhotoAlbumAdapter albumAdapter;
    /**
     * Null until loading completes; maps a category name to that category's items.
     */
    private Map<String, List<MediaItem>> classifyMap;
    private boolean isOpenList = false;
    /**
     * Comes from the "object" argument and travels as "isNewAdd" to the next screen; with a video
     * selection and fromType 0 it also makes next return a result instead of starting a new
     * screen.
     */
    private boolean isNeAdd = false;//true 需要添加 ，false 直接编辑
    public boolean isContainVideo = true;//默认可以选择视频
    /**
     * Used only when fromType is 1: it picks the tag listener whose tag equals this value, and it
     * is also passed to the picture editor.
     */
    private int tagIndex;
    /**
     * Any value other than 0 or 1 sends a video selection to the first entry of
     * mApp.selectListeners.
     */
    public int fromType;//0=短视频，1= tag
    public static final int PERMISSION_REQUEST_CODE = 1001;
    public int evaluateMax;
    public View rootView;
    /**
     * Kept so onDestroyView can cancel a load that is still running.
     */
    private AsyncTask<Void, Void, List<MediaItem>> mediaLoadTask;
    /**
     * Needs arguments set as newInstance sets them, since getArguments returns null otherwise and
     * the first call here would throw. It must run before initView because the loader takes
     * isContainVideo and isNeAdd.
     */
    private void initData() {
        isNeAdd = getArguments().getBoolean("object", false);
        isContainVideo = getArguments().getBoolean("is_contain_video", true);
        List<MediaItem> selectArray = getArguments().getParcelableArrayList("selectList");
        if (selectArray != null && selectArray.size() > 0) {
            selectList.addAll(selectArray);
        }
    }

    /**
     * The durations go into static fields of MediaDataSource, so they must be set on this fragment
     * before the view is created and apply to every later user of those fields.
     */
    private void initView() {
        MediaDataSource.maxDuration = maxDuration;
        MediaDataSource.minDuration = minDuration;
        mediaLoadTask = new MediaLoaderTask(mActivity, isContainVideo, isNeAdd, new OnTaskCompleted() {
            @Override
            public void onTaskCompleted(List<MediaItem> lists) {
                listAll = lists;
                classifyMap = MediaDataSource.classify(listAll,isNeAdd);
                if (classifyMap.size() > 0) {
                    // nameList takes the map's key iteration order, and the loop that builds
                    // categories looks each category up by its index in nameList.
                    Iterator<String> iterator = classifyMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        nameList.add(iterator.next());
                    }
                }
                albumAdapter = new PhotoAlbumAdapter(mActivity);
                albumAdapter.setNewAdd(isNeAdd);
                albumAdapter.setAlbumFragment(PhotoAlbumFragment.this);
                albumAdapter.setFromType(fromType);
                albumAdapter.setEvaluateMax(evaluateMax);
                // onDestroyView unbinds, which nulls the bound views, so a load that finishes
                // after the view is gone stops here before touching the grid or list.
                if (gridView==null){
                    return;
                }
                gridView.setAdapter(albumAdapter);
                if (listAll != null && listAll.size() > 0) {
                    albumAdapter.setData(listAll);
                }
                // Items passed in through the "selectList" argument start as selected in the grid
                // adapter.
                if (selectList != null && selectList.size() > 0) {
                    albumAdapter.selectList.addAll(selectList);
                    albumAdapter.notifyDataSetChanged();
                }
                /*初始化分类数据*/
                if (classifyMap.size() > 0 && listAll != null && listAll.size() > 0) {
                    ClassifyItemBean itemBeanAll = new ClassifyItemBean();
                    itemBeanAll.name = "全部";
                    itemBeanAll.total = listAll.size();
                    itemBeanAll.path = listAll.get(0).path;
                    itemBeanAll.list = listAll;
                    classifyList.add(itemBeanAll);
                    for (int i = 0; i < classifyMap.size(); i++) {
                        ClassifyItemBean itemBean = new ClassifyItemBean();
                        itemBean.name = nameList.get(i);
                        itemBean.total = classifyMap.get(nameList.get(i)).size();
                        // Takes the first item's path as the category cover, which relies on every
                        // category list in the map holding at least one item.
                        itemBean.path = classifyMap.get(nameList.get(i)).get(0).path;
                        itemBean.list = classifyMap.get(nameList.get(i));
                        classifyList.add(itemBean);
                    }
                }
                classifyAdapter = new ClassifyAdapter();
                listView.setAdapter(classifyAdapter);
                classifyAdapter.setData(classifyList);
            }
        });
        mediaLoadTask.execute();
        tvNext.setOnClickListener(this);
        llOpen.setOnClickListener(this);
    }

    public static PhotoAlbumFragment newInstance(boolean isNeAdd, List<MediaItem> selectItems, boolean isContainVideo) {
        PhotoAlbumFragment shortVideoPhotoAlbumFragment = new PhotoAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("object", isNeAdd);
        bundle.putBoolean("is_contain_video", isContainVideo);
        bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectItems);
        shortVideoPhotoAlbumFragment.setArguments(bundle);
        return shortVideoPhotoAlbumFragment;
    }

    /*改变下一步状态*/
    public void changeNextState() {
        selectList.clear();
        selectList.addAll(albumAdapter.getSelectList());
        classifyAdapter.notifyDataSetChanged();
        if (selectList.size() > 0) {
            tvNext.setSelected(true);
            tvNext.setClickable(true);
        } else {
            tvNext.setSelected(false);
            tvNext.setClickable(false);
        }
    }

    public int getFromType() {
        return fromType;
    }

    @Override
    public void onClick(View v) {
        // The view's tag holds the time of the last accepted click, and a click less than 1000 ms
        // later is ignored without updating the tag. For example, clicks at 5000, 5600 and 6100
        // ms: the second is ignored (600 ms), and the third passes because it is compared with
        // 5000 (1100 ms).
        if (v.getTag()!=null){
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis-(Long) v.getTag()<1000){
                LogUtils.v("时间小约  2 秒不通过");
                return;
            }
            v.setTag(currentTimeMillis);
            LogUtils.v("时间大约  2 秒通过");
        }else {
            v.setTag(System.currentTimeMillis());
        }
        if (v == ivBack) {
            mActivity.finish();
        } else if (v == tvNext) {
            if (selectList.size() == 0) {
                return;
            }
            // A single video anywhere in the selection sends the whole selection down the video
            // path.
            boolean isVideo = false;
            for (MediaItem mediaItem : selectList) {
                if (mediaItem.isVideo) {
                    isVideo = true;
                }
            }
            //有视频，就进入编辑视频页面
            if (isVideo) {
                if (fromType == 0) {
                    Intent intent = new Intent(mActivity, ShortVideoPublishActivity.class);
                    intent.putParcelableArrayListExtra("object", (ArrayList<? extends Parcelable>) selectList);
                    intent.putExtra("isNewAdd", isNeAdd);
                    // When adding to an existing flow, the selection goes back to the calling
                    // activity as its result. Otherwise the publish screen is opened on top.
                    if (isNeAdd) {
                        mActivity.setResult(ShortVideoPublishActivity.RESULT_CODE_SELECT, intent);
                        mActivity.finish();
                    } else {
                        mActivity.startActivity(intent);
                    }
                } else if (fromType == 1) {
                    // Nothing happens and the screen stays open unless at least one tag listener
                    // is registered. The first listener whose tag equals tagIndex receives the
                    // selection.
                    if (mApp.tagListeners.size() > 0) {
                        //取得绑定的当前tag监听对象
                        for (int i = 0; i < mApp.tagListeners.size(); i++) {
                            if ((int) mApp.tagListeners.get(i).getTag() == tagIndex) {
                                mApp.tagListeners.get(i).onSelected(selectList);
                                break;
                            }
                        }
                        mActivity.finish();
                    }
                } else {
                    if (mApp.selectListeners.size() > 0) {
                        mApp.selectListeners.get(0).onSelectedAll(selectList);
                        mActivity.finish();
                    }
                }
            } else {
                //进入编辑图片页面
                Intent intent = new Intent(mActivity, EditListPicActivity.class);
                intent.putParcelableArrayListExtra("object", (ArrayList<? extends Parcelable>) selectList);
                intent.putExtra("isNewAdd", isNeAdd);
                intent.putExtra("tagIndex", tagIndex);
                intent.putExtra("from_type", fromType);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        } else if (v == llOpen) {
            // Toggles between the grid and the category list, with the arrow icon showing which
            // one is open.
            if (isOpenList) {
                isOpenList = false;
                ivArrow.setImageResource(R.drawable.icon_short_video_open);
                listView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            } else {
                isOpenList = true;
                ivArrow.setImageResource(R.drawable.txim_icon_short_video_close);
                listView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shortvideo_photoalbum, null);
        initData();
        unbinder = ButterKnife.bind(this, rootView);
        ivBack.setOnClickListener(this);
        // On Android 13 and later, storage access is requested through the two media-specific
        // permissions instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        if (!PermissionUtils.checkPermissionsGroup(mActivity, permission)) {
            // The stored value is the time the permission was last refused, and 0 means it never
            // was. If it was refused at least two days ago (172800 s), the explanation dialog is
            // shown again before requesting; 3 days is 259200 s, so it qualifies. A more recent
            // refusal shows only the permission notice dialog.
            long time = SPUtils.getInstance().getLong("refuceExternal", 0);
            if (time > 0) {
                if(((System.currentTimeMillis()-time)/1000>=2*24*3600)){//拒绝两天后重新弹出
                    PermissionDialogs.showStoragePermissionDialog(mActivity, new PermissionDialogs.StorageCallback() {
                        @Override
                        public void success() {
                            PermissionUtils.requestPermissions(PhotoAlbumFragment.this, permission, PERMISSION_REQUEST_CODE);
                        }

                        @Override
                        public void fail() {

                        }
                    });
                }else {
                    PermissionDialogs.showPermissionDialog(mActivity, getString(R.string.str_storage_permission_apply));
                }
            } else {
                PermissionDialogs.showStoragePermissionDialog(mActivity, new PermissionDialogs.StorageCallback() {
                    @Override
                    public void success() {
                        PermissionUtils.requestPermissions(PhotoAlbumFragment.this, permission, PERMISSION_REQUEST_CODE);
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        } else {
            // When permission is already held, loading starts now. Otherwise initView runs only
            // from onRequestPermissionsResult after a grant.
            initView();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The task is cancelled before unbind nulls the views, and the callback's gridView check
        // covers a result that arrives anyway.
        if (mediaLoadTask != null) {
            mediaLoadTask.cancel(true);
        }
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // The event carries an item's current state, matched to listAll by path. An item reported
        // as selected is deselected and its selection number reset; otherwise it is selected. The
        // grid then scrolls to that item's index, and the next button state is recomputed even
        // when no path matched.
        if (event instanceof UpdatePhotoAlbumEvent) {
            UpdatePhotoAlbumEvent photoAlbumEvent = (UpdatePhotoAlbumEvent) event;
            if (photoAlbumEvent.mediaItem != null) {
                for (int i = 0; i < listAll.size(); i++) {
                    if (photoAlbumEvent.mediaItem.path != null && photoAlbumEvent.mediaItem.path.equals(listAll.get(i).path)) {
                        if (photoAlbumEvent.mediaItem.isSelected) {

                            listAll.get(i).isSelected = false;
                            listAll.get(i).selectNum = 0;
                            albumAdapter.selectList.remove(listAll.get(i));
                        } else  {
                            listAll.get(i).isSelected = true;
                            albumAdapter.selectList.add(listAll.get(i));

                        }
                        albumAdapter.notifyDataSetChanged();
                        gridView.smoothScrollToPosition(i);
                        break;
                    }
                }
                changeNextState();
            }
        }else if(event instanceof UploadBeginEvent){//发布开始 关闭当前页面
            mActivity.finish();
        }
    }

    /**
     * Renders classifyList as rows, each showing a cover image, a name and a total. Clicking a row
     * loads that category into the grid.
     */
    class ClassifyAdapter extends BaseAdapter {
        public List<ClassifyItemBean> list = new ArrayList<>();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_photo_album_classify, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ClassifyItemBean itemBean = list.get(position);
            // Only the "全部" row shows a badge: the count of items whose isSelected flag is set,
            // hidden when that count is 0.
            if (position == 0) {
                int num = 0;
                for (int i = 0; i < itemBean.list.size(); i++) {
                    if (itemBean.list.get(i).isSelected) {
                        num++;
                    }
                }
                if (num > 0) {
                    holder.tvSelectNum.setVisibility(View.VISIBLE);
                    holder.tvSelectNum.setText("" + num);
                } else {
                    holder.tvSelectNum.setVisibility(View.GONE);
                }
            } else {
                holder.tvSelectNum.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(itemBean.path).into(holder.ivPic);
            holder.tvName.setText(itemBean.name);
            holder.tvTotalNum.setText("" + itemBean.total);
            // The listener captures this row's itemBean, so a recycled row gets a fresh listener
            // each time it is bound.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isOpenList = false;//默认
                    ivArrow.setImageResource(R.drawable.icon_short_video_open);
                    tvOpenList.setText(itemBean.name);
                    albumAdapter.setData(itemBean.list);
                    listView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                }
            });
            return convertView;
        }

        /**
         * Copies the given list, so later changes to the caller's list are not seen until setData
         * is called again.
         */
        public void setData(List<ClassifyItemBean> lists) {
            list.clear();
            list.addAll(lists);
            this.notifyDataSetChanged();
        }

        class ViewHolder {
            @BindView(R.id.iv_pic)
            ImageView ivPic;
            @BindView(R.id.tv_select_num)
            TextView tvSelectNum;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_total_num)
            TextView tvTotalNum;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    public void setEvaluateMax(int evaluateMax) {
        this.evaluateMax = evaluateMax;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Default permission set, replaced in onCreateView on Android 13 and later. Both the check and
     * the request use this field.
     */
    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    public AlertDialog openAppDetDialog = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {

                /***
                 * 如果请求被取消了，那么结果数组长度会为0。
                 * 对于每一个权限要进行grantResults[i]是否等于PackageManager.PERMISSION_GRANTED判断。
                 */
                boolean allGranted = true;
                // An empty grantResults array never enters the loop, so allGranted stays true and
                // initView runs.
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }

                LogUtils.v("拒绝了权限1");
                // On a grant the media load starts, since onCreateView skipped it. On a refusal
                // only the notice dialog is shown and nothing is loaded.
                if (allGranted) {
                    LogUtils.v("同意了权限 刷新");
                    initView();
                } else {//拒绝
                    PermissionDialogs.showPermissionDialog(mActivity, getString(R.string.str_storage_permission_apply));
                    break;
                }
                break;
            }
            default:
        }
    }

    /**
     * Read only by initView, which copies both into MediaDataSource.
     */
    public long maxDuration;
    public long minDuration;

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    /**
     * Must be set before next is pressed, since onClick uses it to choose the tag listener.
     */
    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }
}
