/*
 * Serves as a Result.Error callback, but its body is empty, so receiving an error has no effect
 * here.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.net.net.Result

object NoviceHotProductErrorHandler : (Result.Error) -> Unit {
    override fun invoke(it: Result.Error) {
    }

}
