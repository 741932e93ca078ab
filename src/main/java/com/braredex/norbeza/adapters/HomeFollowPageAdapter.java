/*
 * Pages through a mixed list that holds group cards and user cards, and reuses item views through
 * a ViewHolder kept in each view's tag. Each page is filled from the type of its item. A group
 * gets a member count and a join button, and the join button sends an add-member request through
 * applyJoinGroups. A user gets a school line and a follow button, and the follow button caches the
 * profile and starts a conversation through AttentionConverUtils. Clicking a card records a
 * statistics event before any navigation.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.utils.AttentionConverUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.GroupsDetailActivity;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.events.RefreshHomeGroup;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.ApplyJoinGroupsResult;
import com.braredex.norbeza.model.RentPageResult;
import com.braredex.norbeza.model.bean.GroupEntity;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFollowPageAdapter extends RecyclingPagerAdapter {
    /**
     * Starts empty so getCount returns 0 when the constructor gets a null or empty list. Otherwise
     * the caller's list object itself is held, so later changes to it show up here.
     */
    private List<Object> mList = new ArrayList<>();
    private Activity mActivity;

    public HomeFollowPageAdapter(Activity activity,List<Object> list) {
        this.mActivity = activity;
        if (list != null && list.size() > 0) {
            this.mList = list;
        }
    }

    /**
     * Inflates and tags a new item view only when none is offered for reuse, and otherwise
     * recovers the holder from the tag. The views are then rebound for the item at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_follow_item, container, false);
            holder = new ViewHolder(convertView);
            // The holder is stored on the view so the else branch can reuse it without another
            // ButterKnife bind.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items that are neither a GroupBean nor a UserBean are not rebound, so the view keeps
        // whatever it showed last.
        final Object objectData = mList.get(position);
        if (objectData instanceof RentPageResult.DataBean.GroupBean) {
            final RentPageResult.DataBean.GroupBean mGroup = (RentPageResult.DataBean.GroupBean) objectData;
            holder.pic.setImageURI(mGroup.profileimgurl, 0);
            holder.name.setText(mGroup.name);
            // Joins the count to a string resource, e.g. cust_num 25 gives "25" followed by that
            // resource's text.
            holder.school.setText(mGroup.cust_num+mActivity.getString(R.string.homepage_str16));
            holder.sex.setVisibility(View.GONE);
            // A flag of 0 shows the join label with the button enabled. Any other value shows the
            // joined label and disables the button, so a joined group cannot be joined again from
            // here.
            if (mGroup.in_group_flag==0){
                holder.guanzhu.setText(R.string.homepage_str17);
                holder.guanzhu.setEnabled(true);
            }else {
                holder.guanzhu.setText(R.string.homepage_str18);
                holder.guanzhu.setEnabled(false);
            }
            // The event is recorded on every card click, but only a group with in_group_flag 0
            // opens the detail screen. For other groups the click does nothing more.
            holder.llGroupUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>(10);
                    map.put("go_id", mGroup.group_id);
                    StatisticsManager.onEvent(mActivity, "home_go_total", map);
                    if (mGroup.in_group_flag==0) {
                        // Builds a GroupEntity from the card data and sets country_id, tag_ids,
                        // announcement and tags to empty values. It travels as extra "object1"
                        // next to the plain group id in "object".
                        GroupEntity mGroupData = new GroupEntity();
                        mGroupData.group_id = mGroup.group_id;
                        mGroupData.name = mGroup.name;
                        mGroupData.profileimgurl = mGroup.profileimgurl;
                        mGroupData.country_id = "";
                        mGroupData.rid = mGroup.rid;
                        mGroupData.tag_ids = "";
                        mGroupData.announcement = "";
                        mGroupData.conv_id = mGroup.conv_id;
                        mGroupData.cust_num = mGroup.cust_num;
                        mGroupData.tags = new ArrayList<>();
                        mGroupData.in_group_flag = mGroup.in_group_flag;
                        Intent intent = new Intent(mActivity, GroupsDetailActivity.class);
                        intent.putExtra("object", mGroup.group_id);
                        intent.putExtra("UnAddGroups", true);
                        intent.putExtra("object1", mGroupData);
                        intent.putExtra("from", "HomeFragmentPage");
                        mActivity.startActivity(intent);
                    }
                }
            });
            // Only logged-in users send the join request. The button is passed along so the
            // response can relabel and disable it, and anyone else goes to the login view.
            holder.guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ZZApplication.getInstance().isLogin()) {
                        applyJoinGroups(mGroup.group_id, holder.guanzhu);
                    } else {
                        ZZApplication.getInstance().toLoginView(mActivity);
                    }
                }
            });
        }else if (objectData instanceof RentPageResult.DataBean.UserBean){
            final RentPageResult.DataBean.UserBean mUser = (RentPageResult.DataBean.UserBean) objectData;
            holder.pic.setImageURI(mUser.profileimgurl, 0);
            holder.name.setText(mUser.username);
            // Only a non-empty cityschool is written. When it is empty, the school text view is
            // left as it was.
            if (!StringUtils.isKong(mUser.cityschool)){
                holder.school.setText(mUser.cityschool);
            }
            holder.sex.setVisibility(View.GONE);
            // A flag of 0 means the user is not yet followed. The button is then enabled with the
            // follow label, and any other value disables it.
            if (mUser.is_attention_flag==0){
                holder.guanzhu.setText(mActivity.getString(R.string.add_guanzhu));
                holder.guanzhu.setEnabled(true);
            }else {
                holder.guanzhu.setText(mActivity.getString(R.string.yi_guanzhu));
                holder.guanzhu.setEnabled(false);
            }
            // The user page intent goes to toLoginView together with the activity rather than to
            // startActivity directly.
            holder.llGroupUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>(10);
                    map.put("go_id", mUser.cust_id);
                    StatisticsManager.onEvent(mActivity, "home_go_total", map);
                    Intent intent = new Intent(mActivity, UserInfoPageActivity.class);
                    intent.putExtra("object", mUser.cust_id);
                    intent.putExtra("from","HomeGroupUserAdapter");
                    ZZApplication.getInstance().toLoginView(mActivity,intent);
                }
            });
            // The attention event with from_id "1" is recorded before the login check, so it
            // counts taps by logged-out users too.
            holder.guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>(10);
                    map.put("from_id", "1");
                    StatisticsManager.onEvent(mActivity, "roommate_attention_total", map);
                    if (ZZApplication.getInstance().isLogin()) {
                        //加关注方法
                        LCChatKitUser user = new LCChatKitUser();
                        user.setAvatarUrl(mUser.profileimgurl);
                        user.setName(mUser.username);
                        user.setUserId(mUser.cust_id);
                        LCIMProfileCache.getInstance().cacheUser(user);
                        AttentionConverUtils.isSendEvent = false;
                        AttentionConverUtils.is_focus = "1";
                        AttentionConverUtils.getConversation(mUser.cust_id);
                        // The button switches to the followed state at once, without waiting for
                        // any result from getConversation. mUser.is_attention_flag is left
                        // unchanged.
                        holder.guanzhu.setText(mActivity.getString(R.string.yi_guanzhu));
                        holder.guanzhu.setEnabled(false);
                    } else {
                        ZZApplication.getInstance().toLoginView(mActivity);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Always false, so paging stops at the first and last items.
     */
    public boolean isInfiniteLoop() {
        return false;
    }

    /**
     * 申请加入群组
     * @param groupId
     */
    private void applyJoinGroups(final String groupId, final TextView guanzhuView) {
        // Posts the group id with an empty remark to the add-member endpoint. Volley delivers the
        // callbacks on the main thread.
        Map<String, String> param = new HashMap<>(10);
        param.put("remark", "");
        param.put("groupId", groupId);
        String URL_ApplyJoinGroups = "https://api.rental-app.example/v6.5/index.php/wechatapp/group/addGroupMember";
        MyJsonObjectRequest mRequest = new MyJsonObjectRequest(URL_ApplyJoinGroups, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    // Parse errors are caught below and only logged, leaving the button as it was.
                    ApplyJoinGroupsResult mData = new Gson().fromJson(response.toString(), ApplyJoinGroupsResult.class);
                    // Code 0 means the join succeeded. Any other code only shows the server's
                    // message.
                    if (mData.code == 0) {
                        ToastUtils.showShort(mData.message);
                        guanzhuView.setText(R.string.homepage_str18);
                        guanzhuView.setEnabled(false);
                        //通知群组内变动
                        RefreshHomeGroup mRefreshGroup = new RefreshHomeGroup();
                        mRefreshGroup.groupId = groupId;
                        EventBus.getDefault().post(mRefreshGroup);
                    } else {
                        ToastUtils.showShort(mData.message);
                    }
                } catch (Exception e) {
                    LogUtils.v(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            // Network failures are ignored, so the button stays enabled with its join label and no
            // message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        ZZApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Returns POSITION_NONE for any argument.
     */
    public int getItemPosition(RentPageResult.DataBean.ListBean object) {
        return POSITION_NONE;
    }

    /**
     * Maps an index to itself.
     */
    public int getPosition(int index) {
        return index;
    }

    /**
     * Its fields are filled by ButterKnife through the generated binding class, which assigns them
     * directly. They must therefore stay non-private.
     */
    class ViewHolder{
        @BindView(R.id.pic)
        MySimpleDraweeView pic;
        @BindView(R.id.sex)
        ImageButton sex;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.school)
        TextView school;
        @BindView(R.id.guanzhu)
        Button guanzhu;
        @BindView(R.id.ll_group_user)
        LinearLayout llGroupUser;
        ViewHolder(View view) {
            // Binding fails with an exception if the layout lacks any of the six ids.
            ButterKnife.bind(this, view);
        }
    }
}
