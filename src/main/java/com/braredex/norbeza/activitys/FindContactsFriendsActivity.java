/*
 * Shows the user's phone-contact friends in two lists: contacts who already have an account, each
 * with a follow button, and contacts without one, each with an SMS invite button. initView
 * attaches both adapters and calls CheckFirstRequest with 0, and onResume calls it with 1.
 * firstRequest fetches both lists through Retrofit on an io thread, then hands them to the
 * adapters on the main thread. The follow-all button is disabled at the start of each load and is
 * re-enabled only when a fetched registered contact has focus_status 3. A successful follow-all
 * reloads the lists and posts FindFriendsUpdateEvent.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.utils.AttentionConverUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.DiaryImageAdapter;
import com.braredex.norbeza.events.FindFriendsUpdateEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.ContactFriendsResult;
import com.braredex.norbeza.model.FocusAllResult;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MyFixedListView;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

/**
 * 通讯录朋友
 */

public class FindContactsFriendsActivity extends BaseActivity implements View.OnClickListener, MyScrollView.StopCall {
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;
    @BindView(R.id.mScrollView)
    MyScrollView mScrollView;
    @BindView(R.id.tv_contact_friends_num)
    TextView mTvContactFriendsNum;
    /**
     * Follow-all button, handled in onClick; its enabled state is driven by firstRequest and by a
     * successful follow-all.
     */
    @BindView(R.id.contact_friends_focus_all)
    TextView mContactFriendsFocusAll;
    @BindView(R.id.contact_focus_list)
    MyFixedListView mContactFocusList;
    @BindView(R.id.contact_invite_list)
    MyFixedListView mContactInviteList;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    /**
     * The adapters hold the row lists, and firstRequest replaces their mList references with the
     * fetched lists rather than copying them.
     */
    private ContactFocusListAdapter mContactFocusListAdapter;
    private ContactInviteListAdapter mContactInviteListAdapter;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_find_contacts_friends;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapters are set before the first load so the fetch callbacks always find them;
     * setListViewHeightBasedOnChildren is called again in firstRequest after each data change.
     */
    @Override
    public void initView() {
        mContactFriendsFocusAll.setOnClickListener(this);
        mScrollView.setCallback(this);
        mContactFocusListAdapter = new ContactFocusListAdapter(mActivity);
        mContactInviteListAdapter = new ContactInviteListAdapter(mActivity);
        mContactFocusList.setAdapter(mContactFocusListAdapter);
        mContactFocusList.setListViewHeightBasedOnChildren();
        mContactInviteList.setAdapter(mContactInviteListAdapter);
        mContactInviteList.setListViewHeightBasedOnChildren();
        // firstRequest shows the full loading view only for state 0; onResume and follow-all pass
        // 1.
        CheckFirstRequest(0);
        // The count shows 0 until a response supplies registerNum; String.format fills the
        // placeholder in the resource string.
        mTvContactFriendsNum.setText(String.format(getString(R.string.contact_friends_num), "0"));
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.find_friends);
    }

    @Override
    public void firstRequest(int mState) {
        if (mState == 0) mZzFrameLayout.showLoadingView();
        // Disabled up front so an enable from an earlier load does not linger; it is turned back
        // on below only if the new data has a status-3 entry.
        mContactFriendsFocusAll.setEnabled(false);
        HashMap<String, String> map = new HashMap<>(10);
        // A new error handler is built for each request, tied to the application instance and
        // reporting through ResponseErrorListenerImpl; the subscriber below is constructed with
        // it.
        RxErrorHandler mRxErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        new RetrofitApi();
        RetrofitApi.velneniaApiService.getList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ContactFriendsResult>(mRxErrorHandler) {
                    @Override
                    public void onNext(ContactFriendsResult result) {
                        // Any exception while applying the result, including a missing data
                        // object, ends in the catch below and shows the error view for mState.
                        try {
                            // A code of 0 means success; any other code shows the server message
                            // and the error view.
                            if (result.code == 0) {
                                mTvContactFriendsNum.setText(String.format(getString(R.string.contact_friends_num), "" + result.data.registerNum));
                                if (!ObjectUtils.isEmpty(result.data.registerList)) {
                                    // Stops at the first status-3 entry; for example, statuses 1,
                                    // 2, 3, 1 enable the button at index 2.
                                    for (int i = 0; i < result.data.registerList.size(); i++) {
                                        if (result.data.registerList.get(i).focus_status == 3) {
                                            mContactFriendsFocusAll.setEnabled(true);
                                            break;
                                        }
                                    }
                                }
                                // A non-empty registered list replaces the adapter's list; an
                                // empty or missing one clears the current list, so rows from a
                                // previous load disappear.
                                if (result.data != null && result.data.registerList != null
                                        && result.data.registerList.size() > 0) {
                                    List<ContactFriendsResult.DataEntity.RegisterListEntity> mList = result.data.registerList;
                                    mContactFocusListAdapter.mList = mList;
                                    mContactFocusListAdapter.notifyDataSetChanged();
                                    mContactFocusList.setListViewHeightBasedOnChildren();
                                    if (mList.size() == 0) {
                                        ToastUtils.showShort(getString(R.string.no_more_data));
                                    }
                                } else {
                                    mContactFocusListAdapter.mList.clear();
                                    mContactFocusListAdapter.notifyDataSetChanged();
                                }
                                // The invite list follows the same replace-or-clear rule as the
                                // registered list above.
                                if (result.data != null && result.data.unRegisterList != null
                                        && result.data.unRegisterList.size() > 0) {
                                    List<ContactFriendsResult.DataEntity.UnRegisterListEntity> mList = result.data.unRegisterList;
                                    mContactInviteListAdapter.mList = mList;
                                    mContactInviteListAdapter.notifyDataSetChanged();
                                    mContactInviteList.setListViewHeightBasedOnChildren();
                                    if (mList.size() == 0) {
                                        ToastUtils.showShort(getString(R.string.no_more_data));
                                    }
                                } else {
                                    mContactInviteListAdapter.mList.clear();
                                    mContactInviteListAdapter.notifyDataSetChanged();
                                }

                                // showData is reached only after both adapters have been updated
                                // successfully.
                                showData(1);
                            } else {
                                ToastUtils.showShort(result.message);
                                showNetError(mState);
                            }
                        } catch (Exception e) {
                            showNetError(mState);
                            LogUtils.v(e.toString());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError passes the throwable to the RxErrorHandler given to this
                        // subscriber, before the error view is shown.
                        super.onError(e);
                        showNetError(mState);
                        LogUtils.v(e.toString());
                    }
                });
    }

    @Override
    public void stopSlide(boolean mIsBorromScroll) {

    }

    @Override
    public void onClick(View v) {
        if (v == mContactFriendsFocusAll) {//一键关注
            HashMap<String, String> map = new HashMap<>(10);
            map.put("type", "2");
            String url = "https://api.rental-app.example/app6.5/index.php/wechatapp/discover/setAllFocus";
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest(url, map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    // The dialog is dismissed before parsing, so a parse exception cannot leave it
                    // on screen.
                    cancelDialog();
                    try {
                        FocusAllResult result = mGson.fromJson(response.toString(), FocusAllResult.class);
                        if (result.code == 0) {
                            // On success the button is disabled at once, the lists reload with
                            // state 1 (no full loading view), and FindFriendsUpdateEvent lets
                            // other mEventBus subscribers react.
                            mContactFriendsFocusAll.setEnabled(false);
                            ToastUtils.showShort(result.message);
                            CheckFirstRequest(1);
                            mEventBus.post(new FindFriendsUpdateEvent());
                        } else {
                            ToastUtils.showShort(result.message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.v(e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure only dismisses the dialog and logs, so the button stays
                    // enabled for another try.
                    cancelDialog();
                    LogUtils.v(error.toString());
                }
            }));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckFirstRequest(1);
    }

    /**
     * Adapter for contacts without an account; each row shows the contact name and an invite
     * button that opens the SMS composer.
     */
    private class ContactInviteListAdapter extends BaseAdapter {
        public List<ContactFriendsResult.DataEntity.UnRegisterListEntity> mList = new LinkedList<>();
        public boolean isEnd = false;
        public int size = 0;
        public Activity mActivity;
        public LayoutInflater mInflater;

        public ContactInviteListAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        public void clear() {
            mList.clear();
            isEnd = false;
        }

        @Override
        public int getCount() {
            // A null or empty list both give zero rows.
            return mList != null && mList.size() > 0 ? mList.size() : 0;
        }

        @Override
        public ContactFriendsResult.DataEntity.UnRegisterListEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * When convertView is recycled, its tagged holder is reused. Because of that, the name
         * visibility and the invite listener are set again for every position, so no row keeps
         * another contact's data.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ContactFriendsResult.DataEntity.UnRegisterListEntity mItem = getItem(position);
            UnRegisterListViewHolder finalHolder;
            if (convertView == null) {
                // Inflating with a null parent means the row layout's root layout params are not
                // applied.
                convertView = mInflater.inflate(R.layout.weibo_list_item_unregister, null);
                finalHolder = new UnRegisterListViewHolder(convertView);
                convertView.setTag(finalHolder);
            } else {
                finalHolder = (UnRegisterListViewHolder) convertView.getTag();
            }
            if (!StringUtils.isKong(mItem.contact_name)) {
                finalHolder.mCityName.setVisibility(View.VISIBLE);
                finalHolder.mCityName.setText(mItem.contact_name);
            } else {
                finalHolder.mCityName.setVisibility(View.GONE);
            }
            // A new listener on each bind captures this position's item, so a recycled row still
            // invites the right contact.
            finalHolder.mTvInvite.setOnClickListener(new View.OnClickListener() {
                Uri mSmsToUri = Uri.parse("smsto:");

                @Override
                public void onClick(View v) {
                    // Without a mobile number the composer opens with no recipient; for example,
                    // mobile 5551234 gives smsto:5551234.
                    if (StringUtils.isEmpty(mItem.contact_mobile)) {
                        mSmsToUri = Uri.parse("smsto:");
                    } else {
                        mSmsToUri = Uri.parse("smsto:" + mItem.contact_mobile);
                    }
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, mSmsToUri);
                    // sms_body prefills the message with a string resource formatted with the app
                    // download link.
                    mIntent.putExtra("sms_body", getString(R.string.find_contact_friend_sms, "http://a.app.qq.com/o/simple.jsp?pkgname=com.braredex.norbeza"));
                    startActivity(mIntent);
                }
            });
            return convertView;
        }
    }

    /**
     * Views of an invite row, bound by ButterKnife from the inflated item view in the constructor.
     */
    class UnRegisterListViewHolder {
        @BindView(R.id.city_pic)
        MySimpleDraweeView mCityPic;
        @BindView(R.id.city_name)
        TextView mCityName;
        @BindView(R.id.tv_invite)
        TextView mTvInvite;

        UnRegisterListViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter for contacts who have an account. Each row shows an avatar, username, contact name
     * and an image grid, plus a follow button whose text, colour and clickability come from
     * focus_status.
     */
    private class ContactFocusListAdapter extends BaseAdapter {
        public List<ContactFriendsResult.DataEntity.RegisterListEntity> mList = new LinkedList<>();
        public boolean isEnd = false;
        public int size = 0;
        public Activity mActivity;
        public LayoutInflater mInflater;

        public ContactFocusListAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        public void clear() {
            mList.clear();
            isEnd = false;
        }

        @Override
        public int getCount() {
            return mList != null && mList.size() > 0 ? mList.size() : 0;
        }

        @Override
        public ContactFriendsResult.DataEntity.RegisterListEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ContactFriendsResult.DataEntity.RegisterListEntity mItem = getItem(position);
            final ContactRegistListViewHolder finalHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.weibo_list_item_register, null);
                finalHolder = new ContactRegistListViewHolder(convertView);
                convertView.setTag(finalHolder);
            } else {
                finalHolder = (ContactRegistListViewHolder) convertView.getTag();
            }
            // An empty profile URL falls back to a fixed default photo.
            finalHolder.mCityPic.setImageURI(StringUtils.isKong(mItem.profileimgurl) ?
                    "http://pic.rental-app.example/geren/default_photo.png" : mItem.profileimgurl, 0);
            if (!StringUtils.isKong(mItem.username)) {
                finalHolder.mCityName.setVisibility(View.VISIBLE);
                finalHolder.mCityName.setText(mItem.username);
            } else {
                finalHolder.mCityName.setVisibility(View.GONE);
            }
            // The address-book name is shown below the username, prefixed with the contacts label.
            if (!StringUtils.isKong(mItem.contact_name)) {
                finalHolder.mCitySchool.setVisibility(View.VISIBLE);
                finalHolder.mCitySchool.setText(getString(R.string.contacts) + ":" + mItem.contact_name);
            } else {
                finalHolder.mCitySchool.setVisibility(View.GONE);
            }

            // Exactly four images are laid out in two columns at a computed pixel width. For
            // example, on a screen 360dp wide the width is 208dp + (360dp - 344dp) / 2 = 216dp, in
            // pixels. Any other count uses three columns.
            if (mItem.img_url_list != null) {
                ViewGroup.LayoutParams mLayoutParams = finalHolder.mItemCityGridView.getLayoutParams();
                if (mItem.img_url_list.size() == 4) {//两列显示四张
                    finalHolder.mItemCityGridView.setNumColumns(2);
                    int screenW = ScreenUtils.getScreenW(mActivity);
                    mLayoutParams.width = ScreenUtils.dp2px(mActivity, 208) + (screenW - ScreenUtils.dp2px(mActivity, 344)) / 2;
                } else {
                    finalHolder.mItemCityGridView.setNumColumns(3);
                    // The width is reset because a recycled row may still carry the four-image
                    // width.
                    mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                DiaryImageAdapter adapter = new DiaryImageAdapter(mActivity);
                adapter.mList = mItem.img_url_list;
                finalHolder.mItemCityGridView.setAdapter(adapter);
            } else {
                // A row without images still gets an empty adapter, so a recycled grid does not
                // keep the previous item's images.
                DiaryImageAdapter adapter = new DiaryImageAdapter(mActivity);
                finalHolder.mItemCityGridView.setAdapter(adapter);
            }
            // Only status 3 leaves the button clickable; statuses 2 and 1 remove the listener and
            // show fixed text in the content colour.
            if (mItem.focus_status == 3) {//未关注
                // Caches this user's avatar, name and id in LCIMProfileCache on every bind of a
                // status-3 row, before any follow happens.
                LCChatKitUser user = new LCChatKitUser();
                user.setAvatarUrl(mItem.profileimgurl);
                user.setName(mItem.username);
                user.setUserId(mItem.cust_id);
                LCIMProfileCache.getInstance().cacheUser(user);
                finalHolder.mTvCityGuanzhu.setText(R.string.add_guanzhu);
                finalHolder.mTvCityGuanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
                finalHolder.mTvCityGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static fields of AttentionConverUtils are set before getConversation
                        // is called with cust_id, so that call sees is_focus "1" and isSendEvent
                        // false.
                        AttentionConverUtils.isSendEvent = false;
                        AttentionConverUtils.is_focus = "1";
                        AttentionConverUtils.getConversation(mItem.cust_id);
                        // The label after following depends on user_focus_status: 0 gives
                        // yi_guanzhu and 1 gives huxiang_guanzhu. Both remove the listener so the
                        // row cannot follow twice, and any other value leaves the button
                        // clickable.
                        if (mItem.user_focus_status == 0) {
                            finalHolder.mTvCityGuanzhu.setOnClickListener(null);
                            finalHolder.mTvCityGuanzhu.setText(R.string.yi_guanzhu);
                            finalHolder.mTvCityGuanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
                        } else if (mItem.user_focus_status == 1) {
                            finalHolder.mTvCityGuanzhu.setOnClickListener(null);
                            finalHolder.mTvCityGuanzhu.setText(R.string.huxiang_guanzhu);
                            finalHolder.mTvCityGuanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
                        }
                    }
                });
            } else if (mItem.focus_status == 2) {//互相关注
                finalHolder.mTvCityGuanzhu.setOnClickListener(null);
                finalHolder.mTvCityGuanzhu.setText(R.string.huxiang_guanzhu);
                finalHolder.mTvCityGuanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
            } else if (mItem.focus_status == 1) {
                finalHolder.mTvCityGuanzhu.setOnClickListener(null);
                finalHolder.mTvCityGuanzhu.setText(R.string.yi_guanzhu);
                finalHolder.mTvCityGuanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
            }
            return convertView;
        }
    }

    /**
     * Views of a registered-contact row, bound by ButterKnife from the inflated item view when the
     * holder is created in getView.
     */
    class ContactRegistListViewHolder {
        @BindView(R.id.city_pic)
        MySimpleDraweeView mCityPic;
        @BindView(R.id.city_name)
        TextView mCityName;
        @BindView(R.id.city_school)
        TextView mCitySchool;
        @BindView(R.id.tv_city_guanzhu)
        TextView mTvCityGuanzhu;
        @BindView(R.id.item_city_grid_view)
        MyGridView mItemCityGridView;

        ContactRegistListViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
