package com.qualador.opt.buyer.aftersalev2

import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.adapter.OperateButtonClickListener
import com.qualador.opt.buyer.aftersalev2.adapter.ApplyAfterSaleDetailAdapter
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleDetail
import com.qualador.opt.buyer.aftersalev2.data.ReturnOrderNoResp
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.utils.SkeletonUtils
import kotlinx.coroutines.launch

class ApplyAfterSaleDetailActivityV2 : BaseActivity() {
    private var returnQueryDetailResp: ReturnQueryDetailResp? = null
    private lateinit var detailAdapter: ApplyAfterSaleDetailAdapter
    /**
     * Must be assigned before initView runs, since the adapter is built from it.
     */
    private lateinit var data: MutableList<ApplyAfterSaleDetail>

    private fun getQueryDetail() {
        // The blocking spinner shows only on the first load. Later reloads keep the current
        // content on screen while refreshing.
        if (returnQueryDetailResp == null) {
            showProgressLoading()
        }
        uiScope.launch {
            when (val result = viewModel.getQueryDetail(getReturnSerialNo())) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    // The skeleton is removed only on success, so after an error it stays in
                    // place.
                    SkeletonUtils.removeSkeleton(this@ApplyAfterSaleDetailActivityV2)
                    hideProgressLoading()
                    // The adapter holds this same list instance, so it is cleared in place rather
                    // than replaced.
                    data.clear()
                    returnQueryDetailResp = result.data
                    // A missing sealing bag number is shown as an empty one
                    returnQueryDetailResp?.let { resp ->
                        if (resp?.quotationReturnProductDetailModel?.sealingBagNo == null) {
                            resp?.quotationReturnProductDetailModel?.sealingBagNo = ""
                        }
                    }
                    queryDetailDataParse(result.data)
                }
            }
        }
    }
    private fun getReturnTraceDetail() {
        // Unlike the detail load, this always shows the spinner.
        showProgressLoading()
        uiScope.launch {
            when (val result = viewModel.getReturnTraceDetail(getReturnSerialNo())) {
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                is Result.Success -> {
                    hideProgressLoading()
                    // An empty trace gets a toast instead of an empty progress dialog.
                    if (result.data.isNotEmpty()) {
                        showProgressAlert(result.data.map { ReturnOrderNoResp(it.operateDt,it.operateType,it.operateTypeName,it.operator) }.toMutableList())
                    } else {
                        ToastUtils.showToast("暂无进度信息")
                    }
                }
            }
        }
    }
    private fun initView() {
        detailAdapter = ApplyAfterSaleDetailAdapter(this, data, object : ApplyAfterSaleDetailAdapter.OnAfterSaleDetailListener{
            override fun onCancelApply() {
                cancelReturnAudit()
            }

            override fun onProgressDetail() {
              getReturnTraceDetail()
            }

        })
        val view = findViewById<RecyclerView>(R.id.after_sale_detail_recyclerview)
        view.layoutManager = FixLinearLayoutManager(this)
        view.adapter = detailAdapter
        // Repricing, an actual unbind and the V2 error callback all reload the detail. An unbind
        // attempt that did not unbind leaves it unchanged.
        getBottomOperateBtnHelper().setOperateButtonClickListener(OperateButtonClickListener(this, onTermClickListener = null, onRePriceClickListener = {
            getQueryDetail()
        }, onUnbindUserClickListener = {
            _, isUnbind ->
            if (isUnbind) getQueryDetail()
        }, onErrorCallBackListener = {
          handleError(it)
        }, onErrorCallbackListenerV2 = {
            getQueryDetail()
        }))
    }


}
