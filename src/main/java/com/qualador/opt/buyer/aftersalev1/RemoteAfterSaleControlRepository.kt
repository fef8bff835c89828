/*
 * Wraps the availability call so callers receive a Result built by compatFlowResult rather than a
 * raw Retrofit response.
 */
package com.qualador.opt.buyer.aftersalev1

import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult

class RemoteAfterSaleControlRepository(private val api: AfterSaleControlApi) {
  suspend fun afterSaleControl(type: Int): Result<AfterSaleControlModel> =
      compatFlowResult {
        api.afterSaleControl(type)
      }
}
