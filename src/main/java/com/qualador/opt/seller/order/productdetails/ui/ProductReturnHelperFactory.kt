/*
 * Singleton factory that returns a new ProductReturnHelper on every invocation.
 */
package com.qualador.opt.seller.order.productdetails.ui

import com.qualador.opt.seller.order.productdetails.ProductReturnHelper

object ProductReturnHelperFactory : () -> ProductReturnHelper {
    override fun invoke() = ProductReturnHelper()
}
