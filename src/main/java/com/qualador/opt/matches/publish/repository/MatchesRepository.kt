/*
 * Reads property details and option lists and creates or updates properties through
 * MatchesService. Each method turns its argument into a single service call inside
 * compatFlowResult, and the class keeps no state beyond the service reference, so the four calls
 * have no required order.
 */
package com.qualador.opt.matches.publish.repository

import com.qualador.opt.matches.publish.data.MatchesPropertyListReq
import com.qualador.opt.matches.publish.data.MatchesPurchaseCreateReq
import com.qualador.opt.matches.publish.data.MatchesPurchaseUpdateReq
import com.qualador.opt.matches.publish.data.MatchesService
import com.qualador.opt.matches.publish.data.PropertyDetailReq
import com.qualador.opt.net.net.compatFlowResult

class MatchesRepository constructor(private val matchesService: MatchesService) {

    /**
     * #获取属性详情
     */
    suspend fun fetchPropertyDetail(
        propertyDetailReq: PropertyDetailReq
    ) = compatFlowResult {
        matchesService.fetchPropertyDetail(propertyDetailReq)
    }

    /**
     * #获取ppn以及ppv选项列表
     */
    suspend fun fetchPropertyList(productId: Int = 0) = compatFlowResult {
        // With no argument the request is built with productId 0; the value is passed on without
        // any check.
        matchesService.fetchPropertyList(MatchesPropertyListReq(productId))
    }

    /**
     * 提交属性
     */
    suspend fun submitProperty(realmsCreateReq: MatchesPurchaseCreateReq) = compatFlowResult {
        matchesService.submitProperty(realmsCreateReq)
    }

    /**
     * 修改属性
     */
    suspend fun updateProperty(realmsUpdateReq: MatchesPurchaseUpdateReq) = compatFlowResult {
        matchesService.updateProperty(realmsUpdateReq)
    }


}
