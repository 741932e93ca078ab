/*
 * Lets the user pick media items that MediaLoaderTask loads. onCreateView reads the arguments,
 * binds the views and starts the load. The load callback fills the grid through PhotoAlbumAdapter,
 * marks the preselected items and builds a class list that ClassifyAdapter shows. changeNextState
 * copies the adapter's selection into selectedItems, enables tvNext when something is picked and
 * refreshes the count badge. llOpen switches between the class list and the grid, and picking a
 * class puts only its items in the grid. An UpdatePhotoAlbumEvent toggles one item by path, and an
 * UploadBeginEvent finishes the activity.
 */
package com.braredex.norbeza.fragments;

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

import app.event.BaseEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.evnora.adapter.PhotoAlbumAdapter;
import com.evnora.callback.OnTaskCompleted;
import com.evnora.data.ClassifyItemBean;
import com.evnora.data.MediaDataSource;
import com.evnora.data.MediaItem;
import com.evnora.data.MediaLoaderTask;
import com.evnora.event.UpdatePhotoAlbumEvent;
import com.evnora.event.UploadBeginEvent;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultipleChoiceImageFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.gridView)
    GridView gridView;

    @BindView(R.id.tv_open_list)
    TextView tvOpenList;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    private PhotoAlbumAdapter albumAdapter;
    public View rootView;
    private Unbinder unbinder;

    /**
     * Maps class names to their items; classNames holds its keys in iteration order, so
     * classNames.get(i) names the i-th class row.
     */
    private Map<String, List<MediaItem>> classifiedItems;
    private List<MediaItem> mediaItems;
    private ClassifyAdapter classifyAdapter;
    /**
     * Seeded from the "selectList" argument and replaced with the adapter's selection by
     * changeNextState.
     */
    private List<MediaItem> selectedItems = new ArrayList<>();
    private List<String> classNames = new ArrayList<>();
    /**
     * Row 0 covers every loaded item, and each later row covers one class.
     */
    private List<ClassifyItemBean> classifyItems = new ArrayList<>();
    /**
     * True while listView is shown in place of gridView.
     */
    private boolean isListOpen = false;
    public boolean isContainVideo = true;
    private void initData() {

        // getArguments() must be non-null, as newInstance makes it; the flag defaults to true when
        // it is absent.
        isContainVideo = getArguments().getBoolean("is_contain_video",true);
        List<MediaItem> sliList = getArguments().getParcelableArrayList("selectList");
        // A null or empty list leaves the selection empty.
        if(sliList!=null&&sliList.size()>0) {
            selectedItems.addAll(sliList);
        }
    }
    private void initView() {
        // All setup that needs the loaded items happens in this callback, so the grid and the list
        // stay empty until it runs.
        new MediaLoaderTask(mActivity, isContainVideo,false,
                new OnTaskCompleted() {
                    @Override
                    public void onTaskCompleted(List<MediaItem> mediaItems) {
                        MultipleChoiceImageFragment.this.mediaItems = mediaItems;
                        classifiedItems = MediaDataSource.classify(mediaItems);
                        if (classifiedItems.size() > 0) {
                            // classNames comes from the same keySet that the row loop below
                            // indexes through it, which keeps names and lists paired.
                            Iterator iterator = classifiedItems.keySet().iterator();
                            while (iterator.hasNext()) {
                                classNames.add((String) iterator.next());
                            }
                        }
                        albumAdapter = new PhotoAlbumAdapter(mActivity);
                        albumAdapter.setAlbumFragment(MultipleChoiceImageFragment.this);
                        // After onDestroyView the binding sets the views to null, so a result that
                        // arrives late stops here.
                        if (gridView == null) {
                            return;
                        }
                        gridView.setAdapter(albumAdapter);
                        albumAdapter.setData(mediaItems);
                        if(selectedItems!=null&&selectedItems.size()>0) {
                            // Copies the preselection into the adapter so those items start out
                            // marked in the grid.
                            albumAdapter.selectList.addAll(selectedItems);
                            albumAdapter.notifyDataSetChanged();
                        }
                        if (classifiedItems.size() > 0) {
                            // Example: five items in two classes of 3 and 2 give rows with totals
                            // 5, 3 and 2, each with the path of its list's first item as the
                            // cover. Each class list is read at index 0, so it must hold at least
                            // one item.
                            if (mediaItems != null && mediaItems.size() > 0) {
                                ClassifyItemBean classifyItemBean1 = new ClassifyItemBean();
                                classifyItemBean1.name = "全部";
                                classifyItemBean1.total = mediaItems.size();
                                classifyItemBean1.path =  mediaItems.get(0).path;
                                classifyItemBean1.list = mediaItems;
                                classifyItems.add(classifyItemBean1);
                                for (int i = 0; i < classifiedItems.size(); i++) {
                                    ClassifyItemBean classifyItemBean = new ClassifyItemBean();
                                    classifyItemBean.name = classNames.get(i);
                                    classifyItemBean.total = classifiedItems.get(classNames.get(i)).size();
                                    classifyItemBean.path =  classifiedItems.get(classNames.get(i)).get(0).path;
                                    classifyItemBean.list = classifiedItems.get(classNames.get(i));
                                    classifyItems.add(classifyItemBean);
                                }
                            }
                        }
                        classifyAdapter = new ClassifyAdapter();
                        listView.setAdapter(classifyAdapter);
                        classifyAdapter.updateItems(classifyItems);
                    }
                }).execute();

        // These listeners are set right away, before the load finishes.
        tvNext.setOnClickListener(this);
        llOpen.setOnClickListener(this);

    }

    /**
     * selectList is cast to ArrayList, so any other List type throws ClassCastException; null
     * passes through and initData skips it.
     */
    public static MultipleChoiceImageFragment newInstance(boolean object, List<MediaItem> selectList,boolean mIsContainVideo) {
        MultipleChoiceImageFragment fragment = new MultipleChoiceImageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("object", object);
        bundle.putBoolean("is_contain_video", mIsContainVideo);
        bundle.putParcelableArrayList("selectList", (ArrayList<? extends Parcelable>) selectList);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Both adapters exist only after the load callback, so this must not run before it.
     * Re-notifying classifyAdapter recounts the badge on row 0, and tvNext is selected and
     * clickable only when at least one item is picked.
     */
    public void changeNextState() {
        selectedItems.clear();
        selectedItems.addAll(albumAdapter.getSelectList());

        classifyAdapter.notifyDataSetChanged();

        if(selectedItems.size() > 0) {
            tvNext.setSelected(true);
            tvNext.setClickable(true);
        }else {
            tvNext.setSelected(false);
            tvNext.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {

        // Debounces each view through its tag, which stores the time of the last accepted click.
        // For example, with a click accepted at 0 ms, a click at 600 ms is dropped and one at 1200
        // ms is accepted and stored.
        if(v.getTag()==null){
            v.setTag(System.currentTimeMillis());
        }else {
            long curTime  = System.currentTimeMillis();
            if((curTime-(long)v.getTag()) < 1000){
                LogUtils.v("时间小约  2 秒不通过");
                return;
            }else {
                v.setTag(curTime);
                LogUtils.v("时间大约  2 秒通过");
            }
        }


        if (v == ivBack){
            mActivity.finish();
        }
        else if(v == tvNext){
             if(selectedItems.size() == 0){
                return;
            }
            for (MediaItem mediaItem : selectedItems){
                boolean isV = mediaItem. isVideo;
            }

        }
        else if(v == llOpen){
            // Each tap flips the state; the arrow icon and the visible view follow it.
            if(isListOpen) {
                isListOpen = false;
                ivArrow.setImageResource(R.drawable.icon_short_video_open);
                listView.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }else {
                isListOpen = true;
                ivArrow.setImageResource(R.drawable.txim_icon_short_video_close);
                listView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void firstRequest(int what) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_multiplechoice_photoalbum,null);
        // initData runs before initView so isContainVideo and the preselection are set before
        // loading starts. Binding comes before any listener, because the view fields are null
        // until then.
        initData();
        unbinder = ButterKnife.bind(this,rootView);
        ivBack.setOnClickListener(this);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the load callback's gridView check relies
        // on.
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
      if (event instanceof UpdatePhotoAlbumEvent){
            UpdatePhotoAlbumEvent photoEvent = (UpdatePhotoAlbumEvent)event;
            // Ignored until loading has filled mediaItems.
            if(photoEvent.mediaItem != null && mediaItems != null){
                // Finds the first item with the same path and inverts the event item's state. A
                // selected event item deselects the match, resets its selectNum and removes it
                // from selectList; otherwise the match is selected and added.
                for(int i = 0; i < mediaItems.size(); i++){
                    if(photoEvent.mediaItem.path != null &&
                            photoEvent.mediaItem.path.equals(mediaItems.get(i).path)){
                        if(photoEvent.mediaItem.isSelected){
                            mediaItems.get(i).isSelected = false;
                            mediaItems.get(i).selectNum = 0;
                            albumAdapter.selectList.remove(mediaItems.get(i));
                        }else {
                            mediaItems.get(i).isSelected = true;
                            albumAdapter.selectList.add(mediaItems.get(i));
                        }
                        albumAdapter.notifyDataSetChanged();
                        gridView.smoothScrollToPosition(i);
                        break;
                    }
                }
                // Runs whenever the event has an item, even when no path matched.
                changeNextState();
            }

        }else  if (event instanceof UploadBeginEvent) {
            // Starting an upload closes the host activity.
            mActivity.finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
    /**
     * Shows one row per ClassifyItemBean with a cover, a name and a total; tapping a row loads
     * that row's items into the grid.
     */
    class ClassifyAdapter extends BaseAdapter {

        public List<ClassifyItemBean> items = new ArrayList<>();

        /**
         * Copies the list, so later changes to the caller's list appear only after another call.
         */
        public void updateItems(List<ClassifyItemBean> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and tags a holder only for new views; recycled views reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_photo_album_classify, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ClassifyItemBean item = this.items.get(position);
            // Only the all-items row shows a badge. It counts isSelected across that row's list,
            // so two selected items show "2" and none hides the badge.
            if (position == 0){
                int num = 0;
                for(int i = 0; i < item.list.size(); i++){
                    if(item.list.get(i).isSelected){
                        num++;
                    }
                }
                if(num > 0){
                    holder.tvSelectNum.setVisibility(View.VISIBLE);
                    holder.tvSelectNum.setText(num + "");
                }else {
                    holder.tvSelectNum.setVisibility(View.GONE);
                }
            }else {
                holder.tvSelectNum.setVisibility(View.GONE);
            }
            // Glide loads the cover from the row's path into the recycled image view.
            Glide.with(mContext).load(item.path).into(holder.ivPic);
            holder.tvName.setText(item.name);
            holder.tvTotalNum.setText(item.total + "");
            // Closes the list and shows the grid with only this row's items, labeled with its
            // name; the selection itself is left unchanged.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isListOpen = false;
                    ivArrow.setImageResource(R.drawable.icon_short_video_open);
                    tvOpenList.setText(item.name);
                    albumAdapter.setData(item.list);
                    listView.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                }
            });
            return convertView;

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
                // Binds the row's five fields to the views under the inflated row.
                ButterKnife.bind(this, view);
            }
        }
    }


}
