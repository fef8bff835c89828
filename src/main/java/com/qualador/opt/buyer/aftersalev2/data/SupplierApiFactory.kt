/*
 * Creates a SupplierApi through MyRetrofit on every invocation of this function object.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.service.SupplierApi

internal object SupplierApiFactory : () -> SupplierApi {

  override fun invoke(): SupplierApi = MyRetrofit.createService(SupplierApi::class.java)
}
