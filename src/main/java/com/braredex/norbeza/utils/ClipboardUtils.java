/*
 * Static helpers that put text on the system clipboard and show a success toast, format a double
 * to one decimal place, and test whether a string parses as a BigDecimal.
 */
package com.braredex.norbeza.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ClipboardUtils {
    //复制到共享板
    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(text, text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort(R.string.copy_success);
    }

    /**
     * 格式化double数据
     */
    public static String formatOneDecimal(double value){
        // The pattern always keeps one fractional digit and uses the default locale's separator,
        // e.g. 3.14159 gives "3.1" and 2 gives "2.0".
        DecimalFormat format = new DecimalFormat("0.0");
        return format.format(value);
    }

    /**
     * 用来判断字符类型是否为数字
     */
    public static boolean isNumeric(String str){
        try {
            // Signs and exponents such as "-1.5" or "2E3" parse; null, blank or space-padded input
            // throws and yields false.
            new BigDecimal(str);
            return true;
        }catch (Exception e){
            return false;
        }
    }
}
