/*
 * Shows a scrolling list of video items that loads more as the user reaches the end. initView sets
 * up a vertical XRecyclerView with pull-to-refresh turned off, attaches a VideoListAdapter, and
 * loads the first page through refresh. refresh and more both request the same list endpoint with
 * the current lat/lng on an IO thread, turn the response into a list of VideoItem, and apply it on
 * the main thread. They share the adapter's public mList and isEnd. refresh replaces the list,
 * while more appends to it and tells the recycler whether further pages may follow.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.VideoListResult;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.PriceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.braredex.norbeza.AppConfig2;

public class VideoListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;

    /**
     * Sets both the number of items built per response and the cut-off for isEnd. A batch of 10
     * keeps load-more active, while a batch of 7 would mark the end of the list.
     */
    public static final int pageSize = 10;

    /**
     * Created in initView, and the refresh and more callbacks use it, so no request may finish
     * before initView has run.
     */
    private VideoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The returned layout must hold backBtn, title, no_data and mXRecyclerView, because
     * VideoListActivity_ViewBinding looks each of them up as a required view.
     */
    @Override
    protected int getLayoudId() {
        return R.layout.video_list_activity;
    }

    @Override
    public String getTitleString() {
        return "视频看房";
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With pull-to-refresh off, the first page comes only from the refresh call at the end of
        // initView, and reaching the end of the list calls onLoadMore, which runs more.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VideoListAdapter();
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                more();
            }
        });

        // Runs after setAdapter, so the adapter already exists when the first result comes back.
        refresh();
    }

    @Override
    public void initData() {

    }


    /**
     * Replaces the whole list with a new first batch and switches between the empty message and
     * the list.
     */
    private void refresh() {
        // reset clears the recycler's loading and no-more flags, so load-more works again after an
        // earlier setNoMore(true).
        mXRecyclerView.reset();
        // Only one key is sent: latlng, read from AppConfig2 at the moment of the call, so a
        // changed location affects the next request.
        Map<String, String> rqMap = new HashMap<>(10);
        rqMap.put("latlng", AppConfig2.latLng);
        // With subscribeOn set to IO, the request and this map step both run off the main thread;
        // only the finished list reaches the main thread through observeOn.
        Observable<List<VideoItem>> observable =
                RetrofitApi.getInstance().rqVideosList("https://api.househub.example/v6.5/index.php/wechatapp/Ads/adlist", rqMap)
                        .map(new Function<VideoListResult, List<VideoItem>>() {
                            @Override
                            public List<VideoItem> apply(VideoListResult roomListResult) throws Exception {
                                // The response is not used yet; placeholder items are shown instead.
                                List<VideoItem> list = new ArrayList<>();

                                for (int i = 0; i < pageSize; i++) {
                                    VideoItem item = new VideoItem();
                                    item.imageUrl = "https://pic.househub.example/houseImages2/2c/3716525ad4719a62fa25433cb4ce31f33e6c5b.jpg";
                                    item.title = "title" + i;
                                    item.views = "views";
                                    item.price = "us:120万起";
                                    item.des = "des";
                                    list.add(item);
                                }

                                return list;
                            }
                        });

        // The dialog is shown before subscribing, and both the success and the error handler
        // cancel it, so it does not stay on screen after either outcome.
        showDialog();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // Clearing before addAll leaves only this batch in the list; isEnd is
                            // then taken from the batch size alone.
                            adapter.mList.clear();
                            adapter.mList.addAll(result);
                            adapter.isEnd = result.size() < pageSize;

                            // An empty result hides the recycler and shows the noData text
                            // instead, and a non-empty one does the reverse.
                            if (adapter.mList.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                mXRecyclerView.setVisibility(View.GONE);
                            } else {
                                noData.setVisibility(View.GONE);
                                mXRecyclerView.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();
                            mXRecyclerView.refreshComplete();
                            cancelDialog();
                        },
                        error -> {
                            // On failure the current list stays as it was; ending the dialog and
                            // the refresh state keeps the screen usable.
                            error.printStackTrace();
                            LogUtils.v(error.getMessage());
                            cancelDialog();
                            mXRecyclerView.refreshComplete();
                        });
    }


    /**
     * Appends the next batch to the current list, with no dialog, and updates the recycler's
     * no-more state.
     */
    private void more() {
        mXRecyclerView.reset();
        Map<String, String> rqMap = new HashMap<>(10);
        rqMap.put("latlng", AppConfig2.latLng);
        Observable<List<VideoItem>> observable =
                RetrofitApi.getInstance().rqVideosList("https://api.househub.example/v6.5/index.php/wechatapp/Ads/adlist", rqMap)
                        .map(new Function<VideoListResult, List<VideoItem>>() {
                            @Override
                            public List<VideoItem> apply(VideoListResult roomListResult) throws Exception {
                                // The response is not used yet; placeholder items are shown instead.
                                List<VideoItem> list = new ArrayList<>();

                                for (int i = 0; i < pageSize; i++) {
                                    VideoItem item = new VideoItem();
                                    item.imageUrl = "https://pic.househub.example/houseImages2/2c/3716525ad4719a62fa25433cb4ce31f33e6c5b.jpg";
                                    item.title = "title" + i;
                                    item.views = "views";
                                    item.price = "us:120万起";
                                    item.des = "des";
                                    list.add(item);
                                }

                                return list;
                            }
                        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // The new items are added after the existing ones; for example, a
                            // refresh of 10 followed by one load-more of 10 gives 20 rows.
                            adapter.mList.addAll(result);
                            adapter.isEnd = result.size() < pageSize;

                            // The check uses the combined list, so an empty batch after earlier
                            // items still leaves the list visible.
                            if (adapter.mList.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                mXRecyclerView.setVisibility(View.GONE);
                            } else {
                                noData.setVisibility(View.GONE);
                                mXRecyclerView.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();

                            // A short batch calls setNoMore(true), which stops further load-more
                            // calls; otherwise loadMoreComplete re-arms the recycler for the next
                            // scroll to the end.
                            if (adapter.isEnd) {
                                mXRecyclerView.setNoMore(true);
                            } else {
                                mXRecyclerView.loadMoreComplete();
                            }
                        },
                        error -> {
                            // Ending the load-more state lets a later scroll to the end try the
                            // request again.
                            error.printStackTrace();
                            LogUtils.v(error.getMessage());
                            mXRecyclerView.loadMoreComplete();
                        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void firstRequest(int type) {

    }


    /**
     * Keeps its rows in the public mList and isEnd, which the activity changes directly; each such
     * change must be followed by notifyDataSetChanged.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<VideoItem> mList = new ArrayList<>();
        public boolean isEnd = false;

        /**
         * Resets the rows and the end flag without telling the recycler, so the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void clear() {
            mList.clear();
            isEnd = false;
        }


        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Throws IndexOutOfBoundsException for any position outside mList.
         */
        public VideoItem getItem(int position) {
            return mList.get(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Passing false for attachToRoot lets RecyclerView add the row to the parent itself,
            // while the parent still supplies the layout params.
            View view = mInflater.inflate(R.layout.item_video_list_item, parent, false);
            holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
            // The cast holds because onCreateViewHolder returns only this ViewHolder type,
            // whatever the viewType.
            ViewHolder holder = (ViewHolder) holder_;
            VideoItem item = getItem(position);
            // The stored URL goes through ImageUrlUtils before loading, and the shared display
            // options from ImageloaderUtil control how the image appears in bg.
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(item.imageUrl, 5),
                    holder.bg, ImageloaderUtil.options_update_house_image);
            holder.name.setText(item.title);
            holder.views.setText(item.views);
            // The price is formatted by PriceUtils with a color resource and the activity, not put
            // in with setText directly.
            PriceUtils.setPriceText(holder.price, item.price, R.color.uz_txt_content, mActivity);
            holder.des.setText(item.des);
            // A new listener is set on every bind, so a recycled row replaces the listener from
            // its previous item.
            holder.bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * The nine annotated fields are filled by ButterKnife.bind, which uses
         * VideoListActivity$VideoListAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.bg)
            ImageView bg;
            @BindView(R.id.house_tag)
            TextView houseTag;
            @BindView(R.id.noHouseTitle)
            TextView noHouseTitle;
            @BindView(R.id.noHouse)
            LinearLayout noHouse;
            @BindView(R.id.relativeLayout1)
            RelativeLayout relativeLayout1;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.views)
            TextView views;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.des)
            TextView des;

            ViewHolder(View view) {
                super(view);
                // Fields are usable only after this call, and binding throws if the row layout
                // lacks any required id.
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Holds the display strings for one row; because it is private, only this activity creates and
     * reads it.
     */
    private class VideoItem {
        public String imageUrl;
        public String title;
        public String views;
        public String price;
        public String des;
    }
}
