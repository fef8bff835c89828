/*
 * Callable that opens ReApplyAfterSaleActivity from the detail screen, passing its serial number
 * and order number along with flags derived from the loaded detail response.
 */
package com.qualador.opt.buyer.aftersalev2

class ReApplyNavigator(val activity: ApplyAfterSaleDetailActivityV2) : () -> Unit {


    override fun invoke() {
        val serialNo = activity.returnSerialNo ?: ""
        val orderNo = activity.returnQueryDetailResp?.orderNo ?: ""
        // reasonType 8 sets noWorryReturn and 10 sets isModelMismatch; a null response or reason
        // model makes both false, and hasDelivery is always false.
        val isTradeIn = activity.returnQueryDetailResp?.reasonResponseModel?.reasonType == 8
        val isBJKOrderRenewal = activity.returnQueryDetailResp?.reasonResponseModel?.reasonType == 10
        activity.startActivity(ReApplyAfterSaleActivity.getIntent(
                activity,
                serialNo,
                orderNo,
                hasDelivery = false,
                noWorryReturn = isTradeIn,
                isModelMismatch = isBJKOrderRenewal))
    }
}
