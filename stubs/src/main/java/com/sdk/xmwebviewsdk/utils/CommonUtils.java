// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.utils.CommonUtils): colour lookup and
// dp-to-px conversion.
package com.sdk.xmwebviewsdk.utils;

import android.content.Context;
import android.os.Build;

public class CommonUtils {
    private CommonUtils() {
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorResId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(colorResId);
        }
        return context.getResources().getColor(colorResId);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
