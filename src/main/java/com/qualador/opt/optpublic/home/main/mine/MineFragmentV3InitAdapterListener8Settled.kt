/*
 * Returns a callback that puts a real-name verification prompt on the model, then passes it to
 * checkSettled.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.SettledExtensionModel

fun MineFragmentV3.initAdapterListener8Settled(): (SettledExtensionModel?) -> Unit = {
    it?.msg = "为了您的资金安全，请先完成实名认证"
    ExtensionUtil.checkSettled(requireOptActivity()!!, it, 1)
}
