/*
 * Loads the property names and option lists for a product and deletes selected options, forwarding
 * each request to MatchesService inside a compatFlowResult block; only the service reference is
 * held.
 */
package com.qualador.opt.matches.publish.repository

import com.qualador.opt.matches.publish.data.DeletePPNIdReq
import com.qualador.opt.matches.publish.data.MatchesService
import com.qualador.opt.matches.publish.data.PropertiesDetailsInfoReq
import com.qualador.opt.net.net.compatFlowResult

class MatchesPPVDetailsRepository constructor(private val apiService: MatchesService) {

    /**
     * 根据商品id[productId]获取ppn以及其对应的ppv选项列表
     */
    suspend fun getPpnAndPpvByProductId(
        productId: Int
    ) = compatFlowResult {
          // The bare productId is wrapped into a PropertiesDetailsInfoReq, the request shape this
          // service call takes.
          apiService.fetchMatchesPropertiesDetailsInfoByProductId(PropertiesDetailsInfoReq(productId))
    }

    /**
     * 删除选项属性
     */
    suspend fun deletedPPNIds(
        req: DeletePPNIdReq
    ) = compatFlowResult {
        apiService.deletePPVId(req)
    }


}
