/*
 * Gates batch publishing. Unless skipContract is set, it first checks the supplier contract. It
 * then shows a loader and asks the settlement view model whether batch publishing is allowed,
 * using the opt query or the pop query as isPopClick selects. extensionTransform gets two lambdas:
 * one handles the permission flag, the other hands a settled-info model to
 * ExtensionUtil.checkSettled.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.opt.optpublic.base.extensionTransform
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

/**
 * 去批量
 */

suspend fun PublishActivity.goToBatch(skipContract: Boolean, isPopClick: Boolean) {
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
    // Reached when skipContract is true or the contract result is neither -1 nor 1. An early
    // return above therefore never shows the loader.
    showProgressLoading()
    if (!isPopClick) {
        settlementViewModel.optCanBatchPublishSync()
    } else {

        settlementViewModel.popCanBatchPublishSync()
    }.extensionTransform(
        this,
        { isOrderPublish ->
            if (isOrderPublish != true) {
                // A null flag counts as denied, since only true passes.
                showAskDialog(msg = "当前没有批量发布权限, 请稍候再试", cancel = null, confirm = "我知道了")
            } else {
                // A granted pop click opens nothing here; only the opt side launches the batch
                // screen.
                if (!isPopClick) {
                    "optseller://batchDaiPaiActivity".asUri()?.launch()
                }
            }

        },
        { settledInfoModel ->
            ExtensionUtil.checkSettled(this, settledInfoModel) {
                // The pop follow-up passes false, where goToPrecise passes true.
                if (isPopClick) {
                    checkExtensionForPop(this, false)
                }
            }
        }
    )
}
