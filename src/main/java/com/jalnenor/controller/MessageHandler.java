/*
 * Handles every typed IM message the client receives, filtering it and dispatching it. The
 * constructor loads permanently muted conversation ids from preferences into a static set.
 * onMessage drops a message that has no id, that comes from an invalid conversation or that
 * arrives while this client is not the logged-in one, and skips muted conversations. It then reads
 * text-message attributes for mentions, membership, mute, dissolve and kick control messages, and
 * hint-message attributes for refusal updates and group creation. Messages that get through update
 * caches, may raise a background notification, and are broadcast on EventBus.
 */
package com.jalnenor.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.bean.ConversationType;
import com.jalnenor.event.DissolveGroupEvent;
import com.jalnenor.event.GroupDeleteMemberEvent;
import com.jalnenor.event.ImTypeMessageEvent;
import com.jalnenor.event.NewGroupMemberEvent;
import com.jalnenor.event.ReciverAtInfoEvent;
import com.jalnenor.event.RefuseMsgEvent;
import com.jalnenor.event.ShutUpEvent;
import com.jalnenor.message.AVIMHintMessage;
import com.jalnenor.model.ChatConstants;
import com.jalnenor.utils.ConversationHelper;
import com.jalnenor.utils.MessageUtils;
import com.jalnenor.utils.NotificationUtils;
import com.jalnenor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.events.NewGroupCreateEvent;
import com.braredex.norbeza.fragments.RoommateFragmentPage;
import com.braredex.norbeza.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Map;

public class MessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {

    /**
     * Static, so every handler instance shares it; each constructor adds the stored ids, and
     * onMessage checks it to skip muted conversations.
     */
    public static HashSet<String> silentConversationId = new HashSet<>();
    /**
     * Used to build notification intents and the shorthand text of messages.
     */
    private Context context;

