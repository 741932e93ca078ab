/*
 * Hosts a one-to-one or group chat screen. initData reads the launching intent and either creates
 * a single conversation with a member ID or looks up an existing conversation by ID. Both paths
 * end in updateConversation, which stores the conversation, hands it to the embedded chat fragment
 * and sets the title. The more-options button opens a single-chat or group detail screen, chosen
 * by conversation type and group type, and passes along an isRobot flag read from the
 * conversation's robot attribute; a ChangeModeEvent re-reads that flag from the server. On
 * destroy, the conversation's latest message time is written to the conversation item cache, or
 * the entry is removed or set to the creation time.
 */
package com.jalnenor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.chatkit.utils.LCIMLogUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTemporaryConversation;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.bean.ConversationType;
import com.jalnenor.event.ChangeModeEvent;
import com.jalnenor.fragment.AVChatFragment;
import com.jalnenor.model.ChatConstants;
import com.jalnenor.utils.ConversationHelper;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.GroupsDetailActivity;
import com.braredex.norbeza.activitys.NewGroupDetailActivity;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.CreatConversationResult;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Views and the fragment are looked up in initData; the conversation arrives later through
 * updateConversation, so most handlers check mConversation for null first.
 */
public class AVChatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Embedded chat fragment from the layout; updateConversation passes every accepted
     * conversation to it.
     */
    protected AVChatFragment fragment;
    /**
     * Current conversation, set only by updateConversation and read by the click, event and
     * destroy handlers.
     */
    public AVIMConversation mConversation;
    public TextView title;
    public View backBtn;
    public ImageView moreOptions;
    /**
     * Group title from the intent, or the derived name once updateConversation has computed one
     * for a group.
     */
    public String group_title;
    /**
     * Sent to the single-chat detail screen. It keeps its previous value whenever the robot
     * attribute is missing.
     */
    boolean isRobot = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        // The icon is chosen here only if a conversation is already set; otherwise the callback in
        // getConversation chooses it once the conversation exists.
        if (mConversation != null) {
            if (ConversationType.Single == ConversationHelper.typeOfConversation(mConversation)) {
                moreOptions.setImageResource(R.drawable.icon_more);
            } else {
                moreOptions.setImageResource(R.drawable.icon_contacts_group);
            }
        }
        // backBtn and moreOptions are only assigned in initData, so these calls depend on initData
        // having run first.
        backBtn.setOnClickListener(this);
        moreOptions.setOnClickListener(this);
    }

    @Override
    public void initData() {
        fragment = (AVChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
        // The title view's ID comes from the com.taobao.weex R class, not from the app's own R.
        title = (TextView) findViewById(com.taobao.weex.R.id.title);
        backBtn = findViewById(R.id.backBtn);
        moreOptions = (ImageView) findViewById(R.id.more_options);
        Intent intent = getIntent();
        if (intent != null) {
            // Both lookups below need the logged-in chat client, so without one the screen closes
            // straight away.
            if (LCChatKit.getInstance().getClient() == null) {
                finish();
                return;
            }
            // This path is asynchronous. If the intent also carries a conversation ID, both paths
            // call updateConversation, and the one that finishes last sets the conversation.
            if (intent.hasExtra(ChatConstants.MEMBER_ID)) {
                getConversation(intent.getStringExtra(ChatConstants.MEMBER_ID));
            }
            // Read before the async creation above can complete, so updateConversation sees this
            // title when it handles a group.
            if (intent.hasExtra("GROUP_TITLE")) {
                group_title = intent.getStringExtra("GROUP_TITLE");
            }
            if (intent.hasExtra(ChatConstants.CONVERSATION_ID)) {
                String conversationId = intent.getStringExtra(ChatConstants.CONVERSATION_ID);
                AVIMConversation imConversation = LCChatKit.getInstance().getClient()
                        .getConversation(conversationId);
                updateConversation(imConversation);
            }
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int page) {

    }

    protected void updateConversation(AVIMConversation conversation) {
        // The dialog only closes the screen when confirmed; a non-null conversation is still
        // stored and shown below.
        if (!ConversationHelper.isValidConversation(conversation)) {
            new MaterialDialog.Builder(mActivity)
                    .content(R.string.invalid_conversation_tip)
                    .positiveText(R.string.confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }).show();
        }
        // A null conversation leaves the current state and title unchanged.
        if (conversation != null) {
            mConversation = conversation;
            if (mConversation instanceof AVIMTemporaryConversation) {
                System.out.println("Conversation expired flag: " + ((AVIMTemporaryConversation) mConversation).isExpired());
            }
            // The robot flag is only set for single chats, and only when the current user is not a
            // robot. Here the attribute is compared with the integer 1.
            if (ConversationHelper.typeOfConversation(mConversation) == ConversationType.Single&&!TextUtils.equals(ZZApplication.getInstance().mUserInfo.is_robot,"1")) {
                Object attribute = mConversation.getAttribute("robot");
                if (attribute != null) {
                    if (ObjectUtils.equals(attribute, 1)) {
                        isRobot = true;
                    } else {
                        isRobot = false;
                    }
                }
            }
            // Relies on fragment having been found in initData.
            fragment.setConversation(conversation);
            // A single chat's title comes from an async name lookup. On error the exception is
            // logged and the title stays as it was.
            if (ConversationHelper.typeOfConversation(conversation) == ConversationType.Single) {
                LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
                    @Override
                    protected void internalDone0(String conversationName, AVException e) {
                        if (null != e) {
                            LCIMLogUtils.logException(e);
                        } else {
                            title.setText(conversationName);
                        }
                    }
                });
            } else {
                // The title passed in the intent wins; otherwise the name is derived with
                // infoOfGroupConversation(conversation, 1) and kept in group_title for later.
                if (!StringUtils.isKong(group_title)) {
                    title.setText(group_title);
                } else {
                    group_title = ConversationHelper.infoOfGroupConversation(conversation, 1);
                    title.setText(group_title);
                }
            }
        }
    }

    protected void getConversation(final String memberId) {
        // The type attribute marks the new conversation as single, so typeOfConversation later
        // classifies it that way.
        Map<String, Object> attrs = new HashMap<>(10);
        attrs.put("type", ConversationType.Single.getValue());
        // The arguments are the member list, an empty name, the attributes and two flags. With the
        // unique flag set, opening a chat with the same member again should return the same
        // conversation.
        LCChatKit.getInstance().getClient().createConversation(Arrays.asList(memberId), "", attrs, false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        if (null != e) {
                            showToast(e.getMessage());
                        } else {
                            if (ConversationType.Single ==
                                    ConversationHelper.typeOfConversation(conversation)) {
                                moreOptions.setImageResource(R.drawable.icon_more);
                            } else {
                                moreOptions.setImageResource(R.drawable.icon_contacts_group);
                            }
                            // Once the conversation exists, it is registered with the app backend,
                            // resumed through ConversationHelper, and then shown.
                            creatConversation(memberId);
                            ConversationHelper.resumeConversation(conversation);
                            updateConversation(conversation);
                        }
                    }
                });
    }

    /**
     * Short toast, used for conversation creation errors.
     */
    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onClick(View v) {
        // moreOptions does nothing until a conversation has been set.
        if (v == backBtn) {
            finish();
        } else if (v == moreOptions && mConversation != null) {
            if (ConversationHelper.typeOfConversation(mConversation) == ConversationType.Single) {
                Intent intent = new Intent(this, SingleChatDetailActivity.class);
                intent.putExtra("object", mConversation.getConversationId());
                LogUtils.v("isRobot:" + isRobot);
                intent.putExtra("robotFlag", isRobot);
                startActivity(intent);
            } else {
                // Group type 5 opens NewGroupDetailActivity with only the conversation ID. Other
                // groups need a group_id attribute.
                if (ConversationHelper.conversationGroupType(mConversation) == 5) {
                    Intent intent = new Intent(this, NewGroupDetailActivity.class);
                    intent.putExtra(ChatConstants.CONVERSATION_ID, mConversation.getConversationId());
                    startActivity(intent);
                } else {
                    String group_id = null;
                    // If the attribute is not a String, the cast throws; the exception is caught
                    // and group_id stays null.
                    try {
                        group_id = (String) mConversation.getAttribute("group_id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With no group ID there is nothing to show, so the click is ignored.
                    if (TextUtils.isEmpty(group_id)) return;
                    Intent intent = new Intent(this, GroupsDetailActivity.class);
                    intent.putExtra("object", group_id);
                    intent.putExtra(ChatConstants.CONVERSATION_ID, mConversation.getConversationId());
                    startActivity(intent);
                }
            }
        }
    }

    public void creatConversation(String target) {
        // These are request parameters for the backend call that records the conversation between
        // the current user and target.
        Map<String, String> params = new HashMap<>(10);
        // the signed timestamp must match the one that is sent
        String ts = System.currentTimeMillis() + "";
        params.put("creator", mApp.mUserInfo.id);
        params.put("target", target);
        params.put("ts", ts);
        // The signature is the MD5 of ts, creator ID, target and a fixed suffix joined in that
        // order. For example, ts "123", creator "u1" and target "u2" sign the string "123u1u2"
        // plus the suffix.
        params.put("sign", MD5.MD5Encode(ts + mApp.mUserInfo.id + target + "YOUR_SIGN_SECRET"));
        // Routes request errors to ResponseErrorListenerImpl, using the application as context.
        RxErrorHandler rxErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance())
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // The instance is discarded; only the static disrentApiService is used after it.
        new RetrofitApi();
        // The request runs on the IO scheduler, and the result is delivered on the main thread.
        RetrofitApi.disrentApiService.createConversation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CreatConversationResult>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull CreatConversationResult creatConversationResult) {
                        LogUtils.v(new Gson().toJson(creatConversationResult));
                        // A null result only closes the progress dialog; a non-null result is only
                        // logged.
                        if (creatConversationResult == null) {
                            cancelDialog();
                        }
                    }
                });
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof ChangeModeEvent) {
            // Refetches the conversation so that a mode change made elsewhere shows up in isRobot.
            // Here the attribute is compared with the string "1".
            mConversation.fetchInfoInBackground(new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    Object attribute = mConversation.getAttribute("robot");
                    if (attribute != null) {
                        if (ObjectUtils.equals(attribute, "1")) {
                            isRobot = true;
                        } else {
                            isRobot = false;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Keeps the conversation list cache in step with the conversation's latest activity when
        // leaving the screen.
        if (mConversation != null) {
            if (ConversationHelper.typeOfConversation(mConversation) == ConversationType.Group && ConversationHelper.conversationGroupType(mConversation) == 5) {
                if (!StringUtils.isKong(mConversation.getName())) {
                    // Type-5 groups are only cached when they have a name. Only the newest message
                    // is requested, and its timestamp becomes the cache time.
                    mConversation.queryMessagesFromServer(1, new AVIMMessagesQueryCallback() {
                        @Override
                        public void done(List<AVIMMessage> list, AVIMException e) {
                            if (e == null && list != null && list.size() != 0) {
                                long timestamp = list.get(0).getTimestamp();
                                LCIMConversationItemCache.getInstance().insertConversation(mConversation.getConversationId(), timestamp);
                            } else {
                                // If the query fails or finds no messages, the group is still
                                // listed, using its creation time.
                                Date createdAt = mConversation.getCreatedAt();
                                LCIMConversationItemCache.getInstance().insertConversation(mConversation.getConversationId(), createdAt.getTime());
                            }
                        }
                    });
                }
            } else {
                // Other conversations are cached with the time of their newest message.
                mConversation.queryMessagesFromServer(1, new AVIMMessagesQueryCallback() {
                    @Override
                    public void done(List<AVIMMessage> list, AVIMException e) {
                        if (e == null && list != null && list.size() != 0) {
                            long timestamp = list.get(0).getTimestamp();
                            LCIMConversationItemCache.getInstance().insertConversation(mConversation.getConversationId(), timestamp);
                        } else {
                            // With no messages, or if the query fails, the entry is removed from
                            // the cache.
                            LCIMConversationItemCache.getInstance().deleteConversation(mConversation.getConversationId());
                        }
                    }
                });
            }
        }
        // The queries above finish after this point, so their callbacks use mConversation after
        // the activity is destroyed.
        super.onDestroy();
    }
}
