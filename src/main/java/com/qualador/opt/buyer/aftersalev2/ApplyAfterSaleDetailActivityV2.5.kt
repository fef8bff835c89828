package com.qualador.opt.buyer.aftersalev2

import android.view.View
import android.widget.Toast
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils

// Click handlers of the bottom operate buttons.
class ApplyAfterSaleDetailActivityV2 : BaseActivity() {

    private var returnQueryDetailResp: ReturnQueryDetailResp? = null

    private fun urgeAuditWithObserver(activity: ApplyAfterSaleDetailActivityV2, data: ReturnQueryDetailResp, view: View) {
        activity.viewModel.urgeToAudit(data.returnOrderNo)
            .observe(activity, activity.safeResultObserver {
                Toast.makeText(activity, "催促成功", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Sends the same audit urge as urgeAuditWithObserver; only the success text differs, asking
     * the buyer to wait for the seller's review.
     */
    private fun urgeAuditSilently(activity: ApplyAfterSaleDetailActivityV2, data: ReturnQueryDetailResp, view: View) {
        activity.viewModel.urgeToAudit(data.returnOrderNo)
            .observe(activity, activity.safeResultObserver {
                ToastUtils.showShort("请耐心等待卖家审核")
            })
    }

    private fun reApplyClicked(activity: ApplyAfterSaleDetailActivityV2, view: View) {
        ApplyAfterSaleHandler.reApplyAfterSale(
            activity.returnSerialNo,
            activity,
            activity.viewModel) {
            // The detail page closes from the callback passed to reApplyAfterSale.
            activity.finish()
        }
    }

    /**
     * Requires the detail to be loaded: unlike the document type, the product detail model has no
     * fallback, so a null detail or model throws at the !!.
     */
    private fun shipClicked(activity: ApplyAfterSaleDetailActivityV2, view: View) {
        // The document type falls back to 1 when the detail is not loaded yet
        activity.bottomOperateBtnHelper.gotoShip(
            activity.returnQueryDetailResp?.returnDocumentType ?: 1,
            activity.returnSerialNo,
            activity.returnQueryDetailResp?.quotationReturnProductDetailModel!!)
    }

    private fun cancelDeliveryClicked(activity: ApplyAfterSaleDetailActivityV2, view: View) {
        // A null or blank express number does nothing, and the check is what lets the !! below
        // pass the number through.
        if (!activity.returnQueryDetailResp?.returnReverseLogisticsModel?.expressNo.isNullOrBlank()) {
            activity.bottomOperateBtnHelper.showCancelDeliveryAppointConfirm(activity.returnQueryDetailResp?.returnReverseLogisticsModel?.expressNo!!)
        }
    }

    private fun urgeReturnWithObserver(activity: ApplyAfterSaleDetailActivityV2, data: ReturnQueryDetailResp, view: View) {
        activity.viewModel.urgeToReturnGoods(data.returnOrderNo)
            .observe(activity, activity.safeResultObserver {
                Toast.makeText(activity, "催促成功", Toast.LENGTH_SHORT).show()
            })
    }
}