    public MessageHandler(Context context) {
        this.context = context;

        //读取永久免打扰的会话id
        HashSet<String> set = null;
        // The preference holds the ids as JSON; a value that parses to nothing or fails to parse
        // leaves set null, so nothing is added.
        try {
            set = new Gson().fromJson(SPUtils.getInstance().getString("silentConversationId", ""), new TypeToken<HashSet<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (set != null)
            silentConversationId.addAll(set);
    }

    @Override
    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        if (message == null || message.getMessageId() == null) {
            LogUtils.v("may be SDK Bug, message or message id is null");
            return;
        }

        LogUtils.v("onMessage" + new Gson().toJson(message));


        if (!ConversationHelper.isValidConversation(conversation)) {
            LogUtils.v("receive msg from invalid conversation");
            return;
        }
        // With no logged-in client id there is nothing to compare against, so the connection is
        // closed and the message is ignored.
        if (ChatConstants.clientId == null) {
            LogUtils.v("selfId is null or not login, please call setupManagerWithUserId or login");
            client.close(null);
            return;
        }
        // A message delivered to a client other than the current one, or while the app reports no
        // login, closes that client instead of being handled.
        if (!client.getClientId().equals(ChatConstants.clientId) || !ZZApplication.getInstance().isLogin()) {
            client.close(null);
            return;
        }
        boolean isSlient = false;
        //判断会话list中是否有此会话的免打扰数据。不存在为false
        if (conversation != null) {
            isSlient = silentConversationId.contains(conversation.getConversationId());
        } else if (conversation == null) {
            isSlient = silentConversationId.contains("");
        }
        // Muted conversations stop here: no attribute handling, notification or event happens for
        // them.
        if (isSlient) {
            return;
        }
        // Refreshes the conversation info in the background; the callback ignores the outcome and
        // processing goes on without waiting.
        conversation.fetchInfoInBackground(new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
            }
        });
        if (message instanceof AVIMTextMessage) {
            AVIMTextMessage textMessage = (AVIMTextMessage) message;
            Map<String, Object> attrs = textMessage.getAttrs(); //这里的属性是针对消息，而不是会话
            // An atId attribute marks a mention; it is forwarded only for non-single
            // conversations, and the message then goes on along the normal path.
            if (attrs != null && attrs.containsKey("atId")) {
                if (ConversationHelper.typeOfConversation(conversation) != ConversationType.Single) {
                    String atId = (String) attrs.get("atId");
                    ReciverAtInfoEvent reciverAtInfoEvent = new ReciverAtInfoEvent();
                    reciverAtInfoEvent.atId = atId;
                    EventBus.getDefault().post(reciverAtInfoEvent);
                }
            }
            // Control messages carry isTransient "1" plus a type code, compared through toString,
            // so numeric and string attributes both match. Types 1, 4 and 5 return early, so they
            // raise no notification and no ImTypeMessageEvent. Type 2 posts ShutUpEvent and then
            // falls through to normal handling.
            if (attrs != null && attrs.containsKey("type") && attrs.containsKey("isTransient")) {
                if (ObjectUtils.equals(attrs.get("isTransient").toString(), "1")) {
                    if (ObjectUtils.equals(attrs.get("type").toString(), "1")) {// 通知添加群成员
                        NewGroupMemberEvent event = new NewGroupMemberEvent();
                        event.message = textMessage;
                        event.conversation = conversation;
                        EventBus.getDefault().post(event);
                        return;
                    } else if (ObjectUtils.equals(attrs.get("type").toString(), "2")) { //禁言
                        ShutUpEvent event = new ShutUpEvent();
                        EventBus.getDefault().post(event);
                    } else if (ObjectUtils.equals(attrs.get("type").toString(), "4")) { //解散群组
                        LogUtils.v("收到解散群消息:=" + conversation.getConversationId());
                        // The room is marked deleted in local storage before subscribers receive
                        // the dissolve event.
                        GreenDaoUtil.setRoomDelete(conversation.getConversationId());
                        DissolveGroupEvent event = new DissolveGroupEvent();
                        event.message = textMessage;
                        event.conversation = conversation;
                        EventBus.getDefault().post(event);
                        return;
                    } else if (ObjectUtils.equals(attrs.get("type").toString(), "5")) {   //踢人
                        LogUtils.v("收到踢人消息");
                        GroupDeleteMemberEvent event = new GroupDeleteMemberEvent();
                        //判断是不是自己被踢 1，退出群，退群房间列表删除数据，销毁单例，2，显示已被踢出群流程
                        if (attrs.containsKey("custIds")) {
                            String kickerId = attrs.get("custIds").toString();
                            LogUtils.v("踢人id=" + kickerId);
                            if (!StringUtils.isKong(kickerId)) {
                                if (kickerId.indexOf(ChatConstants.clientId) != -1) {//被踢人包含自己
                                    // Local room flag, conversation removal and joined-group
                                    // removal all happen before the event, so subscribers see
                                    // state that is already cleaned up.
                                    GreenDaoUtil.setRoomDelete(conversation.getConversationId());
                                    ConversationHelper.delConversation(conversation);
                                    ZZApplication.getInstance().joinedGroupId.remove(conversation.getConversationId());
                                    event.message = textMessage;
                                    event.conversation = conversation;
                                    EventBus.getDefault().post(event);
                                }
                            }
                        }
                        // Kick messages always end here, whether or not this client was removed,
                        // so a kick of other members produces no notification and no list event.
                        return;
                    }
                }

            }
        } else if (message instanceof AVIMHintMessage) {

            AVIMHintMessage hintMessage = (AVIMHintMessage) message;
            Map<String, Object> attrs = hintMessage.getAttrs();
            // needUpdate compares the raw value with the string "1", unlike the toString
            // comparisons above, so a numeric 1 does not match; a match only posts a
            // refusal-update event and stops.
            if (attrs != null && ObjectUtils.equals(attrs.get("needUpdate"), "1")) { //更新拒收
                EventBus.getDefault().post(new RefuseMsgEvent());
                return;
            }
            // Type "6" with createdGroupMessage posts NewGroupCreateEvent but does not return, so
            // the hint still goes through the user check below.
            if (attrs != null && attrs.containsKey("type") && attrs.containsKey("createdGroupMessage")) {
                if (ObjectUtils.equals(attrs.get("type").toString(), "6")) {
                    NewGroupCreateEvent event = new NewGroupCreateEvent();
                    event.message = hintMessage;
                    EventBus.getDefault().post(event);
                }
            }

            // Hints of this message type go further only when their userId attribute equals the
            // logged-in user's id; hints without attributes pass through.
            if (hintMessage.getMessageType() == AVIMHintMessage.MESSAGE_TYPE && attrs != null) {
                if (!ObjectUtils.equals(attrs.get("userId"), ZZApplication.getInstance().mUserInfo.id)) {
                    return;
                }
            }
        }

        // Reached by ordinary messages, mentions, mute notices and hints addressed to this user.
        ConversationHelper.resumeConversation(conversation);

