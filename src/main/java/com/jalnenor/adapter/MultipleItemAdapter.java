/*
 * Feeds chat messages to a RecyclerView and picks a bubble layout for each one from its message
 * type and whether the current user sent it. Messages come in through setMessageList (replaces the
 * list and drops repeated ids), addMessageList (inserts at index 0) or addMessage (appends). Both
 * add paths first record recall notices, then drop recalled messages and text messages flagged as
 * update signals. getItemViewType maps a message to a view-type code, onCreateViewHolder turns the
 * code into a holder, and onBindViewHolder binds the message and decides whether to show a
 * timestamp. Only remove and updateMessage notify the view; after a set or add call the caller
 * must notify.
 */
package com.jalnenor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.leancloud.chatkit.LCChatKit;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalnenor.holder.ChatItemAudioHolder;
import com.jalnenor.holder.ChatItemFindRoommateHouseHolder;
import com.jalnenor.holder.ChatItemHintHolder;
import com.jalnenor.holder.ChatItemHolder;
import com.jalnenor.holder.ChatItemHouseHolder;
import com.jalnenor.holder.ChatItemImageHolder;
import com.jalnenor.holder.ChatItemLocationHolder;
import com.jalnenor.holder.ChatItemTextHolder;
import com.jalnenor.holder.ChatItemUserCardHolder;
import com.jalnenor.holder.CommonViewHolder;
import com.jalnenor.message.AVIMDisHouseMessage;
import com.jalnenor.message.AVIMFindRoommateHouseMessage;
import com.jalnenor.message.AVIMHintMessage;
import com.jalnenor.message.AVIMHouseMessage;
import com.jalnenor.message.AVIMUserCardMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Three minutes in milliseconds (3 * 60 * 1000 = 180000). shouldShowTime shows a timestamp only
   * when two neighbouring messages are further apart than this.
   */
  private static final long TIME_INTERVAL = 3 * 60 * 1000;
  /**
   * View-type codes use 100 plus 1 to 5 for others' (left) text, image, audio, location and hint
   * messages, and 200 plus the same offsets for the user's own (right) ones. The bare bases are
   * returned for typed messages of any unrecognised type.
   */
  private final int ITEM_LEFT = 100;
  private final int ITEM_LEFT_TEXT = ITEM_LEFT + 1;
  private final int ITEM_LEFT_IMAGE = ITEM_LEFT + 2;
  private final int ITEM_LEFT_AUDIO = ITEM_LEFT + 3;
  private final int ITEM_LEFT_LOCATION = ITEM_LEFT + 4;
  private final int ITEM_LEFT_HINT = ITEM_LEFT + 5;

  private final int ITEM_RIGHT = 200;
  private final int ITEM_RIGHT_TEXT = ITEM_RIGHT + 1;
  private final int ITEM_RIGHT_IMAGE = ITEM_RIGHT + 2;
  private final int ITEM_RIGHT_AUDIO = ITEM_RIGHT + 3;
  private final int ITEM_RIGHT_LOCATION = ITEM_RIGHT + 4;
  private final int ITEM_RIGHT_HINT = ITEM_RIGHT + 5;
  /**
   * These 300-range codes cover the custom message types. ITEM_SPACE has no case in
   * onCreateViewHolder, so it falls through to the default left text holder.
   */
  private final int ITEM_SPACE = 300;
  private final int ITEM_HOUSE_LEFT = 301;
  private final int ITEM_HOUSE_RIGHT = 304;
  private final int ITEM_DIS_HOUSE_LEFT = 306;
  private final int ITEM_DIS_HOUSE_RIGHT = 307;
  private final int ITEM_LEFT_CARD_VIEW = 302;
  private final int ITEM_RIGHT_CARD_VIEW = 303;
  private final int ITEM_FINDROOMMATE_HOUSE = 305;
  /**
   * Applied to every ChatItemHolder at bind time.
   */
  private boolean isShowUserName = true;
  /**
   * Adapter position equals the index in this list.
   */
  private List<AVIMMessage> messageList = new ArrayList<>();
  /**
   * Ids of recalled messages, collected by reCallMsgList. They are kept for the adapter's
   * lifetime, so a recalled message is also filtered out of later batches.
   */
  private List<String> recallmsgId = new ArrayList<>();

  private Context context;
  private Activity activity;

  public MultipleItemAdapter(Context context) {
    super();
    this.context = context;
    // The cast means the context must be an Activity, or construction throws ClassCastException.
    // The activity is only passed on to hint holders.
    this.activity = (Activity) context;
  }

  /**
   * Compares the sender id with the LCChatKit current user id. A null sender counts as not mine,
   * which puts it on the left and lets its recall notices count.
   */
  public static boolean fromMe(AVIMTypedMessage message) {
    String selfId = LCChatKit.getInstance().getCurrentUserId();
    return message.getFrom() != null && message.getFrom().equals(selfId);
  }

  /**
   * Only setMessageList consults this set; the add paths do not.
   */
  private Set<String> messageIdSet = new HashSet<>();
  public void setMessageList(List<AVIMMessage> messages) {
    messageList.clear();
    messageIdSet.clear();
    if (null != messages) {
      for (AVIMMessage message : messages) {
        // Set.add returns false for an id already seen, so the first occurrence wins. For example,
        // [A, B, A2] where A2 has A's id keeps [A, B].
        if (messageIdSet.add(message.getMessageId())) {
          messageList.add(message);
        }
      }
    }
  }

  public void remove(AVIMMessage msg) {
    Iterator<AVIMMessage> iterator = messageList.iterator();
    while (iterator.hasNext()) {
      // TextUtils.equals also matches two null ids. Every entry with the same id is removed, not
      // just the first, and then the whole list is refreshed.
      if (TextUtils.equals(iterator.next().getMessageId(), msg.getMessageId())) {
        iterator.remove();
      }
    }
    notifyDataSetChanged();
  }

  public void addMessageList(List<AVIMMessage> messageList) {
    // Inserts the batch ahead of the current messages. The list passed in is filtered in place, so
    // the caller's list loses the dropped entries.
    addAllMessage(0, messageList);
  }

  public void addMessage(AVIMMessage message) {
    // Wrapped in a new ArrayList because singletonList is immutable, and the filter calls
    // iterator.remove().
    addAllMessage(new ArrayList<>(Collections.singletonList(message)));
  }

  private void addAllMessage(List<AVIMMessage> listAdd) {
    if (listAdd != null) {
      //重新校验已经撤回过的消息，防止被覆盖掉
      reCallMsgList(listAdd);
      Iterator<AVIMMessage> iterator = listAdd.iterator();
      while (iterator.hasNext()) {
        AVIMMessage msg = iterator.next();
        if (recallmsgId.contains(msg.getMessageId())) {
          //移除已撤回过的消息
          iterator.remove();
          continue;
        }
        if (msg instanceof AVIMTextMessage) {
          //对于一些特殊的AVIMMessage直接不添加，比如添加自定义属性的AVIMMessage
          AVIMTextMessage textMessage = (AVIMTextMessage) msg;
          Map<String, Object> attrs = textMessage.getAttrs();
          if (attrs != null) {
            if (ObjectUtils.equals(attrs.get("needUpdate"), "1")) {
              //特殊更新消息，直接丢弃
              iterator.remove();
            }
          }
        }
      }
    }
    // Survivors are appended in batch order.
    messageList.addAll(listAdd);
  }

  private void addAllMessage(int index, List<AVIMMessage> listAdd) {
    if (listAdd != null) {
      // Same recall and update-flag filtering as the append path.
      reCallMsgList(listAdd);
      Iterator<AVIMMessage> iterator = listAdd.iterator();
      while (iterator.hasNext()) {
        AVIMMessage msg = iterator.next();
        if (recallmsgId.contains(msg.getMessageId())) {
          //移除已撤回过的消息
          iterator.remove();
          continue;
        }
        if (msg instanceof AVIMTextMessage) {
          //对于一些特殊的AVIMMessage直接不添加，比如添加自定义属性的AVIMMessage
          AVIMTextMessage textMessage = (AVIMTextMessage) msg;
          Map<String, Object> attrs = textMessage.getAttrs();
          if (attrs != null) {
            if (ObjectUtils.equals(attrs.get("needUpdate"), "1")) {
              //特殊更新消息，直接丢弃
              iterator.remove();
            }
          }
        }
      }
      // The batch keeps its own order at the index. For example, existing [C, D] plus batch [A, B]
      // at 0 gives [A, B, C, D].
      messageList.addAll(index, listAdd);
    }
  }

  /**
   * Replaces the first entry with a matching id in place and redraws only that row. It does
   * nothing if the id is absent.
   */
  public void updateMessage(AVIMMessage message) {
    for (int i = 0; i < messageList.size(); i++) {
      if (messageList.get(i).getMessageId().equals(message.getMessageId())) {
        messageList.remove(i);
        messageList.add(i, message);
        notifyItemChanged(i);
        break;
      }
    }
  }

  /**
   * @return 首条消息
   */
  public AVIMMessage getFirstMessage() {
    // Returns null when there are no messages.
    if (null != messageList && messageList.size() > 0) {
      return messageList.get(0);
    }
    return null;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The boolean passed to each holder is true for left (others') layouts and false for right
    // (own) layouts.
    switch (viewType) {
      case ITEM_RIGHT_TEXT:
        return new ChatItemTextHolder(parent.getContext(), parent, false);
      case ITEM_RIGHT_IMAGE:
        return new ChatItemImageHolder(parent.getContext(), parent, false);
      case ITEM_RIGHT_AUDIO:
        return new ChatItemAudioHolder(parent.getContext(), parent, false);
      case ITEM_RIGHT_HINT:
        return new ChatItemHintHolder(parent.getContext(), parent, false, activity);
      case ITEM_LEFT_TEXT:
        return new ChatItemTextHolder(parent.getContext(), parent, true);
      case ITEM_LEFT_IMAGE:
        return new ChatItemImageHolder(parent.getContext(), parent, true);
      case ITEM_LEFT_AUDIO:
        return new ChatItemAudioHolder(parent.getContext(), parent, true);
      case ITEM_LEFT_HINT:
        return new ChatItemHintHolder(parent.getContext(), parent, true, activity);
      case ITEM_LEFT_LOCATION:
        return new ChatItemLocationHolder(parent.getContext(), parent, true);
      case ITEM_RIGHT_LOCATION:
        return new ChatItemLocationHolder(parent.getContext(), parent, false);
      case ITEM_RIGHT_CARD_VIEW:
        return new ChatItemUserCardHolder(parent.getContext(), parent, false);
      case ITEM_LEFT_CARD_VIEW:
        return new ChatItemUserCardHolder(parent.getContext(), parent, true);
      case ITEM_HOUSE_LEFT:
      case ITEM_DIS_HOUSE_LEFT:
        return new ChatItemHouseHolder(parent.getContext(), parent, true);
      case ITEM_HOUSE_RIGHT:
      case ITEM_DIS_HOUSE_RIGHT:
        return new ChatItemHouseHolder(parent.getContext(), parent, false);
      case ITEM_FINDROOMMATE_HOUSE:
        return new ChatItemFindRoommateHouseHolder(parent.getContext(), parent, true);
      case ITEM_LEFT:
      case ITEM_RIGHT:
      default:
        // ITEM_LEFT, ITEM_RIGHT, ITEM_SPACE and any other code, such as 8888, get a left text
        // holder.
        return new ChatItemTextHolder(parent.getContext(), parent, true);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((CommonViewHolder) holder).bindData(messageList.get(position));
    // Only ChatItemHolder subclasses get the timestamp and user-name toggles.
    if (holder instanceof ChatItemHolder) {
      ((ChatItemHolder) holder).showTimeView(shouldShowTime(position));
      ((ChatItemHolder) holder).showUserName(isShowUserName);
    }
  }

  @Override
  public int getItemViewType(int position) {
    AVIMMessage message = messageList.get(position);
    if (message == null || !(message instanceof AVIMTypedMessage)) {
      // Null or untyped messages get 8888, which matches no case in onCreateViewHolder and ends up
      // in the default holder.
      return 8888;
    }
    AVIMTypedMessage msg = (AVIMTypedMessage) message;
    boolean fromMe = fromMe(msg);

    // custom message types 1, 2, 3, 4, 5 and 10 are defined by the app
    if (msg.getMessageType() == AVIMReservedMessageType.TextMessageType.getType()) {
      return fromMe ? ITEM_RIGHT_TEXT : ITEM_LEFT_TEXT;
    } else if (msg.getMessageType() == AVIMReservedMessageType.AudioMessageType.getType()) {
      return fromMe ? ITEM_RIGHT_AUDIO : ITEM_LEFT_AUDIO;
    } else if (msg.getMessageType() == AVIMReservedMessageType.ImageMessageType.getType()) {
      return fromMe ? ITEM_RIGHT_IMAGE : ITEM_LEFT_IMAGE;
    } else if (msg.getMessageType() == AVIMReservedMessageType.LocationMessageType.getType()) {
      return fromMe ? ITEM_RIGHT_LOCATION : ITEM_LEFT_LOCATION;
    } else if (msg.getMessageType() == 1) {
      return ITEM_SPACE;
    } else if (msg.getMessageType() == AVIMHouseMessage.MESSAGE_TYPE) {
      return fromMe ? ITEM_HOUSE_RIGHT : ITEM_HOUSE_LEFT;
    } else if (msg.getMessageType() == AVIMHintMessage.MESSAGE_TYPE) {
      return fromMe ? ITEM_RIGHT_HINT : ITEM_LEFT_HINT;
    } else if (msg.getMessageType() == AVIMUserCardMessage.MESSAGE_TYPE) {
      return fromMe ? ITEM_RIGHT_CARD_VIEW : ITEM_LEFT_CARD_VIEW;
    } else if (msg.getMessageType() == AVIMFindRoommateHouseMessage.MESSAGE_TYPE) {
      return ITEM_FINDROOMMATE_HOUSE;
    } else if (msg.getMessageType() == AVIMDisHouseMessage.MESSAGE_TYPE) {
      return fromMe ? ITEM_DIS_HOUSE_RIGHT : ITEM_DIS_HOUSE_LEFT;
    } else {
      return fromMe ? ITEM_RIGHT : ITEM_LEFT;
    }

  }

  @Override
  public int getItemCount() {
    return messageList.size();
  }

  /**
   * 时间显示逻辑
   */
  private boolean shouldShowTime(int position) {
    // The first row always shows its time. After that, gaps of 179000 ms or exactly 180000 ms hide
    // the time, and 181000 ms shows it.
    if (position == 0) {
      return true;
    }
    long lastTime = messageList.get(position - 1).getTimestamp();
    long curTime = messageList.get(position).getTimestamp();
    return curTime - lastTime > TIME_INTERVAL;
  }

  /**
   * Takes effect on the next bind; no notify is sent.
   */
  public void showUserName(boolean isShowUserName) {
    this.isShowUserName = isShowUserName;
  }

  /**
   * Caps how many recycled holders the pool keeps for each listed type; unlisted types keep
   * RecyclerView's default.
   */
  public void resetRecycledViewPoolSize(RecyclerView recyclerView) {
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_TEXT, 25);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_IMAGE, 10);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_AUDIO, 15);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_LOCATION, 10);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_TEXT, 25);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_IMAGE, 10);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_AUDIO, 15);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_LOCATION, 10);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_HOUSE_LEFT, 5);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_HOUSE_RIGHT, 5);
    recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_FINDROOMMATE_HOUSE, 5);
  }

  /**
   * For each hint message not sent by the current user whose "type" attribute, as text, equals
   * "3", records the id stored under "recalledMessage". Using toString means a numeric 3 matches
   * too.
   */
  private void reCallMsgList(List<AVIMMessage> listAdd) {
    if (listAdd != null) {
      for (AVIMMessage message : listAdd) {
        if (message instanceof AVIMHintMessage) {
          AVIMHintMessage hintMessage = (AVIMHintMessage) message;
          Map attrs = hintMessage.getAttrs();
          if (!fromMe(hintMessage)) {
            // hint type "3" marks a recall notice
            if (attrs.containsKey("type") && ObjectUtils.equals(attrs.get("type").toString(), "3")) {
              recallmsgId.add((String) attrs.get("recalledMessage"));
            }
          }
        }
      }
    }
  }

  /**
   * Delivered and read boundary timestamps. Both default to 0, so until setDeliveredAndReadMark is
   * called no message is before them.
   */
  private long lastDeliveredAt = 0;
  private long lastReadAt = 0;

  public void setDeliveredAndReadMark(long lastDeliveredAt, long lastReadAt) {
    this.lastDeliveredAt = lastDeliveredAt;
    this.lastReadAt = lastReadAt;
  }

  /**
   * Marks the last message before the read boundary. It is true when the message is older than
   * lastReadAt and is either the final row or followed by a newer one. For example, with
   * timestamps [100, 200, 300] and lastReadAt 250, only position 1 is true.
   */
  private boolean shouldShowRead(int position) {
    if (messageList == null || messageList.size() <= 0) {
      return false;
    }
    int size = messageList.size();
    if (position >= size) {
      return false;
    }
    AVIMMessage msgOut = messageList.get(position);
    if (msgOut.getTimestamp() < lastReadAt) {
      if (position == size - 1) {
        return true;
      }
      AVIMMessage msgIn = messageList.get(position + 1);
      if (lastReadAt < msgIn.getTimestamp()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same rule as shouldShowRead, but against lastDeliveredAt. With timestamps [100, 200] and
   * lastDeliveredAt 500, position 1 is true because it is the final row.
   */
  private boolean shouldShowDelivered(int position) {
    if (messageList == null || messageList.size() <= 0) {
      return false;
    }
    int size = messageList.size();
    if (position >= size) {
      return false;
    }
    AVIMMessage msgOut = messageList.get(position);
    if (msgOut.getTimestamp() < lastDeliveredAt) {
      if (position == size - 1) {
        return true;
      }
      AVIMMessage msgIn = messageList.get(position + 1);
      if (lastDeliveredAt < msgIn.getTimestamp()) {
        return true;
      }
    }
    return false;
  }
}
