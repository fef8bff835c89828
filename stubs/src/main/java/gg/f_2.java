// Stand-in for the Huawei HiAI Vision SDK image frame (obfuscated name as imported by
// HuaweiCardVision.kt): f_2.c(context, uri) wraps the picture's uri; nothing is decoded.
package gg;

import android.content.Context;
import android.net.Uri;

public class f_2 {
    private final Uri uri;

    private f_2(Uri uri) {
        this.uri = uri;
    }

    public static f_2 c(Context context, Uri uri) {
        return new f_2(uri);
    }

    public Uri getUriForTest() {
        return uri;
    }
}
