/*
 * Handles the result of a home advert request, branching on the load type it was built with. A
 * banner success caches the list, maps it into the view model and then loads the zone data. A
 * right-bottom success maps the list and shows the bottom advert. An error is reported and the
 * pull-to-refresh is ended.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.AdverLoadType
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerHomeAvertResp
import com.qualador.opt.optpublic.utils.SPCacheManage

class AdvertLoadCallback(
    private val loadType: Int,
    private val fragment: RecyclerHomeFragmentV2
) : (Result<BaseResponse<List<NRecyclerHomeAvertResp>>>) -> Unit {

    override fun invoke(result: Result<BaseResponse<List<NRecyclerHomeAvertResp>>>) {
        when (result) {
            is Result.Success -> {
                if (loadType == AdverLoadType.AD_BANNER.type) {
                    SPCacheManage.saveHomeAdv(fragment.requireContext(), result.data.data.toMutableList())
                    fragment.viewModel.mapRespToUiModelFromAdv(result.data.data)
                    // Zone loading starts only after the banner data is mapped, so the two
                    // requests run in sequence.
                    fragment.loadDataZone()
                } else if (loadType == AdverLoadType.AD_RIGHT_BOTTOM.type) {
                    fragment.viewModel.mapRespToUiModelFromAdvRightBottom(result.data.data)
                    fragment.showBottomAdvert()
                }
            }
            is Result.Error -> {
                fragment.handleError(ApiException(result.code, result.msg))
                // Without this, a failed request would leave the refresh indicator spinning.
                fragment.binding.srlRefresh.finishRefresh()
            }
            else -> {}
        }
    }
}
