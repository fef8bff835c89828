package com.qualador.opt.buyer.aftersalev2

import com.qualador.framelibrary.extension.formatToDate
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.adapter.ApplyAfterSaleDetailAdapter
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterReturnExpressDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailDeliveryInfo
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailHeaderEnum
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnAudit
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnReason
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailTitle
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.expressview.model.AfterSaleExpressTypeEnum
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.opt.optpublic.expressview.model.ReturnAddressEnum
import com.qualador.opt.optpublic.expressview.model.ReturnAddressModel

/**
 * Shows an after-sale return as a list of typed detail items. Which items appear, and in what
 * order, depends on the return status in the queried response.
 */
class ApplyAfterSaleDetailActivityV2 : BaseActivity() {
    /**
     * This is the stored response. The reject-express branch reads price and product number from
     * it rather than from the parameter of the parse method.
     */
    private var returnQueryDetailResp: ReturnQueryDetailResp? = null

    /**
     * While this is null the parse method still updates data, but no refresh reaches the screen.
     */
    private var detailAdapter: ApplyAfterSaleDetailAdapter? = null

    /**
     * The adapter's item list, changed in place by removeAll and addAll. The changes show up only
     * after the adapter is notified.
     */
    private var data: MutableList<ApplyAfterSaleDetail> = ArrayList()

