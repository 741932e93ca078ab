/*
 * Lets the user choose users and invite them into a group. initData reads the group id and its
 * current members from the intent. firstRequest fetches up to 200 users, drops anyone already in
 * the group and fills InviteFriendAdapter. Tapping a row toggles its cust_id in mCustIdSet and
 * adds the entity to, or removes it from, the horizontal strip backed by InviteListAdapter; the
 * search box narrows the rows by username. The preview button joins the chosen ids with commas and
 * sends them in one GET request, and a successful reply closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.db.ThirdPartUser;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.InviteFriendResult;
import com.braredex.norbeza.model.MyFansResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.HorizontalListView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InviteToGroupActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.previewBtn)
    TextView previewBtn;
    @BindView(R.id.search_text)
    ClearEditText searchText;
    @BindView(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    @BindView(R.id.lv_invite_friend)
    ListView lvInviteFriend;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    private InviteFriendAdapter friendListAdapter;

    /**
     * Holds the cust_id of every ticked row. It decides each row's selected state and becomes the
     * custIds payload. Because it is a set, a second tap on the same user removes it instead of
     * adding a duplicate.
     */
    private HashSet<String> mCustIdSet = new HashSet<>();
    /**
     * Holds the cust_id values of users already in the group; firstRequest leaves out any fetched
     * user whose id is here.
     */
    private HashSet<String> mAddedId = new HashSet<>();

    int page;
    int num = 10;

    private String mUserId;
    private String groupId;
    private ArrayList<ThirdPartUser> thirdPartUsers;
    private InviteListAdapter mSelectrdAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // The "object" extra is the target group id; the "object1" extra is a parcelable list of
        // the group's current members.
        groupId = getIntent().getStringExtra("object");
        thirdPartUsers = getIntent().getParcelableArrayListExtra("object1");
        mUserId = mApp.getLogin().im.userId;
        // Only cust_id is kept from each member, so later checks compare ids, not objects.
        for (ThirdPartUser thirdPartUser : thirdPartUsers) {
            mAddedId.add(thirdPartUser.cust_id);
        }
    }

    @Override
    public void initView() {
        // A single listener handles the preview button: onClick compares the clicked view against
        // previewBtn.
        previewBtn.setOnClickListener(this);
        //添加横向list
        mSelectrdAdapter = new InviteListAdapter(mActivity);
        horizontalListView.setAdapter(mSelectrdAdapter);

        //添加list

        friendListAdapter = new InviteFriendAdapter(mActivity);
        lvInviteFriend.setAdapter(friendListAdapter);
        //输入框
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering always starts from quanList, the full fetched list, so deleting
                // characters widens the result again. The test is a case-sensitive substring
                // match, so "an" matches "Jan" but not "AN", and an entry with a null username
                // never matches.
                String input = s.toString();
                if (!StringUtils.isKong(input)) {
                    List<MyFansResult.DataEntity> filterList = new LinkedList<>();
                    for (MyFansResult.DataEntity entity : friendListAdapter.quanList) {
                        if (entity.username != null && entity.username.contains(input))
                            filterList.add(entity);
                    }
                    friendListAdapter.srcList = filterList;
                    friendListAdapter.notifyDataSetChanged();
                } else {
                    // When the box is cleared, srcList is pointed back at the quanList object
                    // itself, not at a copy.
                    friendListAdapter.srcList = friendListAdapter.quanList;
                    friendListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the initial load with FIRST.
        CheckFirstRequest(FIRST);

    }

    /**
     * Re-runs the fetch; the state value only travels on to showLoading and showNetError.
     */
    private void CheckRefresh(int state) {
        firstRequest(state);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.invite_to_group);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_invite_to_group;
    }

    /**
     * Fetches one page of up to 200 entries in a single call, always asking for page 1.
     */
    @Override
    public void firstRequest(final int mState) {
        showLoading(mState);
        Map<String, String> params = new HashMap<>(10);
        params.put("user_id", mUserId);
        params.put("type", "1");
        params.put("num", "200");
        params.put("page", "1");
        // The request goes onto the application's shared queue. The listeners run later on the
        // main thread, so the adapter swap below happens on the UI thread.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/focus/focuslist", params, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        final String s = response.toString();
                        LogUtils.v(s);
                        try {
                            MyFansResult myFansResult = new Gson().fromJson(s, MyFansResult.class);
                            // A code of 0 means success. Any other code shows the error view plus
                            // the server's message. A JSON parse failure or a null data list is
                            // caught below and shows the same error view.
                            if (myFansResult.code == 0) {
                                //清除所有数据
                                List<MyFansResult.DataEntity> datas = myFansResult.data;
                                //过滤已添加的群成员
                                friendListAdapter = new InviteFriendAdapter(mActivity);
                                lvInviteFriend.setAdapter(friendListAdapter);
                                // Both lists receive the same entity objects. For example, 3
                                // returned users with one already in mAddedId leave 2 rows in
                                // srcList and 2 in quanList.
                                for (MyFansResult.DataEntity data : datas) {
                                    if (!mAddedId.contains(data.cust_id)) {
                                        friendListAdapter.srcList.add(data);
                                        friendListAdapter.quanList.add(data);
                                    }
                                }
                                friendListAdapter.notifyDataSetChanged();
                                // Scrolls back to the top after the rows are replaced.
                                lvInviteFriend.setSelection(0);
                                showData(1);
                            } else {
                                showNetError(mState);
                                ToastUtils.showShort(myFansResult.message);
                            }
                        } catch (Exception e) {
                            //如果遇到异常也要显示错误界面
                            showNetError(mState);
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == previewBtn) {
            // Appends each id with a trailing comma and then removes the last comma, so the set
            // {a,b,c} becomes "a,b,c". The order is the HashSet's iteration order, not the order
            // of taps. The length check keeps deleteCharAt from running on an empty buffer when
            // nothing is selected.
            StringBuffer custIdsBuff = new StringBuffer();
            for (String id : mCustIdSet) {
                custIdsBuff.append(id + ",");
            }
            if (custIdsBuff.length() > 0)
                custIdsBuff.deleteCharAt(custIdsBuff.length() - 1);
            //发送邀请
            inviteFriend(custIdsBuff);
        }
    }

    /**
     * Shows a dialog while the invite is in flight. The response listener closes it in finally and
     * the error listener closes it too, so it is dismissed on either path. With code 0 the server
     * message is shown and the activity finishes; with any other code only the message is shown
     * and the selection stays in place.
     */
    private void inviteFriend(StringBuffer custIdsBuff) {
        showDialog();
        Map<String, String> mParam = new HashMap<>(10);
        mParam.put("custIds", custIdsBuff.toString());
        mParam.put("groupId", groupId);
        mApp.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET, "https://api.rental-app.example/v6.5/index.php/wechatapp/group/inviteFriends", mParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    InviteFriendResult inviteFriendResult = new Gson().fromJson(response.toString(), InviteFriendResult.class);
                    if (inviteFriendResult.code == 0) {
                        ToastUtils.showShort(inviteFriendResult.message);
                        finish();
                    } else {
                        ToastUtils.showShort(inviteFriendResult.message);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged, and the user sees no toast.
                    LogUtils.v(e.toString());
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.v(error.toString());
                cancelDialog();
            }
        }));
    }

    /**
     * quanList holds every fetched user who is not yet in the group. srcList is what the list
     * shows: either quanList itself or a filtered list built by the search watcher. Selection
     * lives in the outer mCustIdSet, not in the adapter, so it survives filtering, row recycling
     * and adapter replacement.
     */
    public class InviteFriendAdapter extends BaseAdapter {
        public List<MyFansResult.DataEntity> quanList = new LinkedList<>();
        public List<MyFansResult.DataEntity> srcList = new LinkedList<MyFansResult.DataEntity>();
        public boolean isEnd = false;
        public Activity mActivity;

        public InviteFriendAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(mActivity);
        }

        public LayoutInflater mInflater;

        @Override
        public int getCount() {
            return srcList.size();
        }

        @Override
        public MyFansResult.DataEntity getItem(int position) {
            return srcList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the ViewHolder kept in the view's tag, so each call resets the
         * name, its visibility, the image, the tick and the click listener. Any of these left
         * unset would show the previous entity's value on a reused row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.invite_friend_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MyFansResult.DataEntity entity = getItem(position);
            // An empty name hides the text view instead of leaving a blank line.
            if (!StringUtils.isKong(entity.username)) {
                holder.mName.setVisibility(View.VISIBLE);
                holder.mName.setText(entity.username);
            } else {
                holder.mName.setVisibility(View.GONE);
            }
            holder.mPic.setImageURI(entity.profileimgurl, 0);
            // The tick comes from mCustIdSet on every bind, so it stays right after filtering or
            // scrolling.
            holder.mIvSelect.setSelected(mCustIdSet.contains(entity.cust_id));
            // A fresh listener is attached on each bind and captures this row's entity, so a
            // recycled row toggles the user it currently shows.
            holder.mLlFansItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each toggle updates three things together: the id set, this list's ticks,
                    // and the strip's entity list, whose size decides whether the strip is
                    // visible. For example, removing the only selected user leaves size 0 and
                    // hides the strip.
                    if (mCustIdSet.contains(entity.cust_id)) {
                        mCustIdSet.remove(entity.cust_id);
                        notifyDataSetChanged();
                        mSelectrdAdapter.mInviteDateList.remove(entity);
                        horizontalListView.setVisibility(mSelectrdAdapter.mInviteDateList.size() > 0 ? View.VISIBLE : View.GONE);
                        mSelectrdAdapter.notifyDataSetChanged();
                    } else {
                        mCustIdSet.add(entity.cust_id);
                        notifyDataSetChanged();
                        mSelectrdAdapter.mInviteDateList.add(entity);
                        horizontalListView.setVisibility(mSelectrdAdapter.mInviteDateList.size() > 0 ? View.VISIBLE : View.GONE);
                        mSelectrdAdapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.pic)
            MySimpleDraweeView mPic;
            @BindView(R.id.name)
            TextView mName;
            @BindView(R.id.ll_fans_item)
            LinearLayout mLlFansItem;
            @BindView(R.id.iv_select)
            ImageView mIvSelect;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Backs the horizontal strip of chosen users. Its list changes only in the friend rows' click
     * handler and keeps entities in the order they were tapped.
     */
    public class InviteListAdapter extends BaseAdapter {
        public LinkedList<MyFansResult.DataEntity> mInviteDateList = new LinkedList<>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public InviteListAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mInviteDateList.size();
        }

        @Override
        public MyFansResult.DataEntity getItem(int position) {
            return mInviteDateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the same view-recycling pattern as the friend list; the name view is hidden when
         * the username is empty.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.invite_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MyFansResult.DataEntity item = getItem(position);
            if (!StringUtils.isKong(item.username)) {
                holder.mInviteName.setText(item.username);
                holder.mInviteName.setVisibility(View.VISIBLE);
            } else {
                holder.mInviteName.setVisibility(View.GONE);
            }
            holder.mInvitePic.setImageURI(item.profileimgurl, 0);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.invite_pic)
            MySimpleDraweeView mInvitePic;
            @BindView(R.id.invite_name)
            TextView mInviteName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
