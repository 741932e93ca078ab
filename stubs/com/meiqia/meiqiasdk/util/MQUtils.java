// Stand-in for Meiqia's com.meiqia.meiqiasdk.util.MQUtils: unit conversion used by its views.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

public class MQUtils {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
