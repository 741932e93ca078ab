// Stand-in for LeanCloud ChatKit's cn.leancloud.chatkit.utils.LCIMLogUtils: logs chat errors.
package cn.leancloud.chatkit.utils;

import android.util.Log;

public class LCIMLogUtils {
    private static final String TAG = "LCChatKit";

    public static void logException(Throwable tr) {
        if (tr != null) {
            Log.e(TAG, "", tr);
        }
    }
}
