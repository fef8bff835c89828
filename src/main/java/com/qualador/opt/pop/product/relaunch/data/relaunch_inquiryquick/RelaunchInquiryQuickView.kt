/*
 * Wraps a PPV query response as the view state the view model emits on success.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import com.qualador.opt.pop.product.relaunch.data.relaunch_product.InquiryQuickQueryRespData

sealed class RelaunchInquiryQuickView {
    data class InquiryQuickItem(val data: InquiryQuickQueryRespData) : RelaunchInquiryQuickView()
}
