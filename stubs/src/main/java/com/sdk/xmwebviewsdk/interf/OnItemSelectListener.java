// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.interf.OnItemSelectListener): row picked
// in the SDK's list dialog.
package com.sdk.xmwebviewsdk.interf;

import android.app.Dialog;

public interface OnItemSelectListener {
    void onItemClick(int position, Dialog dialog);
}
