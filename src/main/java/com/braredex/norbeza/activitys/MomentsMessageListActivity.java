/*
 * Shows a paged list of interaction messages fetched from the server, and clears the stored
 * unread-message counters while the screen is shown. Each load runs firstRequest with a state: 0
 * for the first load, 1 for pull-down refresh and 2 for pull-up paging. The state picks the page
 * number, whether rows replace or extend the adapter's list, and how a failure is undone. The
 * adapter turns each entry's actionType and locationType into the row content, and a row tap opens
 * a screen picked by locationType. currentPage and the adapter's list are shared between the
 * request callbacks and the list view.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.MomentsMessageResult;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.receiver.CustomReceiver;
import com.braredex.norbeza.views.EmotionTextView;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MomentsMessageListActivity extends BaseActivity{

    @BindView(R.id.list_view)
    PullToRefreshListView pullRefreshList;
    /**
     * Created in initData and handed to the list in initView, so initData has to run first or
     * initView would pass null to the list.
     */
    MyAdapter myAdapter;
    /**
     * Page size sent as num; a response with fewer rows than this is taken as the last page.
     */
    int limit = 10;
    /**
     * 1-based index of the last requested page: reset to 1 on first load and refresh, advanced
     * before a paging request, and stepped back when that request fails.
     */
    int currentPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // State 0 is the first-load case of firstRequest; pull-down and pull-up below pass 1
            // and 2.
            CheckFirstRequest(0);
            // Resets the stored mOtherNum counter to zero when the screen is created.
            SPUtils.getInstance().put("mOtherNum",0);
    }

    @Override
    public void initData() {
        myAdapter = new MyAdapter();
    }


    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
    }

    @Override
    public void initView() {
        pullRefreshList.setAdapter(myAdapter);
        // BOTH enables pull-down refresh and pull-up paging; responses narrow this to
        // PULL_FROM_START once the last page is reached.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks mApp to cancel requests queued under this activity's simple class name
                // before the refresh starts.
                mApp.cancelRequestQueue(getClass().getSimpleName());
                CheckFirstRequest(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                CheckFirstRequest(2);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the unread count and tip are cleared and the
        // message notifications cancelled even when no new load happens.
        SPUtils.getInstance().put("unReadMomentMessageNum",0);
        SPUtils.getInstance().put("unReadMomentMessageTip","");
        CustomReceiver.cancelMessageNotifications(mActivity);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.hudong_message);
    }

    @Override
    public void firstRequest(final int mState) {

        // 0 = first load, 1 = refresh, anything else loads the next page
        if (mState == 0 || mState == 1) {
            currentPage = 1;
        } else {
            currentPage++;
        }

        // Parameters go as strings, e.g. page=3 and num=10 on the second pull-up after the first
        // load.
        HashMap<String, String> map = new HashMap<String, String>(10);
        map.put("page",currentPage+"");
        map.put("num",limit+"");

        String url = "https://api.rental.example/index.php/unreadMessage/unreadMessasgeList";
        MyJsonObjectRequest request = new MyJsonObjectRequest(url,map,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());

                // Stops the refresh indicator before parsing, so it also stops when parsing
                // throws.
                pullRefreshList.onRefreshComplete();
                try {
                    // Any failure while parsing or applying the result lands in the catch below,
                    // which handles it like a failed request.
                    MomentsMessageResult result = mGson.fromJson(response.toString(), MomentsMessageResult.class);
                    if (result.code == 0) {
                        // Example: 7 rows with limit 10 means no more pages, so pull-up is
                        // switched off; exactly 10 rows keeps BOTH, so one more pull-up may return
                        // an empty page.
                        if (ObjectUtils.isEmpty(result.data) || result.data.size() < limit) {
                            pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // First load and refresh replace the whole list; a null data field leaves
                        // the old rows in place and reports zero to showData.
                        if (mState == 0 || mState == 1) {
                            if (result.data != null) {
                                myAdapter.mListData.clear();
                                myAdapter.mListData.addAll(result.data);
                                myAdapter.notifyDataSetChanged();
                                showData(result.data.size());
                            } else {
                                showData(0);
                            }
                        } else if (mState == 2) {
                            if (result.data != null) {
                                myAdapter.mListData.addAll(result.data);
                                myAdapter.notifyDataSetChanged();
                            }
                            showData(1);
                        }
                        // Registered again after each successful response; it reads myAdapter at
                        // tap time, so it sees the current rows.
                        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The clicked position is reduced by one before indexing
                                // mListData, so position 1 opens the first entry.
                                MomentsMessageResult.DataEntity dataEntity = myAdapter.getItem(position - 1);
                                // locationType picks the target: 1 and 4 open the diary detail, 8
                                // and 9 the roommate detail with roommate_type as a string, 3 the
                                // current user's fans list; any other type does nothing on tap.
                                switch (dataEntity.locationType){
                                    case 1:
                                    case 4:
                                    {
                                        Intent intent = new Intent(mActivity,
                                                MyDiaryDetailActivity.class);
                                        intent.putExtra("object", dataEntity.sourceID);
                                        startActivity(intent);
                                    }
                                        break;
                                    case 8://寻找室友
                                    case 9:
                                    {
                                        Intent intent1 = new Intent(mActivity, MyFindRoomMateDetailActivity.class);
                                        intent1.putExtra("object", dataEntity.sourceID);
                                        intent1.putExtra("object1", dataEntity.roommate_type+"");
                                        startActivity(intent1);
                                    }
                                    break;
                                    case 3://关注我
                                    {
                                        UserInfo userInfo = mApp.mUserInfo;
                                        // With no user info in mApp, a tap on a follow message
                                        // opens nothing.
                                        if (userInfo != null){
                                            Intent intent2 = new Intent(mActivity,FansListActivity.class);
                                            intent2.putExtra("object",userInfo.id);
                                            startActivity(intent2);
                                        }
                                    }
                                    break;
                                }
                            }
                        });
                    } else {
                        // Non-zero code: the page advanced for this paging request is taken back,
                        // so the next pull-up asks for the same page, e.g. a failed page 3 resets
                        // currentPage to 2.
                        if (mState == 2) currentPage--;
                        showNetError(mState);
                        ToastUtils.showShort(result.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mState == 2) currentPage--;
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pullRefreshList.onRefreshComplete();
                // Network error: same rollback as above; the refresh indicator is stopped here
                // because onResponse never ran.
                if (mState == 2) currentPage--;
                showNetError(mState);
            }
        });

        mApp.addToRequestQueue(request);
    }

    /**
     * List adapter over mListData, which the firstRequest callbacks fill; rows reuse recycled
     * views through a ViewHolder stored in each view's tag.
     */
    class MyAdapter extends BaseAdapter{

        List<MomentsMessageResult.DataEntity> mListData = new ArrayList<>();
        @Override
        public int getCount() {
            return mListData.size();
        }

        @Override
        public MomentsMessageResult.DataEntity getItem(int position) {
            return mListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and bound only when no recycled view is offered; otherwise the
            // holder saved in the tag is reused, so setHolderData must set every field again for
            // each item.
            if (convertView == null){
                convertView = View.inflate(parent.getContext(), R.layout.item_moments_message_layout,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            setHolderData(holder,getItem(position));
            return convertView;
        }

        /**
         * Fills one row from one entry; because rows are recycled, the branches set content2 and
         * iv_zan visibility explicitly rather than relying on the layout defaults.
         */
        public void setHolderData(ViewHolder holder,MomentsMessageResult.DataEntity dataEntity){
            holder.name.setText(dataEntity.userName);
            holder.conversationItemIvAvatar.setImageURI(dataEntity.avatorURL,0);
            // Rows without an imageURL hide the picture, which also hides one left over from a
            // recycled row.
            if (TextUtils.isEmpty(dataEntity.imageURL)){
                holder.pic.setVisibility(View.GONE);
            }else {
                holder.pic.setVisibility(View.VISIBLE);
                holder.pic.setImageURI(dataEntity.imageURL,0);
            }
            try {
                Long.parseLong(dataEntity.timestamp);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // content3 is emptied on every bind so text from a recycled row does not remain.
            holder.content3.setText("");
            // actionType picks the row text: 1 shows a fixed hint, 2 a hint chosen by
            // locationType, 3, 4, 6 and 7 the entry's own message through setMessage (3 only for
            // some location types), and 5 the like icon instead of text.
            switch (dataEntity.actionType){
                case 1:
                    holder.content2.setVisibility(View.VISIBLE);
                    holder.iv_zan.setVisibility(View.GONE);
                    holder.content2.setText(getString(R.string.message_list_text_content_hint1));

                    break;
                case 2:
                    // Location types 4, 5, 7 and 9 share hint7; for 6 and 8 the string resource id
                    // is passed straight to setText.
                    switch (dataEntity.locationType) {
                        case 1:
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(getString(R.string.message_list_text_content_hint2));

                            break;
                        case 2:
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(getString(R.string.message_list_text_content_hint3));

                            break;
                        case 4:
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(getString(R.string.message_list_text_content_hint7));
                            break;
                        case 9:
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(getString(R.string.message_list_text_content_hint7));
                            break;
                        case 5:
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(getString(R.string.message_list_text_content_hint7));
                            break;
                        case 6:
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(R.string.like_you_idle_str);

                            break;
                        case 7:
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(getString(R.string.message_list_text_content_hint7));
                            break;
                        case 8://寻找室友
                            holder.content2.setVisibility(View.VISIBLE);
                            holder.iv_zan.setVisibility(View.GONE);
                            holder.content2.setText(R.string.message_list_text_content_hint8);
                            break;
                    }
                    break;
                case 3:
                    // Only these location types show the item's own message under actionType 3.
                    // Other types hide both content2 and iv_zan.
                    switch (dataEntity.locationType) {
                        case 1:
                            setMessage(holder, dataEntity);
                            break;
                        case 2:
                            setMessage(holder, dataEntity);
                            break;

                        case 6:
                            setMessage(holder, dataEntity);
                            break;
                        case 8:
                            setMessage(holder, dataEntity);
                            break;
                        default:
                            holder.content2.setVisibility(View.GONE);
                            holder.iv_zan.setVisibility(View.GONE);
                            break;
                    }
                    break;

                case 4://回复

                    setMessage(holder, dataEntity);

                    break;
                case 5://赞和回复同时来了

                        // Like icon only; the text line is hidden.
                        holder.content2.setVisibility(View.GONE);
                        holder.iv_zan.setVisibility(View.VISIBLE);




                    break;
                case 6://关注
                    setMessage(holder, dataEntity);
                    break;
                case 7:
                    setMessage(holder, dataEntity);
                    break;

            }


        }

        // 显示消息的具体内容
        public void setMessage(ViewHolder holder, MomentsMessageResult.DataEntity item) {
            holder.content2.setVisibility(View.VISIBLE);
            holder.iv_zan.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.message)) {
                holder.content2.setVisibility(View.GONE);
            } else {
                holder.content2.setVisibility(View.VISIBLE);
                holder.content2.setText(item.message);
            }
        }

        /**
         * Holds the views of one row; the constructor binds the annotated fields against the
         * inflated row through ButterKnife.
         */
        class ViewHolder {
            @BindView(R.id.conversation_item_iv_avatar)
            MySimpleDraweeView conversationItemIvAvatar;
            @BindView(R.id.conversation_item_layout_avatar)
            RelativeLayout conversationItemLayoutAvatar;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.content1)
            TextView content1;
            @BindView(R.id.content3)
            TextView content3;
            @BindView(R.id.iv_zan)
            ImageView iv_zan;
            @BindView(R.id.content2)
            EmotionTextView content2;
            @BindView(R.id.pic)
            MySimpleDraweeView pic;
            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_moments_message_list;
    }


}
