/*
 * A function object that ignores the response it receives and always navigates to the batch
 * purchase list screen.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.deeplink.DeepLinkContract

object GotoBpCallback : (BaseResponse<out Any>) -> Unit{
    override fun invoke(it: BaseResponse<out Any>) {
        DeepLinkContract.navigateToBatchPurchaseListScreen()
    }
}
