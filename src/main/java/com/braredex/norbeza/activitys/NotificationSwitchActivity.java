/*
 * Shows and edits the user's message notification switches: firstRequest fetches the current
 * states, sets the master toggle and three child toggles from them, and only then calls
 * switchState to attach change handlers. Each handler turns a toggle change into a switchMsg post
 * of one key, with "1" for on and "2" for off. Turning the master toggle off goes through
 * editAllMessage, which asks for confirmation before sending anything and turns the toggle back on
 * if the user cancels. llAllchildSwitch, the container of the child toggles, is visible only while
 * the master toggle is on.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.bean.MsgSwitchResult;
import com.jalnenor.bean.MsgSwitchStateResult;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.views.MyToggleButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息开关页面
 */

public class NotificationSwitchActivity extends BaseActivity {
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.previewBtn)
    TextView previewBtn;
    /**
     * Master toggle; while it is off the child toggles are hidden, and switching it off needs
     * confirmation in a dialog.
     */
    @BindView(R.id.all_msg_switch)
    MyToggleButton allMsgSwitch;
    @BindView(R.id.jingxuan_switch)
    MyToggleButton jingxuanSwitch;
    @BindView(R.id.u_like_switch)
    MyToggleButton uLikeSwitch;
    @BindView(R.id.roommate_switch)
    MyToggleButton roommateSwitch;
    @BindView(R.id.invite_group_switch)
    MyToggleButton inviteGroupSwitch;
    /**
     * Holds the child toggles; it is shown or hidden to match the master toggle, both when the
     * status loads and when the user changes it.
     */
    @BindView(R.id.ll_allchild_switch)
    LinearLayout llAllchildSwitch;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_notification_switch;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class to start its first request, with index 0, once the base setup is
        // done.
        CheckFirstRequest(0);
    }

    @Override
    public void initView() {
        title.setText(getString(R.string.new_msg_switch_str));
        // The back button only closes the screen; each change is sent to the server when it is
        // made, so nothing is left to save here.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public String getTitleString() {
        return mActivity.getString(R.string.new_msg_switch_str);
    }

    /**
     * 获得消息开关状态
     */
    @Override
    public void firstRequest(final int index) {
        // Applies the server's switch states to the toggles. A field value of 1 means on and any
        // other value means off, so home_switch 2 (or 0) leaves uLikeSwitch off.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    MsgSwitchStateResult data = new Gson().fromJson(response.toString(), MsgSwitchStateResult.class);
                    // Only code 0 counts as success; any other code shows the server's message and
                    // leaves the toggles and their handlers as they were.
                    if (data.code == 0) {
                        // With a null data block nothing is applied and switchState is not called,
                        // so the toggles get no change handlers.
                        if (data.data != null) {
                            if (data.data.group_switch == 1) {
                                //开启
                                inviteGroupSwitch.toggleOn();
                            } else {
                                //关闭
                                inviteGroupSwitch.toggleOff();
                            }
                            if (data.data.dynamic_switch == 1) {
                                //开启
                                roommateSwitch.toggleOn();
                            } else {
                                //关闭
                                roommateSwitch.toggleOff();
                            }
                            if (data.data.home_switch == 1) {
                                //开启
                                uLikeSwitch.toggleOn();
                            } else {
                                //关闭
                                uLikeSwitch.toggleOff();
                            }
                            // The master state also decides the child container's visibility, so a
                            // master value of 2 hides all child toggles even when their own values
                            // are 1.
                            if(data.data.all_switch == 1){
                                //开启
                                allMsgSwitch.toggleOn();
                                llAllchildSwitch.setVisibility(View.VISIBLE);
                            }else{
                                //关闭
                                allMsgSwitch.toggleOff();
                                llAllchildSwitch.setVisibility(View.GONE);
                            }
                            // Handlers are attached only after the positions above are set, so on
                            // the first load the loaded state is applied before any handler exists
                            // to post it back.
                            switchState();
                        }
                    } else {

                        ToastUtils.showShort(data.message);
                    }

                } catch (Exception e) {
                    // Any exception while parsing or applying the response is only printed; the
                    // toggles keep their previous positions.
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        // Status lookup; the map below is null, so no request parameters are supplied.
        String url = "https://api.app.example/v6.5/index.php/wechatapp/message/remindSwitchStatus";
        Map<String, String> map = null;
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest(url, map, listener, errorListener);
        ZZApplication.getInstance().addToRequestQueue(myJsonObjectRequest);
    }

    /**
     * 所有消息开关弹出框
     */
    private void editAllMessage() {
        // [确认]按钮操作
        MaterialDialog.SingleButtonCallback clickDownload = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Confirmed: hides the child toggles at once and tells the server the master
                // switch is off ("2").
                llAllchildSwitch.setVisibility(View.GONE);
                switchMsg("allSwitch", "2");
            }
        };
        // [取消]按钮操作
        MaterialDialog.SingleButtonCallback cancleDownloadClick = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Cancelled: the toggle had already flipped off before the dialog opened, so it is
                // put back on; no request was sent, so the server state is unchanged.
                allMsgSwitch.toggleOn();
                dialog.dismiss();
            }
        };
        // build中设置相关属性后，调用show()方法显示Dialog
        new MaterialDialog.Builder(NotificationSwitchActivity.this)
                //dialog消息内容
                .content(mActivity.getString(R.string.switch_message))
                //第一个按钮
                .positiveText(R.string.confirm)
                //第二个按钮
                .negativeText(R.string.cancel)
                .onPositive(clickDownload)
                .onNegative(cancleDownloadClick)
                .show();
    }

    /**
     * 消息开关
     *
     * @param type
     * @param state
     */
    private void switchMsg(String type, String state) {
        //消息开关
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    MsgSwitchResult data = new Gson().fromJson(response.toString(), MsgSwitchResult.class);
                    // Success is silent; only a non-zero code shows the server's message, and the
                    // toggle keeps the position the user gave it either way.
                    if (data.code != 0) {
                        ToastUtils.showShort(data.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        String url = "https://api.app.example/v6.5/index.php/wechatapp/message/remindSwitch";
        Map<String, String> map = new HashMap<>(10);
        // Each call sends exactly one key; for example, switchMsg("homeSwitch", "2") posts
        // homeSwitch=2.
        map.put(type, state);
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest(url, map, listener, errorListener);
        ZZApplication.getInstance().addToRequestQueue(myJsonObjectRequest);
    }

    /**
     * 开关按键状态处理
     */
    private void switchState() {
        // Master on shows the children and posts allSwitch=1 immediately; master off posts nothing
        // here and leaves the decision to editAllMessage's confirmation.
        allMsgSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    //开启
                    llAllchildSwitch.setVisibility(View.VISIBLE);
                    switchMsg("allSwitch", "1");
                } else {
                    //关闭
                    editAllMessage();
                }
            }
        }) ;
        jingxuanSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
            }
        });
        uLikeSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // uLikeSwitch writes homeSwitch, the key whose state is read back as home_switch;
                // on posts 1 and off posts 2.
                if (on) {
                    //开启
                    switchMsg("homeSwitch", "1");
                } else {
                    //关闭
                    switchMsg("homeSwitch", "2");
                }
            }
        });
        roommateSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // roommateSwitch writes dynamicSwitch, which is read back as dynamic_switch.
                if (on) {
                    //开启
                    switchMsg("dynamicSwitch", "1");
                } else {
                    //关闭
                    switchMsg("dynamicSwitch", "2");
                }
            }
        });
        inviteGroupSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // inviteGroupSwitch writes groupSwitch, which is read back as group_switch.
                if (on) {
                    //开启
                    switchMsg("groupSwitch", "1");
                } else {
                    //关闭
                    switchMsg("groupSwitch", "2");
                }
            }
        });

    }


}
