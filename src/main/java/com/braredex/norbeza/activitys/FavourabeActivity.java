/*
 * Shows a paged list of promotional messages with pull-to-refresh, and opens a house detail or a
 * web page when a message is tapped. firstRequest posts the page number and page size, then merges
 * the parsed result into the adapter's list. A state of 0 or 1 restarts at page 1 and replaces the
 * list, while 2 appends the next page. The shared currentPage counter moves forward before each
 * append request and steps back when that request fails. Creation, pull-down and a
 * NewSystemMessageEvent pass 0 or 1 to CheckFirstRequest, and pull-up passes 2.
 */
package com.braredex.norbeza.activitys;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.NewSystemMessageEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FavourableResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.receiver.CustomReceiver;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 优惠活动消息列表
 */
public class FavourabeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    MyAdapter myAdapter;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    /**
     * Title read from the launching intent's "object1" extra and returned by getTitleString; it
     * stays empty if there is no intent.
     */
    private String mTitle = "";
    /**
     * Page most recently requested; it is set to 1 for a reload and raised by one before each
     * append request.
     */
    int currentPage;
    /**
     * Page size sent to the server, and also the threshold for deciding whether another page may
     * exist.
     */
    int limit = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        if (getIntent() != null) mTitle = getIntent().getExtras().getString("object1");
        myAdapter = new MyAdapter();
    }

    @Override
    public void initView() {
        pullRefreshList.setAdapter(myAdapter);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first entry of at most 10 running tasks is examined; if the call
                    // returns null, the button does nothing.
                    ActivityManager manager = (ActivityManager) mActivity.getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> rti = manager.getRunningTasks(10);
                    //栈底是MainActivity时直接关闭自己,否则先打开主页再关闭
                    if (rti != null) {
                        String activityName = rti.get(0).baseActivity.getClassName();
                        if (TextUtils.equals(activityName, "com.braredex.norbeza.activitys.MainActivity")) {
                            finish();
                        } else {
                            Intent intent = ZZApplication.getInstance().goMainOrMain2();
                            mActivity.startActivity(intent);
                            finish();
                        }
                    }
                }
            });
        }

        // BOTH enables pull-down reload and pull-up load-more; firstRequest narrows this to
        // pull-from-start once a short page shows there is no more data.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only pull-down cancels pending requests filed under this class's simple name;
                // pull-up leaves them in place.
                mApp.cancelRequestQueue(getClass().getSimpleName());
                CheckFirstRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(2);
            }
        });
    }

    @Override
    public String getTitleString() {
        return mTitle;
    }

    @Override
    public void firstRequest(final int mState) {
        // States 0 and 1 reset to page 1, and every other value moves one page on; for example,
        // after pages 1 and 2 have loaded, the next pull-up asks for page 3.
        if (mState == 1 || mState == 0) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        HashMap<String, String> paramsMap = new HashMap<>(10);
        paramsMap.put("currentPage", "" + currentPage);
        paramsMap.put("limit", "" + limit);
        paramsMap.put("type", "2");
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/manage/messageList", paramsMap, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                // The refresh indicator is stopped before parsing, so it ends even when parsing
                // throws.
                pullRefreshList.onRefreshComplete();
                try {
                    FavourableResult favourableResult = mGson.fromJson(response.toString(), FavourableResult.class);
                    if (favourableResult.code == 0) {
                        List<FavourableResult.DataEntity.DataEntityX> list = favourableResult.data == null ? null : favourableResult.data.data;
                        // A null, empty or short page ends paging: with limit 10, a page of 7
                        // items switches to pull-from-start only, while a full page of 10 keeps
                        // pull-up on.
                        if (ObjectUtils.isEmpty(list) || list.size() < limit) {
                            pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // A reload replaces the adapter contents, but a null list leaves the old
                        // rows in place and passes zero to showData.
                        if (mState == 1 || mState == 0) {
                            if (list != null) {
                                myAdapter.mListData.clear();
                                myAdapter.mListData.addAll(list);
                                myAdapter.notifyDataSetChanged();
                                pullRefreshList.requestLayout();
                                showData(list.size());
                            } else {
                                showData(0);
                            }
                        } else if (mState == 2) {
                            if (list != null) {
                                myAdapter.mListData.addAll(list);
                                myAdapter.notifyDataSetChanged();
                            }
                            // Passes 1 however many rows arrived, so the count reported after
                            // loading more never depends on the page size.
                            showData(1);
                        }
                    } else {
                        // Undoing the increment lets the next pull-up ask for the same page again;
                        // for example, a failed page 3 leaves currentPage at 2.
                        if (mState == 2) currentPage--;
                        showNetError(mState);
                        ToastUtils.showShort(favourableResult.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures, including a null result, are handled like a server error,
                    // but without a toast.
                    if (mState == 2) currentPage--;
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pullRefreshList.onRefreshComplete();
                if (mState == 2) currentPage--;
                showNetError(mState);
            }
        });
        mApp.addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Backs the list with mListData, which firstRequest fills directly before notifying. Rows are
     * recycled views whose holder is stored as the view tag.
     */
    class MyAdapter extends BaseAdapter {
        List<FavourableResult.DataEntity.DataEntityX> mListData = new ArrayList<>();

        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public FavourableResult.DataEntity.DataEntityX getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and bound once; its holder is then kept in the tag, so
            // recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_my_favourable_message, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final FavourableResult.DataEntity.DataEntityX item = getItem(position);
            if (position == 0) {//第一条的时候显示时间
                holder.mLastUpdateTime.setVisibility(View.VISIBLE);
                holder.mLastUpdateTime.setText(item.send_time);
            } else {
                holder.mLastUpdateTime.setVisibility(View.GONE);
            }
            holder.mTvTitle.setText(item.title);
            // Formats the start and end times into the R.string.zhi pattern.
            holder.mTvDate.setText(getString(R.string.zhi, item.start_time, item.end_time));
            ImageLoader.getInstance().displayImage(item.img_url, holder.mPic, ImageloaderUtil.options_normal);
            // Rows are recycled, so both views are reset for each known flag; a flag other than 0
            // or 1 leaves them as the previous row set them.
            if (item.overdue_flag == 0) {
                holder.mDateOut.setVisibility(View.GONE);
                holder.mViewDetail.setText(R.string.see_detail);
            } else if (item.overdue_flag == 1) {//过期
                holder.mViewDetail.setText(R.string.hangban_outofdate);
                holder.mDateOut.setVisibility(View.VISIBLE);
                holder.mDateOut.setOnClickListener(null);
            }

            // A new listener is set on every bind, so it captures the current item rather than one
            // from a recycled row.
            holder.mLlFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported with the item's aid and theme source 3. The response
                    // is only logged, and the navigation below does not wait for it.
                    final HashMap<String, String> paramsMap = new HashMap<>(10);
                    paramsMap.put("activityId", item.aid);
                    paramsMap.put("themeSource", String.valueOf(3));
                    MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/wechatapp/region/themeClickRecord", paramsMap, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            LogUtils.v(response.toString());
                            try {
                                NoDataResult noDateResult = mGson.fromJson(response.toString(), NoDataResult.class);
                                if (noDateResult.code == 0) {
                                    LogUtils.v(noDateResult.message);
                                } else {
                                    LogUtils.v(mActivity + ":" + noDateResult.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.v(mActivity + ":" + e.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtils.v(mActivity + ":" + error.toString());
                        }
                    });
                    mApp.addToRequestQueue(jsonObjectRequest);
                    // link_type "1" opens house detail using house_type and url, and "2" opens url
                    // in a web view; any other value only records the click.
                    if (StringUtils.isEquals(item.link_type,"1")){//关联楼盘
                        JumpDetatilUtil.toHouseDetail(mActivity, item.house_type + "", item.url, null);
                    }else if (StringUtils.isEquals(item.link_type,"2")){//跳转到H5
                        mApp.showWebView(mActivity, item.url);
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views; ButterKnife.bind fills the annotated fields through the generated
         * binding class.
         */
        class ViewHolder {
            @BindView(R.id.last_update_time)
            TextView mLastUpdateTime;
            @BindView(R.id.tv_title)
            TextView mTvTitle;
            @BindView(R.id.tv_date)
            TextView mTvDate;
            @BindView(R.id.pic)
            ImageView mPic;
            @BindView(R.id.date_out)
            TextView mDateOut;
            @BindView(R.id.view_detail)
            TextView mViewDetail;
            @BindView(R.id.ll_favour)
            LinearLayout mLlFavour;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, notifications are cleared through
        // CustomReceiver.cancelAdNotifications.
        CustomReceiver.cancelAdNotifications(mActivity);
    }

    @Override
    public void onBackPressed() {
        // Routes system back through the header back button, so both paths run the same task check
        // before finishing.
        backBtn.performClick();
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_favourable;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posting while unregistered keeps this activity from receiving its own
        // NewSystemMessageEvent and reloading. It registers again right after, so later events
        // still arrive.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new NewSystemMessageEvent(false));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof NewSystemMessageEvent) {
            // Any NewSystemMessageEvent reloads from page 1, as a pull-down does, but without
            // cancelling pending requests.
            CheckFirstRequest(1);
        }
    }
}
