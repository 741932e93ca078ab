/*
 * Shows recommended users in a RecyclerView, one row per RecomendListResult.DataBean, with an
 * avatar, the username, the cityschool text and a follow button. onBindViewHolder sets two click
 * handlers on each row. The button logs a statistics event, then either caches the user's profile
 * and opens a conversation through AttentionConverUtils, or routes to login. The row itself logs
 * an event and passes an intent for UserInfoPageActivity to ZZApplication.toLoginView. Follow
 * state lives in each bean's isEnable field, so it survives view recycling.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.jalnenor.utils.AttentionConverUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.model.RecomendListResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *@des 推荐好友列表adapter
 */
public class RecommdFriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * Starts as an empty ArrayList, so getItemCount returns 0 when the constructor receives null
     * or an empty list.
     */
    private List<RecomendListResult.DataBean> mList = new ArrayList<>();
    private int flag = 0;         //1/4

    public RecommdFriendListAdapter(Activity activity, List<RecomendListResult.DataBean> list, int flag){
        mActivity = activity;
        // A non-empty list is kept by reference, not copied, so the adapter reads the caller's own
        // list; null or empty keeps the default list.
        if(list != null && list .size() > 0){
            mList = list;
        }
        this.flag = flag;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.recommed_friend_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder baseHolder, int position) {

        if(baseHolder instanceof ViewHolder){
            final  ViewHolder holder = (ViewHolder) baseHolder;
            final RecomendListResult.DataBean bean = mList.get(position);
            // An empty profile URL falls back to a fixed default avatar image.
            if(!StringUtils.isEmpty(bean.profileimgurl)){
                holder.mPic.setImageURI(bean.profileimgurl, 0);
            }else {
                holder.mPic.setImageURI("http://pic.example/geren/default_photo.png", 0);
            }
            if(!StringUtils.isKong(bean.username)){
                holder.mName.setText(bean.username);
            }
            if(!StringUtils.isKong(bean.cityschool)){
                holder.mSchool.setText(bean.cityschool);
            }

            //true 未关注, false 已关注
            holder.mGuanzhu.setEnabled(bean.isEnable);
            // mGuanzhuText is the button text read from the layout when the holder was created, so
            // an enabled button gets its original text back even if this view was last bound to a
            // followed row.
            holder.mGuanzhu.setText(bean.isEnable ? holder.mGuanzhuText : mActivity.getString(R.string.yi_guanzhu));

            //单个关注好友
            holder.mGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //统计埋点
                    HashMap<String,String> attrs = new HashMap<>(10);
                    // The flag picks the from_id attribute: flag 1 sends "4", flag 4 sends "3",
                    // and any other flag sends the event with no from_id.
                    if(flag == 1){
                        attrs.put("from_id","4");
                    }else if(flag == 4){
                        attrs.put("from_id","3");
                    }
                    StatisticsManager.onEvent(mActivity,"roommate_attention_total", attrs);

                    // Only a logged-in user can follow; otherwise the click only routes to login
                    // and the button keeps its state.
                    if(ZZApplication.getInstance().isLogin()){
                        //保存用户信息
                        LCChatKitUser user = new LCChatKitUser();
                        user.setAvatarUrl(bean.profileimgurl);
                        user.setName(bean.username);
                        user.setUserId(bean.cust_id);
                        // Builds an LCChatKitUser from the bean's avatar, name and cust_id and
                        // stores it in LCIMProfileCache before the conversation step.
                        LCIMProfileCache.getInstance().cacheUser(user);

                        //保存会话
                        AttentionConverUtils.isSendEvent = false;
                        // These are static fields on AttentionConverUtils, assigned right before
                        // getConversation, and any other code using that class shares them.
                        AttentionConverUtils.is_focus = "1";
                        AttentionConverUtils.getConversation(bean.cust_id);
                        holder.mGuanzhu.setText(mActivity.getString(R.string.yi_guanzhu));
                        holder.mGuanzhu.setEnabled(false);
                        // Writing false back to the bean keeps the followed state when the row is
                        // rebound after scrolling, since binding reads isEnable.
                        bean.isEnable = false;
                    }else {
                        ZZApplication.getInstance().toLoginView(mActivity);
                    }
                }
            });

            //item 点击去他人详情
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //统计事件
                    HashMap<String,String> attrs = new HashMap<>(10);
                    // Each row click logs home_go_total with the clicked user's cust_id as go_id.
                    attrs.put("go_id", bean.cust_id);
                    StatisticsManager.onEvent(mActivity,"home_go_total", attrs);

                    Intent i = new Intent(mActivity, UserInfoPageActivity.class);
                    i.putExtra("object", bean.cust_id);
                    // The intent carries cust_id under the key "object" and is handed to
                    // toLoginView instead of being started here.
                    ZZApplication.getInstance().toLoginView(mActivity,i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views, looked up once when the item is inflated, so binding avoids repeated
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        View view;
        MySimpleDraweeView mPic;
        TextView mName;
        TextView mSchool;
        TextView mGuanzhu;
        CharSequence mGuanzhuText;
        LinearLayout mItem;
        ViewHolder(View v) {
            super(v);
            view = v;
            mPic = (MySimpleDraweeView) view.findViewById(R.id.pic);
            mName = (TextView) view.findViewById(R.id.name);
            mSchool = (TextView) view.findViewById(R.id.school);
            mGuanzhu = (TextView) view.findViewById(R.id.guanzhu);
            // This is captured before any bind changes the text, so it keeps the layout's original
            // button text.
            mGuanzhuText = mGuanzhu.getText();
            mItem = (LinearLayout) view.findViewById(R.id.item);
        }
    }

}
