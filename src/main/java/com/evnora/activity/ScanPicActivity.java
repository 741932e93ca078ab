/*
 * Shows media items full screen, one ScanPicFragment page each, with a badge that tells whether
 * the current item is selected and shows its number. The list and start index come from a sticky
 * IntentListScanEvent that initView takes off the event bus. It is handled like a posted event: it
 * fills list, position and currentPosition, then calls showData to build the pager. Tapping the
 * badge posts an UpdatePhotoAlbumEvent for the current item, and a ScanPicClickEvent toggles the
 * top bar.
 */
package com.evnora.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.evnora.data.MediaItem;
import com.evnora.event.IntentListScanEvent;
import com.evnora.event.ScanPicClickEvent;
import com.evnora.event.UpdatePhotoAlbumEvent;
import com.evnora.fragment.ScanPicFragment;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import app.event.BaseEvent;

public class ScanPicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.rl_select_num)
    RelativeLayout rlSelectNum;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(com.adyen.threeds2.R.id.progressBar)
    ProgressBar progressBar;
    @Override
    protected int getLayoudId() {
        return R.layout.activity_scan_pic;
    }

    private ArrayList<MediaItem> list;
    /**
     * Start page from the event; after that currentPosition follows the pager.
     */
    private int position;
    private int currentPosition;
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
        getIntent();
    }

    @Override
    public void initView() {
        // The spinner stays visible until showData runs, so it keeps spinning if no sticky event
        // was waiting.
        if (progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
        rlSelectNum.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // The album posts the event sticky when it starts this screen, so it is taken here once.
        IntentListScanEvent intentListScanEvent = mEventBus.removeStickyEvent(IntentListScanEvent.class);
        if (intentListScanEvent != null) {
            onEventMainThread(intentListScanEvent);
        }

    }


    /**
     * Needs a non-null list and does nothing when currentPosition is outside it. The badge shows a
     * number only for a selected item with selectNum above 0.
     */
    private void initNum() {
        if (currentPosition < 0 || currentPosition >= list.size()) return;
        MediaItem item = list.get(currentPosition);
        //是当前选中项
        if (null != item) {
            if (item.isSelected) {
                tvSelectNum.setSelected(true);
                // For example selectNum 3 shows "3", and 0 leaves the badge blank.
                if (item.selectNum > 0) tvSelectNum.setText(item.selectNum + "");
                else tvSelectNum.setText("");
            } else {
                tvSelectNum.setSelected(false);
                tvSelectNum.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == rlSelectNum && list != null && currentPosition >= 0 && currentPosition < list.size()) {
            MediaItem item = list.get(currentPosition);
            LogUtils.v("选中的：" + new Gson().toJson(item));
            UpdatePhotoAlbumEvent updatePhotoAlbumEvent = new UpdatePhotoAlbumEvent();
            updatePhotoAlbumEvent.mediaItem = item;
            mEventBus.post(updatePhotoAlbumEvent);
            // If the item reads as selected after the event is posted, the screen closes;
            // otherwise the badge is cleared.
            if (item.isSelected) {
                finish();
            } else {
                tvSelectNum.setSelected(false);
                tvSelectNum.setText("");
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof ScanPicClickEvent) {
            // Each tap on a page flips the top bar between visible and gone.
            if (rlTop.getVisibility() == View.VISIBLE) {
                rlTop.setVisibility(View.GONE);
            } else {
                rlTop.setVisibility(View.VISIBLE);
            }
        } else if(event instanceof IntentListScanEvent){
            IntentListScanEvent intentListScanEvent =(IntentListScanEvent)event;
            // The cast needs scanList to be an ArrayList, or it throws ClassCastException.
            list = (ArrayList<MediaItem>) intentListScanEvent.scanList;
            // Both start from the same index: position is used by showData, and currentPosition by
            // the badge.
            currentPosition =position =intentListScanEvent.index;
            showData();
        }
    }


    public void showData() {
        if (progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        // Each call builds a new adapter and adds another page listener.
        picAdapter = new ScanPicAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(picAdapter);
        // Jumps to the start page without animation.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                LogUtils.v("currentPosition:" + position);
                currentPosition = position;
                initNum();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added after setCurrentItem, so the start page never reaches
        // onPageSelected, and this call fills the badge for it.
        initNum();
    }

    private ScanPicAdapter picAdapter;

    /**
     * Unlike the edit screen, builds a new fragment each time the pager asks for one and keeps no
     * fragment list.
     */
    class ScanPicAdapter extends FragmentPagerAdapter {

        public List<MediaItem> mediaItemList;

        public ScanPicAdapter(FragmentManager fm, List<MediaItem> mediaItemList) {
            super(fm);
            this.mediaItemList = mediaItemList;
        }

        @Override
        public int getCount() {
            return mediaItemList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called by FragmentPagerAdapter only for a position that has no fragment in the
            // fragment manager yet.
            return ScanPicFragment.newInstance(mediaItemList.get(position));
        }
    }
}
