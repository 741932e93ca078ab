/*
 * Shows a text message with emoticon replacement and tappable links, plus a long-press menu whose
 * choices depend on the side. Left rows offer copy, and right rows offer recall and copy;
 * MessageUtils carries out both actions. The menu is a MultiChoiceDialog opened on the row's
 * Activity.
 */
package com.jalnenor.holder;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.blankj.utilcode.util.LogUtils;
import com.jalnenor.utils.EmotionHelper;
import com.jalnenor.utils.MessageUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.MultiChoiceDialog;

public class ChatItemTextHolder extends ChatItemHolder {
    public TextView contentView;

    public ChatItemTextHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        if (isLeft) {
            // View.inflate with a null root ignores the inflated root's layout params, so the
            // added content gets conventLayout's default layout params.
            conventLayout.addView(View.inflate(getContext(), R.layout.chat_item_left_text_layout, null));
            contentView = (TextView) itemView.findViewById(R.id.chat_left_text_tv_content);
        } else {
            conventLayout.addView(View.inflate(getContext(), R.layout.chat_item_right_text_layout, null));
            contentView = (TextView) itemView.findViewById(R.id.chat_right_text_tv_content);
        }
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        final AVIMMessage message = (AVIMMessage) o;
        //文本信息
        if (message instanceof AVIMTextMessage) {
            String text = ((AVIMTextMessage) message).getText();
            if (isLeft) {
                // Only left rows pass through EmotionHelper.replaceConact, and that replaced text
                // is also what the copy option copies.
                text = EmotionHelper.replaceConact(text);
            }
            // A null text leaves contentView showing the previous bind's text.
            if (text != null) {
                contentView.setText(EmotionHelper.replace(getContext(), text));
                // Needed so that clickable spans in the text respond to taps.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Captured per bind, so the menu copies the text from the bind that created this
            // listener.
            final String finalText=text;
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    if (message == null) {
                        LogUtils.v("message为空");

                        return true;
                    }
                    if (isLeft) {
                        String strings[] = { v.getContext().getString(R.string.copy)};
                        // The row's context is cast to Activity, so this holder must be created
                        // with an Activity context.
                        new MultiChoiceDialog((Activity)v.getContext(), strings, new MultiChoiceDialog.OnClickListener() {
                            @Override
                            public void onclick(int position) {
                                switch (position) {
                                    case 0:
                                        MessageUtils.copy(finalText,v.getContext());
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }).show();
                    } else {
                        String strings[] = { v.getContext().getString(R.string.recall),v.getContext().getString(R.string.copy)};
                        new MultiChoiceDialog((Activity)v.getContext(), strings, new MultiChoiceDialog.OnClickListener() {
                            @Override
                            public void onclick(int position) {
                                // Positions follow the strings array order, with recall at 0 and
                                // copy at 1; changing the array order means changing these cases
                                // to match.
                                switch (position) {
                                    case 0:
                                        MessageUtils.recall(message,v.getContext());
                                        break;
                                    case 1:
                                        MessageUtils.copy(finalText,v.getContext());
                                        break;
                                }
                            }
                        }).show();
                    }

                    // Returning true consumes the long press, so the view does not also treat it
                    // as a click.
                    return true;
                }
            });

        }
    }

}
