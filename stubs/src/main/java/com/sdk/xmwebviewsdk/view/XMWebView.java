// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.view.XMWebView), the customer-service chat
// web view. It loads nothing (no network): initWebView answers the error listener at once, so the
// host shows its "system error" path. dismissProgress does nothing.
package com.sdk.xmwebviewsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.sdk.xmwebviewsdk.interf.WebviewCallBack;

import java.util.Map;

public class XMWebView extends WebView {
    private WebviewCallBack webviewCallBack;

    public XMWebView(Context context) {
        super(context);
    }

    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebviewCallback(WebviewCallBack callBack) {
        this.webviewCallBack = callBack;
    }

    public WebviewCallBack getWebviewCallback() {
        return webviewCallBack;
    }

    /**
     * Would open the chat page for (type, accountId, chatId, params); the stand-in has no chat
     * service, so it calls errorListener at once and loads nothing.
     */
    public void initWebView(int type, String accountId, String chatId, Map<String, String> params,
                            OnInitErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onError();
        }
    }

    public void dismissProgress() {
    }

    /** Called when the chat page cannot be opened. */
    public interface OnInitErrorListener {
        void onError();
    }
}
