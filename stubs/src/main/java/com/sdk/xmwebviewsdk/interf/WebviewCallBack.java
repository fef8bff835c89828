// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.interf.WebviewCallBack): page events the
// web view reports to its host (only the title here).
package com.sdk.xmwebviewsdk.interf;

public interface WebviewCallBack {
    void setTitle(String title);
}
