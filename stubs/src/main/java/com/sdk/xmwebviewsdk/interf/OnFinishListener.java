// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.interf.OnFinishListener): cancel button of the SDK's list dialog.
package com.sdk.xmwebviewsdk.interf;

public interface OnFinishListener {
    void onFinish();
}
