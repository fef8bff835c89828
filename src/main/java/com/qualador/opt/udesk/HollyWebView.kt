/*
 * XMWebView subclass with two view constructors. Its dismissProgress logs any Exception from the
 * parent's version instead of letting it propagate.
 */
package com.qualador.opt.udesk

import android.content.Context
import android.util.AttributeSet
import com.qualador.framelibrary.utils.LogUtils
import com.sdk.xmwebviewsdk.view.XMWebView

class HollyWebView : XMWebView {
    override fun dismissProgress() {
        try {
            super.dismissProgress()
        }catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

}
