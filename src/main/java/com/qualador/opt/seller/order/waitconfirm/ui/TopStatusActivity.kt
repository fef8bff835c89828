/*
 * Runs a one-key listing with no screen of its own. It reads the list's search request from the
 * intent and asks the view model to confirm the batch. On error it shows the error and closes. On
 * success it returns RESULT_OK to the caller, opens the batch result screen with a
 * BatchStatusChecker creator, and closes.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.net.model.supplyorder.WaitConfirmProductReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.bidding.BatchBidResultActivity
import com.qualador.opt.seller.order.waitconfirm.BatchStatusChecker
import com.qualador.opt.seller.order.waitconfirm.vm.WaitConfirmViewModel

/**
 * 一键上拍：按列表的查询条件确认全部参考价货品上拍，成功后转到上拍状态页轮询结果。
 */
class TopStatusActivity : BaseActivity() {

    private val viewModel: WaitConfirmViewModel by lazy {
        ViewModelProvider(this).get(WaitConfirmViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, falls back to a default request.
        val req = intent.getSerializableExtra("key_product_list_search_req") as? WaitConfirmProductReq
            ?: WaitConfirmProductReq()
        showProgressLoading()
        // Of the search request, only considerInstantly is sent.
        viewModel.batchConfirm(OneKeyAuctionReq(ProductType.OPT.value, null, req.considerInstantly))
            .observe(this, safeResultObserver({
                handleError(it)
                finish()
            }) {
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                BatchBidResultActivity.launch(this, null, BatchStatusChecker.BatchStatusCheckerCreator())
                finish()
            })
    }
}
