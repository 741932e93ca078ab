/*
 * Robolectric tests for the app's LeanCloud chat, where a second client can open a conversation
 * with me and send into it, and delivery finishes before sendMessage returns. setUp logs in as
 * cust_id me, starts the chat manager, registers a MessageHandler for typed messages and
 * subscribes this test to the default EventBus; the two onEvent methods collect what the handler
 * posts, in order, into events. tearDown undoes each step and also clears the static
 * silentConversationId set and closes the LCChatKit client, so state from one test does not reach
 * the next. The last tests build AVChatActivity and its MultipleItemAdapter to check the screen
 * signed out, offline and when a row is reused.
 */
package com.jalnenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.events.InitMeChatEvent;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.adapter.MultipleItemAdapter;
import com.jalnenor.controller.MessageHandler;
import com.jalnenor.event.DissolveGroupEvent;
import com.jalnenor.event.ImTypeMessageEvent;
import com.jalnenor.message.AVIMUserCardMessage;
import com.jalnenor.model.ChatConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.leancloud.chatkit.LCChatKit;
import de.greenrobot.event.EventBus;

/** LeanCloud chat through the in-memory IM service: open, create, send, receive by the handler. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Read right after each send, so the handler's events must already be posted by then.
     */
    private final List<Object> events = new ArrayList<>();
    private MessageHandler handler;

    /**
     * This EventBus finds subscriber methods by the name onEvent and their parameter type, so
     * these need no annotation.
     */
    public void onEvent(ImTypeMessageEvent e) {
        events.add(e);
    }

    public void onEvent(DissolveGroupEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        ThirdPartySdkManager.setPolicyAgreed(true);
        ZZApplication app = ZZApplication.getInstance();
        LoginData login = new LoginData();
        login.access_token = "acc";
        login.norbeza_token = "tok";
        login.cust_id = "me";
        app.setLoginData(login);
        UserBaseInforBean user = new UserBaseInforBean();
        user.cust_id = "me";
        app.setUserInfo(user);
        // Uses the same id as cust_id above; every conversation made below lists me as a member.
        app.initChatManager("me");
        handler = new MessageHandler(app);
        // Registered for AVIMTypedMessage, so text and card messages both pass through this
        // handler; tearDown unregisters this same instance.
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, handler);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AVIMMessageManager.unregisterMessageHandler(AVIMTypedMessage.class, handler);
        // The set is static, so a muted id left here would silence the same conversation in a
        // later test.
        MessageHandler.silentConversationId.clear();
        LCChatKit.getInstance().close(null);
    }

    /** The other user opens a conversation with me (members: the other, me, more). */
    private AVIMConversation conversationFrom(String other, Map<String, Object> attrs, String... more) {
        AVIMClient client = AVIMClient.getInstance(other);
        client.open(null);
        List<String> members = new ArrayList<>(Collections.singletonList("me"));
        Collections.addAll(members, more);
        // The created callback runs before createConversation returns, so made[0] is already set
        // when read; it holds whatever conversation the callback was given.
        final AVIMConversation[] made = new AVIMConversation[1];
        // Per the LeanCloud signature the booleans are isTransient false and isUnique true; attrs
        // may be null, as the muted test passes.
        client.createConversation(members, "", attrs, false, true, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conversation, AVIMException e) {
                made[0] = conversation;
            }
        });
        return made[0];
    }

    /**
     * attrs may be null; the dissolve test passes type "4" and isTransient "1" as Strings.
     */
    private static AVIMTextMessage text(String s, Map<String, Object> attrs) {
        AVIMTextMessage m = new AVIMTextMessage();
        m.setText(s);
        m.setAttrs(attrs);
        return m;
    }

    @Test
    public void receivedMessageReachesChatAsEvent() {
        Map<String, Object> single = new HashMap<>();
        single.put("type", 0);
        AVIMConversation theirs = conversationFrom("u2", single);
        theirs.sendMessage(text("hello", null), null);

        // The first event must be an ImTypeMessageEvent carrying both the message and its
        // conversation; from is the sender's client id, u2.
        ImTypeMessageEvent got = (ImTypeMessageEvent) events.get(0);
        assertEquals("hello", ((AVIMTextMessage) got.message).getText());
        assertEquals(theirs.getConversationId(), got.conversation.getConversationId());
        assertEquals("u2", got.message.getFrom());
    }

    @Test
    public void silencedConversationStaysQuietAndDissolveNoticeEndsGroup() {
        AVIMConversation muted = conversationFrom("u3", null);
        // The id is added before sending, so the handler drops the message and no event is posted
        // at all.
        MessageHandler.silentConversationId.add(muted.getConversationId());
        muted.sendMessage(text("psst", null), null);
        assertTrue(events.isEmpty());

        Map<String, Object> group = new HashMap<>();
        group.put("type", 1);
        AVIMConversation g = conversationFrom("u4", group, "u5");
        // The group is recorded as joined on the application before the notice is sent.
        ZZApplication.getInstance().joinedGroupId.add(g.getConversationId());
        Map<String, Object> notice = new HashMap<>();
        notice.put("type", "4");
        notice.put("isTransient", "1");
        g.sendMessage(text("dissolved", notice), null);

        // Exactly one event: the dissolve notice yields a DissolveGroupEvent, and the muted
        // message above added none.
        assertEquals(1, events.size());
        DissolveGroupEvent dissolved = (DissolveGroupEvent) events.get(0);
        assertEquals(g.getConversationId(), dissolved.conversation.getConversationId());
        assertFalse(events.get(0) instanceof ImTypeMessageEvent);
    }

    /** A start with a saved session, or a login a page posts: the shell opens the client, so a chat opens. */
    @Test
    public void shellOpensClientForSavedSessionAndPageLogin() {
        // Closes the client opened in setUp, so only the saved session can reopen it.
        LCChatKit.getInstance().close(null);
        ZZApplication.getInstance().onCreate(); // the next start reads the saved session
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AVChatActivity chat = Robolectric.buildActivity(AVChatActivity.class,
                new Intent(main, AVChatActivity.class).putExtra(ChatConstants.MEMBER_ID, "u2")).setup().get();
        // The chat stays open only if the restart left a client open for me.
        assertFalse(chat.isFinishing());

        // Closed again so that InitMeChatEvent alone must reopen it; the reopened client's id is
        // me, from the login data in setUp.
        LCChatKit.getInstance().close(null);
        EventBus.getDefault().post(new InitMeChatEvent());
        assertEquals("me", LCChatKit.getInstance().getClient().getClientId());
    }

    /** Offline the conversation can't be made; a tap on the more button then opens nothing. */
    @Test
    public void moreOptionsBeforeConversationOpensNothing() {
        // Closing me's client means the conversation with u2 cannot be created, yet the activity
        // still stays open.
        AVIMClient.getInstance("me").close(null);
        AVChatActivity chat = Robolectric.buildActivity(AVChatActivity.class,
                new Intent().putExtra(ChatConstants.MEMBER_ID, "u2")).setup().get();
        // Tapped with no conversation; the only check is that the activity is still running
        // afterwards.
        chat.moreOptions.performClick();
        assertFalse(chat.isFinishing());
    }

    @Test
    public void signedOutChatOpensNothing() {
        // With the LCChatKit client closed and no new login, the activity is expected to finish
        // during setup.
        LCChatKit.getInstance().close(null);
        AVChatActivity chat = Robolectric.buildActivity(AVChatActivity.class,
                new Intent().putExtra(ChatConstants.MEMBER_ID, "u2")).setup().get();
        assertTrue(chat.isFinishing());
    }

    /** A card row the list recycles for a card with no avatar shows no picture of the user before. */
    @Test
    public void recycledCardRowDropsThePreviousAvatar() {
        AVChatActivity chat = Robolectric.buildActivity(AVChatActivity.class,
                new Intent().putExtra(ChatConstants.MEMBER_ID, "u2")).setup().get();
        // A fresh adapter over the built activity holding two cards: the first has an
        // android.resource avatar, the second a null one.
        MultipleItemAdapter adapter = new MultipleItemAdapter(chat);
        adapter.setMessageList(Arrays.asList(card("u2", "Ann", "android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/drawable/age_man"), card("u3", "Bob", null)));
        // One holder, made for the first item's view type, is bound twice, as a list does when it
        // reuses a row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(chat), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertNotNull(avatarOf(row.itemView).getDrawable());

        adapter.onBindViewHolder(row, 1);
        // Binding the avatar-less card must clear the drawable left by the first bind.
        assertNull(avatarOf(row.itemView).getDrawable());
    }

    /**
     * card_id, card_name and card_avatar come from the arguments; the message id is card- plus the
     * sender, e.g. card-u2.
     */
    private static AVIMMessage card(String from, String name, String avatar) {
        AVIMUserCardMessage m = new AVIMUserCardMessage();
        m.setFrom(from);
        m.setMessageId("card-" + from);
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("card_id", from);
        attrs.put("card_name", name);
        attrs.put("card_avatar", avatar);
        m.setAttrs(attrs);
        return m;
    }

    /**
     * Depth-first search of the row for the first MySimpleDraweeView; returns null when the tree
     * holds none.
     */
    private static MySimpleDraweeView avatarOf(View view) {
        if (view instanceof MySimpleDraweeView) {
            return (MySimpleDraweeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MySimpleDraweeView found = avatarOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
