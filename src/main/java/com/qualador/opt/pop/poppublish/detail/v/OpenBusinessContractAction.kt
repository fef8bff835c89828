/*
 * A singleton action that turns a fixed app-scheme string into a URI and launches it; if asUri
 * returns null, nothing happens.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

internal object OpenBusinessContractAction : Function0<Unit> {

    override fun invoke() {
        "phtapp://personal-service/business-contract".asUri()?.let {
            it.launch()
        }
    }
}
