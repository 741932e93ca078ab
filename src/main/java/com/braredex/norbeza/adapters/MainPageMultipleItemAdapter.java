/*
 * Builds the main page list: row 0 is a full-height top view, row 1 shows animated statistics,
 * each middle row is a horizontal ViewPager over one non-empty list, and the last row is a fixed
 * invite pager. The three list setters store their result, rebuild the shared data list with
 * collectionData and redraw everything. The statistics setter only refreshes row 1.
 * getItemViewType picks the row kind by position, and onBindViewHolder maps a middle position p to
 * data.get(p - 2).
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.EndorsementActivity;
import com.braredex.norbeza.activitys.MainApartmentOrderProcessActivity;
import com.braredex.norbeza.activitys.YqylActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CheckSpokenUserResult;
import com.braredex.norbeza.model.IndexGuangGaoResult;
import com.braredex.norbeza.model.MainPageHotHouseDataResult;
import com.braredex.norbeza.model.MainPageRegionIndexDataResult;
import com.braredex.norbeza.model.MainPageStatisticData;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.views.MainPageTopView;
import com.braredex.norbeza.views.RunningTextView;

import java.util.ArrayList;
import java.util.List;

public class MainPageMultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MainPageRegionIndexDataResult mainPageRegionIndexDataResult;
    public BridgeWebView mWebView;
    public LoadingDialog progressDialog;

    private CheckSpokenUserResult mResult;

    private IndexGuangGaoResult indexGuangGaoResult;
    private MainPageHotHouseDataResult mainPageHotHouseDataResult;
    private MainPageStatisticData mainPageStatisticData;
    /**
     * Shifts only pages to the right of the current one, by position times 5dp; a page at position
     * 1 moves 5dp right and one at 0.5 moves 2.5dp, while the current and left pages keep their
     * place.
     */
    ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position > 0) {
                float c = position * ScreenUtils.dpToPxInt(page.getContext(), 5);
                page.setTranslationX(c);
            }
        }
    };
    /**
     * View type ids returned by getItemViewType; every middle row uses ITEM_VIEWPAGER, and only
     * the last row uses ITEM_INVITED.
     */
    public static final int TOP_LAYOUT = 0, TOP_STATISTIC_DATA = 1, ITEM_VIEWPAGER = 2, ITEM_INVITED = 5;

    /**
     * Holds one non-empty list per middle row, in the order video, city, school, hot houses, ads;
     * row p (from 2 to count - 2) shows data.get(p - 2).
     */
    List<List> data = new ArrayList<>();

    /**
     * Rebuilds the row lists from scratch on each call, so repeated setter calls never duplicate
     * rows. Empty lists are skipped, which removes their row. For example, region data with no
     * videos, 3 cities and 2 schools, plus 4 hot houses and no ad result, gives [cities, schools,
     * houses] and a count of 6.
     */
    void collectionData() {
        data.clear();
        // Region lists are read only for a successful response (code 0) with a non-null data
        // entry.
        if (mainPageRegionIndexDataResult != null
                && mainPageRegionIndexDataResult.code == 0
                && mainPageRegionIndexDataResult.data != null) {
            if (!ListUtils.isEmpty(mainPageRegionIndexDataResult.data.video)) {
                data.add(mainPageRegionIndexDataResult.data.video);
            }
            if (!ListUtils.isEmpty(mainPageRegionIndexDataResult.data.city)) {
                data.add(mainPageRegionIndexDataResult.data.city);
            }
            if (!ListUtils.isEmpty(mainPageRegionIndexDataResult.data.school)) {
                data.add(mainPageRegionIndexDataResult.data.school);
            }
        }
        if (mainPageHotHouseDataResult != null && mainPageHotHouseDataResult.code == 0) {
            if (!ListUtils.isEmpty(mainPageHotHouseDataResult.data.pHouses)) {
                data.add(mainPageHotHouseDataResult.data.pHouses);
            }
        }
        if (indexGuangGaoResult != null && indexGuangGaoResult.code == 0) {
            if (!ListUtils.isEmpty(indexGuangGaoResult.data.index)) {
                data.add(indexGuangGaoResult.data.index);
            }
        }
    }

    /**
     * Stores the region result and rebuilds every row, because rows may be added, removed or
     * shifted; the top view in row 0 is refreshed from this result too.
     */
    public void setMainPageRegionIndexDataResult(MainPageRegionIndexDataResult mainPageRegionIndexDataResult) {
        this.mainPageRegionIndexDataResult = mainPageRegionIndexDataResult;
        collectionData();
        notifyDataSetChanged();
    }

    /**
     * Stores the hot house result and rebuilds the rows, which can move the ad row that follows
     * it.
     */
    public void setMainPageHotHouseDataResult(MainPageHotHouseDataResult mainPageHotHouseDataResult) {
        this.mainPageHotHouseDataResult = mainPageHotHouseDataResult;
        collectionData();
        notifyDataSetChanged();
    }

    /**
     * Stores the ad result; its list, when non-empty, always becomes the last middle row, just
     * above the invite row.
     */
    public void setIndexGuangGaoResult(IndexGuangGaoResult indexGuangGaoResult) {
        this.indexGuangGaoResult = indexGuangGaoResult;
        collectionData();
        notifyDataSetChanged();
    }

    /**
     * Statistics live only in row 1 and do not change the row list, so a single item refresh is
     * enough.
     */
    public void setMainPageStatisticData(MainPageStatisticData mainPageStatisticData) {
        this.mainPageStatisticData = mainPageStatisticData;
        notifyItemChanged(TOP_STATISTIC_DATA);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TOP_LAYOUT) {
            MainPageTopView mainPageTopView = new MainPageTopView(parent.getContext());
            // Height is the list's current height minus 20 pixels (not dp), so the top view nearly
            // fills the screen and the next row just shows below it.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, parent.getHeight() - 20);
            mainPageTopView.setLayoutParams(lp);
            holder = new TopLayoutViewHold(mainPageTopView);
        } else if (viewType == TOP_STATISTIC_DATA) {
            holder = new TopStatisticViewHold(View.inflate(parent.getContext(), R.layout.layout_fragment1_statistic_data, null));
        } else if (viewType == ITEM_INVITED) {
            // The invite row inflates the same pager layout as the middle rows but gets its own
            // holder, which fills the pager with fixed pages.
            holder = new InviteFriendViewHold(View.inflate(parent.getContext(), R.layout.item_main_page_view_pager_layout, null));
        } else {
            holder = new MainPageViewPagerViewHolder(View.inflate(parent.getContext(), R.layout.item_main_page_view_pager_layout, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; InviteFriendViewHold gets no binding because its content is
        // set once in its constructor.
        if (holder instanceof TopLayoutViewHold) {
            ((TopLayoutViewHold) holder).setData(mainPageRegionIndexDataResult);
        } else if (holder instanceof TopStatisticViewHold) {
            ((TopStatisticViewHold) holder).setData(mainPageStatisticData);
        } else if (holder instanceof MainPageViewPagerViewHolder) {
            ((MainPageViewPagerViewHolder) holder).setData(data.get(position - 2));
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (top, statistics, invite) plus one per list; with no lists the count is
        // 3 and row 2 is the invite row.
        return 3 + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is tested first and the last row next; since the count is at least 3, the last
        // index is at least 2 and never clashes with row 1.
        if (position == 0) {
            return TOP_LAYOUT;
        } else if (getItemCount() - 1 == position) {
            return ITEM_INVITED;
        } else if (position == 1) {
            return TOP_STATISTIC_DATA;
        } else if (mainPageRegionIndexDataResult != null &&
                mainPageRegionIndexDataResult.code == 0
                && mainPageRegionIndexDataResult.data != null
                || indexGuangGaoResult != null && indexGuangGaoResult.code == 0
                && !ListUtils.isEmpty(indexGuangGaoResult.data.index)) {
            return ITEM_VIEWPAGER;
        } else {
            return -1;
        }
    }

    /**
     * Wraps the top view; setData passes the whole region result through, including null or failed
     * responses.
     */
    class TopLayoutViewHold extends RecyclerView.ViewHolder {
        public MainPageTopView mainPageTopView;

        public TopLayoutViewHold(MainPageTopView itemView) {
            super(itemView);
            mainPageTopView = itemView;
        }

        public void setData(MainPageRegionIndexDataResult mainPageRegionIndexDataResult) {
            mainPageTopView.setTopData(mainPageRegionIndexDataResult);
        }
    }

    /**
     * Adds a top gap of space pixels above every child except the one at layout position 0; with
     * space 10, rows 1 and later each sit 10 px below the row above.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.top = space;
            }
        }
    }

    /**
     * Statistics row: four animated counters, each with a label, and a button that opens the lease
     * help page in MainApartmentOrderProcessActivity with the app name as title and the apartment
     * text as remark.
     */
    class TopStatisticViewHold extends RecyclerView.ViewHolder {
        RunningTextView data1, data2, data3, data4;
        TextView data1Text, data2Text, data3Text, data4Text;
        RelativeLayout checkOrderButton;

        public TopStatisticViewHold(View itemView) {
            super(itemView);
            MMLog.v("TopStatisticViewHold");
            data1 = (RunningTextView) itemView.findViewById(R.id.data1);
            data2 = (RunningTextView) itemView.findViewById(R.id.data2);
            data3 = (RunningTextView) itemView.findViewById(R.id.data3);
            data4 = (RunningTextView) itemView.findViewById(R.id.data4);
            data1Text = (TextView) itemView.findViewById(R.id.data1_text);
            data2Text = (TextView) itemView.findViewById(R.id.data2_text);
            data3Text = (TextView) itemView.findViewById(R.id.data3_text);
            data4Text = (TextView) itemView.findViewById(R.id.data4_text);
            checkOrderButton = (RelativeLayout) itemView.findViewById(R.id.check_order_button);
            checkOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), MainApartmentOrderProcessActivity.class);
                    intent.putExtra("url", "http://www.rental.example/general-pages/helps-lease?from=app");
                    intent.putExtra("title", itemView.getContext().getString(R.string.app_name));
                    intent.putExtra("remark", itemView.getContext().getString(R.string.student_apartment));
                    itemView.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Updates the row only for a successful response (code 0); otherwise the views keep
         * whatever they showed before.
         */
        public void setData(MainPageStatisticData mainPageStatisticData) {
            if (mainPageStatisticData != null && mainPageStatisticData.code == 0) {
                data1.setFormat("###,###");
                data2.setFormat("###,###");
                data3.setFormat("###,###");
                data4.setFormat("###,###");
                data1Text.setText(mainPageStatisticData.data.download.name);
                data2Text.setText(mainPageStatisticData.data.roommate.name);
                data3Text.setText(mainPageStatisticData.data.sale_house.name);
                data4Text.setText(mainPageStatisticData.data.bedroom.name);
                // All four values are parsed and animated; if any value is not a plain integer,
                // for example "12,345", parseInt throws, and every counter falls back to showing
                // the raw strings instead.
                try {
                    data1.playNumber(Integer.parseInt(mainPageStatisticData.data.download.value));
                    data2.playNumber(Integer.parseInt(mainPageStatisticData.data.roommate.value));
                    data3.playNumber(Integer.parseInt(mainPageStatisticData.data.sale_house.value));
                    data4.playNumber(Integer.parseInt(mainPageStatisticData.data.bedroom.value));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    data1.setText(mainPageStatisticData.data.download.value);
                    data2.setText(mainPageStatisticData.data.roommate.value);
                    data3.setText(mainPageStatisticData.data.sale_house.value);
                    data4.setText(mainPageStatisticData.data.bedroom.value);
                }
            }
        }
    }

    /**
     * Invite row: a ViewPager with a fixed page count of SIZE and a heading above it that follows
     * the selected page.
     */
    class InviteFriendViewHold extends RecyclerView.ViewHolder {
        private ViewPager mViewPager;
        private TextView mText;

        public InviteFriendViewHold(View itemView) {
            super(itemView);
            MMLog.v("InviteFriendViewHold");
            mText = (TextView) itemView.findViewById(R.id.text);
            mText.setText(R.string.earn_money);
            mViewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
            // A 5dp gap separates adjacent pages.
            mViewPager.setPageMargin(ScreenUtils.dpToPxInt(itemView.getContext(), 5));
            LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_invite_friend_layout, null);

            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 shows the earn_money heading, matching the text set before the
                    // listener was attached, and page 1 shows invite_friend.
                    if (position == 0) {
                        mText.setText(R.string.earn_money);
                    } else if (position == 1) {
                        mText.setText(R.string.invite_friend);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mViewPager.setAdapter(new PagerAdapter() {
                final static int SIZE = 1;

                @Override
                public int getCount() {
                    return SIZE;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public float getPageWidth(int position) {
                    // Each page takes the full pager width.
                    return 1;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public Object instantiateItem(final ViewGroup container, final int position) {
                    Context context = container.getContext();
                    View inflate = View.inflate(container.getContext(), R.layout.item_invite_friend_layout, null);
                    TextView mYqylBtn = (TextView) inflate.findViewById(R.id.yqylBtn);
                    TextView mTvContent1 = (TextView) inflate.findViewById(R.id.tv_content1);
                    TextView mTvContent2 = (TextView) inflate.findViewById(R.id.tv_content2);
                    ImageView mIvPic = (ImageView) inflate.findViewById(R.id.iv_pic);

                    // Page 0 hides the text and button and shows only the endorsement image, in
                    // Chinese or English as the application reports.
                    if (position == 0) {
                        mTvContent1.setVisibility(View.GONE);
                        mTvContent2.setVisibility(View.GONE);
                        mYqylBtn.setVisibility(View.GONE);
                        if (ZZApplication.getInstance().isZh()) {
                            mIvPic.setImageResource(R.drawable.main_endorsement);
                        } else {
                            mIvPic.setImageResource(R.drawable.main_endorsement_en);
                        }
                        mIvPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A logged-in user goes through jumpEndorsement, which needs the
                                // row's context to be a BaseActivity because of the cast.
                                // Otherwise EndorsementActivity opens with the fixed endorsement
                                // page URL.
                                if (ZZApplication.getInstance().isLogin()) {
                                    ZZApplication.getInstance().jumpEndorsement((BaseActivity) itemView.getContext());
                                } else {
                                    Intent intent = new Intent((Activity) itemView.getContext(), EndorsementActivity.class);
                                    intent.putExtra("url", "http://pc1.rental.example/daiyan?from=app");
                                    itemView.getContext().startActivity(intent);
                                }
                            }
                        });
                    } else if (position == 1) {
                        // On page 1, the invite button records an event and opens YqylActivity for
                        // a logged-in user; otherwise the same intent is passed to toLoginView.
                        inflate.findViewById(R.id.yqylBtn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Context context = itemView.getContext();
                                if (ZZApplication.getInstance().isLogin()) {
                                    StatisticsManager.onEvent(context, "inviteFriendBtn");
                                    Intent intent = new Intent(context, YqylActivity.class);
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, YqylActivity.class);
                                    ZZApplication.getInstance().toLoginView(context, intent);
                                }
                            }
                        });
                    }
                    // The pager tracks each page by the returned view, which isViewFromObject
                    // compares by identity and destroyItem removes from the container.
                    container.addView(inflate);
                    return inflate;
                }
            });
        }
    }

    /**
     * Middle row: picks the pager adapter from the class of the list's first element. It reuses
     * the current adapter when it is already of the needed class and creates a new one otherwise,
     * for example when a recycled holder switches from houses to videos.
     */
    class MainPageViewPagerViewHolder extends RecyclerView.ViewHolder {
        private ViewPager mViewPager;
        private TextView mText;

        public MainPageViewPagerViewHolder(View itemView) {
            super(itemView);
            MMLog.v("MainPageViewPagerViewHolder");
            mText = (TextView) itemView.findViewById(R.id.text);
            mViewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
        }

        public void setData(Object data) {
            // The 5dp page gap is set again on every bind.
            mViewPager.setPageMargin(ScreenUtils.dpToPxInt(itemView.getContext(), 5));
            if (data instanceof List) {
                List mData = (List) data;

                // An empty list or non-list data hides the whole row.
                if (ListUtils.isEmpty(mData)) {
                    itemView.setVisibility(View.GONE);
                } else if (mData.get(0) instanceof MainPageRegionIndexDataResult.DataEntity.VideoEntity) {

                    if (mViewPager.getAdapter() != null && mViewPager.getAdapter() instanceof MainPageVideoViewPagerAdapter) {
                        MainPageVideoViewPagerAdapter mainPageVideoViewPagerAdapter = (MainPageVideoViewPagerAdapter) mViewPager.getAdapter();
                        mainPageVideoViewPagerAdapter.setVideoEntities(mData);
                        mainPageVideoViewPagerAdapter.notifyDataSetChanged();
                    } else {
                        MainPageVideoViewPagerAdapter mainPageVideoViewPagerAdapter = new MainPageVideoViewPagerAdapter();
                        mainPageVideoViewPagerAdapter.setVideoEntities(mData);
                        mViewPager.setAdapter(mainPageVideoViewPagerAdapter);
                        MMLog.v("new MainPageHouseViewPagerAdapter()");
                    }
                    mText.setVisibility(View.GONE);
                } else {
                    // Every other list goes to the house adapter and shows a heading chosen below
                    // by its element class.
                    mText.setVisibility(View.VISIBLE);

                    if (mViewPager.getAdapter() != null && mViewPager.getAdapter() instanceof MainPageHouseViewPagerAdapter) {
                        MainPageHouseViewPagerAdapter mainPageHouseViewPagerAdapter = (MainPageHouseViewPagerAdapter) mViewPager.getAdapter();
                        mainPageHouseViewPagerAdapter.setHouseEntities(mData);
                        mainPageHouseViewPagerAdapter.notifyDataSetChanged();
                    } else {
                        MainPageHouseViewPagerAdapter mainPageHouseViewPagerAdapter = new MainPageHouseViewPagerAdapter();
                        mainPageHouseViewPagerAdapter.setHouseEntities(mData);
                        mViewPager.setAdapter(mainPageHouseViewPagerAdapter);
                        MMLog.v("new MainPageHouseViewPagerAdapter()");
                    }

                    // School, hot house, city and ad (GuangGao) lists each get their own heading;
                    // any other element class keeps the previous text.
                    if (mData.get(0) instanceof MainPageRegionIndexDataResult.DataEntity.SchoolEntity) {
                        mText.setText(R.string.hot_college);
                    } else if (mData.get(0) instanceof MainPageHotHouseDataResult.DataEntity.PHousesEntity) {
                        mText.setText(R.string.hot_house);
                    } else if (mData.get(0) instanceof MainPageRegionIndexDataResult.DataEntity.CityEntity) {
                        mText.setText(R.string.hot_city);
                    } else if (mData.get(0) instanceof GuangGao) {
                        mText.setText(R.string.hot_activity);
                    }
                }
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }

}
