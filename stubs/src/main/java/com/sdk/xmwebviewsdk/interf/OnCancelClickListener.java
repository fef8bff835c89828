// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.interf.OnCancelClickListener): cancel button of the SDK's popup window.
package com.sdk.xmwebviewsdk.interf;

public interface OnCancelClickListener {
    void onCancelClick();
}
