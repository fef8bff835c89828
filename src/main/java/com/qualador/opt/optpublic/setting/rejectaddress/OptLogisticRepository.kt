/*
 * Supplies the province detail by running api.getProvinceDetail inside flowOfResult and mapping
 * each emitted Result. Errors pass through unchanged. A success is rebuilt into an
 * OperationCentreDetail whose phone field prefers the mobile of the person in charge. The class
 * overrides LogisticRepository and hands its api to that parent.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.RegionCityApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OptLogisticRepository(
        api: RegionCityApi
) : LogisticRepository(api) {

    override fun getProvinceDetail(id: Int): Flow<Result<OperationCentreDetail>> {
        return flowOfResult {
            api.getProvinceDetail(id)
        }.map { result ->
            when (result) {
                Result.Loading -> throw IllegalStateException("no loading")
                is Result.Error -> result
                is Result.Success -> {
                    // Requires the success body to carry data. A null data field throws inside the
                    // map instead of becoming an Error result.
                    val data = result.data.data!!
                    Result.success(OperationCentreDetail(
                            data.operationalCentreId,
                            data.operationalCentreName,
                            data.operationalCentreAddress,
                            data.operationalCentreContactName,
                            // falls back to the centre's contact phone when no mobile of the person in charge is given
                            data.persionInChargeMobile
                                    ?: data.operationalCentreContactPhone,
                            tipsDesc = data.adjustReasonDesc
                    ))
                }
            }
        }
    }
}
