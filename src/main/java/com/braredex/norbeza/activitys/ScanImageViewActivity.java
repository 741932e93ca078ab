/*
 * Shows a full-screen pager of zoomable images loaded by URL, opened on a given index, with an
 * optional delete action. initData reads the start index, the URL list and the delete flag from
 * the intent. initView copies the URLs into ImagePagerAdapter, which builds a PhotoView per page
 * and loads it with Glide, and keeps a one-based counter in step with currentPosition. After
 * confirmation, deleting removes the current URL, rebuilds the pages, posts an IndexEvent with the
 * removed index and closes the screen once no images remain.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import app.event.IndexEvent;

import uk.co.senab.photoview.PhotoView;

public class ScanImageViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.vp_pager)
    HackyViewPager vpPager;

    private ImagePagerAdapter pagerAdapter;
    /**
     * Index of the page on screen; set from the intent, updated on each page change, and used as
     * the index to delete.
     */
    private int currentPosition = 0;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * When false, the delete button is hidden and gets no click listener.
     */
    private boolean showDelete = true;

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_scan_imageview;
    }

    @Override
    public void firstRequest(int whichRequest) {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("currentPosition"))
                currentPosition = intent.getIntExtra("currentPosition", 0);
            if (intent.hasExtra("imageUrl")) {
                // Replaces the empty default list; the intent keys must match these exact names,
                // including showDelet below.
                imageUrls = intent.getStringArrayListExtra("imageUrl");
            }
            if (intent.hasExtra("showDelet")) {
                showDelete = intent.getBooleanExtra("showDelet", true);
            }
        }
    }

    @Override
    public void initView() {
        pagerAdapter = new ImagePagerAdapter();
        // The adapter holds its own copy, so deletions change pagerAdapter.images and leave
        // imageUrls as received.
        pagerAdapter.images.addAll(imageUrls);
        vpPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        vpPager.setCurrentItem(currentPosition, false);

        // The counter is one-based: index 2 of 5 images shows 3 / 5.
        tvPicNum.setText((currentPosition + 1) + " / " + pagerAdapter.images.size());
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tvPicNum.setText((position + 1) + " / " + pagerAdapter.images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ivBack.setOnClickListener(this);
        if (showDelete) {
            ivDel.setVisibility(View.VISIBLE);
            ivDel.setOnClickListener(this);

        } else {
            ivDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == ivDel) {
            new MaterialDialog.Builder(mActivity)
                    .content(getString(R.string.del_pic_content))
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Guards the remove against an empty list.
                            if (pagerAdapter.images.size() != 0) {
                                // Saved before notifyDataSetChanged, which may move the pager and
                                // change currentPosition through onPageSelected, so the event
                                // carries the index actually removed.
                                int removedPosition = currentPosition;
                                pagerAdapter.images.remove(currentPosition);
                                pagerAdapter.notifyDataSetChanged();
                                tvPicNum.setText((currentPosition + 1) + " / " + pagerAdapter.images.size());
                                IndexEvent indexEvent = new IndexEvent();
                                indexEvent.index = removedPosition;
                                // Posts the removed index on mEventBus for its subscribers.
                                mEventBus.post(indexEvent);

                            }
                            // Closes once the last image is deleted, since no page is left to
                            // show.
                            if (pagerAdapter.images.size() == 0) {
                                finish();
                            }
                        }
                    })
                    .show();

        }

    }


    class ImagePagerAdapter extends PagerAdapter {
        public List<String> images = new ArrayList<>();

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page is keyed by the PhotoView itself, which is the object instantiateItem
            // returns.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            //重写这个方法，实现notifyDataSetChanged时重新加载
            return PagerAdapter.POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh PhotoView is made per page; destroyItem removes it from the container when
            // the pager drops that page.
            PhotoView photoview = new PhotoView(container.getContext());

            // Only a lone image gets the higher maximum zoom of 8.
            if (images.size() == 1) {
                photoview.setMaximumScale(8);
            }
            Glide.with(mActivity).load(images.get(position)).into(photoview);
            container.addView(photoview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
