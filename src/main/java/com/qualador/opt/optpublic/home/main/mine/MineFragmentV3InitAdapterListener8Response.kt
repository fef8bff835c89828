/*
 * Returns a response callback that ignores the response and calls showWalletOpeningTips with the
 * refresh callback.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.net.net.BaseResponse

fun MineFragmentV3.initAdapterListener8Response(): (BaseResponse<out Any>) -> Unit = {
    showWalletOpeningTips(initAdapterListener8Refresh())
}
