// Stand-in for com.blankj:utilcode's ToastUtils (called members only): shows a short or long toast on the
// main thread, replacing the one shown before. Background colour, text colour and gravity set through the
// static setters apply to the toasts shown afterwards.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
  private static final int COLOR_DEFAULT = 0xFEFFFFFF;
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private static int bgColor = COLOR_DEFAULT;
  private static int msgColor = COLOR_DEFAULT;
  private static int gravity = -1;
  private static int xOffset;
  private static int yOffset;
  private static Toast current;

  private ToastUtils() {
  }

  public static void setBgColor(int color) {
    bgColor = color;
  }

  public static void setMsgColor(int color) {
    msgColor = color;
  }

  public static void setGravity(int gravity, int xOffset, int yOffset) {
    ToastUtils.gravity = gravity;
    ToastUtils.xOffset = xOffset;
    ToastUtils.yOffset = yOffset;
  }

  public static void showShort(CharSequence text) {
    show(text, Toast.LENGTH_SHORT);
  }

  public static void showShort(int resId) {
    show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT);
  }

  public static void showLong(CharSequence text) {
    show(text, Toast.LENGTH_LONG);
  }

  public static void showLong(int resId) {
    show(Utils.getApp().getText(resId), Toast.LENGTH_LONG);
  }

  private static void show(final CharSequence text, final int duration) {
    final CharSequence shown = text == null ? "null" : text;
    if (Looper.myLooper() == Looper.getMainLooper()) {
      showNow(shown, duration);
    } else {
      MAIN.post(new Runnable() {
        @Override public void run() {
          showNow(shown, duration);
        }
      });
    }
  }

  private static void showNow(CharSequence text, int duration) {
    if (current != null) {
      current.cancel();
    }
    Context context = Utils.getApp();
    Toast toast;
    if (bgColor != COLOR_DEFAULT || msgColor != COLOR_DEFAULT) {
      toast = new Toast(context);
      toast.setDuration(duration);
      TextView view = new TextView(context);
      view.setText(text);
      view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
      view.setPadding(pad, pad / 2, pad, pad / 2);
      if (msgColor != COLOR_DEFAULT) {
        view.setTextColor(msgColor);
      }
      if (bgColor != COLOR_DEFAULT) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(pad);
        view.setBackground(bg);
      }
      toast.setView(view);
    } else {
      toast = Toast.makeText(context, text, duration);
    }
    if (gravity != -1) {
      toast.setGravity(gravity, xOffset, yOffset);
    }
    current = toast;
    toast.show();
  }
}
