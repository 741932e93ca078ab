package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.CoMsgActivity;
import com.braredex.norbeza.adapters.MyBaseExpandableListAdapter;
import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.db.TRoom;
import com.braredex.norbeza.db.ThirdPartUser;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FaqResponse;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 客服中心
 */
public class CustomerServicesFragment extends BaseFragment implements View.OnClickListener {

    public FaqResponse faqResponse;

    private static final String CACHE_TAG = "customerService";

    @BindView(R.id.customer_tips)
    TextView customerTips;
    @BindView(R.id.rl_phone_ask)
    RelativeLayout rlPhoneAsk;
    @BindView(R.id.rl_conversation_counselor)
    RelativeLayout rlConversationCounselor;
    @BindView(R.id.rl_conversation_ceo)
    RelativeLayout rlConversationCeo;
    @BindView(R.id.expandlistview)
    ExpandableListView expandlistview;
    @BindView(R.id.msgNum)
    TextView msgNum;
    @BindView(R.id.msgLayout)
    FrameLayout msgLayout;
    @BindView(R.id.contacts_mq)
    FrameLayout contactsMq;

    private View rootView;
    private Unbinder unbinder;

    private MyBaseExpandableListAdapter myAdapter;
    private boolean isShowMqtip;


    @Override
    public void firstRequest(int requestType) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_norbeza_service, null);

        unbinder = ButterKnife.bind(this, rootView);
        expandlistview.setGroupIndicator(null);
        rlPhoneAsk.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        rlConversationCeo.setOnClickListener(this);
        rlConversationCounselor.setOnClickListener(this);
        contactsMq.setOnClickListener(this);
        isShowMqtip = SPUtils.getInstance().getBoolean("isShowMqTips", true);
        if (isShowMqtip) {
            customerTips.setVisibility(View.VISIBLE);
            customerTips.setText("1");
        } else {
            customerTips.setVisibility(View.GONE);
        }
        expandlistview.setFocusable(false);
        initDatas();
        initEvents();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private List<FaqResponse.FaqData> groupData;
    private Map<Integer, List<FaqResponse.FaqData.ChildData>> childData;

    private void initDatas() {
        groupData = new ArrayList<>();
        childData = new HashMap<>(10);
        initCacheData();
    }

    /**
     * 初始化缓存数据
     */
    private void initCacheData() {
        String CityGroupCacheData = CacheDiskUtils.getInstance().getString(CACHE_TAG);
        if (!StringUtils.isKong(CityGroupCacheData)) {
            try {
                faqResponse = new Gson().fromJson(CityGroupCacheData, FaqResponse.class);
                if (faqResponse.code == 0 && faqResponse.getData() != null && faqResponse.getData().size() != 0) {
                    groupData = faqResponse.getData();
                    for (int i = 0; i < groupData.size(); i++) {
                        childData.put(i, groupData.get(i).lists);
                    }

                    myAdapter = new MyBaseExpandableListAdapter(getActivity(), groupData, childData);
                    expandlistview.setAdapter(myAdapter);
                    ViewHeight.setListViewHeight(expandlistview);
                    int groupCount = expandlistview.getCount();
                    for (int i = 0; i < groupCount; i++) {
                        expandlistview.expandGroup(i);
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        initProblem();
    }

    private void initProblem() {
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/v6.5/index.php/wechatapp/Question/termList", null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    faqResponse = new Gson().fromJson(response.toString(), FaqResponse.class);
                    if (faqResponse.code == 0) {
                        CacheDiskUtils.getInstance().put(CACHE_TAG, response.toString());
                        groupData.clear();
                        childData.clear();
                        if (faqResponse.getData() != null && faqResponse.getData().size() != 0) {
                            groupData = faqResponse.getData();
                            for (int i = 0; i < groupData.size(); i++) {
                                childData.put(i, groupData.get(i).lists);
                            }

                            myAdapter = new MyBaseExpandableListAdapter(getActivity(), groupData, childData);
                            expandlistview.setAdapter(myAdapter);
                            ViewHeight.setListViewHeight(expandlistview);
                            int groupCount = expandlistview.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                expandlistview.expandGroup(i);
                            }

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    private void initEvents() {
        expandlistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ViewHeight.setListViewHeight(expandlistview);
            }
        });
        // 关闭监听
        expandlistview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ViewHeight.setListViewHeight(expandlistview);
            }
        });
        expandlistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_phone_ask:
                StatisticsManager.onEvent(mContext, "customer_service_online_phone");
                mApp.showPhoneDialog(mActivity);
                break;
            case R.id.rl_conversation_counselor:

                break;
            case R.id.rl_conversation_ceo:
                GreenDaoUtil.cacheUser(new ThirdPartUser("220131", "客服投诉专员", null, "http://pic.housing.example/pics/20170620/467a900a72b225b0f6f1bfc03c0956da", 0));
                break;
            case R.id.msgLayout:
                StatisticsManager.onEvent(mContext, "customerService", "messageCenter");
                mApp.toLoginView(mActivity, new Intent(mActivity, CoMsgActivity.class));
                break;
            case R.id.contacts_mq:

                customerTips.setVisibility(View.GONE);
                SPUtils.getInstance().put("isShowMqTips", false);
                userInfo = new HashMap<String, String>(10);
                mApp.onlineSupportURL(userInfo, getActivity());
                StatisticsManager.onEvent(mContext, "customer_service_online_xiaoju");
                break;
            default:
                break;
        }
    }

    Map<String, String> userInfo;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof RoommateFragmentPage.OthersNewsEvent) {
            updateMsg();
        }
    }

    private void updateMsg() {
        if (mApp.isLogin()) {
            List<TRoom> rooms = GreenDaoUtil.getCachedRooms();
            int unreadNum = 0;
            for (TRoom room : rooms) {
                unreadNum += room.getUnreadCount();
            }
            unreadNum += mApp.order_unread + mApp.goodRoom_unread + mApp.notification_unread;
            msgNum.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
            msgNum.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
            SPUtils.getInstance().put("mMsgNum", unreadNum);
        }
    }
}
