/*
 * Supplies a new default Gson instance each time it is invoked.
 */
package com.qualador.opt.user.impl

import com.google.gson.Gson

object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
