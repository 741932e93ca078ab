/*
 * Binds one chat message to a left- or right-aligned row. The constructor picks the layout from
 * isLeft, and initView finds the shared views (avatar, name, time and status area); subclasses add
 * their own content into conventLayout. bindData stores the message and shows its formatted time.
 * It then fills the name and avatar asynchronously from the profile cache, falling back to user
 * data carried in the message and then to a ChatUtils lookup. It also toggles the tvNorbeza badge
 * in non-single conversations and sets the status views from the message status. Error and name
 * clicks are posted to EventBus rather than handled here, and subclasses call super.initView and
 * super.bindData before their own work.
 */
package com.jalnenor.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.utils.LCIMLogUtils;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.jalnenor.bean.ConversationType;
import com.jalnenor.event.ImTypeMessageResendEvent;
import com.jalnenor.event.LeftChatItemClickEvent;
import com.jalnenor.utils.ChatUtils;
import com.jalnenor.utils.ConversationHelper;
import com.jalnenor.utils.MessageUtils;
import com.jalnenor.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.model.ImUserInforResult;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.RoundImageView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 聊天的Item基类，所有自定义都可以继承这个基类
 */
public class ChatItemHolder extends CommonViewHolder {

  protected RoundImageView avatarView;
  protected LinearLayout conventLayout;
  protected TextView nameView;
  protected TextView timeView;
  protected ProgressBar progressBar;
  protected TextView statusView;
  protected ImageView errorView;
  protected FrameLayout statusLayout;
  /**
   * Chooses between the left and right layouts and their view IDs, and stays fixed for the life of
   * the holder.
   */
  protected boolean isLeft;
  /**
   * Set by each bindData call and read later by the profile callbacks, the avatar click listeners
   * and onErrorClick, so all of them act on the message bound most recently rather than the one
   * current when they were created.
   */
  protected AVIMTypedMessage message;//消息体
  /**
   * Badge that is visible only in non-single conversations when the sender's cached profile has
   * norbeza_flag equal to 1.
   */
  protected TextView tvNorbeza;

  public ChatItemHolder(Context context, ViewGroup root, boolean isLeft) {
    super(context, root, (isLeft ? R.layout.chat_item_left_layout : R.layout.chat_item_right_layout));
    this.isLeft = isLeft;
    // Runs from the base constructor, so a subclass override executes before the subclass
    // constructor body; the subclasses declare their view fields without initializers, so values
    // assigned in initView are kept.
    initView();
  }

  /**
   * Left and right layouts use different IDs for every view except tvNorbeza, which shares one ID
   * in both. Subclasses call this first and then add their content into conventLayout.
   */
  public void initView() {
    if (this.isLeft) {
      avatarView = (RoundImageView) itemView.findViewById(R.id.chat_left_iv_avatar);
      timeView = (TextView) itemView.findViewById(R.id.chat_left_tv_time);
      nameView = (TextView) itemView.findViewById(R.id.chat_left_tv_name);
      tvNorbeza = (TextView) itemView.findViewById(R.id.tv_norbeza);
      conventLayout = (LinearLayout) itemView.findViewById(R.id.chat_left_layout_content);
      statusLayout = (FrameLayout) itemView.findViewById(R.id.chat_left_layout_status);
      statusView = (TextView) itemView.findViewById(R.id.chat_left_tv_status);
      progressBar = (ProgressBar) itemView.findViewById(R.id.chat_left_progressbar);
      errorView = (ImageView) itemView.findViewById(R.id.chat_left_tv_error);
    } else {
      avatarView = (RoundImageView) itemView.findViewById(R.id.chat_right_iv_avatar);
      timeView = (TextView) itemView.findViewById(R.id.chat_right_tv_time);
      nameView = (TextView) itemView.findViewById(R.id.chat_right_tv_name);
      tvNorbeza = (TextView) itemView.findViewById(R.id.tv_norbeza);
      conventLayout = (LinearLayout) itemView.findViewById(R.id.chat_right_layout_content);
      statusLayout = (FrameLayout) itemView.findViewById(R.id.chat_right_layout_status);
      progressBar = (ProgressBar) itemView.findViewById(R.id.chat_right_progressbar);
      errorView = (ImageView) itemView.findViewById(R.id.chat_right_tv_error);
      statusView = (TextView) itemView.findViewById(R.id.chat_right_tv_status);
    }
  }

