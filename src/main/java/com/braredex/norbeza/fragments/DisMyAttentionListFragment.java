/*
 * Shows a paged, pull-to-refresh list of the users tied to the signed-in account, with age, sex,
 * name, identity label, school, follower count and focus status for each. onCreateView binds the
 * list view and calls initView. initView sets up the adapter and refresh listener, then asks for
 * the first page. Pull-down and pull-up events ask for page 1 or the next page. firstRequest posts
 * the paged request, and its callbacks fill or extend the adapter's list. The fragment and its
 * inner FansListAdapter share mList, which only the response callback changes. They also share the
 * page counter, which firstRequest moves forward and the error path moves back.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.MyFansResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class DisMyAttentionListFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mListMyFansDetails;
    private View rootView;
    private Unbinder unbinder;
    private FansListAdapter mFansListAdapter;
    private String mCustId;
    /**
     * Current page number; it starts at 0 and is set to 1 by the first load, so the first request
     * always asks for page 1.
     */
    int page;
    /**
     * Page size sent to the server; a response holding fewer rows than this ends paging.
     */
    int num = 10;
    public static DisMyAttentionListFragment newInstance() {
        DisMyAttentionListFragment disGuanZhuFragment = new DisMyAttentionListFragment();
        return disGuanZhuFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not resolved
        // against a container.
        rootView = inflater.inflate(R.layout.frag_fans_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The signed-in user's id is read once here and sent as user_id on every page request.
        mCustId = mApp.mUserInfo.id;
        mFansListAdapter = new FansListAdapter(mActivity);
        mListMyFansDetails.setAdapter(mFansListAdapter);
        // Both pull directions start enabled; each successful response then narrows or restores
        // this depending on how many rows came back.
        mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
        mListMyFansDetails.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down first asks mApp to cancel requests under this class's simple name
                // before reloading from page 1.
                mApp.cancelRequestQueue(getClass().getSimpleName());
                CheckFirstRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(2);
            }
        });
        // Starts the initial load with state 0 once the adapter and listener are attached, so the
        // response always has a list to fill.
        CheckFirstRequest(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mListMyFansDetails is null, which is why the error callback checks it
        // before touching the list.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Adapter over mList. It recycles row views through a ViewHolder kept in each row's tag, so
     * every bind must set each property of a reused row again.
     */
    public class FansListAdapter extends BaseAdapter {

        public Context mContext;
        public LayoutInflater mInflater;
        /**
         * Filled only by firstRequest's response callback. It is cleared for state 0 or 1 and
         * appended to for state 2.
         */
        public List<MyFansResult.DataEntity> mList = new LinkedList<>();

        class ViewHolder {
            @BindView(R.id.pic)
            MySimpleDraweeView mPic;
            @BindView(R.id.name)
            TextView mName;
            @BindView(R.id.age)
            TextView mAge;
            @BindView(R.id.group_label_layout)
            TextView mNorbezaIdentity;
            @BindView(R.id.ageLayout)
            LinearLayout mAgeLayout;
            @BindView(R.id.ll_fans_item)
            LinearLayout mLlFansItem;
            @BindView(R.id.school)
            TextView mSchool;
            @BindView(R.id.tv_fans_num)
            TextView mTvFansNum;
            @BindView(R.id.tv_guanzhu)
            TextView mTvGuanzhu;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public FansListAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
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
            // The position serves as the id, so ids change whenever rows shift after a refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and given a holder only when no recycled view is offered;
            // otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.fans_list_item, parent,false);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MyFansResult.DataEntity entity = getItem(position);

            // The age badge is hidden only when both the age and the sex are missing. For example,
            // age "0" with sex "1" still shows an empty badge with the girl icon.
            if (StringUtils.toInt(entity.age) <= 0 && (StringUtils.isKong(entity.sex) || "-1".equals(entity.sex))) {
                holder.mAge.setVisibility(View.GONE);
            } else {
                holder.mAge.setVisibility(View.VISIBLE);
            }

            // Any age above 0 is shown with 2px padding next to the icon. Otherwise the text is
            // cleared and the padding is set to 0, so a recycled row keeps no old value.
            if (StringUtils.toInt(entity.age) > 0) {
                holder.mAge.setText(entity.age + "");
                holder.mAge.setCompoundDrawablePadding(2);

            } else {
                holder.mAge.setText("");
                holder.mAge.setCompoundDrawablePadding(0);
            }

            // Every sex branch sets both the background and the left drawable. Sex "0" gets the
            // boy icon and the age_man_bg colour. Sex "1" gets the girl icon and uz_txt_red. An
            // empty value or any other value gets orange with no icon.
            if (entity.sex == null || StringUtils.isEmpty(entity.sex)) {
                holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (ObjectUtils.equals("0", entity.sex)) {
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_boy, 0, 0, 0);
                holder.mAge.setBackgroundResource(R.color.age_man_bg);
            } else if (ObjectUtils.equals("1", entity.sex)) {
                holder.mAge.setBackgroundResource(R.color.uz_txt_red);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_girl, 0, 0, 0);
            } else {
                holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (!StringUtils.isKong(entity.identity_desc)) {
                holder.mNorbezaIdentity.setVisibility(View.VISIBLE);
                holder.mNorbezaIdentity.setText(entity.identity_desc);
                // The background is parsed from identity_color only when there is an identity
                // description to show.
                holder.mNorbezaIdentity.setBackgroundColor(Color.parseColor(entity.identity_color));
            } else {
                holder.mNorbezaIdentity.setVisibility(View.GONE);
            }

            // memoname is used before username; the name view is hidden only when both are blank.
            if (!StringUtils.isKong(entity.memoname)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.memoname);
            } else if (!StringUtils.isKong(entity.username)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.username);
            } else {
                holder.mName.setVisibility(View.GONE);
            }

            if (!StringUtils.isKong(entity.follower_num)) {
                holder.mTvFansNum.setVisibility(View.VISIBLE);
                // The label is built as the localized fans string, then a colon, then the count,
                // e.g. "<fans>:25".
                holder.mTvFansNum.setText(getString(R.string.fans)+":"+ entity.follower_num);
            } else {
                holder.mTvFansNum.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(entity.school)) {
                holder.mSchool.setVisibility(View.VISIBLE);
                holder.mSchool.setText(entity.school);
            } else {
                holder.mSchool.setVisibility(View.GONE);
            }
            holder.mPic.setImageURI(entity.profileimgurl,0);
            // The button is made visible on every bind; its text and colour depend on
            // focus_status: 3 uses add_guanzhu in red, 1 uses yi_guanzhu and 2 uses
            // huxiang_guanzhu, both in the content colour.
            holder.mTvGuanzhu.setVisibility(View.VISIBLE);
            if (entity.focus_status == 3) {
                holder.mTvGuanzhu.setText(R.string.add_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_red));
            } else if (entity.focus_status == 1) {
                holder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
            } else if (entity.focus_status == 2) {
                holder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color.uz_txt_content));
            }

            // A new listener is attached on each bind and captures this row's entity, so a
            // recycled row opens the profile of the user it now shows, passing cust_id under the
            // "object" extra.
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, UserInfoPageActivity.class);
                    i.putExtra("object", entity.cust_id);
                    mContext.startActivity(i);
                }
            });

            return convertView;
        }

    }

    @Override
    public void onEventMainThread(IEvent e) {

    }

    @Override
    public void firstRequest(final int mState) {
        // 0: first load, 1: pull down refresh, 2: load next page
        if (mState == 1 || mState == 0) {
            // States 0 and 1 restart at page 1; state 2 moves to the next page. For example, after
            // pages 1–3 are loaded, a pull-up asks for page 4.
            page = 1;
        } else {
            page++;
        }
        final int type = 1;
        HashMap<String, String> params = new HashMap<>(10);
        params.put("user_id", mCustId);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("num", String.valueOf(num));

        MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest("https://api.example/app6.5/index.php/focus/focuslist", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());

                // The refresh indicator is stopped before parsing, so it still ends if parsing
                // throws.
                mListMyFansDetails.onRefreshComplete();

                try {
                    MyFansResult result = mGson.fromJson(response.toString(), MyFansResult.class);
                    if (result.code == 0) {
                        // A full page (10 or more rows) keeps pull-up enabled. For example, 7 rows
                        // switch the list to pull-from-start only, ending further paging until a
                        // refresh returns a full page.
                        if (!ObjectUtils.isEmpty(result.data) && result.data.size() >= num) {
                            mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListMyFansDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        if (mState == 1 || mState == 0) {
                            if (result.data != null) {
                                // A refresh replaces the whole list, so rows from earlier pages
                                // don't stay after a pull-down.
                                mFansListAdapter.mList.clear();
                                mFansListAdapter.mList.addAll(result.data);
                                mFansListAdapter.notifyDataSetChanged();
                                mListMyFansDetails.requestLayout();
                                showData(result.data.size());
                            } else {
                                // A successful response with no data array reports 0 rows, and
                                // mList is left untouched.
                                showData(0);
                            }
                        } else if (mState == 2) {
                            if (result.data != null) {
                                mFansListAdapter.mList.addAll(result.data);
                                mFansListAdapter.notifyDataSetChanged();
                            }
                           // On a load-more, showData always gets 1, whatever the number of rows
                           // appended.
                           showData(1);
                        }
                    } else {
                        // A non-zero code shows the server's message and leaves the list and page
                        // mode as they were.
                        ToastUtils.showShort(result.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The view may already be unbound by onDestroyView when the error arrives, so
                // nothing is touched in that case.
                if (mListMyFansDetails == null) {
                    return;
                }
                mListMyFansDetails.onRefreshComplete();
                if (mState == 2) {
                    // A failed load-more rolls the page back. For example, if page 4 fails, page
                    // returns to 3, so the next pull-up asks for 4 again.
                    page--;
                }
                showNetError(mState);
            }
        });

        mApp.addToRequestQueue(mJsonObjectRequest);
    }

}
