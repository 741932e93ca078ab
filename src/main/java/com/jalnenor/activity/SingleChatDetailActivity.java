/*
 * Shows the settings screen for a one-to-one conversation whose id arrives in the "object" extra:
 * the peer's name and avatar, a block toggle, a toggle that calls mute or unmute, a mode toggle
 * shown only when "robotFlag" is passed, a report row, and a link to the peer's profile page.
 * initView reads mConversation and isRobot, which initData fills, so initData has to run first.
 * Each toggle writes to the conversation on the LeanCloud server through its callbacks. Blocking
 * then sends a transient message and calls a reject or accept endpoint. The mode toggle instead
 * posts ChangeModeEvent once its update returns.
 */
package com.jalnenor.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessageOption;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.event.ChangeModeEvent;
import com.jalnenor.model.ChatConstants;
import com.jalnenor.utils.ConversationHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.events.RefreshFindMateList;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.UserInfoPageResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.MyToggleButton;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick can tell the report row and the info row
 * apart by comparing the clicked view with the bound fields.
 */
public class SingleChatDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * SingleChatDetailActivity_ViewBinding fills each field below from the layout and sets it back
     * to null on unbind, so none of them can be used before binding or after unbinding.
     */
    @BindView(R.id.img_icon)
    MySimpleDraweeView imgIcon;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.btn_refuse_msg)
    MyToggleButton btnRefuseMsg;
    @BindView(R.id.tv_jubao)
    TextView tvJubao;
    @BindView(R.id.rl_jubao)
    RelativeLayout rlJubao;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.txt_icon)
    TextView txtIcon;
    @BindView(R.id.rl_refuse_msg)
    RelativeLayout rlRefuseMsg;
    @BindView(R.id.btn_msg_type)
    MyToggleButton btnMsgType;
    @BindView(R.id.rl_msg_type)
    RelativeLayout rlMsgType;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.btn_change_mode)
    MyToggleButton btnChangeMode;
    @BindView(R.id.rl_change_mode)
    RelativeLayout rlChangeMode;


    /**
     * Conversation looked up from the chat client by id. It stays null when no id is passed or
     * StringUtils.isKong rejects the id, and initView checks it for null before most uses.
     */
    private AVIMConversation mConversation;
    /**
     * Starts as "" so the field is never null, even when the intent has no "object" extra.
     */
    private String conversionId = "";

    /**
     * Set only from the "robotFlag" extra and false otherwise; initView uses it to decide whether
     * the mode row is shown.
     */
    private boolean isRobot;

    @Override
    public void initData() {

        Intent intent = getIntent();
        // Each extra is read only when it is present, so an intent missing either one leaves that
        // field at its default.
        if (intent != null) {
            if (intent.hasExtra("object")) {
                conversionId = intent.getStringExtra("object");
                if (!StringUtils.isKong(conversionId)) {
                    // Only gets the conversation object from the current client; initView later
                    // calls fetchInfoInBackground on it before reading the "mu" value.
                    mConversation = LCChatKit.getInstance().getClient().getConversation(conversionId);
                }
            }

            if (intent.hasExtra("robotFlag")) {
                // The false default applies only when the extra exists but cannot be read as a
                // boolean.
                isRobot = intent.getBooleanExtra("robotFlag", false);
            }
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.chat_details_str);
    }

    /**
     * Left empty: this screen starts no request through this hook, and its requests begin in
     * initView and in the click and toggle handlers.
     */
    @Override
    public void firstRequest(int requestType) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_single_chat_detail;
    }

    @Override
    public void initView() {

        if (mConversation != null) {
            // The name and the avatar come back through callbacks, so the header is filled in
            // asynchronously. An empty or missing result falls back to an empty name or to the
            // default photo URL.
            LCIMConversationUtils.getConversationName(mConversation, new AVCallback<String>() {
                @Override
                protected void internalDone0(String conversationName, AVException e) {
                    txtIcon.setText(StringUtils.isKong(conversationName) ? "" : conversationName);
                }
            });


            LCIMConversationUtils.getConversationPeerIcon(mConversation, new AVCallback<String>() {
                @Override
                protected void internalDone0(String avatarUrl, AVException e) {
                    imgIcon.setImageURI(StringUtils.isKong(avatarUrl) ? "http://pic.chat.example/geren/default_photo.png" : avatarUrl, 0);
                }
            });
        } else {
            // Without a conversation, the header is set at once to an empty name and the default
            // photo.
            txtIcon.setText("");
            imgIcon.setImageURI("http://pic.chat.example/geren/default_photo.png", 0);
        }

        // Registers this activity as the click listener for three views; onClick acts only on
        // rlJubao and llInfo.
        rlJubao.setOnClickListener(this);
        ivInvite.setOnClickListener(this);
        llInfo.setOnClickListener(this);

        // ConversationHelper.isBlockOther sets the block toggle's starting state from the
        // conversation; with no conversation the toggle starts off.
        if (mConversation != null && ConversationHelper.isBlockOther(mConversation)) {
            btnRefuseMsg.setToggleOn();
        } else {
            btnRefuseMsg.setToggleOff();
        }

        // The listener is attached only after the starting state is set, so that setup cannot
        // reach pullBlack.
        btnRefuseMsg.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                LogUtils.v("拒绝：" + on);
                // pullBlack returns without doing anything when mConversation is null.
                pullBlack(mConversation, on);
            }
        });

        // Refreshes the conversation info from the server before reading "mu". The callback does
        // not look at e, so after a failed fetch it reads whatever the local copy holds.
        if (mConversation != null) mConversation.fetchInfoInBackground(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                Object mu = mConversation.get("mu");
                if (mu != null) {
                    // Parses the "mu" value's toString form as a JSON array of strings. The toggle
                    // turns on only when the list contains ChatConstants.clientId, and off when
                    // "mu" is null, the list is empty or the id is missing. For example, ["a","b"]
                    // with clientId "b" turns it on.
                    List<String> mutedList = new Gson().fromJson(mu.toString(), new TypeToken<LinkedList<String>>() {
                    }.getType());
                    if (ObjectUtils.isEmpty(mutedList)) {
                        btnMsgType.toggleOff();
                    } else {
                        if (mutedList.contains(ChatConstants.clientId)) {
                            btnMsgType.toggleOn();
                        } else {
                            btnMsgType.toggleOff();
                        }
                    }
                } else {
                    btnMsgType.toggleOff();
                }
            }
        });

        // Turning the toggle on calls mute and turning it off calls unmute. On success the info is
        // fetched again so the local "mu" follows. On failure only the log is skipped, and the
        // toggle keeps the position the user chose.
        btnMsgType.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    mConversation.mute(new AVIMConversationCallback() {
                        @Override
                        public void done(AVIMException e) {
                            if (e == null) {
                                LogUtils.v("设置静音成功");
                                mConversation.fetchInfoInBackground(new AVIMConversationCallback() {
                                    @Override
                                    public void done(AVIMException e) {

                                    }
                                });
                            }
                        }
                    });
                } else {
                    mConversation.unmute(new AVIMConversationCallback() {
                        @Override
                        public void done(AVIMException e) {
                            if (e == null) {
                                LogUtils.v("取消静音成功");
                                mConversation.fetchInfoInBackground(new AVIMConversationCallback() {
                                    @Override
                                    public void done(AVIMException e) {

                                    }
                                });
                            }
                        }
                    });
                }
            }
        });

        // Starts the profile request for the current client id; the request runs in the background
        // while the rest of initView continues.
        identityTest();

        if (isRobot) {
            // 显示更改熊模式
            rlChangeMode.setVisibility(View.VISIBLE);
            // 设置熊状态
            Object robot = mConversation.getAttribute("robot");
            // A "robot" attribute equal to Integer 1 sets the toggle off, and any other non-null
            // value sets it on. With no attribute, the toggle keeps its initial state.
            if (robot != null) {
                if (ObjectUtils.equals(robot, 1)) {
                    btnChangeMode.toggleOff();
                } else {
                    btnChangeMode.toggleOn();
                }
            }

            btnChangeMode.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    // Maps the toggle being on to robot 0 and off to robot 1, the reverse of the
                    // reading above, then saves the attribute with updateInfoInBackground.
                    // ChangeModeEvent is posted whether or not the update failed.
                    HashMap<String, Object> attrs = new HashMap<String, Object>();
                    if (on) {
                        attrs.put("robot", 0);
                    } else {
                        attrs.put("robot", 1);
                    }
                    mConversation.setAttributes(attrs);
                    mConversation.updateInfoInBackground(new AVIMConversationCallback() {
                        @Override
                        public void done(AVIMException e) {
                            mEventBus.post(new ChangeModeEvent());
                        }
                    });
                }
            });
        } else {
            rlChangeMode.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the bound views, so any other clicked view falls
        // through with no action.
        if (v == rlJubao) {
            // 举报
            report(LCIMConversationUtils.getConversationPeerId(mConversation));
        } else if (v == llInfo) {
            // Opens the peer's profile only when a peer id is found, passing that id in the
            // "object" extra just as this screen receives its own id.
            if (!StringUtils.isKong(LCIMConversationUtils.getConversationPeerId(mConversation))) {
                Intent intent = new Intent(this, UserInfoPageActivity.class);
                intent.putExtra("object", LCIMConversationUtils.getConversationPeerId(mConversation));
                startActivity(intent);
            }
        }
    }

    /**
     * Sends friend_id to the report endpoint through the app-wide request queue. The server's
     * message is shown as a toast whatever the code, a parse exception is only printed, and the
     * error listener does nothing.
     */
    private void report(String userId) {
        HashMap<String, String> params = new HashMap<String, String>(10);
        params.put("friend_id", userId);
        String url = "https://api.chat.example/v6.5/index.php/roommate/reportFriend";
        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(url, params,

                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                            if (baseData.code == 0) {
                                ToastUtils.showShort(baseData.message);
                            } else {
                                ToastUtils.showShort(baseData.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        ZZApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 拉黑
     *
     * @param conversation
     * @param blockOrNot
     */
    private void pullBlack(final AVIMConversation conversation, final boolean blockOrNot) {
        // With no conversation, no attribute is changed and no message or request is sent.
        if (null != conversation) {

            // Writes the block flag into the local attributes first, then pushes it with
            // updateInfoInBackground. Everything after this runs only when that update reports no
            // error.
            ConversationHelper.changeConversationBlockOtherAttr(conversation, blockOrNot);
            conversation.updateInfoInBackground(new AVIMConversationCallback() {

                @Override
                public void done(AVIMException e) {
                    if (null == e) {

                        try {
                            // Sends a text message with no set text, carrying the attrs
                            // needUpdate="1" and isTransient="1" and marked transient through
                            // AVIMMessageOption. The endpoint request below is made only if this
                            // send succeeds.
                            AVIMTextMessage message = new AVIMTextMessage();

                            HashMap<String, Object> attrs = new HashMap<String, Object>(10);
                            attrs.put("needUpdate", "1");
                            attrs.put("isTransient", "1");
                            message.setAttrs(attrs);

                            AVIMMessageOption option = new AVIMMessageOption();
                            option.setTransient(true);

                            conversation.sendMessage(message, option, new AVIMConversationCallback() {
                                @Override
                                public void done(AVIMException e) {

                                    if (null == e) {

                                        String url;

                                        HashMap<String, String> map = new HashMap<String, String>(10);
                                        // The endpoint follows the block state now stored on the
                                        // conversation, not the blockOrNot argument.
                                        if (ConversationHelper.isBlockOther(conversation)) {
                                            // prevent other
                                            url = "https://api.chat.example/v6.5/index.php/roommate/rejectFriend";

                                        } else {
                                            // accept friend
                                            url = "https://api.chat.example/v6.5/index.php/roommate/acceptFriend";

                                        }
                                        // Takes the peer id from the conversation passed in, so
                                        // the request targets that conversation's peer.
                                        map.put("friend_id", LCIMConversationUtils.getConversationPeerId(conversation));

                                        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                                                url, map, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject jsonObject) {
                                                LogUtils.v("拒绝结果：" + jsonObject.toString());
                                                // Any successful HTTP response posts
                                                // RefreshFindMateList on the default EventBus so
                                                // that subscribers can reload. A failed request
                                                // posts nothing.
                                                EventBus.getDefault().post(new RefreshFindMateList());

                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError volleyError) {

                                            }
                                        });
                                        ZZApplication.getInstance().addToRequestQueue(jsonObjectRequest);
                                    }

                                }
                            });
                        } catch (Exception e1) {
                            // An exception thrown while building or sending the message is caught
                            // here and only printed, so the block state already saved on the
                            // conversation stays as it is.
                            e1.printStackTrace();
                        }

                    }
                }
            });
        }
    }

    /**
     * 提示权限
     */
    private void showIsCreatePower() {
        // Shows a one-button dialog with the identify_yanzheng_str text; the confirm button only
        // dismisses it.
        new MaterialDialog.Builder(mActivity)
                .content(R.string.identify_yanzheng_str)
                .positiveText(R.string.confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * 身份实名认证
     */
    private void identityTest() {

        // Sends userId = ChatConstants.clientId as a GET parameter to the personal homepage
        // endpoint and parses the reply into UserInfoPageResult with the shared mGson. A
        // JsonSyntaxException is printed, and a network error reaches an empty listener.
        Map<String, String> map = new HashMap<>(10);
        map.put("userId", ChatConstants.clientId);

        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest(
                Request.Method.GET,
                "https://api.chat.example/v6.5/index.php/wechatapp/manage/personalHomepage",
                map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //请求成功的回调
                        LogUtils.v(response.toString());
                        try {
                            UserInfoPageResult userInfoPageResult = mGson.fromJson(response.toString(), UserInfoPageResult.class);
                            if (userInfoPageResult.code == 0) {
                                UserInfoPageResult.DataBean dataBean = userInfoPageResult.data;
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });


        mApp.addToRequestQueue(jsonRequest);
    }


}