  /**
   * 返回消息发送状态
   */
  public boolean messageIsSent(AVIMTypedMessage message) {
    // True for Sent and Receipt; Failed, Sending and None all give false.
    return message.getMessageStatus() == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent
            || message.getMessageStatus() == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusReceipt;
  }

  /**
   * Puts content on the system clipboard as plain text, using the same string as both label and
   * text.
   */
  private void copy(String content, Context context) {
    //获取剪贴板管理器：
    ClipboardManager cm = (ClipboardManager) context
            .getSystemService(Context.CLIPBOARD_SERVICE);
    // 创建普通字符型ClipData
    ClipData mClipData = ClipData.newPlainText(content, content);
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData);

  }

  @Override
  public void bindData(Object o) {
    // Anything other than an AVIMTypedMessage returns before any view is touched, leaving the row
    // as the previous bind left it.
    if (o instanceof AVIMTypedMessage == false) {
      return;
    }
    message = (AVIMTypedMessage) o;
    Date date = new Date(message.getTimestamp());
    // The timestamp is in milliseconds and is formatted in the device's default time zone, so
    // timestamp 0 gives 1970-01-01 00:00:00 only when that zone is UTC; the formatted string, not
    // the Date, is what Utils.getInterval receives.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    timeView.setText(Utils.getInterval(formatter.format(date)));
    // First of three sources for name and avatar. The callback may run after this method returns,
    // and it reads the message field as it is at that time. An error is only logged, leaving name
    // and avatar as they were.
    LCIMProfileCache.getInstance().getCachedUser(message.getFrom(), new AVCallback<LCChatKitUser>() {
      @Override
      protected void internalDone0(final LCChatKitUser finalUserProfile, AVException e) {
        if (null != e) {
          LCIMLogUtils.logException(e);
        } else if (null != finalUserProfile) {
          String name = finalUserProfile.getName();
          nameView.setText(name);
          String avatarUrl = finalUserProfile.getAvatarUrl();
          avatarView.setRound(16);
          //在此位置处理自己头像的显示问题
          if (message.getFrom().equals(ZZApplication.getInstance().mUserInfo.id)) {
            ImageLoader.getInstance().displayImage(ZZApplication.getInstance().mUserInfo.profileimgurl, avatarView, ImageloaderUtil.options_head);
          } else {
            ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageloaderUtil.options_head);
          }

          avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // IDs containing an underscore open the avatar URL as a one-item list in
              // ViewPicActivity, and do nothing when that URL is empty or equals the fixed URL
              // below. Any other ID opens UserInfoPageActivity with the sender ID under the key
              // object.
              if (finalUserProfile.getUserId().contains("_")) {
                if (StringUtils.isKong(finalUserProfile.getAvatarUrl())
                        || finalUserProfile.getAvatarUrl().equals("http://pic.cdn.example/geren/default_photo.png")) {
                  return;
                }
                Intent intent = new Intent(getContext(), ViewPicActivity.class);
                ArrayList<String> imgUrls = new ArrayList<>();
                imgUrls.add(finalUserProfile.getAvatarUrl());
                intent.putStringArrayListExtra("object", imgUrls);
                getContext().startActivity(intent);
              } else {
                Intent intent = new Intent(getContext(), UserInfoPageActivity.class);
                intent.putExtra("object", message.getFrom());
                getContext().startActivity(intent);
              }
            }
          });
        } else {
          // Second source, used when the cache returned neither a user nor an error: profile data
          // that MessageUtils extracts from the message itself.
          final LCChatKitUser userInfoFromMsg = MessageUtils.getUserInfoFromMsg(message);
          if (userInfoFromMsg != null) {
            String name = userInfoFromMsg.getName();
            nameView.setText(name);
            String avatarUrl = userInfoFromMsg.getAvatarUrl();
            avatarView.setRound(16);
            ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageloaderUtil.options_head);
            avatarView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                if (userInfoFromMsg != null) {
                  // Unlike the cached-profile branch, the user ID is checked for emptiness first,
                  // so an empty ID falls through to UserInfoPageActivity.
                  if (!StringUtils.isKong(userInfoFromMsg.getUserId()) && userInfoFromMsg.getUserId().contains("_")) {
                    if (StringUtils.isKong(userInfoFromMsg.getAvatarUrl())
                            || userInfoFromMsg.getAvatarUrl().equals("http://pic.cdn.example/geren/default_photo.png")) {
                      return;
                    }
                    Intent intent = new Intent(getContext(), ViewPicActivity.class);
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(userInfoFromMsg.getAvatarUrl());
                    intent.putStringArrayListExtra("object", imgUrls);
                    getContext().startActivity(intent);
                  } else {
                    Intent intent = new Intent(getContext(), UserInfoPageActivity.class);
                    intent.putExtra("object", message.getFrom());
                    getContext().startActivity(intent);
                  }
                }
              }
            });
          } else {
            // Last source, a lookup by sender ID. On an error or a null result nothing is changed,
            // so name, avatar and any click listener from an earlier bind stay in place.
            ChatUtils.getUserInfor(message.getFrom(), new AVCallback<ImUserInforResult.DataEntity>() {
              @Override
              protected void internalDone0(final ImUserInforResult.DataEntity result, AVException e) {
                if (null != e || null == result) {
                  if (null != e) {
                    LCIMLogUtils.logException(e);
                  }
                  return;
                }
                nameView.setText(result.nickname);
                String avatarUrl = result.avatar;
                avatarView.setRound(16);
                ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageloaderUtil.options_head);
                avatarView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    // Same underscore rule as above, keyed on the result's id and avatar fields.
                    if (!StringUtils.isKong(result.id) && result.id.contains("_")) {
                      if (StringUtils.isKong(result.avatar)
                              || result.avatar.equals("http://pic.cdn.example/geren/default_photo.png")) {
                        return;
                      }
                      Intent intent = new Intent(getContext(), ViewPicActivity.class);
                      ArrayList<String> imgUrls = new ArrayList<>();
                      imgUrls.add(result.avatar);
                      intent.putStringArrayListExtra("object", imgUrls);
                      getContext().startActivity(intent);
                    } else {
                      Intent intent = new Intent(getContext(), UserInfoPageActivity.class);
                      intent.putExtra("object", message.getFrom());
                      getContext().startActivity(intent);
                    }
                  }
                });
              }
            });
          }
        }
      }
    });

    // The conversation type comes from the client's conversation with this message's conversation
    // ID; only non-single conversations query the cache again for the badge.
    if (ConversationHelper.typeOfConversation(LCChatKit.getInstance()
            .getClient()
            .getConversation(message.getConversationId())) != ConversationType.Single) {
      LCIMProfileCache.getInstance().getCachedUser(message.getFrom(), new AVCallback<LCChatKitUser>() {
        @Override
        protected void internalDone0(LCChatKitUser user, AVException e) {
          // A null user, whether from an error or from no cache entry, hides the badge; any
          // norbeza_flag other than 1 hides it too.
          if (user != null) {
            if (user.norbeza_flag == 1) {
              tvNorbeza.setVisibility(View.VISIBLE);
            } else {
              tvNorbeza.setVisibility(View.GONE);
            }
          } else {
            tvNorbeza.setVisibility(View.GONE);
          }
        }
      });
    } else {
      tvNorbeza.setVisibility(View.GONE);
    }
    //判断消息发送状态，根据状态显示ProgressBar
    switch (message.getMessageStatus()) {
      case AVIMMessageStatusFailed: {
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        break;
      }
      // statusView is set visible and then gone, so a sent message ends with the status area shown
      // but progress, status text and error icon all hidden.
      case AVIMMessageStatusSent: {
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        break;
      }
      case AVIMMessageStatusSending: {
        statusLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        break;
      }
      case AVIMMessageStatusNone:
      // No status and receipt both hide the whole status area, so its children are left as they
      // were.
      case AVIMMessageStatusReceipt: {
        statusLayout.setVisibility(View.GONE);
        break;
      }
      default:
        break;
    }
  }

  /**
   * 错误图标的点击事件
   */
  public void onErrorClick(View view) {
    // Posts the bound message in an ImTypeMessageResendEvent; any resending is left to whichever
    // EventBus subscriber handles that event.
    ImTypeMessageResendEvent imTypeMessageResendEvent = new ImTypeMessageResendEvent();
    imTypeMessageResendEvent.message = message;
    EventBus.getDefault().post(imTypeMessageResendEvent);
  }

  public void onNameClick(View view) {
    LeftChatItemClickEvent leftChatItemClickEvent = new LeftChatItemClickEvent();
    // userId receives the text shown in nameView, so it is empty until a name lookup has filled
    // that view.
    leftChatItemClickEvent.userId = nameView.getText().toString();
    EventBus.getDefault().post(leftChatItemClickEvent);
  }

  //显示时间
  public void showTimeView(boolean isShow) {
    // GONE rather than INVISIBLE, so a hidden time takes no space in the row.
    timeView.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  //显示名称
  public void showUserName(boolean isShow) {
    nameView.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

}
