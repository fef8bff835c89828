package com.qualador.opt.buyer.aftersalev2

import com.qualador.framelibrary.extension.formatToDate
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterReturnExpressDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailDeliveryInfo
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.expressview.model.AfterSaleExpressTypeEnum
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.opt.optpublic.expressview.model.ReturnAddressEnum
import com.qualador.opt.optpublic.expressview.model.ReturnAddressModel

class ApplyAfterSaleDetailActivityV2 : BaseActivity() {
    private var returnQueryDetailResp: ReturnQueryDetailResp? = null

    /**
     * Only self delivery gets its own label. Express, staff and any unrecognised type all get the
     * express label.
     */
    private fun getDeliveryNameByDeliveryType(deliveryType: Int): String {
        if (deliveryType == AfterSaleExpressTypeEnum.EXPRESS_DELIVER.type || deliveryType == AfterSaleExpressTypeEnum.STAFF_DELIVER.type) {
            return getString(R.string.afetersale_reject_express_delivery)
        } else if (deliveryType == AfterSaleExpressTypeEnum.SELF_DELIVER.type) {
            return getString(R.string.afetersale_reject_self_delivery)
        } else {
            return getString(R.string.afetersale_reject_express_delivery)
        }
    }

    // Product number and price come from the stored response; everything else from the given one.
    private fun getExpressDetail(returnQueryDetailResp: ReturnQueryDetailResp): ApplyAfterReturnExpressDetail? {
        // Each trace timestamp is formatted twice, once as a date and once as a time. A missing
        // trace list gives an empty timeline, not null.
        var traceInfo = returnQueryDetailResp.reverseLogisticsTraceDetailModelList?.map {
            ExpressTimelineModel(
                it.operateDt.formatToDate("MM-dd"),
                it.operateDt.formatToDate("HH:mm"),
                it.traceRemark
            )
        } ?: emptyList()

        var returnAddressModelList: List<ReturnAddressModel>? = null
        var applyAfterReturnExpressDetail: ApplyAfterReturnExpressDetail? = null
        // Reverse delivery takes the courier and receiving centre from
        // returnReverseLogisticsModel. Self, express and staff delivery take them from
        // quotationReturnProductInfoModel and its centerModel. Any other deliver type matches
        // neither branch, so the method returns null.
        if (returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.REVERSE_DELIVER.type) {
            // getReturnSerialNo() must not be null here, or the !! throws NullPointerException
            // before anything is built.
            val applyAfterSaleDetailDeliveryInfo = ApplyAfterSaleDetailDeliveryInfo(
                getReturnSerialNo()!!,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.price ?: 0,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.productNo ?: "",
                returnQueryDetailResp.returnDocumentType
                
            )
            // This label uses the type name sent with the reverse logistics model, not the local
            // mapping used by the other branch.
            val deliveryType = "物流信息: ${returnQueryDetailResp.returnReverseLogisticsModel?.deliverTypeName?:""}"
            val returnAddressType = returnQueryDetailResp.quotationReturnProductInfoModel?.deliverType
                ?: 1
            val expressNo = returnQueryDetailResp.returnReverseLogisticsModel?.expressNo ?: ""
            val expressCompanyName =
                returnQueryDetailResp.returnReverseLogisticsModel?.expressCompanyName ?: ""
            // The contact line joins receiver and phone with one space, so when both are missing
            // it is a single space, not empty.
            returnAddressModelList = listOf(
                ReturnAddressModel(
                    ReturnAddressEnum.PLATFORM.type,
                    returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterDetailAddress
                        ?: "",
                    "${returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterReceiver ?: ""} ${returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterPhone ?: ""}",
                    returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterName
                        ?: "",
                    "平台收货地址"
                )
            )
            applyAfterReturnExpressDetail = ApplyAfterReturnExpressDetail(
                applyAfterSaleDetailDeliveryInfo,
                returnAddressType,
                deliveryType,
                expressNo,
                expressCompanyName,
                returnAddressModelList,
                traceInfo
            )

        } else if (returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.SELF_DELIVER.type || returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.EXPRESS_DELIVER.type || returnQueryDetailResp.quotationReturnProductInfoModel.deliverType == AfterSaleExpressTypeEnum.STAFF_DELIVER.type) {
            val applyAfterSaleDetailDeliveryInfo = ApplyAfterSaleDetailDeliveryInfo(
                getReturnSerialNo()!!,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.price ?: 0,
                this.returnQueryDetailResp?.quotationReturnProductDetailModel?.productNo ?: "",
                returnQueryDetailResp.returnDocumentType
            )
            val returnAddressType = returnQueryDetailResp.quotationReturnProductInfoModel?.deliverType
                ?: 1
            val expressNo = returnQueryDetailResp.quotationReturnProductInfoModel?.expressNo ?: ""
            val expressCompanyName =
                returnQueryDetailResp.quotationReturnProductInfoModel?.expressCompanyName ?: ""
            // The label comes from getDeliveryNameByDeliveryType, so staff delivery shows the
            // express label.
            val deliveryType =
                "物流信息: ${getDeliveryNameByDeliveryType(returnQueryDetailResp.quotationReturnProductInfoModel.deliverType)}"
            returnAddressModelList = listOf(
                ReturnAddressModel(
                    ReturnAddressEnum.PLATFORM.type,
                    returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerAddress
                        ?: "",
                    "${returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerDeliverName ?: ""} ${returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerMobile ?: ""}",
                    returnQueryDetailResp.quotationReturnProductInfoModel?.centerModel?.centerName
                        ?: "",
                    "平台收货地址"
                )
            )
            applyAfterReturnExpressDetail = ApplyAfterReturnExpressDetail(
                applyAfterSaleDetailDeliveryInfo,
                returnAddressType,
                deliveryType,
                expressNo,
                expressCompanyName,
                returnAddressModelList,
                traceInfo
            )
        }
        // This is null when the deliver type matched neither branch, so callers must handle the
        // missing detail.
        return applyAfterReturnExpressDetail
    }
}
