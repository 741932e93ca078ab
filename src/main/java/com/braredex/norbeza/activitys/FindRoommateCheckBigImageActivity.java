/*
 * Shows image URLs from the launching Intent in a swipeable full-screen pager, with a "current /
 * total" counter, a back button and a delete button. initData must run before initView: it copies
 * the "object" string list into mImgurlLinkedlist and reads the start index from "object1".
 * initView then hands that same LinkedList to ImagePageAdapter, so removals are seen by the
 * adapter. A confirmed delete removes the current entry and rewrites the shared mApp.rmBean image
 * slots and photo count. It then posts FindRoommateDeletePhotoEvent, and closes the screen once no
 * image is left.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FindRoommateDeletePhotoEvent;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.views.HackyViewPager;

import java.util.ArrayList;
import java.util.LinkedList;

import uk.co.senab.photoview.PhotoView;

public class FindRoommateCheckBigImageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.vp_pager)
    HackyViewPager mViewPager;

    /**
     * Index of the page on screen. It is set from the "object1" extra, kept current by
     * onPageSelected and used as the index to remove on delete.
     */
    public int postion;
    private ImagePageAdapter mAdapter;
    ArrayList<String> mImgurllist = new ArrayList<>();
    LinkedList<String> mImgurlLinkedlist = new LinkedList<>();

    @Override
    protected int getLayoudId() {
        return R.layout.activity_up_image_view;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void firstRequest(int funtionID) {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (mImgurllist != null) {
                //放入image列表
                mImgurllist = intent.getStringArrayListExtra("object");

                // Copies each URL in order into the LinkedList that later removals by index work
                // on.
                for (int i = 0; i < mImgurllist.size(); i++) {
                    mImgurlLinkedlist.add(mImgurllist.get(i));
                }
            }

            postion = getIntent().getIntExtra("object1", 0);//当前显示的是第几张
        }
    }

    @Override
    public void initView() {
        mAdapter = new ImagePageAdapter();
        mAdapter.imgurllist = mImgurlLinkedlist;
        mViewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without the scroll animation.
        mViewPager.setCurrentItem(postion, false);
        // The counter is one-based: start index 2 with 5 images shows "3 / 5".
        mTvPicNum.setText((postion + 1) + " / " + mImgurlLinkedlist.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps postion in step with swipes so the delete button removes the page the user
                // is looking at.
                postion = i;
                mTvPicNum.setText((postion + 1) + " / " + mImgurlLinkedlist.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mIvBack.setOnClickListener(this);
        mIvDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            finish();
        } else if (v == mIvDel) {
            new MaterialDialog.Builder(mActivity).content(R.string.del_pic_content)
                    .positiveText(R.string.confirm).negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // LinkedList.remove(int) removes by index, shifting every later image
                            // down one place.
                            mImgurlLinkedlist.remove(postion);
                            mAdapter.imgurllist = mImgurlLinkedlist;
                            // Relies on getItemPosition returning POSITION_NONE, so every page is
                            // rebuilt and the removed image does not stay on screen from a cached
                            // page.
                            mAdapter.notifyDataSetChanged();
                            mTvPicNum.setText((postion + 1) + " / " + mImgurlLinkedlist.size());

                            // Rewrites keys 0 to 17 from the front: remaining URLs fill the first
                            // keys in order and each later key gets an empty string. For example,
                            // with 5 images left, keys 0-4 hold URLs and keys 5-17 hold "".
                            for (int i = 0; i < 18; i++) {
                                if (i < mImgurlLinkedlist.size()) {
                                    mApp.rmBean.imageMap.put(i, mImgurlLinkedlist.get(i));

                                } else {
                                    mApp.rmBean.imageMap.put(i, "");
                                }
                            }

                            mApp.rmBean.photoNum = mImgurlLinkedlist.size();

                            // Posted only after the bean's slots and count are updated, so a
                            // receiver reading them sees the new state.
                            mEventBus.post(new FindRoommateDeletePhotoEvent());

                            // Closes the screen once the last image is deleted, leaving the pager
                            // nothing to show.
                            if (mImgurlLinkedlist.size() == 0) {
                                finish();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Builds one PhotoView per page straight from imgurllist; the page key handed to ViewPager is
     * the view itself.
     */
    private class ImagePageAdapter extends PagerAdapter {
        public LinkedList<String> imgurllist = new LinkedList<>();

        @Override
        public int getCount() {

            return imgurllist.size();

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            PhotoView view = new PhotoView(container.getContext());
            // A lone image gets a maximum zoom of 8 and is loaded with a fixed query suffix
            // appended to its URL and no display options. With several images the URL is used
            // unchanged, with ImageloaderUtil.options_gray_background.
            if (imgurllist.size() == 1) {
                view.setMaximumScale(8.0f);
                ImageLoader.getInstance().displayImage(imgurllist.get(position) + "?x-oss-process=image/auto-orient,0/format,webp", view);
            } else {
                ImageLoader.getInstance().displayImage(imgurllist.get(position), view, ImageloaderUtil.options_gray_background);
            }

            // The page fills the container and is returned as its own key, which isViewFromObject
            // compares by identity.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE tells ViewPager that no existing page keeps its place, so
            // notifyDataSetChanged destroys and re-creates them all.
            return POSITION_NONE;
        }
    }
}
