package com.jalnenor.utils;

import android.text.TextUtils;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.braredex.norbeza.events.GuanZhuUpdateEvent;
import com.jalnenor.model.ChatConstants;

import java.util.Collections;
import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * 关注 / 取消关注一个用户：在与他的单聊会话上保存 "is_focus"（"1" 关注，"2" 取消关注）。
 * 调用前先设好 is_focus 和 isSendEvent；isSendEvent 为 true 时，完成后发出 GuanZhuUpdateEvent
 * （关注后 focus_status 为 1，取消关注或未关注时为 3；失败时状态不变）。
 */
public class AttentionConverUtils {

    /** 关注后的状态 */
    private static final int STATUS_FOLLOWING = 1;
    /** 未关注的状态 */
    private static final int STATUS_NOT_FOLLOWING = 3;

    public static boolean isSendEvent;
    public static String is_focus = "1";

    public static void getConversation(String custId) {
        final String focus = is_focus;
        final boolean sendEvent = isSendEvent;
        final boolean follow = "1".equals(focus);
        if (TextUtils.isEmpty(custId) || ChatConstants.clientId == null) {
            finish(sendEvent, follow, false);
            return;
        }
        AVIMClient client = AVIMClient.getInstance(ChatConstants.clientId);
        client.createConversation(Collections.singletonList(custId), "", new HashMap<String, Object>(), false, true,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        if (e != null || conversation == null) {
                            finish(sendEvent, follow, false);
                            return;
                        }
                        conversation.setAttribute("is_focus", focus);
                        conversation.updateInfoInBackground(new AVIMConversationCallback() {
                            @Override
                            public void done(AVIMException e2) {
                                finish(sendEvent, follow, e2 == null);
                            }
                        });
                    }
                });
    }

    private static void finish(boolean sendEvent, boolean follow, boolean saved) {
        if (!sendEvent) {
            return;
        }
        GuanZhuUpdateEvent event = new GuanZhuUpdateEvent();
        boolean nowFollowing = saved ? follow : !follow;
        event.focus_status = nowFollowing ? STATUS_FOLLOWING : STATUS_NOT_FOLLOWING;
        EventBus.getDefault().post(event);
    }
}
