/*
 * A singleton function object that builds a fresh Counting on every invocation.
 */
package com.qualador.opt.seller.order.productlist.adapter

import com.qualador.opt.optpublic.common.Counting

internal object CountingFactory : () -> Counting {

    override operator fun invoke(): Counting {
        return Counting()
    }
}
