/*
 * Exposes the regular-purchase operations of MatchesBuyApi as suspend functions that return a
 * Result. Each method makes exactly one service call inside compatFlowResult and returns that
 * Result as is. The methods share no state, and none depends on another having been called first.
 */
package com.qualador.opt.matchesbuy.repository

import com.qualador.opt.matchesbuy.net.FilterItem
import com.qualador.opt.matchesbuy.net.MatchesBuyApi
import com.qualador.opt.matchesbuy.net.NBrandReq
import com.qualador.opt.matchesbuy.net.NImportResultResp
import com.qualador.opt.matchesbuy.net.NProductReq
import com.qualador.opt.matchesbuy.net.NRegularPurchaseListItemResp
import com.qualador.opt.matchesbuy.net.NRegularPurchaseListReq
import com.qualador.opt.matchesbuy.net.NRegularPurchaseStatisticsResp
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult

/**
 * Holds only the injected service. Because every method is suspend, callers must run them from a
 * coroutine.
 */
class MatchesBuyRepository(private val matchesBuyService: MatchesBuyApi) {

    suspend fun deleteRegularPurchase(productId: Int): Result<Boolean> = compatFlowResult {
        matchesBuyService.deleteRegularPurchase(productId)
    }

    suspend fun importRegularPurchaseList(): Result<NImportResultResp> = compatFlowResult {
        matchesBuyService.importRegularPurchaseList()
    }

    suspend fun loadRegularPurchaseBrands(categoryId: Int): Result<List<FilterItem>> =
        compatFlowResult {
            // The bare category id is wrapped in an NBrandReq body, so brands are fetched for a
            // single category.
            matchesBuyService.loadRegularPurchaseBrands(NBrandReq(categoryId))
        }

    suspend fun loadRegularPurchaseCategories(): Result<List<FilterItem>> = compatFlowResult {
        matchesBuyService.loadRegularPurchaseCategories()
    }

    suspend fun loadRegularPurchaseList(
        req: NRegularPurchaseListReq
    ): Result<List<NRegularPurchaseListItemResp>> = compatFlowResult {
        // Unlike the other loaders, this one takes a request object built by the caller and passes
        // it through unchanged.
        matchesBuyService.loadRegularPurchaseList(req)
    }

    suspend fun loadRegularPurchaseProducts(
        categoryId: Int,
        brandId: Int
    ): Result<List<FilterItem>> = compatFlowResult {
        // Both ids narrow the products in the order shown, so category 3 with brand 7 is sent as
        // NProductReq(3, 7).
        matchesBuyService.loadRegularPurchaseProducts(NProductReq(categoryId, brandId))
    }

    suspend fun obtainRegularPurchaseStatistics(): Result<List<NRegularPurchaseStatisticsResp>> =
        compatFlowResult {
            matchesBuyService.obtainRegularPurchaseStatistics()
        }
}