    /**
     * Builds the detail items for the current return status and refreshes the list.
     */
    private fun queryDetailDataParse(returnQueryDetailResp: ReturnQueryDetailResp) {
        // This stays empty unless a status branch below assigns it.
        var detailList: List<ApplyAfterSaleDetail> = ArrayList()
        // The reason item takes its name, remark and attachments from this apply model. Its
        // reasonId and reasonType come from reasonResponseModel instead.
        val returnQueryDetailInfo = returnQueryDetailResp.quotationReturnApplyResponseModel
        // The result holds the same characters as reasonName, and every branch passes it to the
        // reason item.
        val reasonName: String = StringBuilder(returnQueryDetailInfo.reasonName).toString()
        // The divider is hidden only when there are no pictures, no videos and the remark is
        // blank. isNullOrEmpty treats a null list as empty, and isBlank also treats a remark of
        // only whitespace as blank.
        val isShowReasonImgDivider =
            !(returnQueryDetailResp.reasonResponseModel.picAttachments.isNullOrEmpty()
                    && returnQueryDetailResp.reasonResponseModel.videoAttachments.isNullOrEmpty()
                    && returnQueryDetailResp.reasonResponseModel.reasonRemark.isBlank()
                    && returnQueryDetailResp.reasonResponseModel.videoAttachments.isNullOrEmpty())
        // Picture paths come first and video paths after. Each group is deduplicated on its own,
        // so a path in both groups appears twice. For example, pics [a, a, b] and videos [b] give
        // [a, b, b].
        val reasonImagList = mutableListOf<String>()
        reasonImagList.addAll(returnQueryDetailResp.reasonResponseModel.picAttachments.map { it.filePath }
                .distinct())
        reasonImagList.addAll(returnQueryDetailResp.reasonResponseModel.videoAttachments.map { it.filePath }
                .distinct())
        // The bottom buttons are set up before the status is examined, so they are loaded for
        // every status, including ones the when below does not handle.
        loadBottomOperateBtn(returnQueryDetailResp)

        // The when has no else branch. A status that matches none of the listed types leaves
        // detailList empty, so nothing is appended, but the audit-item removal and the adapter
        // refresh below still run.
        when (returnQueryDetailResp.quotationReturnStatusModel.status) {
            //待提交资料
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_20.type,
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_21.type,
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDITING.type -> {//线上审核中
                // listOfNotNull drops any null entry, so an item whose builder returns null is
                // left out and the others keep their relative order. That order sets the on-screen
                // order: title, audit, product, reason, order details.
                detailList = listOfNotNull(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            // A null newUserTolerant maps to false, and any value other than 1 is
                            // also false. For example, null gives false, 0 gives false and 1 gives
                            // true.
                            it == 1
                        } ?: false,
                        statusAlias =
                        if (returnQueryDetailResp.newUserTolerant != null
                            && returnQueryDetailResp.newUserTolerant == 1
                        )
                            "举证不规范升级处理中"
                        else returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )

            }
            //申诉中
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type,//线上审核待申诉
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_22.type,//退货待申诉
            ApplyAfterSaleDetailHeaderEnum.RETURN_FAILED_TYPE_23.type,
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_FAILED.type -> {//线上审核不通过
                // This has the same item set as the first branch, but the server's statusAlias is
                // kept unchanged whatever newUserTolerant is.
                detailList = listOfNotNull(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //待发货
            ApplyAfterSaleDetailHeaderEnum.WAIT_DELIVER.type -> { //待发货
                // For the wait-deliver status the list is title, audit, product, reason and order
                // details, with no express item.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //已发货 待收货
            ApplyAfterSaleDetailHeaderEnum.WAIT_RECEIVE.type -> {
                // This is the only branch that adds getExpressDetail's item, and it sits directly
                // under the title. If that call returns null, listOfNotNull drops it.
                detailList = listOfNotNull(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //回收方式
                    getExpressDetail(returnQueryDetailResp),
                    //审核
                    if (returnQueryDetailResp.returnDocumentType == 13) null
                    else
                        ApplyAfterSaleDetailReturnAudit(
                            returnQueryDetailResp.quotationReturnAuditModel,
                            returnQueryDetailResp.uiOnlineAuditModel
                        ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //待检测
            ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDITING.type -> {
                // The items and their order match the wait-deliver branch. Only the status value
                // passed into the title and reason differs.
                detailList =
                    listOfNotNull<ApplyAfterSaleDetail>(
                        //title
                        ApplyAfterSaleDetailTitle(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                            statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                            returnSerialNo = returnSerialNo,
                            returnDocumentType = returnQueryDetailResp.returnDocumentType,
                            isNewUserTolerant =
                            returnQueryDetailResp.newUserTolerant?.let {
                                it == 1
                            } ?: false,
                            statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                            reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                        ),
                        //审核
                        ApplyAfterSaleDetailReturnAudit(
                            returnQueryDetailResp.quotationReturnAuditModel,
                            returnQueryDetailResp.uiOnlineAuditModel
                        ),
                        //产品
                        createDetailInfo(returnQueryDetailResp),
                        //原因
                        ApplyAfterSaleDetailReturnReason(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.compensationExcept,
                            !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                            returnQueryDetailResp.lastSelected,
                            reasonName,
                            returnQueryDetailInfo.remark,
                            returnQueryDetailInfo.picAttachments.map { it.filePath },
                            returnQueryDetailInfo.videoAttachments.map { it.filePath },
                            returnQueryDetailResp.monitorDataModels,
                            returnQueryDetailResp.reasonResponseModel.reasonType,
                            returnQueryDetailResp.showCompensationExcept
                        ),
                        //订单详情
                        ApplyAfterSaleDetailReturnDetail(
                            returnQueryDetailResp.returnOrderNo,
                            returnQueryDetailResp.returnAppealDt
                        )
                    )
            }
            // This status gets the same item set as entity auditing, with no express or
            // reject-trace item.
            ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_WAIT_APPEAL.type -> {
                detailList =
                    listOfNotNull<ApplyAfterSaleDetail>(
                        //title
                        ApplyAfterSaleDetailTitle(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                            statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                            returnSerialNo = returnSerialNo,
                            returnDocumentType = returnQueryDetailResp.returnDocumentType,
                            isNewUserTolerant =
                            returnQueryDetailResp.newUserTolerant?.let {
                                it == 1
                            } ?: false,
                            statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                            reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                        ),
                        //审核
                        ApplyAfterSaleDetailReturnAudit(
                            returnQueryDetailResp.quotationReturnAuditModel,
                            returnQueryDetailResp.uiOnlineAuditModel
                        ),
                        //产品
                        createDetailInfo(returnQueryDetailResp),
                        //原因
                        ApplyAfterSaleDetailReturnReason(
                            returnQueryDetailResp.quotationReturnStatusModel.status,
                            returnQueryDetailResp.compensationExcept,
                            !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                            returnQueryDetailResp.lastSelected,
                            reasonName,
                            returnQueryDetailInfo.remark,
                            returnQueryDetailInfo.picAttachments.map { it.filePath },
                            returnQueryDetailInfo.videoAttachments.map { it.filePath },
                            returnQueryDetailResp.monitorDataModels,
                            returnQueryDetailResp.reasonResponseModel.reasonType,
                            returnQueryDetailResp.showCompensationExcept
                        ),
                        //订单详情
                        ApplyAfterSaleDetailReturnDetail(
                            returnQueryDetailResp.returnOrderNo,
                            returnQueryDetailResp.returnAppealDt
                        )
                    )
            }
            // This is the only branch that builds an express item inline from
            // rejectLogisticsTrace. Its title is REVERSE_DELIVER and its heading is a string
            // resource. Missing logistics number, company name or address become empty strings.
            ApplyAfterSaleDetailHeaderEnum.ENTITY_AUDIT_FAILED.type -> {
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //物流信息
                    ApplyAfterReturnExpressDetail(
                        deliveryInfo = ApplyAfterSaleDetailDeliveryInfo(
                            price = this.returnQueryDetailResp?.quotationReturnProductDetailModel?.price
                                ?: 0,
                            quotationNo = this.returnQueryDetailResp?.quotationReturnProductDetailModel?.productNo
                                ?: "",
                            returnSerialNo = returnSerialNo,
                            returnDocumentType = returnQueryDetailResp.returnDocumentType
                        ),
                        title = AfterSaleExpressTypeEnum.REVERSE_DELIVER.type,
                        returnReceiveTitle = getString(R.string.aftersale_reject_express_track_info),
                        expressNo = returnQueryDetailResp.rejectLogisticsTrace?.logisticsNo ?: "",
                        expressCompanyName = returnQueryDetailResp.rejectLogisticsTrace?.logisticsCoopName
                            ?: "",
                        returnAddressList = listOf(
                            ReturnAddressModel(
                                title = ReturnAddressEnum.EXPRESS.type,
                                address = returnQueryDetailResp.rejectLogisticsTrace?.logisticsAddress
                                    ?: "",
                                contactInfo = "${returnQueryDetailResp.rejectLogisticsTrace?.contactName} ${returnQueryDetailResp.rejectLogisticsTrace?.contactMobile}",
                                machineName = returnQueryDetailResp.returnReverseLogisticsModel?.receiveCenterName
                                    ?: "",
                            )
                        ),
                        logisticsList = returnQueryDetailResp.rejectLogisticsTrace?.let {
                            // A null trace or a null ocsList both end in an empty timeline. Each
                            // entry's operateDt is formatted twice, MM-dd for the date column and
                            // HH:mm for the time column, with the entry's address as the
                            // description.
                            it.ocsList?.map { ocs ->
                                ExpressTimelineModel(
                                    date = ocs.operateDt.formatToDate(
                                        "MM-dd"
                                    ),
                                    time = ocs.operateDt.formatToDate(
                                        "HH:mm"
                                    ),
                                    desc = ocs.address
                                )
                            }
                        } ?: listOf()

                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //待打款
            ApplyAfterSaleDetailHeaderEnum.WAIT_REFUND.type -> {
                // The title gets sale_amount and pay_discount_amount only here and in the success
                // branch. Every other status builds its title without them.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        sale_amount = returnQueryDetailResp.quotationReturnStatusModel.saleAmount,
                        pay_discount_amount = returnQueryDetailResp.quotationReturnStatusModel.payDiscountAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //退货到付款完成
            ApplyAfterSaleDetailHeaderEnum.RETURN_SUCCESS.type -> {
                // This list is built the same way as the one in the wait-refund branch, including
                // both extra amount fields on the title.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        sale_amount = returnQueryDetailResp.quotationReturnStatusModel.saleAmount,
                        pay_discount_amount = returnQueryDetailResp.quotationReturnStatusModel.payDiscountAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //退货用户撤销
            ApplyAfterSaleDetailHeaderEnum.RETURN_RECYCLER_CANCEL.type,
            ApplyAfterSaleDetailHeaderEnum.RETURN_REFUSE_FAILED.type,
            //退货时效失败
            ApplyAfterSaleDetailHeaderEnum.RETURN_TIME_OUT_CANCEL.type -> {
                // Three statuses share this list: user cancel, refuse failed and timeout cancel.
                // The title carries no sale or discount amount.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            //寄件商家退货
            ApplyAfterSaleDetailHeaderEnum.RETURN_REVERSE_WAIT_PICK_UP.type -> {
                // Only this branch fills the title's expressNo, expressCompanyName and
                // returnTimeSlot, all read from returnReverseLogisticsModel. Missing express
                // fields become empty strings.
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        expressNo = returnQueryDetailResp.returnReverseLogisticsModel?.expressNo
                            ?: "",
                        expressCompanyName = returnQueryDetailResp.returnReverseLogisticsModel?.expressCompanyName
                            ?: "",
                        returnTimeSlot =
                        "${returnQueryDetailResp.returnReverseLogisticsModel?.expectPickUpDtStart?.formatToDate("yyyy-MM-dd HH:mm")}" +
                                "～${returnQueryDetailResp.returnReverseLogisticsModel?.expectPickUpDtEnd?.formatToDate("HH:mm")}",
                        isNewUserTolerant = returnQueryDetailResp.newUserTolerant == 1,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type -> {
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因
                    ApplyAfterSaleDetailReturnReason(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.compensationExcept,
                        !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        returnQueryDetailResp.lastSelected,
                        reasonName,
                        returnQueryDetailInfo.remark,
                        returnQueryDetailInfo.picAttachments.map { it.filePath },
                        returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        returnQueryDetailResp.monitorDataModels,
                        returnQueryDetailResp.reasonResponseModel.reasonType,
                        returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
            ApplyAfterSaleDetailHeaderEnum.ONLINE_AUDIT_WAIT_APPEAL.type -> {
                detailList = listOfNotNull<ApplyAfterSaleDetail>(
                    //title
                    ApplyAfterSaleDetailTitle(
                        returnQueryDetailResp.quotationReturnStatusModel.status,
                        returnQueryDetailResp.quotationReturnStatusModel.refundAmount,
                        statusRemark = returnQueryDetailResp.quotationReturnStatusModel.statusRemark,
                        returnSerialNo = returnSerialNo,
                        returnDocumentType = returnQueryDetailResp.returnDocumentType,
                        isNewUserTolerant =
                        returnQueryDetailResp.newUserTolerant?.let {
                            it == 1
                        } ?: false,
                        statusAlias = returnQueryDetailResp.quotationReturnStatusModel.statusAlias,
                        reasonId = returnQueryDetailResp.reasonResponseModel.reasonId
                    ),
                    //审核
                    ApplyAfterSaleDetailReturnAudit(
                        returnQueryDetailResp.quotationReturnAuditModel,
                        returnQueryDetailResp.uiOnlineAuditModel
                    ),
                    //产品
                    createDetailInfo(returnQueryDetailResp),
                    //原因，状态取默认值
                    ApplyAfterSaleDetailReturnReason(
                        compensationExcept = returnQueryDetailResp.compensationExcept,
                        hasSealingBagNo = !returnQueryDetailResp.quotationReturnProductDetailModel.sealingBagNo.isNullOrBlank(),
                        lastSelected = returnQueryDetailResp.lastSelected,
                        reasonName = reasonName,
                        remark = returnQueryDetailInfo.remark,
                        picList = returnQueryDetailInfo.picAttachments.map { it.filePath },
                        videoList = returnQueryDetailInfo.videoAttachments.map { it.filePath },
                        monitorDataModels = returnQueryDetailResp.monitorDataModels,
                        reasonType = returnQueryDetailResp.reasonResponseModel.reasonType,
                        showCompensationExcept = returnQueryDetailResp.showCompensationExcept
                    ),
                    //订单详情
                    ApplyAfterSaleDetailReturnDetail(
                        returnQueryDetailResp.returnOrderNo,
                        returnQueryDetailResp.returnAppealDt
                    )
                )
            }
        }


        //处理auditStatusDiv中的数据
        if (returnQueryDetailResp.onlineAuditModel == null && returnQueryDetailResp.quotationReturnAuditModel == null) {
            // This removal runs before the new items are appended, so it only affects audit items
            // left in data by an earlier call. Items of that type built in this call are added
            // afterwards and stay, even when both audit models are null.
            data.removeAll {
                (it is ApplyAfterSaleDetailReturnAudit && it.type == ApplyAfterSaleDetailAdapter.APPLY_AFTER_SALE_TYPE_DIV_STATUS)
            }
        }


        // New items are appended to whatever data already holds. Nothing in this method clears
        // data, so a second call adds a second set after the first.
        data.addAll(detailList)
        // A full refresh is used because items may be removed at any position and appended at the
        // end in the same pass. The call is skipped while the adapter is null.
        detailAdapter?.notifyDataSetChanged()
    }

}
