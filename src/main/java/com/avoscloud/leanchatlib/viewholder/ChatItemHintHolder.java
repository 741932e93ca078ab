/*
 * Hint rows in the chat list: the constructor inflates the hint layout through CommonViewHolder
 * and looks up the text view. bindData fills the text from an AVIMHintMessage and decides whether
 * the row is shown; any other object leaves the row as it was last bound.
 */
package com.avoscloud.leanchatlib.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avoscloud.leanchatlib.message.AVIMHintMessage;
import com.braredex.norbeza.R;

public class ChatItemHintHolder extends CommonViewHolder {
    private boolean isLeft;
    TextView text;
    protected AVIMHintMessage message;

    public ChatItemHintHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, R.layout.chat_item_hint_layout);
        this.isLeft = isLeft;
        initView();
    }

    void initView() {
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    public void bindData(Object o) {
        if (o instanceof AVIMHintMessage) {
            message = (AVIMHintMessage) o;
            text.setText(message.getText());
            try {
                // The row is hidden when the holder was built for the left side or the attrs
                // needUpdate value equals "1". A non-String needUpdate makes the cast throw, and
                // the catch also hides the row.
                if (isLeft || (message.getAttrs() != null && TextUtils.equals((String) message.getAttrs().get("needUpdate"), "1"))) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                itemView.setVisibility(View.GONE);
            }
        }
    }

}
