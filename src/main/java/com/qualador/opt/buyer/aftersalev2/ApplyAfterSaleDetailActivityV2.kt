package com.qualador.opt.buyer.aftersalev2

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersalev1.AfterSaleOperateBtnHelper
import com.qualador.opt.buyer.aftersalev2.adapter.ApplyAfterSaleDetailAdapter
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailProduct
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ApplyAfterSaleDetailActivityV2 : BaseActivity() {

    companion object {
        const val PARAM_RETURN_SERIAL_NO = "returnSerialNo"

        /**
         * Builds the extras that returnSerialNo reads, so both must use PARAM_RETURN_SERIAL_NO.
         */
        fun setArguments(returnSerialNo: String): Bundle {
            val bundle = Bundle()
            bundle.putString(PARAM_RETURN_SERIAL_NO, returnSerialNo)
            return bundle
        }
    }

    //退货编号
    private val returnSerialNo by lazy { intent?.extras?.getString(PARAM_RETURN_SERIAL_NO) ?: "" }

    /**
     * create() builds a new instance outside any ViewModelStore, so it is not kept when the
     * activity is recreated.
     */
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(AfterSaleApplyV2ViewModel::class.java)
    }
    private var detailAdapter: ApplyAfterSaleDetailAdapter? = null
    private var data: MutableList<ApplyAfterSaleDetail> = mutableListOf()
    private val bottomOperateBtnHelper by lazy { AfterSaleOperateBtnHelper(this) }
    var returnQueryDetailResp: ReturnQueryDetailResp? = null

    private fun applyForReCheck() {
        // The re-apply screen opens only through the afterSaleHasTaxDetail callback. The two flags
        // are true when reasonType is 8 or 10, and false when reasonResponseModel is null.
        ApplyAfterSaleHandler.reApplyAfterSale(returnSerialNo, this, viewModel, afterSaleHasTaxDetail = {
            startActivity(ReApplyAfterSaleActivity.getIntent(this, returnSerialNo ?: "", returnQueryDetailResp?.orderNo
                    ?: "", true, (returnQueryDetailResp?.reasonResponseModel?.reasonType == 8), (returnQueryDetailResp?.reasonResponseModel?.reasonType == 10))
            )
        })
    }

    private fun bottomOperateBtnNoReason() {
        // The outer bar must be visible as well, or the no-reason row stays hidden.
        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_operate_button_no_reason).visibility = View.VISIBLE
        findViewById<LuBanButton>(R.id.btn_require_no_reason).setOnClickListener {
            applyForReCheck()
        }

        //撤销退货
        findViewById<LuBanButton>(R.id.btn_end_no_reason).setOnClickListener {
            cancelReturnAudit()
        }
    }

    private fun cancelReturnAudit() {
        showProgressLoading()
        getUiScope().launch {
            // returnSerialNo is never null, so this cannot throw. A missing extra sends an empty
            // string.
            when (val result = viewModel.cancelReturnAudit(returnSerialNo!!)) {
                is Result.Error -> {
                    // Loading is hidden in both branches. On error the screen stays open and shows
                    // the server message.
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    hideProgressLoading()
                    // The event is posted before finish() so listeners for ApplySucceedEvent can
                    // refresh. It is sent only on success.
                    EventBus.getDefault().post(ApplySucceedEvent(true))
                    finish()
                }
            }
        }
    }

    private fun confirmRefuseReturn() {
        showProgressLoading()
        getUiScope().launch {
            // Same flow as cancelReturnAudit, but calls confirmRefuseReturn.
            when (val result = viewModel.confirmRefuseReturn(returnSerialNo!!)) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    hideProgressLoading()
                    EventBus.getDefault().post(ApplySucceedEvent(true))
                    finish()
                }
            }
        }
    }

    private fun createDetailInfo(resp: ReturnQueryDetailResp): ApplyAfterSaleDetailProduct {
        // A null status becomes 0 and a null sealingBagNo becomes an empty string. Other fields
        // pass through unchanged.
        val status = resp.quotationReturnStatusModel.status ?: 0
        return ApplyAfterSaleDetailProduct(status, resp.quotationReturnProductDetailModel.levelName,
                resp.quotationReturnProductDetailModel.productName, resp.quotationReturnProductDetailModel.skuName, resp.quotationReturnProductDetailModel.price,
                resp.quotationReturnProductDetailModel.productNo, resp.quotationReturnProductDetailModel.sealingBagNo ?: "", resp.quotationReturnProductDetailModel.imei,
                resp.quotationReturnProductDetailModel.isLiangJiShenKuCun, resp.quotationReturnProductDetailModel.mainTitle, resp.quotationReturnProductDetailModel.viceTitle,
                resp.quotationReturnProductDetailModel.qualityName, resp.quotationReturnProductDetailModel.showQualityName, resp.quotationReturnProductDetailModel.saleStandard)
    }

}
