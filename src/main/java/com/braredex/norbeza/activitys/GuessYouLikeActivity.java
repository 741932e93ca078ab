/*
 * Shows a paged pull-to-refresh list of message items fetched from one of two API calls, chosen by
 * the intent's type extra, and opens each item's link when it is tapped. initData reads the title
 * and type and creates the adapter, which initView then attaches, so initData must run first.
 * Loads go through the inherited CheckFirstRequest with FIRST, REFRESH or MORE, and firstRequest
 * takes the same constants. It builds a page request and then either replaces the adapter's items
 * or appends to them. It also enables or disables pull-up depending on whether a full page came
 * back.
 */
package com.braredex.norbeza.activitys;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.FavourableResult;
import com.braredex.norbeza.retrofit.ResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DeepLinkRouter;
import com.braredex.norbeza.views.ZZFrameLayout;

import app.event.BaseEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GuessYouLikeActivity extends BaseActivity {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    /**
     * Created in initData; firstRequest edits its items list directly and then calls
     * notifyDataSetChanged.
     */
    MyAdapter adapter;
    //标题
    public String titleText;
    /**
     * 4 selects supplierReplyMessage; any other value, including 0 when the extra is missing, uses
     * getHotHouseMessage.
     */
    public int pageType;
    /**
     * currentPage starts at 1; pageSize is the count that decides whether more pages may exist.
     */
    int currentPage;
    int pageSize = 10;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_guess_you_like;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CheckFirstRequest(FIRST);
    }

    /**
     * FIRST (first load) and REFRESH (pull to refresh) restart at page 1 and replace the list.
     * MORE advances to the next page and appends.
     */
    @Override
    public void firstRequest(final int type) {
        if (type == FIRST || type == REFRESH) {
            currentPage = 1;
        } else {
            // The page is advanced before the request, and a failed load-more steps it back.
            currentPage += 1;
        }
        // page_size is sent as the literal 10, which matches pageSize.
        Map<String, Object> params = new HashMap<String, Object>(10);
        params.put("page", currentPage);
        params.put("page_size", 10);
        RxErrorHandler errorHandler = RxErrorHandler.builder().with(mApp).responseErrorListener(new ResponseErrorListener()).build();
        Observable<FavourableResult> observable = new ServiceRegistry().baseApi.getHotHouseMessage(params);
        if (pageType == 4) {
            observable = new ServiceRegistry().baseApi.supplierReplyMessage(params);
        }
        // The subscription is tied to the activity lifecycle, and errors reach errorHandler and
        // its ResponseErrorListener.
        observable.compose(compose(bindToLifecycle())).subscribe(new ErrorHandleSubscriber<FavourableResult>(errorHandler) {
            @Override
            public void onNext(FavourableResult data) {
                // The refresh indicator is stopped first, whatever the outcome.
                pullRefreshList.onRefreshComplete();
                try {
                    if (data.error_code == 0) {
                        // A full page keeps pull-up open. For example, 10 items set BOTH, while 7
                        // items or none set PULL_FROM_START, so no further MORE load can be
                        // pulled.
                        if (!ObjectUtils.isEmpty(data.data.data)) {
                            if (data.data.data.size() >= pageSize) {
                                pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else {
                            pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // FIRST and REFRESH replace the list and report its size. MORE appends and
                        // always reports 1, even when the page added nothing.
                        if (type == FIRST || type == REFRESH) {
                            if (data.data != null) {
                                adapter.items.clear();
                                adapter.items.addAll(data.data.data);
                                adapter.notifyDataSetChanged();
                                pullRefreshList.requestLayout();
                                showData(data.data.data.size());

                            } else {
                                showData(0);
                            }
                        } else if (type == MORE) {
                            if (data.data != null) {
                                adapter.items.addAll(data.data.data);
                                adapter.notifyDataSetChanged();
                            }
                            showData(1);
                        }

                    } else {
                        // A nonzero error_code on MORE undoes the advance. For example, if page 3
                        // fails, currentPage goes back to 2, and the next pull-up asks for page 3
                        // again.
                        if (type == MORE) {
                            currentPage -= 1;
                        }
                        showNetError(type);
                        ToastUtils.showShort(data.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (type == MORE) {
                        currentPage -= 1;
                    }
                    showNetError(type);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Network or HTTP errors get the same page rollback but no showNetError call.
                super.onError(t);
                pullRefreshList.onRefreshComplete();
                if (type == MORE) {
                    currentPage -= 1;
                }
            }
        });
    }


    @Override
    public String getTitleString() {
        return titleText;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("title")) {
                titleText = intent.getStringExtra("title");
            }

            if (intent.hasExtra("type")) {
                pageType = intent.getIntExtra("type", 5);
            }
        }
        adapter = new MyAdapter();
    }

    @Override
    public void initView() {
        pullRefreshList.setAdapter(adapter);

        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getRunningTasks(10) returns up to 10 tasks, and index 0 is the current one.
                    // If its base activity is MainActivity the screen just finishes; otherwise the
                    // login intent is started before finishing.
                    ActivityManager activityManager =
                            (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> appTask = activityManager.getRunningTasks(10);
                    if (appTask != null) {
                        if (TextUtils.equals(appTask.get(0).baseActivity.getClassName(), "com.braredex" + ".norbeza.activitys.MainActivity")) {
                            GuessYouLikeActivity.this.finish();
                        } else {
                            Intent loginIntent = ZZApplication.getInstance().createLoginIntent();
                            mActivity.startActivity(loginIntent);
                            GuessYouLikeActivity.this.finish();
                        }
                    }
                }
            });
        }
        // Both directions are open at the start; the first response narrows this through setMode.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

        // Pulling down asks for REFRESH (reload from page 1); pulling up asks for MORE (next page).
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                CheckFirstRequest(REFRESH);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(MORE);
            }
        });

    }

    class MyAdapter extends BaseAdapter {
        List<FavourableResult.DataEntity.DataEntityX> items = new ArrayList<FavourableResult.DataEntity.DataEntityX>();


        @Override
        public FavourableResult.DataEntity.DataEntityX getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated and given a tagged ViewHolder only when no recycled view is
            // available; recycled rows reuse the holder from their tag.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_my_favourable_message, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final FavourableResult.DataEntity.DataEntityX item = getItem(position);
            // Only row 0 shows viewEmpty. Setting visibility in both branches matters because
            // recycled rows keep earlier states.
            if (position == 0) {
                holder.viewEmpty.setVisibility(View.VISIBLE);
            } else {
                holder.viewEmpty.setVisibility(View.GONE);
            }

            // Each row shows created_at and hides the tv_date and date_out views, whatever the
            // item holds.
            holder.mLastUpdateTime.setVisibility(View.VISIBLE);
            holder.mLastUpdateTime.setText(item.created_at);
            holder.mTvTitle.setText(item.title);
            holder.mTvDate.setVisibility(View.GONE);
            holder.mDateOut.setVisibility(View.GONE);
            holder.mTvItemContent.setText(item.content);
            holder.mViewDetail.setText(R.string.see_detail);
            // The image is hidden when img_url is null or empty, so a recycled row doesn't keep a
            // visible image slot.
            if (!CommonUtils.isNullOrEmpty(item.img_url)) {
                holder.mPic.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(item.img_url).into(holder.mPic);
            } else {
                holder.mPic.setVisibility(View.GONE);
            }
            holder.mLlFavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A schema containing "webview" has its url query parameter decoded by Uri and
                    // opened in ADDetailActivity with sharing on. Any other schema goes to
                    // DeepLinkRouter together with web_schema.
                    if (item.schema.contains("webview")) {
                        String redirectCall = Uri.parse(item.schema).getQueryParameter("url");
                        Intent intent = new Intent(mActivity, ADDetailActivity.class);
                        intent.putExtra("adlink", redirectCall);
                        intent.putExtra("is_show_share_webview", true);
                        intent.putExtra("title", item.title);
                        startActivity(intent);
                    } else {
                        DeepLinkRouter.openSchema(mActivity, item.schema, item.web_schema);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.last_update_time)
            TextView mLastUpdateTime;
            @BindView(R.id.tv_title)
            TextView mTvTitle;
            @BindView(R.id.tv_item_content)
            TextView mTvItemContent;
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
            @BindView(R.id.view_empty)
            View viewEmpty;

            ViewHolder(View view) {
                // ButterKnife fills the fields through
                // GuessYouLikeActivity$MyAdapter$ViewHolder_ViewBinding, which throws if a
                // required view is missing.
                ButterKnife.bind(this, view);
            }
        }

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
    }
}
