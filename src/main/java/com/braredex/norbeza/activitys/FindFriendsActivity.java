/*
 * Shows the find-friends screen: a row that leads to the contacts-friends screen, plus up to two
 * recommended users, one from data.school_cust and one from data.city_cust. initView sets
 * placeholder text and calls CheckFirstRequest(0), and a FindFriendsUpdateEvent calls
 * CheckFirstRequest(1). firstRequest sends discoverFriend on an IO thread and fills the views on
 * the main thread. It then calls showData(1), showData(0) or showNetError depending on the
 * response. Each user card links its avatar to UserInfoPageActivity and its follow button to
 * AttentionConverUtils. The contacts row becomes clickable only after a load that returns data.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.utils.AttentionConverUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.DiaryImageAdapter;
import com.braredex.norbeza.events.FindFriendsUpdateEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.RecomendFriendsResult;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 查找朋友（功能：1、查找智友2、查找好友）
 */
public class FindFriendsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.tv_contact_friends_num)
    TextView tvContactFriendsNum;
    @BindView(R.id.rl_contacts_friends)
    RelativeLayout rlContactsFriends;
    @BindView(R.id.friend_pic1)
    MySimpleDraweeView friendPic1;
    @BindView(R.id.friend_name1)
    TextView friendName1;
    @BindView(R.id.friend_guanzhu_btn1)
    Button friendGuanzhuBtn1;
    @BindView(R.id.friend_grid_view1)
    MyGridView friendGridView1;
    @BindView(R.id.friend_from1)
    TextView friendFrom1;
    @BindView(R.id.ll_friend_item1)
    LinearLayout llFriendItem1;
    @BindView(R.id.friend_pic2)
    MySimpleDraweeView friendPic2;
    @BindView(R.id.friend_name2)
    TextView friendName2;
    @BindView(R.id.friend_guanzhu_btn2)
    Button friendGuanzhuBtn2;
    @BindView(R.id.friend_grid_view2)
    MyGridView friendGridView2;
    @BindView(R.id.friend_from2)
    TextView friendFrom2;
    @BindView(R.id.ll_friend_item2)
    LinearLayout llFriendItem2;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.previewBtn)
    TextView previewBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Events other than FindFriendsUpdateEvent are ignored here. The argument 1 differs from the 0
     * passed by initView.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof FindFriendsUpdateEvent) {
            //通讯录数据更新通知，刷新页面
            CheckFirstRequest(1);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.find_friends);
    }

    /**
     * The placeholder text stays until a response supplies contactNum. The same string is restored
     * when a response has none.
     */
    @Override
    public void initView() {
        //设置默认显示数据
        tvContactFriendsNum.setText(getString(R.string.title_YqylActivity));

        CheckFirstRequest(0);
    }

    /**
     * ------------------------------------ 以下是网络相关 ------------------------------------
     */
    @Override
    public void firstRequest(final int mState) {

        // Nothing is put into the map, so discoverFriend is sent with no parameters; 10 is only
        // the initial capacity.
        HashMap<String, String> map = new HashMap<>(10);
        // A new handler is built on each call with the application instance; the subscriber below
        // reports errors through it.
        RxErrorHandler mErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();

        // Only the static velneniaApiService field is used below; this instance is not kept.
        new RetrofitApi();
        // The request runs on the IO scheduler and every callback runs on the main thread, which
        // is what lets onNext and onError touch the views.
        RetrofitApi.velneniaApiService
                .discoverFriend(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<RecomendFriendsResult>(mErrorHandler) {

                    @Override
                    public void onNext(final RecomendFriendsResult mResult) {
                        try {
                            // A non-zero code leads to showNetError plus a toast; code 0 with null
                            // data leads to showData(0); code 0 with data fills the views and ends
                            // in showData(1).
                            if (mResult.code == 0) {
                                // The contacts row gets its click listener inside this branch, so
                                // before any successful load, tapping it does nothing.
                                if (mResult.data != null) {

                                    //发现好友
                                    rlContactsFriends.setOnClickListener(FindFriendsActivity.this);

                                    //跟新通讯录好友数量显示
                                    if (mResult.data != null && !StringUtils.isEmpty(mResult.data.contactNum)) {
                                        // contactNum is inserted into the friends_num format
                                        // string. An empty or missing value falls back to the
                                        // placeholder instead.
                                        tvContactFriendsNum.setText(String.format(getString(R.string.friends_num), mResult.data.contactNum));
                                    } else {
                                        tvContactFriendsNum.setText(getString(R.string.title_YqylActivity));
                                    }

                                    //智友
                                    if (mResult.data.school_cust != null) {
                                        // This card and the city_cust card below are built by the
                                        // same steps on separate views, so a change to one usually
                                        // has to be repeated in the other.
                                        llFriendItem1.setVisibility(View.VISIBLE);
                                        // When StringUtils.isKong reports the avatar URL, the
                                        // fixed default image URL is loaded instead.
                                        friendPic1.setImageURI(!StringUtils.isKong(mResult.data.school_cust.profileimgurl) ? mResult.data.school_cust.profileimgurl : "http://pic.example/geren/default_photo.png", 0);
                                        if (!StringUtils.isKong(mResult.data.school_cust.username)) {
                                            friendName1.setVisibility(View.VISIBLE);
                                            friendName1.setText(mResult.data.school_cust.username);
                                        } else {
                                            friendName1.setVisibility(View.GONE);
                                        }

                                        // The click opens the user page with cust_id under the
                                        // "object" extra. It goes through mApp.toLoginView rather
                                        // than startActivity.
                                        friendPic1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(mActivity, UserInfoPageActivity.class);
                                                intent.putExtra("object", mResult.data.school_cust.cust_id);
                                                mApp.toLoginView(mActivity, intent);
                                            }
                                        });

                                        // Exactly four images give a 2-column grid with a computed
                                        // width; any other count gives 3 columns with wrap-content
                                        // width.
                                        if (mResult.data.school_cust.img_url_list != null) {
                                            ViewGroup.LayoutParams layoutParams = friendGridView1.getLayoutParams();
                                            if (mResult.data.school_cust.img_url_list.size() == 4) {
                                                friendGridView1.setNumColumns(2);
                                                int nScreenW = ScreenUtils.getScreenW(mActivity);
                                                // For example, if dp2px gives 416 for 208 and 688
                                                // for 344 and the screen is 1080 wide, the width is
                                                // 416 + (1080 - 688) / 2 = 612. Integer division
                                                // drops any odd remainder.
                                                layoutParams.width = ScreenUtils.dp2px(mActivity, 208.0F) + (nScreenW - ScreenUtils.dp2px(mActivity, 344.0F)) / 2;
                                            } else {
                                                friendGridView1.setNumColumns(3);
                                                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                                                layoutParams.width = -2;
                                            }

                                            DiaryImageAdapter mImageAdapter = new DiaryImageAdapter(mActivity);
                                            mImageAdapter.mList = mResult.data.school_cust.img_url_list;
                                            friendGridView1.setAdapter(mImageAdapter);
                                        } else {
                                            // A new adapter with no list assigned replaces
                                            // whatever adapter the grid held from an earlier load.
                                            DiaryImageAdapter mImageAdapter = new DiaryImageAdapter(mActivity);
                                            friendGridView1.setAdapter(mImageAdapter);
                                        }

                                        if (!StringUtils.isEmpty(mResult.data.school_cust.desc)) {
                                            friendFrom1.setVisibility(View.VISIBLE);
                                            friendFrom1.setText(mResult.data.school_cust.desc);
                                        } else {
                                            friendFrom1.setVisibility(View.GONE);
                                        }

                                        //关注按钮
                                        if (mResult.data.school_cust.user_focus_status == 1) {
                                            //如果用户已经关注，关注按钮点击事件就取消了
                                            friendGuanzhuBtn1.setOnClickListener(null);
                                            // Because a refresh reuses the same button, clearing
                                            // the listener matters if this user could still be
                                            // followed on a previous load.
                                            friendGuanzhuBtn1.setText(R.string.yi_guanzhu);
                                            friendGuanzhuBtn1.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
                                        } else {
                                            //将关注的用户信息存入缓存中
                                            LCChatKitUser lcChatKitUser = new LCChatKitUser();
                                            // The user's avatar, name and id are cached when the
                                            // card is shown, not on click, so the cache entry
                                            // exists even if the button is never pressed.
                                            lcChatKitUser.setAvatarUrl(mResult.data.school_cust.profileimgurl);
                                            lcChatKitUser.setName(mResult.data.school_cust.username);
                                            lcChatKitUser.setUserId(mResult.data.school_cust.cust_id);
                                            LCIMProfileCache.getInstance().cacheUser(lcChatKitUser);
                                            friendGuanzhuBtn1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Only the label changes on click; the listener
                                                    // stays attached.
                                                    friendGuanzhuBtn1.setText(R.string.yi_guanzhu);
                                                    // These are static fields shared by every caller of
                                                    // AttentionConverUtils, so they are set on each
                                                    // click just before getConversation.
                                                    AttentionConverUtils.isSendEvent = false;
                                                    AttentionConverUtils.is_focus = "1";
                                                    AttentionConverUtils.getConversation(mResult.data.school_cust.cust_id);
                                                }
                                            });
                                        }
                                    } else {
                                        // With no school_cust the card is hidden, so it cannot
                                        // show data left over from a previous response.
                                        llFriendItem1.setVisibility(View.GONE);
                                    }

                                    //城市好友
                                    if (mResult.data.city_cust != null) {
                                        // Uses the same steps as the school_cust card, applied to
                                        // city_cust and the second set of views.
                                        llFriendItem2.setVisibility(View.VISIBLE);

                                        friendPic2.setImageURI(!StringUtils.isKong(mResult.data.city_cust.profileimgurl) ? mResult.data.city_cust.profileimgurl : "http://pic.example/geren/default_photo.png", 0);
                                        if (!StringUtils.isKong(mResult.data.city_cust.username)) {
                                            friendName2.setVisibility(View.VISIBLE);
                                            friendName2.setText(mResult.data.city_cust.username);
                                        } else {
                                            friendName2.setVisibility(View.GONE);
                                        }
                                        friendPic2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(mActivity, UserInfoPageActivity.class);
                                                intent.putExtra("object", mResult.data.city_cust.cust_id);
                                                mApp.toLoginView(mActivity, intent);
                                            }
                                        });

                                        //设置网格数量
                                        if (mResult.data.city_cust.img_url_list != null) {
                                            ViewGroup.LayoutParams layoutParams = friendGridView2.getLayoutParams();
                                            if (mResult.data.city_cust.img_url_list.size() == 4) {
                                                friendGridView2.setNumColumns(2);
                                                int nScreenW = ScreenUtils.getScreenW(mActivity);
                                                layoutParams.width = ScreenUtils.dp2px(mActivity, 208.0F) + (nScreenW - ScreenUtils.dp2px(mActivity, 344.0F)) / 2;
                                            } else {
                                                friendGridView2.setNumColumns(3);
                                                layoutParams.width = -2;
                                            }

                                            DiaryImageAdapter mImageAdapter2 = new DiaryImageAdapter(mActivity);
                                            mImageAdapter2.mList = mResult.data.city_cust.img_url_list;
                                            friendGridView2.setAdapter(mImageAdapter2);
                                        } else {
                                            DiaryImageAdapter mImageAdapter2 = new DiaryImageAdapter(mActivity);
                                            friendGridView2.setAdapter(mImageAdapter2);
                                        }

                                        if (!StringUtils.isEmpty(mResult.data.city_cust.desc)) {
                                            friendFrom2.setVisibility(View.VISIBLE);
                                            friendFrom2.setText(mResult.data.city_cust.desc);
                                        } else {
                                            friendFrom2.setVisibility(View.GONE);
                                        }

                                        //关注按钮
                                        if (mResult.data.city_cust.user_focus_status == 1) {
                                            //如果用户已经关注，关注按钮点击事件就取消了
                                            friendGuanzhuBtn2.setOnClickListener(null);
                                            friendGuanzhuBtn2.setText(R.string.yi_guanzhu);
                                            friendGuanzhuBtn2.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
                                        } else {
                                            //将关注的用户信息存入缓存中
                                            LCChatKitUser lcChatKitUser2 = new LCChatKitUser();
                                            lcChatKitUser2.setAvatarUrl(mResult.data.city_cust.profileimgurl);
                                            lcChatKitUser2.setName(mResult.data.city_cust.username);
                                            lcChatKitUser2.setUserId(mResult.data.city_cust.cust_id);
                                            LCIMProfileCache.getInstance().cacheUser(lcChatKitUser2);
                                            friendGuanzhuBtn2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    friendGuanzhuBtn2.setText(R.string.yi_guanzhu);
                                                    AttentionConverUtils.isSendEvent = false;
                                                    AttentionConverUtils.is_focus = "1";
                                                    AttentionConverUtils.getConversation(mResult.data.city_cust.cust_id);
                                                }
                                            });
                                        }
                                    } else {
                                        llFriendItem2.setVisibility(View.GONE);
                                    }

                                    // Reached only after both cards are handled, including when
                                    // either one is hidden.
                                    showData(1);
                                } else {
                                    showData(0);
                                }
                            } else {
                                // mState is passed unchanged to showNetError. The server's message
                                // is shown as a short toast.
                                showNetError(mState);
                                ToastUtils.showShort(mResult.message);
                            }
                        } catch (Exception e) {
                            // Any exception while filling the views, such as a null field deeper
                            // in the response, is treated like a failed request and logged.
                            showNetError(mState);
                            LogUtils.v(e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to mErrorHandler before the page shows
                        // the error state.
                        super.onError(t);
                        showNetError(mState);
                        LogUtils.v(t.toString());
                    }
                });
    }

    /**
     * 点击事件统一处理
     */
    @Override
    public void onClick(View v) {
        //跳转到通讯录页面
        if (v == rlContactsFriends) {
            // Views are compared by identity, so only the contacts row starts
            // FindContactsFriendsActivity; other views that share this listener do nothing.
            Intent intent = new Intent(FindFriendsActivity.this, FindContactsFriendsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_find_friends;
    }
}
