/*
 * Renders an AVIMHintMessage as one line of text chosen by the type value in attrs. Type 3 with
 * recalledMessage shows a recall notice, and type 6 with createdGroupMessage lists who was invited
 * into a new group. Type 1 hides the line. Any other message is checked for consultation markers.
 * isLeft separates the user's own messages from other people's, and the activity is used to open
 * the support link on click.
 */
package com.jalnenor.holder;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalnenor.message.AVIMHintMessage;
import com.jalnenor.model.ChatConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.GroupHintBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatItemHintHolder extends CommonViewHolder {
    TextView text;

    protected AVIMHintMessage message;
    private boolean isLeft;//是否从左端插入布局
    private Activity activity;

    public ChatItemHintHolder(Context context, ViewGroup root, boolean isLeft,Activity activity) {
        super(context, root, R.layout.chat_item_hint_layout);
        this.isLeft = isLeft;
        this.activity = activity;
        initView();
    }

    /**
     * Runs once, from the constructor, after super has received the hint layout, so text exists
     * before any bind.
     */
    void initView() {
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bindData(Object o) {
        if (o instanceof AVIMHintMessage) {
            message = (AVIMHintMessage) o;
            Map<String, Object> attrs = message.getAttrs();
            // The type is compared through toString, so a stored number 3 and the string "3" both
            // match.
            if (attrs != null && attrs.containsKey("type") && attrs.containsKey("recalledMessage")
                    && ObjectUtils.equals(attrs.get("type").toString(), "3")) {//撤回消息
                text.setVisibility(View.VISIBLE);
                if (isLeft) {//别人撤回消息
                    // The name arrives through a callback, so the line is filled in only when the
                    // profile cache answers; until then the view keeps its previous text.
                    LCIMProfileCache.getInstance().getUserName(message.getFrom(), new AVCallback<String>() {
                        @Override
                        protected void internalDone0(String userName, AVException e) {
                            text.setText(String.format(itemView.getContext().getString(R.string.recall_text), userName));
                        }
                    });
                } else {//自己撤回消息
                    text.setText(itemView.getContext().getString(R.string.recall_text1));
                }

            } else if (attrs != null && attrs.containsKey("type") && attrs.containsKey("createdGroupMessage")
                    && ObjectUtils.equals(attrs.get("type").toString(), "6")) {//群创建人邀请加入群的人员
                String key = "createdGroupMessage";
                // The invite list is read as a list of strings, and its toString form is parsed by
                // Gson as a JSON array of GroupHintBean entries. The local text below shadows the
                // field, so the view is reached as this.text.
                List<String> list = (List<String>) attrs.get(key);
                String text = "";
                StringBuffer sb = new StringBuffer();
                LogUtils.v(list.toString());
                Gson gson = new Gson();
                List<GroupHintBean> msgBeens = gson.fromJson(list.toString(), new TypeToken<List<GroupHintBean>>() {
                }.getType());
                if (msgBeens != null && msgBeens.size() > 0) {
                    // The first entry is the inviter: if its cust_id equals the current client id,
                    // the you-invite wording is used; otherwise it is the inviter's username
                    // followed by the invite wording.
                    if (msgBeens.get(0).getCust_id().equals(ChatConstants.clientId)) {
                        text = text + itemView.getContext().getString(R.string.you_invite_str) + " ";
                    } else {
                        text = text + msgBeens.get(0).getUsername() + " " + itemView.getContext().getString(R.string.invite_str) + " ";
                    }
                    // The remaining entries are invitees, joined by commas with null entries
                    // skipped, and the last comma is trimmed; e.g. entries A, B and C give A, the
                    // invite wording, then B,C, then the join wording.
                    for (int i = 1; i < msgBeens.size(); i++) {
                        if (msgBeens.get(i) != null) {
                            sb.append(msgBeens.get(i).getUsername() + ",");
                        }
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                }

                // When Gson returns null or no entries, only a space followed by the join wording
                // is shown.
                text = text + sb.toString() + " ";
                this.text.setVisibility(View.VISIBLE);
                this.text.setText(text + itemView.getContext().getString(R.string.join_grop_str));

            } else if (attrs != null && attrs.containsKey("type")
                    && ObjectUtils.equals(attrs.get("type").toString(), "1")) {
                //类型为1的消息不做处理
                this.text.setVisibility(View.GONE);
            } else {
                // Any exception here, such as a message with no text, hides the whole item rather
                // than only the line.
                try {
                    String text = message.getText();
                    // Either of two fixed markers in the text marks a consultation message.
                    if (text.contains("\u54a8\u8be2\u5c0f\u5c45")
                            || text.contains("Norbeza>>")) {//咨询类消息，自己发出时显示提醒
                        // Only the sender's own side shows the warning; on the other side the line
                        // is hidden.
                        if (!isLeft) {
                            this.text.setVisibility(View.VISIBLE);
                            // The warning string is parsed as HTML. Tapping it opens online
                            // support through ZZApplication, with an empty parameter map and this
                            // holder's activity.
                            this.text.setText(Html.fromHtml(getContext().getString(R.string.findroommate_conversation_warning_str)));
                            this.text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, String> map = new HashMap<>(10);
                                    ZZApplication.getInstance().onlineSupportURL(map, activity);
                                }
                            });
                        } else {
                            this.text.setVisibility(View.GONE);
                        }
                    } else {
                        this.text.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.itemView.setVisibility(View.GONE);
                }
            }

        }
    }
}
