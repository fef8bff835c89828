/*
 * Gates precise publishing with the same contract check as goToBatch, then asks the opt or pop
 * accurate-publish query for permission. Unlike the batch flow, both sides navigate when allowed.
 * A pop click opens category choice. An opt click opens the precise screen, tagged with the
 * BEGINNING start source and the NORMAL inquiry source.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.opt.optpublic.base.extensionTransform
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

/**
 * 精准发布
 */

suspend fun PublishActivity.goToPrecise(skipContract: Boolean, isPopClick: Boolean) {
    if (!skipContract) {
        // -1 中止, 1 需要重新签署供应商合同
        val checkSignedResult = checkSupplierContract()
        if (checkSignedResult == -1) {
            return
        }
        if (checkSignedResult == 1) {
            val resignContractLink = ExtensionUtil.generateNativeUrlWithSignTypes(
                "resign_contract",
                ExtensionUtil.SignType.SUPPLIER_CONTRACT.type
            )
            resignContractLink.asUri()?.launch()
            return
        }
    }
    // A contract result of -1 or 1 returns before this point, so no loader is shown in those
    // cases.
    showProgressLoading()
    if (!isPopClick) {
        settlementViewModel.optCanAccuratePublishSync()
    } else {
        settlementViewModel.popCanAccuratePublishSync()
    }.extensionTransform(
        this,
        { isOrderPublish ->
            if (isOrderPublish != true) {
                // Null permission is treated like false.
                showAskDialog(msg = "当前没有发布权限, 请稍候再试", cancel = null, confirm = "我知道了")
            } else {
                if (isPopClick) {
                    // The pop intent is launched directly, while the opt link below goes through
                    // asUri, and a null URI launches nothing.
                    DeepLinkContract.intentToPopCategoryChoose().launch()
                } else {
                    val link = DeepLinkContract.intentToPreciseDaiPaiActivity(
                        sensorStartFrom = SensorStartFrom.BEGINNING,
                        sensorInquiryFrom = SensorInquiryFrom.NORMAL
                    )
                    link.asUri()?.launch()
                }
            }

        },
        { settledInfoModel ->
            ExtensionUtil.checkSettled(this, settledInfoModel) {
                if (isPopClick) {
                    // Passes true, where goToBatch passes false for the same pop follow-up.
                    checkExtensionForPop(this, true)
                }
            }
        }
    )
}
