/*
 * Thin wrappers over EmojiUtils for chat text: one masks contact details in incoming messages, and
 * two turn emoji markers into image spans at full or font-limited size.
 */
package com.jalnenor.utils;

import android.content.Context;

import com.braredex.norbeza.utils.EmojiUtils;

/**
 * 聊天文字的处理：表情标记（如 "[微笑]"）换成表情图片，收到的消息里的手机号、邮箱打码。
 * 由 EmojiUtils 完成。
 */
public class EmotionHelper {

    /** 手机号、邮箱打码（用于别人发来的消息）。 */
    public static String replaceConact(String text) {
        // A null text is returned as null without calling EmojiUtils. Any other text goes through
        // maskSensitive.
        return text == null ? null : EmojiUtils.maskSensitive(text);
    }

    /** 表情换成图片（0.6 倍大小）。 */
    public static CharSequence replace(Context context, String text) {
        return EmojiUtils.buildEmojiText(context, text);
    }

    /**
     * 会话列表等处的简短显示：isEmotionSmall 为 true 时表情宽度不超过 fontSize（与文字同高），
     * 否则同 replace(context, text)。
     */
    public static CharSequence replace(Context context, String text, int fontSize, boolean isEmotionSmall) {
        // When isEmotionSmall is false, fontSize is ignored and the result is the same as the
        // two-argument replace.
        return isEmotionSmall ? EmojiUtils.buildEmojiTextScaled(context, text, fontSize, false)
                : EmojiUtils.buildEmojiText(context, text);
    }
}
