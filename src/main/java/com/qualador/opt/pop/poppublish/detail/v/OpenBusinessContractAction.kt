package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

internal object OpenBusinessContractAction : Function0<Unit> {

    override fun invoke() {
        // When asUri returns null, nothing is launched and no error is shown.
        asUri("phtapp://personal-service/business-contract")?.let {
            launch(it)
        }
    }
}
