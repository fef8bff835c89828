// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.interf.OnItemPopupWindowClickListener):
// row picked in the SDK's popup window.
package com.sdk.xmwebviewsdk.interf;

import android.widget.PopupWindow;

public interface OnItemPopupWindowClickListener {
    void onItemClick(int position, PopupWindow popupWindow);
}
