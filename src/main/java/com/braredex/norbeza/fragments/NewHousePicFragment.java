/*
 * Shows one group of new-house pictures as a swipeable pager, with one
 * NewHouseViewPicVideoFragment page per list entry. The list and the group's index arrive through
 * the arguments set by newInstance, and onCreateView reads them before the pager is built. Page
 * changes are reported on mEventBus, tagged with the group index. Callers steer the pager back
 * through reset, setLast and setItem.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.NewHousePicPositionEvent;
import com.braredex.norbeza.events.PauseVideoEvent;
import com.braredex.norbeza.model.bean.NewHouseCheckImageBean;

import java.util.ArrayList;

public class NewHousePicFragment extends BaseFragment {

    //控件
    public PagerAdapter mPagerAdapter;
    @BindView(R.id.pager)
    ViewPager pager;

    //变量
    private View rootView;
    private int fragPosition;
    /**
     * Starting page. It is read only when initView builds the pager, so it must be set before
     * onCreateView to have any effect.
     */
    public int picPosition = 0;

    public ArrayList<NewHouseCheckImageBean.ListBean> urllist;
    private Unbinder unbinder;


    public static NewHousePicFragment newInstance(int fragPosition, ArrayList<NewHouseCheckImageBean.ListBean> urllist) {
        NewHousePicFragment f = new NewHousePicFragment();
        Bundle args = new Bundle();
        args.putInt("fragPosition", fragPosition);//page
        args.putParcelableArrayList("urlList", urllist);
        f.setArguments(args);
        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_newhouse_pic, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Assumes the fragment was created through newInstance, because the arguments are read
        // without a null check.
        Bundle args = getArguments();
        fragPosition = args.getInt("fragPosition");
        urllist = args.getParcelableArrayList("urlList");
        initView();
        return rootView;
    }

    private void initView() {
        LogUtils.v("fragPosition=" + fragPosition);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), urllist);
        pager.setAdapter(mPagerAdapter);
        pager.setCurrentItem(picPosition, false);
        // The limit equals the number of pictures. Every page's fragment is therefore kept alive
        // once created, instead of being destroyed when swiped away.
        pager.setOffscreenPageLimit(urllist.size());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event carries both the new page and this group's fragPosition, so listeners
                // can tell which of several pager fragments moved. A PauseVideoEvent follows on
                // every page change.
                NewHousePicPositionEvent ev = new NewHousePicPositionEvent();
                ev.position = position;
                ev.fragPosition = fragPosition;
                mEventBus.post(ev);

                mEventBus.post(new PauseVideoEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<NewHouseCheckImageBean.ListBean> imgurllist = new ArrayList<>();


        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<NewHouseCheckImageBean.ListBean> imgurllist) {
            super(fm);
            // The field's initial empty list is replaced by the caller's list, so the adapter and
            // the fragment share urllist.
            this.imgurllist = imgurllist;
        }

        @Override
        public Fragment getItem(int position) {
            return NewHouseViewPicVideoFragment.newInstance(imgurllist.get(position));
        }

        @Override
        public int getCount() {
            return imgurllist.size();
        }
    }

    @Override
    public void firstRequest(int page) {

    }

    public void reset() {
        pager.setCurrentItem(0, false);
    }

    /**
     * With five pictures, this jumps to index 4 without animation.
     */
    public void setLast() {
        pager.setCurrentItem(urllist.size() - 1, false);
    }

    /**
     * Moves only when the group matches. With fragPosition 2, setItem(2, 3) jumps to page 3, while
     * setItem(1, 3) is ignored.
     */
    public void setItem(int fragPosition, int item) {
        if (fragPosition == this.fragPosition) {
            pager.setCurrentItem(item, false);
        }
    }

}
