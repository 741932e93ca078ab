/*
 * Shows the media items passed in the start intent as EditPicFragment pages in a ViewPager, with a
 * SlidingTabLayout strip and an "n/total" counter kept in step with the current page. initData
 * reads the extras, then initView builds the adapter and chooses the start page. currentPosition
 * is the shared state that page swipes, tab taps and the crop button all read or write. A crop is
 * started in the current fragment; UCrop's result returns through onActivityResult to that
 * fragment, which reports the new path to updateListDate, and tvNext hands the edited list on
 * according to fromType.
 */
package com.evnora.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.evnora.data.MediaItem;
import com.evnora.fragment.EditPicFragment;
import com.evnora.view.SlidingTabLayout;
import com.yalantis.ucrop.UCrop;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SingleActivity;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.utils.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import app.event.BaseEvent;

public class EditListPicActivity extends SingleActivity implements View.OnClickListener, EditPicFragment.UpdateListsDate, SlidingTabLayout.OnItemClick {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_resize)
    LinearLayout ll_resize;
    @BindView(R.id.shop_details_tab_layout)
    SlidingTabLayout shopDetailsTabLayout;
    /**
     * Read from the "from_type" extra; onClick treats 0 and 1 on their own and every other value
     * as the list-edit case.
     */
    public int fromType;//跳转类型 0 发布视频短视频，1 短视频拍摄中，2 短视频列表中编辑
    @Override
    protected int getLayoudId() {
        return R.layout.activity_edit_list_pic;
    }

    /**
     * Items from the "object" extra, or an empty list once initView runs without one;
     * updateListDate edits these items in place, so the same list is what onClick forwards.
     */
    private ArrayList<MediaItem> list;
    /**
     * Index of the page on screen; set by the start-page choice in initView, by onPageSelected and
     * by onItemClick.
     */
    private int currentPosition;
    /**
     * Filled by the ScanPicAdapter constructor with one fragment per item, in list order.
     */
    private List<EditPicFragment> fragmentList;
    /**
     * From the "isNewAdd" extra; when true and index is 0, initView opens on the last item.
     */
    private boolean isNeAdd;
    /**
     * Compared with each shoot listener's tag to pick the one that receives the list when fromType
     * is 1.
     */
    private int tagIndex;
    /**
     * A passed index of 0 looks the same as no extra, so it falls through to the isNeAdd check in
     * initView.
     */
    private int index = 0; //不为0直接赋值
    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Each extra is read only when present, so fields keep their defaults otherwise.
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("object")) {
                list = intent.getParcelableArrayListExtra("object");
            }

            if (intent.hasExtra("isNewAdd")) {
                isNeAdd = intent.getBooleanExtra("isNewAdd", false);
            }
            if (intent.hasExtra("from_type")) {
                fromType = intent.getIntExtra("from_type", 0);
            }

            if (intent.hasExtra("index")) {
                index = intent.getIntExtra("index", 0);
            }

            if (intent.hasExtra("tagIndex")) {
                tagIndex = intent.getIntExtra("tagIndex", 0);
            }
        }
    }

    @Override
    public void initView() {
        // tvNext is shown as selected from the start.
        tvNext.setSelected(true);
        if (list == null) {
            list = new ArrayList<>();
        }
        LogUtils.v("选择的图片：" + new Gson().toJson(list));
        // The adapter constructor builds every fragment at once and fills fragmentList.
        picAdapter = new ScanPicAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(picAdapter);
        // currentPosition is still 0 here, so this shows the first page without animation before
        // any start-page override.
        viewPager.setCurrentItem(currentPosition, false);
        shopDetailsTabLayout.setViewPager(viewPager, list);
        // With 3 items this reads "1/3".
        tvPosition.setText((currentPosition + 1) + "/" + list.size());
        // An explicit index wins over isNeAdd; for example index 2 of 5 items shows page 2 and
        // "3/5".
        if (index != 0) {
            viewPager.setCurrentItem(index);
            tvPosition.setText((index + 1) + "/" + list.size());
            currentPosition = index;
            shopDetailsTabLayout.setmCurrentTab(index);
            shopDetailsTabLayout.notifyDataSetChanged();
        } else if (isNeAdd) {
            viewPager.setCurrentItem((list.size() - 1));
            tvPosition.setText(list.size() + "/" + list.size());
            currentPosition = (list.size() - 1);
            shopDetailsTabLayout.setmCurrentTab(currentPosition);
            shopDetailsTabLayout.notifyDataSetChanged();
        }
        // Swipes keep the counter, currentPosition and the tab strip in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.v("currentPosition:" + position);
                currentPosition = position;
                tvPosition.setText((currentPosition + 1) + "/" + list.size());
                shopDetailsTabLayout.setmCurrentTab(position);
                shopDetailsTabLayout.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        shopDetailsTabLayout.setOnItemClickl(this);
        // The crop runs inside the fragment, and its result comes back to onActivityResult in this
        // activity.
        ll_resize.setOnClickListener(new SingleClickListener() {
            @Override
            public void onMultiClick(View v) {
                LogUtils.v("当前 是第currentPositionEditPicFragment  :  " + currentPosition);
                // instantiateItem returns the fragment the pager holds for this page, so the crop
                // runs on the page currently shown.
                EditPicFragment fragment = (EditPicFragment) picAdapter.instantiateItem(viewPager, currentPosition);
                if (null != fragment) {
                    fragment.startPhotoZoomByUCrop();
                }
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful UCrop results are handled; cancelled or other requests are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //图片裁剪成功
        if(requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK){
            LogUtils.v("图片裁剪成功  "+currentPosition);
            EditPicFragment fragment = (EditPicFragment) picAdapter.instantiateItem(viewPager, currentPosition);
            // The listener is set again because the instance returned by instantiateItem may be
            // one the adapter constructor never wired up.
            fragment.setUpdateListsDate(this);
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        // The view's tag holds the time of the last accepted click, and clicks within 1000 ms of
        // it are dropped; for example clicks at 1000 and 1500 ms give one action, and a click at
        // 2200 ms is accepted. Only accepted clicks move the stored time forward.
        if (v.getTag() != null) {
            long time = System.currentTimeMillis();
            long oldTime = (Long) v.getTag();
            if (time - oldTime < 1000) {
                LogUtils.v("时间小约  2 秒不通过");
                return;
            } else {
                v.setTag(time);
                LogUtils.v("时间大约  2 秒通过");
            }
        } else {
            long time = System.currentTimeMillis();
            v.setTag(time);
        }
        if (v == ivBack) {
            finish();
        } else if (v == tvNext) {
            // Passes the list on to the publish screen and closes this one.
            if (fromType==0){
                Intent intent = new Intent(this.mActivity, ShortVideoPublishActivity.class);
                intent.putParcelableArrayListExtra("object", list);
                mActivity.startActivity(intent);
                finish();
            }else if (fromType==1){
                // The screen closes only when at least one shoot listener exists. The loop stops
                // at the first listener whose tag equals tagIndex, and it needs every tag it
                // checks before that to be an Integer. If no tag matches, the screen still closes
                // without delivering the list.
                if(mApp.shootPicListeners.size()>0){
                    LogUtils.v("tagIndex："+tagIndex);
                    for (int i=0;i<mApp.shootPicListeners.size();i++){
                        if ((int)mApp.shootPicListeners.get(i).getTag()==tagIndex){
                            mApp.shootPicListeners.get(i).onPicsEdited(list);
                            break;
                        }
                    }
                    finish();
                }
            }else {
                //短视频列表中编辑
                if(mApp.editListPicListeners.size()>0){
                    // Only the first registered listener gets the list; with none registered the
                    // screen stays open.
                    mApp.editListPicListeners.get(0).onListPicsEdited(list);
                    finish();
                }
            }

        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
    }

    @Override
    public void onItemClick(int ppsition) {

        viewPager.setCurrentItem(ppsition);
        tvPosition.setText(ppsition + 1 + "/" + list.size());
        currentPosition = ppsition;

    }

    @Override
    public void updateListDate(int position, String path) {
        // Positions at or past the end of the list are skipped, and the tab strip is refreshed in
        // every case.
        if (position < list.size()){
            MediaItem item =list.get(position);
            if (null != item){
                item.cropPath =path;
                LogUtils.v("path  "+path);
            }
        }
        shopDetailsTabLayout.notifyDataSetChanged();
    }


    /**
     * Created in initView and used by the crop button and onActivityResult to reach the current
     * fragment.
     */
    private ScanPicAdapter picAdapter;

    /**
     * All fragments are built up front and stored in the activity's fragmentList. After a restore
     * the pager holds its own fragments, so the pages are reached through instantiateItem.
     */
    class ScanPicAdapter extends FragmentPagerAdapter {

        /**
         * This starting list is replaced by the constructor argument.
         */
        public List<MediaItem> mediaItemList = new ArrayList<>();

        public ScanPicAdapter(FragmentManager fm, List<MediaItem> mediaItemList) {
            super(fm);
            fragmentList = new ArrayList<>();
            this.mediaItemList = mediaItemList;
            for (MediaItem mediaItem : mediaItemList) {
                // indexOf compares with equals, so when two entries are equal both fragments get
                // the index of the first one.
                EditPicFragment fragment = EditPicFragment.newInstance(mediaItem, mediaItemList.indexOf(mediaItem));
                fragment.setUpdateListsDate(EditListPicActivity.this);
                fragmentList.add(fragment);
            }

        }


        @Override
        public int getCount() {
            return mediaItemList.size();
        }

        @Override
        public EditPicFragment getItem(int position) {
            // Returns the prebuilt fragment; FragmentPagerAdapter calls this only for a position
            // that has no fragment in the fragment manager yet.
            return fragmentList.get(position);
        }
    }



}
