/*
 * Fetches the whole region tree as a Flow of Result. On success it sets isFirst, in place, on the
 * first province and the first city of each run of equal pinyin, so a list can show an index
 * letter only there. An error is passed on with a fallback exception, and any other state becomes
 * Loading. Loading a province's detail is left to subclasses.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.RegionCityApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class LogisticRepository(protected val api: RegionCityApi) {

    fun getRegionCityRoot(): Flow<Result<BaseResponse<List<ChildRegion>?>>> {
        return flowOfResult() { api.getRegionAllCity() }
            .map {
                when (it) {
                    is Result.Success -> {
                        // Example: pinyin A, A, B, empty flags only the first A and the B; an
                        // empty pinyin is never flagged, and the comparison starts again for each
                        // province's cities.
                        var preFirstName: String? = null
                        it.data.data?.forEach {
                            if (preFirstName != it.pinyin && it.pinyin.isNotEmpty()) {
                                it.isFirst = true
                            }
                            preFirstName = it.pinyin
                            var preCityFirst: String? = null
                            it.childCity.forEach {
                                if (preCityFirst != it.pinyin && it.pinyin.isNotEmpty()) {
                                    it.isFirst = true
                                }
                                preCityFirst = it.pinyin
                            }
                        }
                        it
                    }
                    is Result.Error -> {
                        Result.error(
                            it.exception
                                ?: RuntimeException("")
                        )
                    }
                    else -> {
                        Result.Loading
                    }
                }
            }

    }

    /**
     * 获取某个省的回寄地址信息
     */
    abstract fun getProvinceDetail(provinceId: Int): Flow<Result<OperationCentreDetail>>
}
