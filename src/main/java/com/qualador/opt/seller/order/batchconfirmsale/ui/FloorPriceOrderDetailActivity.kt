/*
 * Shows one supply order and lets the seller confirm a sale with a whole-order floor price. Two
 * loads start together: the presenter fetches price-range rows into mListData, which the adapter
 * displays, and OrderDetailViewModel fetches the order detail, showing its reference price and
 * quantity and caching it in orderDetailModel. On confirm, each row's selected range becomes a
 * RangePriceModel and is sent with the typed floor price through SupplyProductViewModel. On
 * success a refresh event is posted on EventBus and the screen closes; confirming does nothing
 * until the detail has loaded.
 */
package com.qualador.opt.seller.order.batchconfirmsale.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.NBatchConfirmPriceReq
import com.qualador.opt.net.model.supplyorder.RangePriceModel
import com.qualador.opt.net.model.supplyorder.SupplyOrderDetail
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.batchconfirmsale.adapter.FloorPriceOrderDetailAdapter
import com.qualador.opt.seller.order.batchconfirmsale.contract.FloorPriceOrderDetailContract
import com.qualador.opt.seller.order.batchconfirmsale.data.SupplyProductViewModel
import com.qualador.opt.seller.order.batchconfirmsale.model.PriceRangeModel
import com.qualador.opt.seller.order.batchconfirmsale.presenter.FloorPriceOrderDetailPresenter
import com.qualador.opt.seller.order.orderdetails.data.OrderDetailViewModel

import kotlinx.android.synthetic.main.activity_order_detail_floor_price.*

import org.greenrobot.eventbus.EventBus

class FloorPriceOrderDetailActivity : BaseActivity(), FloorPriceOrderDetailContract.View {

    /**
     * The adapter holds this same list instance, so rows appear by appending here and then
     * notifying the adapter.
     */
    private val mListData: MutableList<PriceRangeModel> = mutableListOf()
    /**
     * Reused buffer, cleared and refilled on every confirm and returned as is.
     */
    private val mBatchPriceList: MutableList<RangePriceModel> = mutableListOf()
    /**
     * Field initializers run in order, so mListData must stay declared above this line or the
     * adapter would receive null.
     */
    private val priceOrderDetailAdapter = FloorPriceOrderDetailAdapter(this, mListData)
    private val floorPriceOrderDetailPresenter: FloorPriceOrderDetailPresenter by lazy {
        FloorPriceOrderDetailPresenter()
    }
    private val viewModel: SupplyProductViewModel by lazy {
        ViewModelProvider(this).get(SupplyProductViewModel::class.java)
    }
    private val orderDetailViewModel: OrderDetailViewModel by lazy {
        // Built straight from the factory rather than through ViewModelProvider(this).get, so each
        // activity instance gets its own new view model.
        ViewModelProvider.AndroidViewModelFactory(application).create(OrderDetailViewModel::class.java)
    }

    private var orderDetailModel: SupplyOrderDetail? = null

    private val supplyOrderNo by lazy {
        // Falls back to an empty string when the extra is missing; setArguments writes this same
        // key.
        intent.extras?.getString("supplyOrderNo") ?: ""
    }

