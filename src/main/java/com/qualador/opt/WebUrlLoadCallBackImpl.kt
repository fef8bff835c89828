/*
 * Implements the URL load callback with an empty handler, ignoring load-finish events.
 */
package com.qualador.opt

import com.qualador.opt.optpublic.web.support.IUrlLoadCallBack

class WebUrlLoadCallBackImpl: IUrlLoadCallBack {

    override fun onLoadFinish(url: String, startTime: Long, endTime: Long) {
    }
}
