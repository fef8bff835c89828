/*
 * Return-shipment detail item that bundles delivery info, return method, carrier, tracking number,
 * return addresses and a timeline list that starts empty.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.opt.optpublic.expressview.model.ReturnAddressModel

@Keep
data class ApplyAfterReturnExpressDetail(
    val deliverInfo: ApplyAfterSaleDetailDeliveryInfo,
    val deliveryType: Int,
    val returnMethod: String,
    val logisticsNumber: String,
    val logisticsCompanyName: String,
    val returnAddressModel: List<ReturnAddressModel>,
    val expressInfoList: MutableList<ExpressTimelineModel> = mutableListOf()
) : ApplyAfterSaleDetail {
    /**
     * This is fixed to AFTERSALE_EXPRESS_INFO (7) rather than passed in, so every instance reports
     * the same type.
     */
    override val type: Int = ApplyAfterSaleDetailEnum.AFTERSALE_EXPRESS_INFO.type
}
