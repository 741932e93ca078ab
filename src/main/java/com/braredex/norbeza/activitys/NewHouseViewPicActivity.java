/*
 * Pages through a house's pictures grouped by category, with one tab and one NewHousePicFragment
 * per group. A title shows the picture's position across all groups, such as 4/5. initData parses
 * the group list from the json extra and builds the tab titles and fragments. initView wires the
 * pager, tabs and listeners and jumps to the picture given by the index extra. The title is
 * recomputed on page changes, on NewHousePicPositionEvent, and when the picture list returns a
 * pick.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.NewHousePicPositionEvent;
import com.braredex.norbeza.events.PauseVideoEvent;
import com.braredex.norbeza.fragments.NewHousePicFragment;
import com.braredex.norbeza.model.bean.NewHouseCheckImageBean;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHouseViewPicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.type_layout)
    SlidingTabLayout typeLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_pic)
    TextView tvAllPic;
    /**
     * mFragments and tabTitle are filled together in createData, so entry i of each belongs to
     * group i of dataList.
     */
    private ArrayList<NewHousePicFragment> mFragments = new ArrayList<>();
    private List<String> tabTitle = new ArrayList<>();
    public MyPagerAdapter mPagerAdapter;
    public String jsonData;//List<NewHouseCheckImageBean>
    private ArrayList<NewHouseCheckImageBean> dataList;
    private static final int REQUESTCODE = 1;
    /**
     * Zero-based position of the picture to open, counted across all groups in order.
     */
    public int indexPositon = 0;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("json")) {
                jsonData = intent.getStringExtra("json");
            }
            if (intent.hasExtra("index")) {
                indexPositon = intent.getIntExtra("index", 0);
            }
        }
        if (!StringUtils.isKong(jsonData)) {
            Gson gson = new Gson();
            dataList = gson.fromJson(jsonData, new TypeToken<List<NewHouseCheckImageBean>>() {
            }.getType());
        }
        // createData fills mFragments and tabTitle, which initView passes to the pager and the tab
        // layout.
        createData();
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void initView() {
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mPagerAdapter);
        pager.setCurrentItem(0, false);
        // The limit equals the number of groups, so every fragment stays alive beside the current
        // page.
        pager.setOffscreenPageLimit(mFragments.size());
        typeLayout.setViewPager(pager, tabTitle.toArray(new String[tabTitle.size()]));
        typeLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int postion) {
                mFragments.get(postion).reset();
            }

            @Override
            public void onTabReselect(int arg0) {
                LogUtils.v("onTabReselect=" + arg0);
            }
        });

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Index of the page this listener saw last, compared with each new selection to tell
            // the swipe direction.
            private int currentPosition = 0;

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int currentPositon) {
                if (currentPositon > currentPosition) {
                    LogUtils.v("右滑");
                    currentPosition = currentPositon;
                    // Moving forward lands on the first picture of the new group, so the title
                    // uses index 0.
                    initTitle(currentPosition, 0);
                } else if (currentPositon < currentPosition) {
                    LogUtils.v("左滑");
                    currentPosition = currentPositon;
                    // Moving back lands on the earlier group's last picture: setLast moves that
                    // fragment there, and the title uses list.size() - 1.
                    NewHouseViewPicActivity.this.mFragments.get(currentPositon).setLast();
                    initTitle(currentPosition,
                            dataList.get(currentPosition).list.size() - 1);
                }
                // Posted after every page selection, whichever way it went.
                mEventBus.post(new PauseVideoEvent());
            }
        });
        initPosition();
        rlBack.setOnClickListener(this);
        tvAllPic.setOnClickListener(this);
    }

    /**
     * 初始化图片路基跳转到的位置
     */
    private void initPosition() {
        // Index 0 is the first picture of the first group, which the pager already shows, so no
        // search is done.
        if (indexPositon != 0) {
            int index = 0;
            //通过一个外层循环dataList，一个内层循环集合，简历一个总的循环，当图片总的循环跟位置相等是，设置当前排位
            for (int i = 0; i < dataList.size(); i++) {
                NewHouseCheckImageBean bean = dataList.get(i);
                for (int j = 0; j < bean.list.size(); j++) {
                    index++;
                    // index counts pictures from 1, hence the +1. For example, group sizes 3 and 2
                    // with indexPositon 4 stop at i=1, j=1, the second picture of the second
                    // group. An index past the last picture leaves the position unchanged.
                    if (index == indexPositon + 1) {
                        LogUtils.v("i=" + i + ",j=" + j);
                        //typeLayout的当前页设置
                        typeLayout.setCurrentTab(i);
                        mFragments.get(i).picPosition = j;
                        initTitle(i,j );
                        return;
                    }
                }
            }
        }
    }

    /***
     * 返回按钮
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v == rlBack) {
            finish();
        } else if (v == tvAllPic) {
            //选中全部按钮时，界面进行跳转图片列表
            Intent intent = new Intent(this, NewHousePicListActivity.class);
            // The whole group list goes to the list screen, and onActivityResult reads the picked
            // position back under REQUESTCODE.
            intent.putParcelableArrayListExtra("picList", dataList);
            startActivityForResult(intent, REQUESTCODE);
        }
    }

    /**
     * 循环遍历创建Fragment ，并设置标题
     */
    private void createData() {
        for (int i = 0; i < dataList.size(); i++) {
            NewHouseCheckImageBean bean = dataList.get(i);
            // The tab title is the group title followed by its picture count in full-width
            // brackets, so a group of 3 gives title（3）.
            tabTitle.add(bean.title + "（" + bean.list.size() + "）");
            mFragments.add(NewHousePicFragment.newInstance(i, bean.list));
            initTitle(0, 0);
        }
    }

    /**
     * 根据当前位置 ，设置总体图片位置 我的思路，设置总图片总数，当currentFragPosition=0 时是第1，第2，第3.。。。当位于第二
     * 个的时候是第二个以前的所有图片个数加1，。。。。
     */
    private void initTitle(int currentFragPosition, int currentPosition) {
        // Example: group sizes 3 and 2 give totle 5. currentFragPosition 1 with currentPosition 0
        // adds the 3 earlier pictures and shows 4/5, while group 0 at position 2 shows 3/5.
        int totle = 0;
        for (int i = 0; i < dataList.size(); i++) {
            NewHouseCheckImageBean bean = dataList.get(i);
            totle += bean.list.size();
        }
        // The group 0 branch gives the same text as the loop below would with index 0.
        if (currentFragPosition == 0) {
            tvTitle.setText((currentPosition + 1) + "/" + totle);
        } else {
            int index = 0;
            for (int i = 0; i < currentFragPosition; i++) {
                NewHouseCheckImageBean bean = dataList.get(i);
                index += bean.list.size();
            }
            tvTitle.setText((currentPosition + 1 + index) + "/" + totle);
        }

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_newhouse_viewpic;
    }
    @Override
    public String getTitleString() {
        return null;
    }
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Pages are the prebuilt fragments, so the count follows mFragments and getItem never
            // creates a new fragment.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Events other than NewHousePicPositionEvent are ignored. That event carries a group and a
        // picture position, and only the title is updated from it.
        if (event instanceof NewHousePicPositionEvent) {
            NewHousePicPositionEvent newHousePicPositionEvent = (NewHousePicPositionEvent) event;
            initTitle(newHousePicPositionEvent.fragPosition,
                    newHousePicPositionEvent.position);
        }
    }

    /**
     * 如果返回的值是2 ;则获取position随机跳转的界面和位置
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picture was picked in the list. data is then read without a null check, and a
        // missing extra falls back to 0.
        if (resultCode == NewHousePicListActivity.RESULT_PICKED) {
            if (requestCode == REQUESTCODE) {
                int fragPosition = data.getIntExtra("fragPosition", 0);
                int picPosition = data.getIntExtra("picPosition", 0);
                // The tab is switched first, then setItem on that group's fragment gets the picked
                // picture, then the title follows.
                typeLayout.setCurrentTab(fragPosition);
                mFragments.get(fragPosition).setItem(fragPosition, picPosition);
                initTitle(fragPosition, picPosition);
            }
        }
    }
}
