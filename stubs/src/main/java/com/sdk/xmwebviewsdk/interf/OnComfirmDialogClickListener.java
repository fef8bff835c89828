// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.interf.OnComfirmDialogClickListener):
// left / right buttons of the SDK's confirm and permission dialogs.
package com.sdk.xmwebviewsdk.interf;

import android.app.Dialog;

public interface OnComfirmDialogClickListener {
    void onLeftClick(Dialog dialog);

    void onRightClick(Dialog dialog);
}
