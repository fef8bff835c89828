/*
 * Routing interceptor that calls f on each postcard and then passes the postcard on with
 * onContinue; nothing here stops a route.
 */
package com.qualador.opt.optpublic.wallet

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

class PayInterceptor : IInterceptor {
    override fun init(context: Context?) {

    }
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        postcard.f()
        callback.onContinue(postcard)
    }
}
