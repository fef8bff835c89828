/*
 * Wraps one network call as a Flow of Result. The boolean is turned into a document value by
 * ApiConstant.getGameRoundDocument, put into a SortConfigReq and sent through the injected
 * HomeSortService inside flowOfResult, which produces the BaseResponse of SortConfig.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.repo

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SortConfig
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SortConfigReq
import com.qualador.opt.optpublic.home.main.recyclerhome.net.HomeSortService
import kotlinx.coroutines.flow.Flow

class HomeSortRepository(
        private val matchesCategoryService: HomeSortService,
) {
    /**
     * The same isBeauty flag picks the document here and in the product property filter request.
     */
    fun getSortTypes(isBeauty: Boolean): Flow<Result<BaseResponse<SortConfig>>> = flowOfResult {
        matchesCategoryService.getSortTypes(SortConfigReq(ApiConstant.getGameRoundDocument(isBeauty)))
    }

}
