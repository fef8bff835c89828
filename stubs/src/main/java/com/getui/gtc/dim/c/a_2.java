// Stand-in for a Getui GTC internal class (obfuscated name as imported by ApiHookHandler.kt):
// l(context) gives the network value the SDK would report. No SDK and no network here, so it is
// always "" (never null).
package com.getui.gtc.dim.c;

import android.content.Context;

public class a_2 {
    private a_2() {
    }

    public static String l(Context context) {
        return "";
    }
}
