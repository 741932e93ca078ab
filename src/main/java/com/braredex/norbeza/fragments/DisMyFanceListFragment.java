/*
 * Shows the current user's fan list as pages fetched from a JSON endpoint in a pull-to-refresh
 * list. onCreateView inflates and binds the layout, then initView builds the adapter, wires the
 * pull-down and pull-up listeners and asks for the first load. firstRequest turns a state code
 * into a page number, posts the request and, on reply, replaces or appends rows in the adapter's
 * list. The page counter and the adapter list are shared between these callbacks, and the list
 * mode is switched by reply size to stop pull-up when no more rows are expected. The inner adapter
 * draws each fan row, handles the follow button and opens a user page on tap.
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

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.utils.AttentionConverUtils;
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

public class DisMyFanceListFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mListMyFansDetails;
    private View rootView;
    private FansListAdapter mFansListAdapter;

    /**
     * Last page requested, counting from 1. It is reset to 1 for states 0 and 1, incremented on
     * pull-up and rolled back when a pull-up fails.
     */
    int page;

    /**
     * Page size sent to the server; a reply with fewer rows than this is taken as the last page.
     */
    int num = 10;

    /**
     * 当前用户id
     */
    private String mCustId;
    private Unbinder unbinder;

    public static DisMyFanceListFragment newInstance() {
        DisMyFanceListFragment fragment = new DisMyFanceListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_fans_list, null);
        // Binding must happen before initView, which uses the bound list view; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        // The user id is read once here and reused for every page request.
        mCustId = mApp.mUserInfo.id;

        mFansListAdapter = new FansListAdapter(mActivity);
        mListMyFansDetails.setAdapter(mFansListAdapter);

        //设置刷新模式
        mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);

        //设置刷新监听器
        mListMyFansDetails.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mApp.cancelRequestQueue(this.getClass().getSimpleName());
                CheckFirstRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(2);
            }
        });

        // The state codes passed to CheckFirstRequest here are the values firstRequest branches
        // on: 0 for the initial load, 1 for pull-down and 2 for pull-up.
        CheckFirstRequest(0);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onEventMainThread(IEvent event) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds the page request for a state code: 0 and 1 restart at page 1, and any other value
     * advances one page. For example, after pages 1 and 2 are loaded, a pull-up sends page=3 with
     * num=10.
     */
    @Override
    public void firstRequest(int mState) {
        if (mState == 0 || mState == 1) {
            page = 1;
        } else {
            ++page;
        }

        HashMap<String, String> mParams = new HashMap<>(10);
        mParams.put("user_id", mCustId);
        mParams.put("type", String.valueOf(2));
        mParams.put("page", String.valueOf(page));
        mParams.put("num", String.valueOf(num));

        MyJsonObjectRequest mJsonRequestGet = new MyJsonObjectRequest("https://api.housing.example/v6.5/index.php/focus/focuslist",
                mParams,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        // The refresh spinner is stopped before parsing, so it also stops when
                        // parsing throws.
                        mListMyFansDetails.onRefreshComplete();
                        try {
                            MyFansResult mBeanTemp = mGson.fromJson(response.toString(), MyFansResult.class);
                            // A non-zero code shows the server message as a toast and leaves the
                            // list unchanged.
                            if (mBeanTemp.code == 0) {
                                // With num 10, a reply of 7 rows or of none switches to pull-down
                                // only, so no further pull-up is offered; a full 10 rows
                                // re-enables both directions.
                                if (ObjectUtils.isEmpty(mBeanTemp.data) ||
                                        mBeanTemp.data.size() < num) {
                                    mListMyFansDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                } else {
                                    mListMyFansDetails.setMode(PullToRefreshBase.Mode.BOTH);
                                }
                                if (mState == 0 || mState == 1) {
                                    // A null data array on a refresh leaves the old rows in place
                                    // and reports zero to showData.
                                    if (mBeanTemp.data != null) {
                                        // Clearing before adding makes a refresh replace, not
                                        // duplicate, the rows already shown.
                                        mFansListAdapter.mList.clear();
                                        mFansListAdapter.mList.addAll(mBeanTemp.data);
                                        mFansListAdapter.notifyDataSetChanged();
                                        mListMyFansDetails.requestLayout();
                                        showData(mBeanTemp.data.size());
                                    } else {
                                        showData(0);
                                    }

                                } else if (mState == 2) {
                                    if (mBeanTemp.data != null) {
                                        mFansListAdapter.mList.addAll(mBeanTemp.data);
                                        mFansListAdapter.notifyDataSetChanged();
                                    }
                                    // showData receives a fixed 1 on pull-up, whatever the size of
                                    // the page.
                                    showData(1);
                                }
                            } else {
                                ToastUtils.showShort(mBeanTemp.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.v(e.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.v(error.toString());
                        // The view field is null once the fragment's view has been unbound, so an
                        // error that arrives after onDestroyView returns here.
                        if (mListMyFansDetails == null) {
                            return;
                        }
                        mListMyFansDetails.onRefreshComplete();
                        if (mState == 2) {
                            // Rolling back the counter makes the next pull-up ask for the same
                            // page again: page 3 fails, the counter returns to 2, and the retry
                            // sends 3.
                            --page;
                        }
                    }
                }
        );
        mApp.addToRequestQueue(mJsonRequestGet);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the list field, which the error listener above checks.
        unbinder.unbind();
    }

    /**
     * As a non-static inner class it can call the fragment's getString in getView. Its rows come
     * from mList, which firstRequest clears and fills directly before calling
     * notifyDataSetChanged.
     */
    public class FansListAdapter extends BaseAdapter {

        public List<MyFansResult.DataEntity> mList = new LinkedList<MyFansResult.DataEntity>();
        /**
         * 包含动作 需要context
         */
        public Context mContext;
        /**
         * 满足加载自定义item布局
         */
        public LayoutInflater mInflater;

        /**
         * 构造函数
         */
        public FansListAdapter(Context context) {
            super();
            this.mContext = context;
            this.mInflater = LayoutInflater.from(mContext);
        }

        /**
         * 源数据个数
         */
        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * 返回某一个数据
         */
        @Override
        public MyFansResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        /**
         * 返回item的id，即其位置
         */
        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change when rows are replaced on refresh.
            return position;
        }

        /**
         * 寻找滞留 复用 item获取被生成的布局view对象
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row is inflated and its holder stored as the view tag only when no recycled
            // view is offered. Recycled views reuse the tagged holder, so every property set below
            // must be set on both branches of each condition.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.fans_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final MyFansResult.DataEntity entity = getItem(position);
            // The age badge shows when age parses above zero, or when sex is present and not "-1".
            // For example, age "0" with sex "1" gives a visible badge with the girl icon and no
            // text, while sex "-1" with no age hides it.
            if (StringUtils.toInt(entity.age) > 0 || !(StringUtils.isKong(entity.sex) || "-1".equals(entity.sex))) {
                holder.mAge.setVisibility(View.VISIBLE);
            } else {
                holder.mAge.setVisibility(View.GONE);
            }
            if (StringUtils.toInt(entity.age) > 0) {
                holder.mAge.setText("" + entity.age);
                holder.mAge.setCompoundDrawablePadding(2);// Drawable与text距离为2个像素
            } else {
                holder.mAge.setText("");
                holder.mAge.setCompoundDrawablePadding(0);// 没有年龄，Drawable与text无间距
            }
            // Sex "0" and "1" each pick an icon and a background; any other value, empty or not,
            // gets the orange background and no icon.
            if (entity.sex != null && !StringUtils.isEmpty(entity.sex)) {
                if (ObjectUtils.equals("0", entity.sex)) {
                    holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_boy, 0, 0, 0);
                    holder.mAge.setBackgroundResource(R.color.age_man_bg);
                } else if (ObjectUtils.equals("1", entity.sex)) {
                    holder.mAge.setBackgroundResource(R.color.uz_txt_red);
                    holder.mAge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_girl, 0, 0, 0);// 女生
                } else {
                    // 未知性别
                    holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                    holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                // 未知性别
                holder.mAge.setBackgroundResource(R.color.uz_orange_color);
                holder.mAge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The identity label is shown only for a non-blank description that matches none of
            // the three status strings, which are compared as localized resources.
            if (!StringUtils.isKong(entity.identity_desc) &&
                    !StringUtils.isEquals(entity.identity_desc, getString
                            (R.string.authentication_not_certified)) &&
                    !StringUtils.isEquals(entity.identity_desc, getString(R.string
                            .identiting)) &&
                    !StringUtils.isEquals(entity.identity_desc, getString(R.string
                            .identity_failed))) {

                holder.mNorbezaIdentity.setVisibility(View.VISIBLE);
                holder.mNorbezaIdentity.setText(entity.identity_desc);
                // Color.parseColor throws IllegalArgumentException when identity_color is not a
                // recognised color string, and getView does not catch it.
                holder.mNorbezaIdentity.setBackgroundColor(Color.parseColor(entity
                        .identity_color));
            } else {
                holder.mNorbezaIdentity.setVisibility(View.GONE);
            }

            if (!StringUtils.isKong(entity.username)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.username);
            } else {
                holder.mName.setVisibility(View.GONE);
            }

            if (!StringUtils.isKong(entity.follower_num)) {
                holder.mTvFansNum.setVisibility(View.VISIBLE);
                holder.mTvFansNum.setText(getString(R.string.fans) + ":" + entity.follower_num);
            } else {
                holder.mTvFansNum.setVisibility(View.GONE);
            }

            if (!StringUtils.isKong(entity.school)) {
                holder.mSchool.setVisibility(View.VISIBLE);
                holder.mSchool.setText(entity.school);
            } else {
                holder.mSchool.setVisibility(View.GONE);
            }

            // A blank avatar url falls back to the default image address.
            holder.mPic.setImageURI(!StringUtils.isKong(entity.profileimgurl) ? entity.profileimgurl
                    : "http://pic.housing.example/geren/default_photo.png", 0);

            holder.mTvGuanzhu.setVisibility(View.VISIBLE);
            // Only focus_status 3 gets a clickable follow button. That case also caches the fan's
            // name, avatar and id in the chat profile cache.
            if (entity.focus_status == 3) {
                // 显示关注按钮
                LCChatKitUser user = new LCChatKitUser();
                user.setAvatarUrl(entity.profileimgurl);
                user.setName(entity.username);
                user.setUserId(entity.cust_id);
                LCIMProfileCache.getInstance().cacheUser(user);

                holder.mTvGuanzhu.setText(R.string.add_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color
                        .uz_txt_red));
                holder.mTvGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static fields of AttentionConverUtils are set before getConversation
                        // is called with the fan's id.
                        AttentionConverUtils.isSendEvent = false;
                        AttentionConverUtils.is_focus = "1";
                        AttentionConverUtils.getConversation(entity.cust_id);

                        // The click writes the new focus_status into the entity, so a recycled row
                        // redraws with the same result. user_focus_status 0 sets it to 1 and 1
                        // sets it to 2, and the listener is removed so the button cannot fire
                        // twice; other values change nothing on screen.
                        if (entity.user_focus_status == 0) {
                            entity.focus_status = 1;
                            holder.mTvGuanzhu.setOnClickListener(null);
                            holder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                            holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R
                                    .color.uz_txt_content));
                        } else if (entity.user_focus_status == 1) {
                            entity.focus_status = 2;
                            holder.mTvGuanzhu.setOnClickListener(null);
                            holder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                            holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R
                                    .color.uz_txt_content));
                        }
                    }
                });
            } else if (entity.focus_status == 1) {
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.yi_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color
                        .uz_txt_content));
            } else if (entity.focus_status == 2) {
                holder.mTvGuanzhu.setOnClickListener(null);
                holder.mTvGuanzhu.setText(R.string.huxiang_guanzhu);
                holder.mTvGuanzhu.setTextColor(mContext.getResources().getColor(R.color
                        .uz_txt_content));
            }

            // Tapping anywhere on the row opens the user page, passing cust_id under the key
            // "object".
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, UserInfoPageActivity.class);
                    mIntent.putExtra("object", entity.cust_id);
                    mContext.startActivity(mIntent);
                }
            });

            return convertView;
        }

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

            /**
             * Binding here fills the holder fields through the matching binding class, once per
             * inflated row.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
