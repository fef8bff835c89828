/*
 * Wraps four PriceMatchCategoryFilterApi calls, each handed as a block to flowOfResult, so every
 * method returns a Flow of Result around a BaseResponse list. The methods share only api and need
 * no call order; category lookups yield PriceMatchCategoryRespModel, the other three
 * PriceMatchProductModel.
 */
package com.qualador.opt.optpublic.categoryfilter.repo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.categoryfilter.model.BrandInfoParams
import com.qualador.opt.optpublic.categoryfilter.model.LevelInfoParams
import com.qualador.opt.optpublic.categoryfilter.model.ModelInfoParams
import com.qualador.opt.optpublic.categoryfilter.model.PriceMatchCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PriceMatchProductModel
import com.qualador.opt.optpublic.categoryfilter.net.PriceMatchCategoryFilterApi
import kotlinx.coroutines.flow.Flow

class PriceMatchCategoryFilterRepo(val api: PriceMatchCategoryFilterApi){

    fun getPriceMatchProduct(modelInfoParams: ModelInfoParams): Flow<Result<BaseResponse<List<PriceMatchProductModel>>>> =
        flowOfResult {
            api.getPriceMatchProduct(modelInfoParams)
        }

    /**
     * Sends LevelInfoParams to api.getPriceMatchLevel and returns the same product model list type
     * as the product and brand queries.
     */
    fun getPriceMatchLevelInfo(brandParam: LevelInfoParams):Flow<Result<BaseResponse<List<PriceMatchProductModel>>>>  =
        flowOfResult { api.getPriceMatchLevel(brandParam)  }

    fun getPriceMatchCategory(productType: BrandInfoParams):Flow<Result<BaseResponse<List<PriceMatchCategoryRespModel>>>> =
            flowOfResult {
                api.getPriceMatchCategory(productType)
            }

    /**
     * Takes the same BrandInfoParams type as getPriceMatchCategory, so one params object can drive
     * both lookups.
     */
    fun getPriceMatchBrand(brandParam: BrandInfoParams):Flow<Result<BaseResponse<List<PriceMatchProductModel>>>> =
            flowOfResult {  api.getPriceMatchBrand(brandParam)  }
}
