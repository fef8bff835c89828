/*
 * When invoked, opens the popSecurityDeposit deep link, or does nothing if asUri returns null.
 */
package com.qualador.opt.pop.poppublish.batch

import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

private object SaleScopeDialogAction : () -> Unit {
    override fun invoke() {
        "phtapp://popSecurityDeposit".asUri()?.launch()
    }
}