    /**
     * Builds one entry per range row. For a row with selectPosition 2 and rangePriceList [5, 10,
     * 15], the entry is (basePrice, 15); selectPosition -1 means nothing was chosen, and the entry
     * is (basePrice, 0).
     */
    private fun getSelectBatchConfirmPrice(): List<RangePriceModel> {
        mBatchPriceList.clear()
        mListData.forEach {
            if (it.selectPosition != -1) {
                mBatchPriceList.add(
                    RangePriceModel(
                        it.basePrice,
                        it.rangePriceList[it.selectPosition]
                    )
                )
            } else {
                mBatchPriceList.add(RangePriceModel(it.basePrice, 0))
            }
        }
        return mBatchPriceList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail_floor_price)
        initView()
        initData()
        initListener()
    }

    private fun initData() {
        tv_order_no.text = supplyOrderNo
        floorPriceOrderDetailPresenter.attachView(this)
        // This call and the order-detail request below run independently, so their results can
        // arrive in either order.
        floorPriceOrderDetailPresenter.getRangePriceList(supplyOrderNo)
        showProgressLoading()
        orderDetailViewModel.getOrderDetailV2(supplyOrderNo).observe(this,
            safeResultObserver({
                handleError(it)
            }, {
                // A negative total reference price is shown as "--" instead of the number.
                if (it.data.totalQcReferencePrice < 0) {
                    tv_price.text = "--"
                } else {
                    tv_price.text = "${it.data.totalQcReferencePrice}"
                }
                tv_goods_num.text = "${it.data.auctionQuantity}"
                // Caching the detail is what lets the confirm button proceed.
                orderDetailModel = it.data
            })
        )
    }

    private fun initListener() {
        ev_floor_price.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A lone "0" is cleared so the price cannot start with zero
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Clearing the text fires afterTextChanged again, this time with empty text, which
                // fails the check, so there is no loop.
                if (text.length == 1 && text == "0") {
                    ev_floor_price.setText("")
                }
            }
        })
        btn_confirm_sell.setOnClickListener {
            val priceList = getSelectBatchConfirmPrice()
            val floorPrice = ev_floor_price.text.toString()
            if (floorPrice.isBlank()) {
                toastMsg(getString(R.string.total_price_not_null))
                return@setOnClickListener
            }
            // If the order detail has not arrived yet, the click is silently ignored.
            orderDetailModel?.let { _ ->
                val auctionPrice = try {
                    // Fails for non-digit input or values beyond the Int range, such as
                    // "3000000000", and the click then stops with a toast.
                    floorPrice.toInt()
                } catch (e: Exception) {
                    ToastUtils.showToast("请输入合理的总底价")
                    return@setOnClickListener
                }
                val req = NBatchConfirmPriceReq(
                    priceList,
                    supplyOrderNo,
                    orderDetailModel?.totalQcReferencePrice ?: 0,
                    auctionPrice
                )
                showLoading()
                viewModel.confirmBatchAuctionPostSync(req).observe(this,
                    safeResultObserver({
                        // The error branch acts only when an exception is attached.
                        it.exception?.let {
                            loadBatchConfirmPriceFailed(it)
                        }
                    }, {
                        // Other screens listening for this string event refresh before this one
                        // closes.
                        EventBus.getDefault().post("EVENT_REFRESH_ALL")
                        finish()
                    })
                )
            }
        }

    }

    private fun initView() {
        rv_fluctuation_range.layoutManager = LinearLayoutManager(this)
        rv_fluctuation_range.adapter = priceOrderDetailAdapter
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the activity leaves.
        hideKeyBoard()
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        floorPriceOrderDetailPresenter.onStop()
    }

    override fun toastMsg(message: String) {
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun loadRangePriceSuccess(priceRangeModel: List<PriceRangeModel>) {
        // An empty result hides the range tip and leaves the list empty, so a confirm then sends
        // an empty price list.
        if (priceRangeModel.isNullOrEmpty()) {
            range_tip_text.gone()
            return
        }
        mListData.addAll(priceRangeModel)
        priceOrderDetailAdapter.notifyDataSetChanged()
    }

    override fun loadBatchConfirmPriceSuccess(success: Boolean) {
        EventBus.getDefault().post("EVENT_REFRESH_ALL")
        finish()
    }

    override fun loadRangePriceFailed(e: Throwable) {
        handleError(e)
    }

    override fun loadBatchConfirmPriceFailed(e: Throwable) {
        handleError(e)
        // The range tip is also hidden after a failed confirm.
        range_tip_text.gone()
    }

    companion object {
        @JvmStatic
        fun setArguments(supplyOrderNo: String): Bundle {
            val bundle = Bundle()
            bundle.putString("supplyOrderNo", supplyOrderNo)
            return bundle
        }
    }
}
