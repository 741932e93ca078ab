/*
 * Shows the logged-in user's followed users in a pull-to-refresh list that is loaded page by page
 * from a focus-list endpoint, with a local text filter. When the user confirms a tap on a row, the
 * chosen user is sent as a card over the event bus and the screen closes. firstRequest takes a
 * state: 0 from onCreate and 1 from pull-down both reload from page 1 and replace the list, while
 * 2 from pull-up fetches the next page and appends it. The search box filters only the rows the
 * main adapter already holds into a second adapter and list view, and swaps which list is visible.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalnenor.event.SendUserCardEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.MyFansResult;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class SelectMyFocusUserActivity extends BaseActivity {

    /**
     * Page size sent to the server; a reply with fewer rows than this is taken as the last page
     * and turns off pull-up.
     */
    int num = 50;

    /**
     * One-based page counter shared by every request: reset to 1 on reload, raised before a
     * pull-up request and lowered again if that request fails.
     */
    int page;

    @BindView(R.id.user_list)
    PullToRefreshListView userList;

    @BindView(R.id.search_result)
    ListView searchResult;

    private InviteFriendAdapter mInviteFriendAdapter;
    /**
     * Holds the filtered subset for searchResult; its rows are the same entity objects as in
     * mInviteFriendAdapter.
     */
    private InviteFriendAdapter searchResultAdapter;

    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;

    @BindView(R.id.search_text)
    ClearEditText searchText;

    @BindView(R.id.no_data)
    View no_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_select_user;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        no_data.setVisibility(View.GONE);
        mInviteFriendAdapter = new InviteFriendAdapter(mActivity);
        searchResultAdapter = new InviteFriendAdapter(mActivity);
        searchResult.setAdapter(searchResultAdapter);
        userList.setAdapter(mInviteFriendAdapter);

        userList.setMode(PullToRefreshBase.Mode.BOTH);
        userList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pending requests under this class's simple name are cancelled before the reload
                // resets page to 1.
                mApp.cancelRequestQueue(getClass().getSimpleName());
                CheckFirstRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(2);
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the box restores the full list and hides the empty view without
                // reloading anything.
                if (TextUtils.isEmpty(s)) {
                    searchResult.setVisibility(View.GONE);
                    userList.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                } else {
                    searchResult.setVisibility(View.VISIBLE);
                    userList.setVisibility(View.GONE);

                    // The filter is rebuilt from scratch on every edit. String.contains is
                    // case-sensitive, so "an" matches "Hannah" but not "HANNAH", and entries with
                    // a null username never match.
                    searchResultAdapter.mList.clear();
                    for (int i = 0; i < mInviteFriendAdapter.mList.size(); i++) {
                        MyFansResult.DataEntity user = mInviteFriendAdapter.mList.get(i);
                        if (user.username != null && user.username.contains(s)) {
                            searchResultAdapter.mList.add(user);
                        }
                    }
                    // The empty view shows only when the filter matched nothing; because only
                    // loaded pages are searched, users on later pages are not found until they are
                    // pulled up.
                    no_data.setVisibility(searchResultAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                    searchResultAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public String getTitleString() {
        return getString(R.string.my_guanzhu);
    }


    @Override
    public void firstRequest(final int mState) {
        showLoading(mState);
        // Example: after pages 1 and 2 are loaded, page is 2; a pull-up sets it to 3, while a
        // pull-down or the first load sets it back to 1.
        if (mState == 0 || mState == 1) {
            page = 1;
        } else {
            page++;
        }

        HashMap<String, String> param = new HashMap<>(10);
        param.put("user_id", mApp.getLogin().im.userId);
        param.put("type", "1");
        param.put("page", "" + page);
        param.put("num", "" + num);

        MyJsonObjectRequest req = new MyJsonObjectRequest("https://api.housing.example/app6.5/index.php/focus/focuslist", param, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                // Ends the pull animation before parsing, so it stops even when parsing throws
                // below.
                userList.onRefreshComplete();
                try {
                    MyFansResult result = mGson.fromJson(response.toString(), MyFansResult.class);
                    if (result.code == 0) {
                        // With num 50, a page of 50 rows keeps pull-up on; a page of 20 rows, an
                        // empty page or null data leaves only pull-down.
                        if (ObjectUtils.isEmpty(result.data) || result.data.size() < num) {
                            userList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            userList.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // Reload path: the list is replaced only when data is present. Null data
                        // clears nothing, reports zero rows and shows the empty view.
                        if (mState == 0 || mState == 1) {
                            if (result.data != null) {
                                mInviteFriendAdapter.mList.clear();
                                mInviteFriendAdapter.mList.addAll(result.data);
                                mInviteFriendAdapter.notifyDataSetChanged();
                                userList.requestLayout();
                                showData(result.data.size());
                                no_data.setVisibility(View.GONE);
                            } else {
                                showData(0);
                                no_data.setVisibility(View.VISIBLE);
                            }
                        } else if (mState == 2) {
                            if (result.data != null) {
                                mInviteFriendAdapter.mList.addAll(result.data);
                                mInviteFriendAdapter.notifyDataSetChanged();
                            }
                            showData(1);
                            no_data.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero code undoes the pull-up increment, so the next pull-up asks
                        // for the same page again; e.g. page 3 fails, page returns to 2, and the
                        // retry requests 3.
                        if (mState == 2) {
                            page--;
                        }
                        showNetError(mState);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling is treated like a server error, with
                    // the same page rollback.
                    e.printStackTrace();
                    if (mState == 2) {
                        page--;
                    }
                    showNetError(mState);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures also end the pull animation and roll the page back for pull-up
                // before the error is reported for this state.
                userList.onRefreshComplete();
                if (mState == 2) {
                    page--;
                }
                showNetError(mState);
            }
        });
        mApp.addToRequestQueue(req);
    }

    /**
     * Inner adapter over a mutable public list; callers change mList directly and must call
     * notifyDataSetChanged themselves.
     */
    public class InviteFriendAdapter extends BaseAdapter {

        public List<MyFansResult.DataEntity> mList = new LinkedList<>();

        public LayoutInflater mInflater;
        public Activity mActivity;

        public InviteFriendAdapter(Activity context) {
            mActivity = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public MyFansResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {

            ViewHolder holder = null;

            // Recycled rows reuse the ViewHolder stored in the tag, so views are looked up only
            // when a row is first inflated.
            if (contentView == null) {
                contentView = mInflater.inflate(R.layout.select_user_list_item, parent, false);
                holder = new ViewHolder(contentView);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }

            final MyFansResult.DataEntity entity = getItem(position);
            holder.mName.setText(entity.username);
            holder.mPic.setImageURI(entity.profileimgurl, 0);
            // The listener is replaced on every bind, so a recycled row always acts on the entity
            // at its current position.
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(SelectMyFocusUserActivity.this.mActivity)
                            .content(R.string.send_user_card)
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Posts the selected entity to the event bus and then closes
                                    // this screen; cancelling the dialog does neither.
                                    mEventBus.post(new SendUserCardEvent(entity));
                                    finish();
                                }
                            }).show();
                }
            });
            return contentView;
        }

        /**
         * Fields are filled by ButterKnife.bind from the view passed in; the returned unbinder is
         * not kept.
         */
        class ViewHolder {
            @BindView(R.id.pic)
            MySimpleDraweeView mPic;
            @BindView(R.id.name)
            TextView mName;
            @BindView(R.id.ll_fans_item)
            LinearLayout mLlFansItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
