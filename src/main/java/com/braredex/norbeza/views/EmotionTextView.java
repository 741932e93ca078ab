/*
 * A TextView that passes every non-empty text through EmojiUtils.buildEmojiText and shows the
 * returned CharSequence, keeping the requested BufferType.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braredex.norbeza.utils.EmojiUtils;

public class EmotionTextView extends TextView {
    public EmotionTextView(Context context) {
        super(context);
    }

    public EmotionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmotionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips the conversion, because it calls text.toString().
        if (!TextUtils.isEmpty(text)) {
            CharSequence emojiSpannable = EmojiUtils.buildEmojiText(getContext(), text.toString());
            super.setText(emojiSpannable, type);
        } else {
            super.setText(text, type);
        }
    }
}
