/*
 * Callback that opens the React Native BuyerRight page in the alita component, but only when the
 * response data is true.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.deeplink.DeepLinkContract

val checkBuyerContractCallback: (BaseResponse<Boolean>) -> Unit = {
    if (it.data) {
        DeepLinkContract.toReactNativeMainWithBundle("BuyerRight", componentName = "alita")
    }
}
