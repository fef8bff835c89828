/*
 * Opens the header model's strategy link when invoked, without going through the adapter.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionHeaderModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

internal class BindActionStyleHeaderHolerItemClickAction(
    private val model: ActionHeaderModel
) :
    () -> Unit {
    override fun invoke() {
        // A null, empty or whitespace-only strategyLink does nothing. If asUri returns null,
        // launch is skipped too.
        model.strategyLink?.let {
            if (it.isNotBlank()) {
                it.asUri()?.launch()
            }
        }
    }
}
