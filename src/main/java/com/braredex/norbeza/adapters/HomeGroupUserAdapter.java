/*
 * Feeds a RecyclerView one row per group plus one row per user, and every row comes from a single
 * layout. Binding only toggles a spacer view, which is shown on the final row. setData swaps both
 * lists without notifying the RecyclerView, so the caller has to issue a notify call for a new
 * count to take effect.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.RefreshHomeGroup;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.ApplyJoinGroupsResult;
import com.braredex.norbeza.model.RentPageResult;
import com.braredex.norbeza.views.MySimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeGroupUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Both lists start empty, so getItemCount is 0 before setData is called.
     */
    private List<RentPageResult.DataBean.GroupBean> groupBeen = new ArrayList<>();
    private List<RentPageResult.DataBean.UserBean> userBeen = new ArrayList<>();
    private Context mActivity;

    public HomeGroupUserAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mActivity = context;
    }

    /**
     * Stores both lists as given. If either is null, getItemCount reports 0, so onBindViewHolder,
     * which reads both sizes, is not reached.
     */
    public void setData(List<RentPageResult.DataBean.GroupBean> groupBeen
            , List<RentPageResult.DataBean.UserBean> userBeen) {
        this.groupBeen = groupBeen;
        this.userBeen = userBeen;
    }

    /**
     * viewType is ignored; every row uses the same layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_recycleview2, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // The last position is the total count minus one. With 2 groups and 3 users only
            // position 4 shows the spacer, and every other position hides it again because holders
            // are recycled.
            if (position == groupBeen.size() + userBeen.size() - 1) {
                myHolder.view_empty3.setVisibility(View.VISIBLE);
            } else {
                myHolder.view_empty3.setVisibility(View.GONE);
            }
            groupBeen.size();
        }
    }

    @Override
    public int getItemCount() {
        if (groupBeen == null || userBeen == null) {
            return 0;
        }
        return groupBeen.size() + userBeen.size();
    }

    /**
     * 申请加入群组
     */
    private void applyJoinGroups(final String groupId, final TextView applyView,final TextView alreadyView) {
        Map<String, String> param = new HashMap<>(10);
        param.put("remark", "");
        param.put("groupId", groupId);
        String URL_ApplyJoinGroups = "https://api.rental-app.example/v6.5/index.php/wechatapp/group/addGroupMember";
        MyJsonObjectRequest mRequest = new MyJsonObjectRequest(URL_ApplyJoinGroups, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    ApplyJoinGroupsResult mData = new Gson().fromJson(response.toString(), ApplyJoinGroupsResult.class);
                    if (mData.code == 0) {
                        ToastUtils.showShort(mData.message);
                        applyView.setVisibility(View.GONE);
                        alreadyView.setVisibility(View.VISIBLE);
                        alreadyView.setText(R.string.homepage_str18);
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
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        ZZApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Looks up each child view once when the holder is created. view_empty3 is private, but the
     * enclosing adapter can still read it because this is a nested class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_group_user;
        public MySimpleDraweeView pic;
        public TextView tv_group_user_name;
        public TextView tv_number;
        public TextView tv_apply;
        public TextView tv_already;
        private View view_empty3;

        public MyViewHolder(View view) {
            super(view);
            ll_group_user = (LinearLayout) view.findViewById(R.id.ll_group_user);
            pic = (MySimpleDraweeView) view.findViewById(R.id.pic);
            tv_group_user_name = (TextView) view.findViewById(R.id.tv_group_user_name);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_apply = (TextView) view.findViewById(R.id.tv_apply);
            tv_already = (TextView) view.findViewById(R.id.tv_already);
            view_empty3 = view.findViewById(R.id.view_empty3);
        }
    }
}