        LogUtils.v(conversation.getConversationId());
        //消息内容为名片消息需要更新缓存
        MessageUtils.updateUserInfor(message);
        // 本地通知
        if (!message.getFrom().equals(client.getClientId())) {
            // A notification needs three things: the message came from someone else, notifications
            // are enabled for this conversation, and the app is in the background.
            if (NotificationUtils.isShowNotification(conversation.getConversationId())) {
                if (ZZApplication.getInstance().isBackground) {
                    sendNotification(message, conversation);
                }
            }
        }
        // 事件通知
        sendEvent(message, conversation);


    }

    @Override
    public void onMessageReceipt(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
        // Only defers to the SDK's default receipt handling.
        super.onMessageReceipt(message, conversation, client);
    }

    private void sendEvent(AVIMTypedMessage message, AVIMConversation conversation) {
        // Group ids are recorded in the application's joined-group collection before the events go
        // out, so subscribers already find the id there.
        if (ConversationHelper.typeOfConversation(conversation) == ConversationType.Group) {
            ZZApplication.getInstance().joinedGroupId.add(conversation.getConversationId());
        }
        //无论是哪个页面都发一个event，用于刷新会话列表数据，list中item前的小红点需要刷新
        ImTypeMessageEvent event = new ImTypeMessageEvent();
        event.message = message;
        event.conversation = conversation;
        EventBus.getDefault().post(event);
        //刷新通讯录页面红点显示
        EventBus.getDefault().post(new RoommateFragmentPage.OthersNewsEvent());

    }

    /**
     * Builds a local notification asynchronously: the sender's profile arrives from the profile
     * cache callback, then the icon is loaded, and the notification is shown from the image loader
     * callback. Nothing is shown when the cached user is null. Exceptions thrown while starting
     * the lookup are printed and swallowed.
     */
    private void sendNotification(final AVIMTypedMessage message, final AVIMConversation conversation) {
        if (conversation == null || message == null) {
            return;
        }
        try {
            LCIMProfileCache.getInstance().getCachedUser(message.getFrom(), new AVCallback<LCChatKitUser>() {
                @Override
                protected void internalDone0(LCChatKitUser user, AVException e) {
                    if (null != user) {

                        String userName = user.name;
                        String userPortrait = user.avatarUrl;
                        // In non-single chats the content starts with the sender name, e.g.
                        // "Ann:"; single chats get no prefix, since their title is already the
                        // sender's name.
                        String notificationContent = (ConversationHelper.typeOfConversation(conversation) != ConversationType.Single &&
                                !TextUtils.isEmpty(userName)) ? (userName + ":") : "";

                        // The prefix is handed to the shorthand helper together with the message,
                        // and the helper's result replaces the content.
                        notificationContent = Utils.getMessageeShorthand(context, message, -1, notificationContent, true).toString();

                        String notificationTitle = "";

                        String iconUrl = "";
                        // An empty or null name becomes "", so the single-chat title is never
                        // null.
                        userName = TextUtils.isEmpty(userName) ? "" : userName;

                        ConversationType conversationType = ConversationHelper.typeOfConversation(conversation);
                        final Intent intent = new Intent(context, AVChatActivity.class);
                        // The context here need not be an Activity, and starting an activity from
                        // such a context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Single chats use the sender's name and avatar, while group chats use
                        // conversation data; any other type keeps an empty title and icon and gets
                        // no notification tag.
                        if (conversationType == ConversationType.Single) {
                            notificationTitle = userName;
                            iconUrl = TextUtils.isEmpty(userPortrait) ? "" : userPortrait;
                            intent.putExtra(ChatConstants.NOTOFICATION_TAG, ChatConstants.NOTIFICATION_SINGLE_CHAT);
                        } else if (conversationType == ConversationType.Group) {
                            // Group type 4 takes the title and icon from the conversation helper
                            // with indexes 1 and 2; other groups use the conversation name and no
                            // icon.
                            if (ConversationHelper.conversationGroupType(conversation) == 4) { //名片私聊类型
                                notificationTitle = ConversationHelper.infoOfGroupConversation(conversation, 1);
                                iconUrl = ConversationHelper.infoOfGroupConversation(conversation, 2);
                            } else {
                                notificationTitle = conversation.getName();
                                iconUrl = "";
                            }

                            intent.putExtra(ChatConstants.NOTOFICATION_TAG, ChatConstants.NOTIFICATION_GROUP_CHAT);
                        }
                        intent.putExtra(ChatConstants.CONVERSATION_ID, conversation.getConversationId());
                        intent.putExtra("TITLE", notificationTitle);
                        // Copied into finals so that the anonymous listener can capture them.
                        final String finalTitle = notificationTitle;
                        final String finalNotificationContent = notificationContent;
                        // Both callbacks show the same notification and differ only in whether the
                        // loaded 100x100 bitmap is attached, so a failed icon load still produces
                        // a notification.
                        ImageLoader.getInstance().loadImage(TextUtils.isEmpty(iconUrl) ? "" : iconUrl,
                                new ImageSize(100, 100), new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        NotificationUtils.showNotification(context, finalTitle, finalNotificationContent,
                                                null, intent, loadedImage);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        NotificationUtils.showNotification(context, finalTitle, finalNotificationContent,
                                                null, intent, null);
                                    }
                                });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
