/*
 * Saves the current query as a quick inquiry by suspending on addInquiryQuick with data from
 * inquiryQuickQueryRespData and the selected ids. On success it stores the returned frequentlyId,
 * marks status 1, refreshes the header and shows a toast. On error it shows the server message.
 * Both branches hide the progress loading.
 */
package com.qualador.opt.seller.quickinquiry.ui

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result
import com.qualador.opt.seller.quickinquiry.data.FavoriteReqData

internal suspend fun InquiryQuickActivity.saveInquiryQuick() {
    when (val result = inquiryViewModel.addInquiryQuick(FavoriteReqData(
            inquiryQuickQueryRespData.itemCode,
            inquiryQuickQueryRespData.levelId,
            inquiryQuickQueryRespData.levelName,
            selectList.map {
                // A null item maps to 0, so the id list keeps the same length and order as
                // selectList.
                it.item?.id ?: 0
            },
            inquiryQuickQueryRespData.productId,
            inquiryQuickQueryRespData.productName,
            inquiryQuickQueryRespData.skuId,
            inquiryQuickQueryRespData.frequentlyId,
            inquiryQuickQueryRespData.skuName
    ))) {
        is Result.Success -> {
            hideProgressLoading()
            frequentlyId = result.data!!.frequentlyId
            inquiryQuickQueryRespData.status = 1
            updateHead(2, false)
            ToastUtils.showToast("保存成功")
        }
        is Result.Error -> {
            hideProgressLoading()
            ToastUtils.showToast(result.msg)
        }
        else -> {}
    }
}
