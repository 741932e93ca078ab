/*
 * Lists the comments for the hid passed in the intent, ten per request, under a header showing the
 * comment count and average star rating. A FIRST or REFRESH load fills the list from the start and
 * may pin one extra comment at its top. Pulling from the end loads the next page until a short
 * page marks the end. The screen reloads from the start whenever it resumes after a pause, such as
 * when returning from PublishEvaluationActivity. Likes from the adapter go through
 * invokeOnClickLike, and publishComment opens PublishEvaluationActivity directly or through the
 * login view.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.NewCommentAdapter;
import com.braredex.norbeza.events.UpdateCommentEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NewCommentResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiuXuePingJiaActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    /**
     * Read from the intent's "object" extra, sent with every list and like request, and passed on
     * to PublishEvaluationActivity.
     */
    private String hid;
    /**
     * This is the last page loaded, counted from 1. FIRST and REFRESH loads send no "page"
     * parameter, and MORE asks for page + 1.
     */
    private int page = 1;
    /**
     * initData overwrites this default with the "type" extra; if that extra is missing the field
     * becomes null, and firstRequest then sends the text "null".
     */
    private String type = "0";
    /**
     * This and startLevel live in the list header inflated in initView, not in the activity
     * layout, so they are looked up there rather than bound.
     */
    TextView evaluationNum;
    RatingBar startLevel;
    @Bind(R.id.publish_comment)
    TextView publishComment;
    private NewCommentAdapter mNewCommentAdapter;
    private ListView listView;
    /**
     * Set by every onPause and cleared by the next onResume, so the first resume after onCreate
     * does not start a second load.
     */
    private boolean shouldRefreshComment;

    private NewCommentAdapter.OnClickLikeListener mOnClickLikeListener = new NewCommentAdapter.OnClickLikeListener() {
        @Override
        public void setOnClickLikeListener(String comment_id) {
            invokeOnClickLike(comment_id);
        }
    };

    /**
     * Sends hid and the comment id; on code 0 it shows the server message and posts
     * UpdateCommentEvent, while any other code, a missing code or a network error shows nothing.
     */
    private void invokeOnClickLike(String comment_id) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        params.put("id", comment_id);
        MyJsonObjectRequest mRequest = new MyJsonObjectRequest(
                "https://api.rental.example/v3.7/index.php/comment/upForHouse", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.d(response.toString());
                        try {
                            // getInt throws JSONException when "code" is absent or not a number;
                            // that case is only printed.
                            int code = response.getInt("code");
                            if (code == 0) {
                                ToastFactory.showToast(mContext, response.getString("message"));
                                mEventBus.post(new UpdateCommentEvent());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mApplication.addToRequestQueue(mRequest);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Starts the initial load in the FIRST state, so the header and list show the server's
        // data once it answers.
        CheckFirstRequest(FIRST);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (shouldRefreshComment) {
            // Resetting to 1 makes the next MORE ask for page 2 after this reload.
            page = 1;
            CheckFirstRequest(REFRESH);
            shouldRefreshComment = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        shouldRefreshComment = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitleString() {
        return getString(R.string.user_evaluation);
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        if (i != null) {
            hid = i.getStringExtra("object");
            type = i.getStringExtra("type");
        }

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Only pulling up at the bottom triggers a load, and every pull is a MORE request.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(MORE);
            }
        });
        mNewCommentAdapter = new NewCommentAdapter(mActivity, mApplication);
        mNewCommentAdapter.setOnClickLikeListener(mOnClickLikeListener);
        listView = mPullRefreshListView.getRefreshableView();
        View topCommentView = mInflater.inflate(R.layout.top_comment, null);
        evaluationNum = (TextView) topCommentView.findViewById(R.id.evaluation_num);
        startLevel = (RatingBar) topCommentView.findViewById(R.id.start_level);
        // Placeholders until the first response: a count of "0" and a five-star rating.
        evaluationNum.setText(String.format(mApplication.getString(R.string.review_num_text), "0"));
        startLevel.setRating(5);
        // The header is added before setAdapter, which ListView on older Android versions
        // requires; it takes list position 0, ahead of the comments.
        listView.addHeaderView(topCommentView);
        listView.setAdapter(mNewCommentAdapter);
        publishComment.setOnClickListener(this);
    }

    @Override
    public void firstRequest(final int mState) {
        MMLog.d("mState = " + mState);
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        params.put("type", "" + type);
        // MORE appends the next page, while FIRST and REFRESH replace the whole list.
        if (mState == MORE) {
            // When the last response marked the end, no request is sent: the pull indicator is
            // cleared 200 ms later and a no-more-data toast is shown.
            if (mNewCommentAdapter.isEnd) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete();
                    }
                }, 200);
                ToastFactory.showToast(getResources().getString(R.string.no_more_data));
                return;
            }
            // Example: with page 2 loaded this asks for page 3; the page field itself only
            // advances once the response succeeds.
            params.put("page", String.valueOf(page + 1));
        }
        // The page size also drives the end test below, which compares the number of returned
        // items against it.
        params.put("pageSize", "10");
        MyJsonObjectRequest mRequest = new MyJsonObjectRequest(
                "https://api.rental.example/v3.7/index.php/comment/listForHouse", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NewCommentResult mResult = new Gson().fromJson(
                                    response.toString(), NewCommentResult.class);
                            if (mResult.code == 0) {
                                List<NewCommentResult.DataEntity.ListEntity> data = mResult.data.list;
                                //显示置顶的评论
                                if (mState == FIRST || mState == REFRESH) {
                                    NewCommentResult.DataEntity.ListEntity listEntity = new NewCommentResult.DataEntity.ListEntity();
                                    NewCommentResult.DataEntity.UpMaxCountDataEntity upMaxCountDataEntity = mResult.data.up_max_count_data;
                                    // The pinned entry is built only when all six checked fields
                                    // are non-null; profile_img_url and has_up are copied without
                                    // a check. It goes in at index 0 of the returned page.
                                    if (upMaxCountDataEntity != null && upMaxCountDataEntity.username != null && upMaxCountDataEntity.comment_id != null && upMaxCountDataEntity.comments != null && upMaxCountDataEntity.star != null && upMaxCountDataEntity.insert_time != null && upMaxCountDataEntity.up_count != null) {
                                        listEntity.username = upMaxCountDataEntity.username;
                                        listEntity.profile_img_url = upMaxCountDataEntity.profile_img_url;
                                        listEntity.comment_id = upMaxCountDataEntity.comment_id;
                                        listEntity.comments = upMaxCountDataEntity.comments;
                                        listEntity.star = upMaxCountDataEntity.star;
                                        listEntity.insert_time = upMaxCountDataEntity.insert_time;
                                        listEntity.up_count = upMaxCountDataEntity.up_count;
                                        listEntity.has_up = upMaxCountDataEntity.has_up;
                                        // Inserted before the end test, so it counts toward the
                                        // page: nine returned comments plus the pinned one make
                                        // ten, which is not below pageSize, so pulling stays
                                        // enabled.
                                        data.add(0, listEntity);
                                    }
                                }
                                // count fills the header text, and star_avg must parse as a float;
                                // a null or non-numeric value throws and ends in the JSON error
                                // toast.
                                evaluationNum.setText(String.format(mApplication.getString(R.string.review_num_text), mResult.data.count));
                                startLevel.setRating(Float.valueOf(mResult.data.star_avg));

                                if (MORE == mState) {
                                    // page is read back from this request's own parameter, so it
                                    // only moves forward on a successful MORE; a failed one is
                                    // retried with the same number.
                                    page = Integer.valueOf(params.get("page"));
                                    mNewCommentAdapter.mList.addAll(data);
                                    mNewCommentAdapter.notifyDataSetChanged();
                                } else {
                                    mNewCommentAdapter.mList.clear();
                                    mNewCommentAdapter.mList.addAll(data);
                                    mNewCommentAdapter.notifyDataSetChanged();
                                    // Position 0 is the header, so the view scrolls back to the
                                    // top.
                                    listView.setSelection(0);
                                }
                                mPullRefreshListView.onRefreshComplete();
                                // A page shorter than pageSize marks the end and disables pulling;
                                // a full page clears isEnd and re-enables pull-from-end, so a
                                // later REFRESH can reopen paging.
                                if (data.size() < Integer.valueOf(params.get("pageSize"))) {
                                    mNewCommentAdapter.isEnd = true;
                                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                                } else {
                                    mNewCommentAdapter.isEnd = false;
                                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                                }
                                showData(mNewCommentAdapter.getCount(), getString(R.string.no_reviews));
                                // An empty page also shows a no-more-data toast.
                                if (data.size() == 0) {
                                    ToastFactory.showToast(mContext,
                                            getString(R.string.no_more_data));
                                }
                            } else {
                                // A nonzero code leaves the list and page untouched and shows the
                                // server's message.
                                mPullRefreshListView.onRefreshComplete();
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext,
                                    getString(R.string.json_error));
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // showNetError receives the state, and onRefreshComplete follows here as it does
                // on the success, server-error and parse-failure paths.
                showNetError(mState);
                mPullRefreshListView.onRefreshComplete();
            }
        });
        mApplication.addToRequestQueue(mRequest);
    }

    @Override
    public void onClick(View view) {
        // Both branches build the same intent carrying hid; when the user is not logged in, the
        // intent is handed to mApplication.toLoginView instead of being started here.
        if (publishComment == view) {
            if (mApplication.isLogin()) {
                Intent mIntent = new Intent(mContext, PublishEvaluationActivity.class);
                mIntent.putExtra("object", hid);
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(mContext, PublishEvaluationActivity.class);
                mIntent.putExtra("object", hid);
                mApplication.toLoginView(mActivity, mIntent);
            }
        }
    }
}
