/*
 * Opens the header model's strategyLink by converting it with asUri and calling launch, and does
 * nothing when the link is null, empty or whitespace.
 */
package com.qualador.opt.afl.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

internal class ActionStyleHeaderLinkAction(private val model: ActionHeaderModel) : () -> Unit {
    override fun invoke() {
        if (!model.strategyLink.isNullOrBlank()) {
           model.strategyLink?.asUri()?.launch()
        }
    }

}
