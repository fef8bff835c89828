/*
 * Fetches brand-product entries from OptBiddingCategoryFilterApi, handing the api call to
 * flowOfResult so callers get a Flow of Result around the BaseResponse list.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.model.BrandProductByFlagReq
import com.qualador.opt.net.model.NBrandProductByFlagResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.categoryfilter.net.OptBiddingCategoryFilterApi
import kotlinx.coroutines.flow.Flow

class OptBiddingCategoryFilterRepo(val api: OptBiddingCategoryFilterApi) {

    /**
     * Calls without params send the default request built with 2; pass an explicit
     * BrandProductByFlagReq to change it.
     */
    fun getPreciseCategoryBrand(
        params: BrandProductByFlagReq = BrandProductByFlagReq(2)
    ): Flow<Result<BaseResponse<List<NBrandProductByFlagResp>>>> =
        flowOfResult {
            api.loadBrandProductByFlag(params)
        }
}
