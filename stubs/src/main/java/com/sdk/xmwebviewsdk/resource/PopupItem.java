// Stand-in for the XM WebView SDK (com.sdk.xmwebviewsdk.resource.PopupItem): one row (title and
// description) of the SDK's popup window.
package com.sdk.xmwebviewsdk.resource;

public class PopupItem {
    private String title;
    private String desc;

    public PopupItem() {
    }

    public PopupItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
}
