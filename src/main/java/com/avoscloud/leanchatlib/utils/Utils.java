/*
 * Static helpers for the chat UI. Two formatters turn epoch milliseconds into short time labels,
 * one for the chat screen and one for the conversation list. A preview builder turns a chat
 * message into one line of text, using fromMe to compare the sender with ChatManager's current
 * user id. There are also a quiet closer and dp/px converters; the rounding converters call the
 * float ones, so their -1 for a null Context flows through.
 */
package com.avoscloud.leanchatlib.utils;

import android.content.Context;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.EmotionHelper;
import com.braredex.norbeza.R;

import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * Both times become whole days since the epoch by integer division, e.g. 90,000,000 ms gives
     * day 1. A gap of 0 prints HH:mm, and a gap of 1 prints a fixed label plus HH:mm. Any other
     * gap, including a time later than today, prints MM-dd HH:mm; 0 alone returns an empty string.
     */
    public static String millisecsToDateStringAtChatFragment(long time) {
        String ret = "";
        if (time == 0) {
            ret = "";
        } else {
            long nowDays = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
            long theDayDays = time / 1000 / 60 / 60 / 24;
            if(nowDays-theDayDays == 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                ret = simpleDateFormat.format(new Date(time));
            } else if(nowDays-theDayDays == 1) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                ret = "昨天" + " " + simpleDateFormat.format(new Date(time));
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                ret = simpleDateFormat.format(new Date(time));
            }
        }
        return ret;
    }

    /**
     * Uses the same day arithmetic but has no zero check, so 0 falls into the dated branch. The
     * previous-day case returns only the fixed label, and older dates drop the time of day.
     */
    public static String millisecsToDateStringAtConversationList(long time) {
        String ret = "";
        long nowDays = System.currentTimeMillis() / 1000 / 60 / 60 / 24;
        long theDayDays = time / 1000 / 60 / 60 / 24;
        if(nowDays-theDayDays == 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            ret = simpleDateFormat.format(new Date(time));
        } else if(nowDays-theDayDays == 1) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            ret = "昨天";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            ret = simpleDateFormat.format(new Date(time));
        }
        return ret;
    }

    /**
     * Any exception from close is swallowed, including the NullPointerException raised when
     * closeable is null, so callers get no sign that closing failed.
     */
    public static void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        } catch (final Exception e) {
            // Do nothing
        }
    }


    private static boolean fromMe(AVIMTypedMessage msg) {
        ChatManager chatManager = ChatManager.getInstance();
        String selfId = chatManager.getSelfId();
        if (msg.getFrom() != null && msg.getFrom().equals(selfId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Typed messages are mapped by their numeric type code to either rendered text or a string
     * resource, mostly in brackets. Code 3 gives an empty preview and unmatched codes give the
     * chat_unkonw string. Any other AVIMMessage returns its raw content.
     */
    public static CharSequence getMessageeShorthand(Context context, AVIMMessage msg, int imageSize) {
        CharSequence result = "";
        if (msg instanceof AVIMTypedMessage) {
            AVIMTypedMessage typedMessage = (AVIMTypedMessage) msg;
            switch (typedMessage.getMessageType()) {
                // For a text message not sent by the current user, replaceConact's output is
                // written back with setText, so the message object itself changes and later
                // readers see the converted text. EmotionHelper.replace then renders the text
                // using imageSize.
                case -1:
                    String text;
                    if (!fromMe((AVIMTypedMessage) msg)) {
                        text = ((AVIMTextMessage) msg).getText();
                        ((AVIMTextMessage) msg).setText(EmotionHelper.replaceConact(text));
                    }
                    text = ((AVIMTextMessage) msg).getText();
                    result = EmotionHelper.replace(context, text, imageSize);
                    break;
                case -3:
                    result = context.getString(R.string.chat_audio);
                    break;
                case -5:
                    result ="[" + context.getString(R.string.chat_bottom_location) + "]";
                    break;
                case 2:
                    result ="[" + context.getString(R.string.house) + "]";
                    break;
                case -2:
                    result ="[" + context.getString(R.string.picture_multi_image) + "]";
                    break;
                case 3:
                    result = "";
                    break;
                case 1:
                    result ="[" + context.getString(R.string.message) + "]";
                    break;
                default:
                    result = context.getString(R.string.chat_unkonw);
                    break;
            }
        } else {
            result = msg.getContent();
        }
        return result;
    }

    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return -1;
        }
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(Context context, float px) {
        if (context == null) {
            return -1;
        }
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds half up by adding 0.5 and truncating: 10.3 dp at density 2.0 is 20.6, plus 0.5 is
     * 21.1, giving 21. With a null Context, -1 becomes -0.5, which truncates to 0.
     */
    public static int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * Rounds to the nearest whole dp in the same way rather than taking a ceiling, and returns the
     * result as a float: 45 px at density 2.0 is 22.5, which becomes 23.0.
     */
    public static float pxToDpCeilInt(Context context, float px) {
        return (int) (pxToDp(context, px) + 0.5f);
    }

}
