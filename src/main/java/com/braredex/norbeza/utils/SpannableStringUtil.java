/*
 * Finds phone-like digit runs in a SpannableStringBuilder and makes each one a blue, underlined
 * clickable span. A tap opens a dialog offering to dial the number or copy it. filterNumber
 * modifies the builder passed in and returns that same object.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.MultiChoiceDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableStringUtil {
  /**
   * An optional 1–4 digit prefix with a dash, then seven or more digits, each followed by up to
   * two whitespace characters. "010-12345678" and "138 0013 8000" match; "123456" does not.
   * Whitespace after the last digit becomes part of the match, and so of the dialled or copied
   * text.
   */
  private static final String REG = "(\\d{1,4}-)?(\\d\\s{0,2}){7,}";
  public static SpannableStringBuilder filterNumber(final Context context, SpannableStringBuilder spannableString) {
    Pattern pattern = Pattern.compile(REG);
    Matcher matcher = pattern.matcher(spannableString.toString());
    while (matcher.find()) {
      final String text = matcher.group();
      ClickableSpan clickSpan = new ClickableSpan() {
        @Override public void onClick(View widget) {
          String[] items;
          //1. 选项：拨打电话、复制
          items = new String[] { context.getString(R.string.chatmessage_call_phone_str), context.getString(R.string.copy) };
          //2. popview展示
          final MultiChoiceDialog dialog = new MultiChoiceDialog((Activity) context, items, new MultiChoiceDialog.OnClickListener() {
            @Override public void onclick(int index) {
              // index follows items: 0 is call, 1 is copy.
              switch (index) {
                case 0://电话
                  try {
                    TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    int simState = mTelephonyMgr.getSimState();
                    // Opens the dialer only when a SIM is ready. Any exception from the telephony
                    // lookup or from startActivity is swallowed without a message.
                    if (simState == TelephonyManager.SIM_STATE_READY) {
                      Intent intent = new Intent(Intent.ACTION_DIAL);
                      Uri data = Uri.parse("tel:" + text);
                      intent.setData(data);
                      context.startActivity(intent);
                    } else {
                      ToastUtils.showShort("sim error");
                    }
                  } catch (Exception e) {
                  }
                  break;
                case 1://复制
                  copy(text, context);
                  break;
              }
            }
          });
          dialog.show();
        }

        public void updateDrawState(TextPaint ds) {// 设置链接颜色并显示下划线
          ds.setColor(context.getResources().getColor(R.color.uz_blue_color));
          ds.setUnderlineText(true);
        }
      };
      // Each match gets its own span over its exact range. EXCLUSIVE_EXCLUSIVE keeps text inserted
      // at either edge outside the span.
      spannableString.setSpan(clickSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  /**
   * 复制文本到剪贴板并提示
   *
   * @param start_time 要复制的文本
   */
  private static void copy(String start_time, Context context) {
    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copied text also serves as the clip label.
    ClipData cd = ClipData.newPlainText(start_time, start_time);
    cmb.setPrimaryClip(cd);
    Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
  }
}
