// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.ui.XMWebViewActivity): base activity of
// the app's chat page; it only keeps the XMWebView the subclass hands it and destroys it with the
// activity.
package com.sdk.xmwebviewsdk.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.sdk.xmwebviewsdk.view.XMWebView;

public class XMWebViewActivity extends AppCompatActivity {
    private XMWebView xmWebView;

    public void setXmWebView(XMWebView webView) {
        this.xmWebView = webView;
    }

    public XMWebView getXmWebView() {
        return xmWebView;
    }

    @Override
    protected void onDestroy() {
        XMWebView webView = xmWebView;
        xmWebView = null;
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
