/*
 * Builds its layout in code, wires the pull-to-refresh and send listeners once the views exist,
 * and fills the list by asking the conversation for its newest loadedCount messages. The
 * conversation can arrive before or after the views, so setConversation and onViewCreated each
 * bind only when the other half is ready. Everything sent from here goes through sendMessage,
 * which adds the row first and updates its status when the server answers. Incoming messages,
 * recalls, cards, "@" picks, mutes and avatar taps arrive as EventBus events handled on the main
 * thread. Paging asks again for a larger count rather than for messages before the oldest one.
 */
package com.jalnenor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.events.GroupAtMemeberEvent;
import com.braredex.norbeza.model.MyFansResult;
import com.braredex.norbeza.model.bean.UserInfo;
import com.jalnenor.adapter.MultipleItemAdapter;
import com.jalnenor.bean.ConversationType;
import com.jalnenor.event.ImTypeMessageEvent;
import com.jalnenor.event.ImTypeMessageResendEvent;
import com.jalnenor.event.LeftChatItemClickEvent;
import com.jalnenor.event.RecallMessageEvent;
import com.jalnenor.event.SendRecallMessageEvent;
import com.jalnenor.event.SendUserCardEvent;
import com.jalnenor.event.ShutUpEvent;
import com.jalnenor.message.AVIMHintMessage;
import com.jalnenor.message.AVIMUserCardMessage;
import com.jalnenor.utils.ConversationHelper;
import com.jalnenor.utils.MyInputFilter;
import com.jalnenor.view.InputBottomBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 聊天页: the messages of one conversation, newest at the bottom, with the input bar under them.
 * Pulling down loads older messages; sent and received messages are added as they come. It also
 * sends user cards and recalls, shows recalls made by others, inserts picked "@" members into the
 * text of a group chat, and stops input for a member who was muted.
 */
public class AVChatFragment extends Fragment {

    /** Messages loaded at a time. */
    private static final int PAGE_SIZE = 20;

