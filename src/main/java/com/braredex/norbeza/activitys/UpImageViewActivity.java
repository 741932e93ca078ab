/*
 * Shows a full-screen, swipeable pager of image URLs received in an Intent and lets the user
 * delete the one on screen. initData copies several extras from the Intent: the URL list, an
 * optional parallel size list, the start page and index_count. The two lists go into linked lists.
 * initView shares the URL list with the inner adapter and keeps postion and the "n / total" label
 * in step with the selected page. A confirmed delete removes the entry at postion from both lists,
 * rebuilds the pages and posts a PhotoDeleteEvent on EventBus carrying what remains, closing the
 * screen once nothing is left. initView reads the lists and postion, so initData must have run
 * first.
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
import com.braredex.norbeza.events.PhotoDeleteEvent;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.views.HackyViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;

import uk.co.senab.photoview.PhotoView;

public class UpImageViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.vp_pager)
    HackyViewPager mViewPager;
    private ImagePageAdapter mAdapter;

    /**
     * The array lists hold the raw extras; the linked lists are the working copies that deletion
     * edits, and the URL one is the same object the adapter reads.
     */
    ArrayList<String> mImgurllist=new ArrayList<>();
    ArrayList<String> mImgurlSizeList=new ArrayList<>();
    LinkedList<String> mImgurlLinkedlist=new LinkedList<>();
    LinkedList<String> mImgurlSizeLinkedList=new LinkedList<>();

    /**
     * Index of the page on screen: seeded from "object1", updated on every page change, and used
     * as the index to delete.
     */
    public int postion;
    /**
     * Read from "object3" and forwarded in the delete event only when nonzero.
     */
    public int index_count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_up_image_view;
    }

    @Override
    public String getTitleString() {
       return  null;
    }

    @Override
    public void firstRequest(int id) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            if(mImgurllist!=null) {
                mImgurllist = intent.getStringArrayListExtra("object");
                // Copied element by element into the linked list, so later deletions leave the
                // extra's own list untouched.
                for (int i = 0; i < mImgurllist.size(); i++) {
                    mImgurlLinkedlist.add(mImgurllist.get(i));
                }
            }
            if(mImgurlSizeList!=null){
                // Sizes are optional; without "object2" the size list stays empty and delete skips
                // it, otherwise its indices are expected to match the URL list one for one.
                if(intent.hasExtra("object2")){
                    mImgurlSizeList=intent.getStringArrayListExtra("object2");
                    for(int i=0;i<mImgurlSizeList.size();i++){
                        mImgurlSizeLinkedList.add(mImgurlSizeList.get(i));
                    }
                }
            }
            if(intent.hasExtra("object3")){
                index_count=intent.getIntExtra("object3",0);
            }
            // A missing "object1" falls back to 0, the first page.
            postion = getIntent().getIntExtra("object1", 0);
        }
    }

    @Override
    public void initView() {
        mAdapter = new ImagePageAdapter();
        mAdapter.imgurllist = mImgurlLinkedlist;
        mViewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without a scroll animation.
        mViewPager.setCurrentItem(postion,false);
        // The label is one-based: postion 2 in a list of 5 shows "3 / 5".
        mTvPicNum.setText((postion+1)+" / "+mImgurlLinkedlist.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping postion current is what makes delete remove the page the user is looking
                // at.
                UpImageViewActivity.this.postion=position;
                mTvPicNum.setText((position+1)+" / "+mImgurlLinkedlist.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIvBack.setOnClickListener(this);
        mIvDel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v==mIvBack){
         this.finish();
        }
        else if(v==mIvDel){
            new MaterialDialog.Builder(mActivity).content(R.string.del_pic_content).positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // postion is an int, so LinkedList.remove(int) removes by index rather
                            // than by value.
                            mImgurlLinkedlist.remove(postion);
                            // An empty size list means no sizes were passed, so there is nothing
                            // to keep aligned.
                            if(mImgurlSizeLinkedList.size()!=0){
                                mImgurlSizeLinkedList.remove(postion);
                            }
                            mAdapter.imgurllist=mImgurlLinkedlist;
                            // Together with getItemPosition returning POSITION_NONE, this rebuilds
                            // the pages from the shortened list; deleting page 0 of 3 leaves 2
                            // pages and the label shows "1 / 2".
                            mAdapter.notifyDataSetChanged();
                            mTvPicNum.setText((postion+1)+" / "+mImgurlLinkedlist.size());
                            PhotoDeleteEvent event=new PhotoDeleteEvent();
                            event.photoList.addAll(mImgurlLinkedlist);
                            event.photoSizeList.addAll(mImgurlSizeLinkedList);
                            // When index_count is 0 the event's own value is left as it is.
                            if(index_count!=0){
                                event.index_count=index_count;
                            }
                            EventBus.getDefault().post(event);
                            // Deleting the last photo closes the screen, since the pager would
                            // otherwise be empty.
                            if(mImgurlLinkedlist.size() == 0){
                                UpImageViewActivity.this.finish();
                            }
                        }
                    })
                    .show();
        }
    }
    /**
     * Builds one zoomable PhotoView per URL; its list is the activity's linked list, so edits
     * there change getCount directly.
     */
    private class ImagePageAdapter extends PagerAdapter {
        public LinkedList<String> imgurllist = new LinkedList<String>();
        @Override
        public int getCount() {
            return imgurllist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            // A lone image gets a maximum zoom of 8 and a fixed query suffix appended to its URL;
            // with several images the plain URL is loaded with the shared gray-background options.
            if (imgurllist.size() == 1) {
                view.setMaximumScale(8);
                ImageLoader.getInstance().displayImage(imgurllist.get(position)+"?x-oss-process=image/auto-orient,0/format,webp", view);
            } else {
                ImageLoader.getInstance().displayImage(imgurllist.get(position), view, ImageloaderUtil.options_gray_background);
            }
            // Each page fills the container; the returned view is also the key object the pager
            // later hands to destroyItem and isViewFromObject.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        // Forces all pages to be rebuilt after a photo is deleted
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }


}
