/*
 * Shows the members of a group chat so the user can pick one to @-mention. initData reads the
 * group id or conversation id from the intent. initView uses them to choose which request
 * getAtMemberList sends, sets up the list adapter and the search box, then starts the fetch.
 * Either response adds members to mlist, the full list, and copies them into the adapter's mList,
 * which is the displayed subset without the current client's own entry. Search rebuilds mList from
 * mlist. A tap on a row posts a GroupAtMemeberEvent for that member and closes the activity.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKitUser;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.GroupAtMemeberEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.GroupsDataResult;
import com.braredex.norbeza.model.bean.GroupMemberBean;
import com.braredex.norbeza.model.bean.WorkStatus;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

public class GroupAtMemberActivity extends BaseActivity {

    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.et_search_groups_number)
    EditText mEtSearchGroupsNumber;
    @BindView(R.id.lv_groups_number)
    ListView mLvGroupsNumber;
    private GroupNumberListAdapter mGroupNumberListAdapter;
    /**
     * Holds every fetched member, including the current client, and is the source the search
     * filter reads from. It is never cleared, so every response adds to it.
     */
    public List<LCChatKitUser> mlist = new ArrayList<>();
    /**
     * Taken from the "object" extra and sent as groupId by the group-detail request.
     */
    private String mGroupsId;
    private GroupsDataResult result;
    /**
     * Taken from the ChatConstants.CONVERSATION_ID extra and sent as conv_id. Whether it is set
     * decides which request getAtMemberList uses.
     */
    private String mConversationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_group_members_list;
    }

    @Override
    public String getTitleString() {
        return null;
    }


    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (null != intent) {
            // Both extras are optional, and a missing one leaves its field null.
            if (intent.hasExtra("object")) {
                mGroupsId = intent.getStringExtra("object");
            }
            if (intent.hasExtra(ChatConstants.CONVERSATION_ID)) {
                mConversationId = intent.getStringExtra(ChatConstants.CONVERSATION_ID);
            }
        }

    }

    /**
     * Set in initView and read by getAtMemberList to pick the request path.
     */
    boolean isNewSysGroup = false;

    @Override
    public void initView() {
        // Reads mConversationId, so initData must have run first. When isKong is true, the groupId
        // request keyed by mGroupsId is used instead.
        if (!StringUtils.isKong(mConversationId)) {
            isNewSysGroup = true;
        } else {
            isNewSysGroup = false;
        }
        // The adapter has to exist before the watcher and the fetch below, because both write into
        // its mList.
        mGroupNumberListAdapter = new GroupNumberListAdapter(mActivity);
        mLvGroupsNumber.setAdapter(mGroupNumberListAdapter);
        mEtSearchGroupsNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is trimmed and lowercased, and each name is lowercased too, so
                // matching is a case-insensitive substring test. For example, "  ANN" matches
                // "Joanna".
                final String searchString = editable.toString().trim().toLowerCase();
                mGroupNumberListAdapter.mList.clear();
                for (int i = 0; i < mlist.size(); i++) {
                    // The current client's own entry is never added, whatever the query.
                    if (mlist.get(i).name != null && mlist.get(i).name.toLowerCase().contains(searchString)
                            && !mlist.get(i).userId.equals(ChatConstants.clientId)) {
                        mGroupNumberListAdapter.mList.add(mlist.get(i));
                    }
                }
                // An empty query shows all of mlist again, except the clientId entry. This replaces
                // the result of the loop above, which would have skipped members without a name.
                if (StringUtils.isEmpty(searchString)) {
                    mGroupNumberListAdapter.mList.clear();
                    for (LCChatKitUser user : mlist) {
                        if (!user.userId.equals(ChatConstants.clientId)) {
                            mGroupNumberListAdapter.mList.add(user);
                        }
                    }
                }
                // The ListView shows the rebuilt mList only after this notification.
                mGroupNumberListAdapter.notifyDataSetChanged();
            }
        });
        // The fetch starts only after the watcher is installed. A query typed before the response
        // arrives is applied to whatever mlist holds at that moment.
        getAtMemberList();

    }

    /**
     * Loads the member list by one of two paths. With a conversation id, a Retrofit call sends
     * conv_id and maps each entry's id, nickname and avatar. Otherwise a Volley request sends
     * groupId and maps cust_id, username and profileimgurl. Both paths set the title to the member
     * count, add users to mlist, copy them into the adapter and remove the client's own id.
     */
    private void getAtMemberList() {
        if (isNewSysGroup) {
            Map<String, String> mapNew = new HashMap<>(10);
            mapNew.put("conv_id", mConversationId);
            // A new error handler is built for each call. It routes subscriber errors to
            // ResponseErrorListenerImpl, so onNext only ever sees successful responses.
            RxErrorHandler mRxErrorHandler = RxErrorHandler.builder().with(mApp)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
            new RetrofitApi();
            RetrofitApi.disrentApiService
                    .getWorkType(mapNew)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<WorkStatus>(mRxErrorHandler) {
                        @Override
                        public void onNext(WorkStatus data) {
                            LogUtils.v(new Gson().toJson(data));
                            // Only an error_code of 0 with a non-empty data list changes anything.
                            // Any other response leaves the title and list untouched and shows no
                            // message.
                            if (data.error_code == 0) {
                                if (null != data.data && data.data.size() > 0) {
                                    // The count includes the current client. For example, a group
                                    // of 5 that contains the user shows 5 in the title but 4 rows.
                                    mTitle.setText(String.format(getString(R.string.all_groups_num), data.data.size() + ""));

                                    for (int i = 0; i < data.data.size(); i++) {
                                        LCChatKitUser user = new LCChatKitUser();
                                        user.userId = data.data.get(i).id;
                                        user.name = data.data.get(i).nickname;
                                        user.avatarUrl = data.data.get(i).avatar;
                                        mlist.add(user);
                                    }
                                    // The whole of mlist is copied into mList first, and the
                                    // client's own id is then removed from mList only.
                                    mGroupNumberListAdapter.mList.addAll(mlist);
                                    for (int i = 0; i < mGroupNumberListAdapter.mList.size(); i++) {
                                        if (mGroupNumberListAdapter.mList.get(i).userId.equals(ChatConstants.clientId)) {
                                            mGroupNumberListAdapter.mList.remove(i);
                                        }
                                    }
                                    mGroupNumberListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>(10);
            map.put("groupId", mGroupsId);
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/v6.5/index.php/wechatapp/group/groupDetail", map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            LogUtils.v(response.toString());
                            try {
                                // Parsing and every field access run inside the try, so malformed
                                // JSON or missing data is logged and leaves the list empty.
                                result = new Gson().fromJson(response.toString(), GroupsDataResult.class);
                                if (result.code == 0) {
                                    // This is the same count as the other path, again including
                                    // the current client.
                                    mTitle.setText(String.format(getString(R.string.all_groups_num), result.data.groupMembers.size() + ""));
                                    for (int i = 0; i < result.data.groupMembers.size(); i++) {
                                        LCChatKitUser user = new LCChatKitUser();
                                        user.userId = result.data.groupMembers.get(i).cust_id;
                                        user.name = result.data.groupMembers.get(i).username;
                                        user.avatarUrl = result.data.groupMembers.get(i).profileimgurl;
                                        mlist.add(user);
                                    }
                                    mGroupNumberListAdapter.mList.addAll(mlist);
                                    for (int i = 0; i < mGroupNumberListAdapter.mList.size(); i++) {
                                        if (mGroupNumberListAdapter.mList.get(i).userId.equals(ChatConstants.clientId)) {
                                            mGroupNumberListAdapter.mList.remove(i);
                                        }
                                    }
                                    mGroupNumberListAdapter.notifyDataSetChanged();
                                } else {
                                    // A non-zero code shows the server's message as a toast
                                    // instead of filling the list.
                                    ToastUtils.showShort(result.message);
                                }

                            } catch (Exception e) {
                                LogUtils.v(e.toString());
                            }

                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors are only logged, so the screen keeps an empty list and the
                    // default title.
                    LogUtils.v(error.toString());
                }
            }));
        }
    }


    /**
     * Backs the ListView with mList, the filtered subset maintained by the activity. Rows are
     * shown in mList order.
     */
    public class GroupNumberListAdapter extends BaseAdapter {
        public List<LCChatKitUser> mList = new LinkedList<LCChatKitUser>();
        public Context mContext;
        public LayoutInflater mInflater;

        public GroupNumberListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public LCChatKitUser getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever filtering reorders or shrinks
            // mList.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view. The holder is stored in
            // the view's tag so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.group_number_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LCChatKitUser user = getItem(position);
            holder.mImgIcon.setImageURI(user.avatarUrl, 0);
            // When isKong is true for the name, the text view is hidden instead of keeping a
            // recycled row's old text visible.
            if (!StringUtils.isKong(user.name)) {
                holder.mTxtIcon.setVisibility(View.VISIBLE);
                holder.mTxtIcon.setText(user.name);
            } else {
                holder.mTxtIcon.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so that the click uses this row's position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 把选中的 at 的人发送过去
                    GroupMemberBean bean = new GroupMemberBean();
                    // The name is wrapped as "@" + name + " ". For example, "Ann" becomes "@Ann "
                    // with a trailing space.
                    bean.setMemberName("@" + mList.get(position).name + " ");
                    bean.setMemberId(mList.get(position).userId);
                    GroupAtMemeberEvent groupAtMemeberEvent = new GroupAtMemeberEvent();
                    List<GroupMemberBean> list = new ArrayList<GroupMemberBean>();
                    list.add(bean);
                    // The event carries the same bean twice, once as a one-element list and once
                    // on its own.
                    groupAtMemeberEvent.groupMemberBeanList = list;
                    groupAtMemeberEvent.bean = bean;
                    mEventBus.post(groupAtMemeberEvent);
                    // The activity closes right after the first tap, so only one member can be
                    // picked per visit.
                    finish();
                }
            });
            return convertView;
        }

        /**
         * ButterKnife.bind fills mImgIcon and mTxtIcon through the matching ViewBinding class. The
         * returned unbinder is not kept.
         */
        class ViewHolder {
            @BindView(R.id.img_icon)
            MySimpleDraweeView mImgIcon;
            @BindView(R.id.txt_icon)
            TextView mTxtIcon;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
