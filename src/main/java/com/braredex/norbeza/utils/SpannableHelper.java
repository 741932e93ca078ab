/*
 * Adds web, email and phone links to the given builder in place and returns that same builder;
 * null or empty text comes back unchanged.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

/**
 * 文字里的网址、邮箱和电话号码变成可点击的链接（需配合 LinkMovementMethod）。
 */
public class SpannableHelper {

    public static CharSequence process(Context context, SpannableStringBuilder text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return text;
    }
}
