/*
 * Shows the compensation offered for one return, identified by the returnSerialNo extra, and lets
 * the buyer accept or reject it. onCreate wires the list and buttons, then getCompensationDetail
 * fetches the offer in a coroutine. showDetail turns the response into two rows, product and
 * amount, in a list the adapter reads directly. Accepting posts a confirmation and, on success,
 * opens ReturnAmountSuccessActivity and closes this screen. Rejecting is handed to
 * AfterSaleOperateBtnHelper, whose callback finishes this activity.
 */
package com.qualador.opt.buyer.aftersalev2

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.aftersalev1.AfterSaleOperateBtnHelper
import com.qualador.opt.buyer.aftersalev2.adapter.ApplyAfterSaleDetailAdapter
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetail
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailProduct
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetailReturnAmount
import com.qualador.opt.buyer.aftersalev2.data.CompensationDetailResp
import com.qualador.opt.buyer.aftersalev2.data.ConfirmCompensationReq
import com.qualador.opt.buyer.databinding.ActivityAftersaleReturnAmountBinding
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * Shows the compensation (price difference) offered for a return and lets the buyer accept or
 * reject it.
 */
class ApplyAfterSaleReturnAmountActivity : BaseActivity() {

    companion object {
        /**
         * Callers put this bundle into the intent's extras, and returnSerialNo reads it back,
         * becoming an empty string when it is absent.
         */
        fun setArguments(returnSerialNo: String): Bundle {
            return Bundle().apply {
                putString("returnSerialNo", returnSerialNo)
            }
        }
    }

    private val returnSerialNo by lazy { intent?.extras?.getString("returnSerialNo") ?: "" }
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        // The view model is built straight from the factory rather than through a
        // ViewModelProvider, so each activity instance gets its own and it is not kept across
        // recreation.
        ViewModelProvider.AndroidViewModelFactory(application).create(AfterSaleApplyV2ViewModel::class.java)
    }
    /**
     * The helper's callback closes this screen after a reject.
     */
    private val bottomOperateBtnHelper by lazy { AfterSaleOperateBtnHelper(this) { finish() } }
    private lateinit var binding: ActivityAftersaleReturnAmountBinding
    /**
     * The adapter is given this same list, so showDetail changes it in place and then notifies the
     * adapter.
     */
    private val data: MutableList<ApplyAfterSaleDetail> = mutableListOf()
    private lateinit var detailAdapter: ApplyAfterSaleDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAftersaleReturnAmountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        detailAdapter = ApplyAfterSaleDetailAdapter(this, data)
        binding.afterSaleDetailRecyclerview.layoutManager = FixLinearLayoutManager(this)
        binding.afterSaleDetailRecyclerview.adapter = detailAdapter
        binding.btnAccept.setOnClickListener { acceptCompensation() }
        binding.btnReject.setOnClickListener { bottomOperateBtnHelper.rejectDiff(returnSerialNo) }
        getCompensationDetail()
    }

    private fun getCompensationDetail() {
        showProgressLoading()
        uiScope.launch {
            // Every branch hides the loading dialog. Only an Error shows a toast, and any other
            // result simply ends the load.
            when (val result = viewModel.getCompensationDetail(returnSerialNo)) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    hideProgressLoading()
                    showDetail(result.data)
                }
                else -> hideProgressLoading()
            }
        }
    }

    private fun showDetail(resp: CompensationDetailResp) {
        val product = resp.quotationReturnProductDetailModel
        val compensation = resp.quotationReturnCompensationDetailModel
        // Cleared first so a second load replaces the two rows instead of adding two more.
        data.clear()
        data.add(
            ApplyAfterSaleDetailProduct(compensation.status ?: 0, product.levelName,
                product.productName, product.skuName, product.price,
                product.productNo, product.sealingBagNo, product.imei,
                product.saleOrderType == 260 || product.saleOrderType == 250,
                product.mainTitle, product.viceTitle, product.qualityName, product.showQualityName)
        )
        // The amount row keeps the nullable status as it is, and deadLineTime is passed as
        // leftTime.
        data.add(
            ApplyAfterSaleDetailReturnAmount(
                status = compensation.status,
                statusName = compensation.statusName,
                compensationAmount = compensation.compensationAmount,
                waitConfirmPrice = compensation.waitConfirmPrice,
                remark = compensation.remark,
                leftTime = compensation.deadLineTime
            )
        )
        detailAdapter.notifyDataSetChanged()
    }

    private fun acceptCompensation() {
        showProgressLoading()
        // The result is observed with this activity as owner.
        viewModel.confirmCompensationDetail(ConfirmCompensationReq(returnSerialNo))
            .observe(this, safeResultObserver({
                hideProgressLoading()
                handleError(it)
            }, {
                hideProgressLoading()
                startActivity(Intent(this, ReturnAmountSuccessActivity::class.java).apply {
                    putExtras(ReturnAmountSuccessActivity.setArguments(returnSerialNo))
                })
                // Finished after starting the success screen, so back from there does not return
                // to this offer.
                finish()
            }))
    }
}