    /**
     * Views built in onCreateView; they are null until then.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView hint;
    InputBottomBar inputBottomBar;

    /**
     * Set by setConversation; the send paths and the message and recall handlers return early
     * while it is null.
     */
    protected AVIMConversation imConversation;
    protected MultipleItemAdapter itemAdapter;
    protected LinearLayoutManager layoutManager;
    /**
     * How many of the newest messages the last query asked for; each load of older messages asks
     * for the current row count plus one page, and a new conversation starts again at one page.
     */
    private int loadedCount = PAGE_SIZE;
    /** Ids of the members "@"-mentioned in the text being typed. */
    private final List<String> atIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; left registered, the bus would keep holding and
        // calling this fragment after it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A hint line on top, the message list under it, and the input bar at the bottom.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        hint = new TextView(inflater.getContext());
        hint.setId(R.id.hint);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.parseColor("#999999"));
        // Hidden until the user is muted.
        hint.setVisibility(View.GONE);
        root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        refreshLayout.setId(R.id.fragment_chat_srl_pullrefresh);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.fragment_chat_rv_chat);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the list take whatever height the hint and the input bar
        // leave.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        inputBottomBar = new InputBottomBar(inflater.getContext());
        inputBottomBar.setId(R.id.fragment_chat_inputbottombar);
        root.addView(inputBottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        itemAdapter = new MultipleItemAdapter(getActivity());
        recyclerView.setAdapter(itemAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOlderMessages();
            }
        });
        inputBottomBar.setOnSendListener(new InputBottomBar.OnSendListener() {
            @Override
            public void onSendText(String text) {
                sendText(text);
            }
        });
        // Covers setConversation having been called before the views existed; the other order is
        // covered in setConversation.
        if (imConversation != null) {
            bindConversation();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows the conversation's messages, newest first loaded.
     */
    public void setConversation(AVIMConversation conversation) {
        imConversation = conversation;
        // A new conversation starts again from one page and drops any mentions picked for the
        // previous one.
        loadedCount = PAGE_SIZE;
        atIds.clear();
        // Before the views exist only the conversation is stored, and onViewCreated binds it
        // later.
        if (itemAdapter != null) {
            bindConversation();
        }
    }

    private void bindConversation() {
        // Group chats show sender names over rows and get an input filter; the query result then
        // replaces the whole list.
        boolean isGroup = ConversationHelper.typeOfConversation(imConversation) == ConversationType.Group;
        itemAdapter.showUserName(isGroup);
        if (isGroup && getActivity() != null) {
            inputBottomBar.addInputFilter(new MyInputFilter(getActivity(), imConversation));
        }
        imConversation.queryMessages(loadedCount, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                // On an error the list is left as it was, with no notice to the user.
                if (e == null && messages != null) {
                    itemAdapter.setMessageList(messages);
                    itemAdapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            }
        });
    }

    /** Loads another page of older messages, keeping the message on top where it was. */
    private void loadOlderMessages() {
        if (imConversation == null) {
            // The spinner is stopped here because no query callback will come to stop it.
            refreshLayout.setRefreshing(false);
            return;
        }
        // The row count is taken before the query so the old top row can be found again: with 20
        // rows shown, 40 are asked for, and if 40 come back the old top row is at 40 - 20 = 20.
        final int before = itemAdapter.getItemCount();
        loadedCount = before + PAGE_SIZE;
        imConversation.queryMessages(loadedCount, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                // Stopped whether or not the query worked, so the spinner never stays on.
                refreshLayout.setRefreshing(false);
                if (e == null && messages != null) {
                    itemAdapter.setMessageList(messages);
                    itemAdapter.notifyDataSetChanged();
                    // Math.max keeps the position at 0 or more if fewer messages come back than
                    // were shown.
                    layoutManager.scrollToPositionWithOffset(Math.max(0, messages.size() - before), 0);
                }
            }
        });
    }

    private void scrollToBottom() {
        // An empty list has no last position to scroll to.
        if (itemAdapter.getItemCount() > 0) {
            layoutManager.scrollToPositionWithOffset(itemAdapter.getItemCount() - 1, 0);
        }
    }

    /** The sender's profile, carried in every message so others can show name and avatar. */
    private Map<String, Object> senderAttrs() {
        Map<String, Object> attrs = new HashMap<>();
        UserInfo user = ZZApplication.getInstance().mUserInfo;
        // With no signed-in user the map stays empty and the message goes out without a profile.
        if (user != null) {
            attrs.put("id", user.id);
            // Falls back to the username when the nickname is empty.
            attrs.put("nickname", !TextUtils.isEmpty(user.nickname) ? user.nickname : user.username);
            attrs.put("avatar", user.profileimgurl);
        }
        return attrs;
    }

    private void sendText(String text) {
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        Map<String, Object> attrs = senderAttrs();
        // Mentioned ids go out as one comma-joined attribute, so ids 7 and 9 become "7,9"; the
        // list is then cleared so the next message does not carry them again.
        if (!atIds.isEmpty()) {
            attrs.put("atId", TextUtils.join(",", atIds));
            atIds.clear();
        }
        message.setAttrs(attrs);
        sendMessage(message);
    }

    /** Sends message and shows it at once; its row shows whether sending worked. */
    protected void sendMessage(final AVIMTypedMessage message) {
        // Without a conversation nothing is shown or sent.
        if (imConversation == null) {
            return;
        }
        // The row shows at once as sending; the callback sets sent or failed on this same object
        // and redraws, so the row the user sees changes in place.
        message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending);
        itemAdapter.addMessage(message);
        itemAdapter.notifyDataSetChanged();
        scrollToBottom();
        imConversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                message.setMessageStatus(e == null ? AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent
                        : AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
                itemAdapter.notifyDataSetChanged();
            }
        });
    }

    /** A message arrived: shown if it belongs to this conversation. */
    public void onEventMainThread(ImTypeMessageEvent event) {
        // Compared by conversation id, so messages for other conversations are ignored.
        if (imConversation != null && event.conversation != null && event.message != null
                && TextUtils.equals(imConversation.getConversationId(), event.conversation.getConversationId())) {
            itemAdapter.addMessage(event.message);
            itemAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    /** The failed mark of a sent message was tapped: send it again. */
    public void onEventMainThread(ImTypeMessageResendEvent event) {
        // Only a failed typed message is resent; its old row is removed first because sendMessage
        // adds the same object again at the bottom.
        if (event.message instanceof AVIMTypedMessage
                && event.message.getMessageStatus() == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed) {
            itemAdapter.remove(event.message);
            sendMessage((AVIMTypedMessage) event.message);
        }
    }

    /** Someone recalled a message of this conversation: its row becomes the recall notice. */
    public void onEventMainThread(RecallMessageEvent event) {
        // Checked against this conversation's id, so recalls in other conversations are ignored.
        if (event.message != null && imConversation != null
                && TextUtils.equals(imConversation.getConversationId(), event.message.getConversationId())) {
            itemAdapter.updateMessage(event.message);
        }
    }

    /** The user recalls one of their messages: it is replaced by a recall notice, sent to all. */
    public void onEventMainThread(final SendRecallMessageEvent event) {
        if (event.message == null || imConversation == null) {
            return;
        }
        // The notice copies the recalled message's id, sender, conversation and time so it stands
        // in for that message; its attrs mark it with type "3" and name the recalled id.
        final AVIMHintMessage recall = new AVIMHintMessage();
        Map<String, Object> attrs = senderAttrs();
        attrs.put("type", "3");
        attrs.put("recalledMessage", event.message.getMessageId());
        recall.setAttrs(attrs);
        recall.setMessageId(event.message.getMessageId());
        recall.setFrom(event.message.getFrom());
        recall.setConversationId(event.message.getConversationId());
        recall.setTimestamp(event.message.getTimestamp());
        // The list changes before the send; if sending fails, the original message is put back and
        // a toast says the recall failed.
        itemAdapter.updateMessage(recall);
        imConversation.sendMessage(recall, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e != null) {
                    itemAdapter.updateMessage(event.message);
                    ToastUtils.showShort(R.string.recall_failed);
                }
            }
        });
    }

    /** A user was picked to be sent as a card. */
    public void onEventMainThread(SendUserCardEvent event) {
        MyFansResult.DataEntity user = event.getEntity();
        // No card is sent when the event carries no user.
        if (user == null) {
            return;
        }
        AVIMUserCardMessage card = new AVIMUserCardMessage();
        Map<String, Object> attrs = senderAttrs();
        // The card's user id, name and avatar go in attrs beside the sender's own profile.
        attrs.put("card_id", user.cust_id);
        attrs.put("card_name", user.username);
        attrs.put("card_avatar", user.profileimgurl);
        card.setAttrs(attrs);
        sendMessage(card);
    }

    /** A member was picked in the "@" list: the name goes into the text. */
    public void onEventMainThread(GroupAtMemeberEvent event) {
        if (event.bean == null || TextUtils.isEmpty(event.bean.getMemberName())) {
            return;
        }
        String name = event.bean.getMemberName();
        String typed = inputBottomBar.getContentView().getText().toString();
        // getSelectionStart can be -1 with no selection, so the bounds check below keeps charAt in
        // range.
        int cursor = inputBottomBar.getContentView().getSelectionStart();
        // The "@" typed to open the list is already in the text.
        if (name.startsWith("@") && cursor > 0 && cursor <= typed.length()
                && (typed.charAt(cursor - 1) == '@' || typed.charAt(cursor - 1) == '＠')) {
            // With "hi @" typed and the cursor after "@", a picked name "@abc" becomes "abc", so
            // the text reads "hi @abc" and not "hi @@abc"; both the ASCII and the full-width at
            // sign count.
            name = name.substring(1);
        }
        inputBottomBar.insertText(name);
        // The id is kept only when present, while the name is inserted either way; kept ids go out
        // with the next text message.
        if (!TextUtils.isEmpty(event.bean.getMemberId())) {
            atIds.add(event.bean.getMemberId());
        }
    }

    /** The user was muted in this group: no more input. */
    public void onEventMainThread(ShutUpEvent event) {
        // Nothing in this class turns input back on.
        inputBottomBar.setInputEnabled(false);
        hint.setText("你已被禁言");
        hint.setVisibility(View.VISIBLE);
    }

    /** Another user's avatar was tapped: open their page. */
    public void onEventMainThread(LeftChatItemClickEvent event) {
        if (getActivity() != null && !TextUtils.isEmpty(event.userId)) {
            // The tapped user's id goes to the profile page under the "object" extra.
            Intent intent = new Intent(getActivity(), UserInfoPageActivity.class);
            intent.putExtra("object", event.userId);
            startActivity(intent);
        }
    }
}
