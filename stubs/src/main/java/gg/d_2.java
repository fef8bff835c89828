// Stand-in for the Huawei HiAI Vision SDK engine connection (obfuscated name as imported by
// HuaweiCardVision.kt): there is no HiAI engine, so p(...) answers onServiceDisconnect at once.
package gg;

import android.content.Context;

public class d_2 {
    private d_2() {
    }

    public static void p(Context context, a_2 callback) {
        if (callback != null) {
            callback.onServiceDisconnect();
        }
    }
}
