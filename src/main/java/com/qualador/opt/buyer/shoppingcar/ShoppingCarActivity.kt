/*
 * Shows the buyer's shopping cart and keeps its totals, select-all state and coupon deduction in
 * step with the checked rows. Every resume reloads both the cart list and the buyer's coupons. The
 * view model rebuilds the rows using the checked items and quantities that were cached on pause.
 * Any change to which rows are checked goes through onItemCheckedAll, which recomputes count and
 * price, syncs the select-all box and asks the coupon view model for a best match; that reply can
 * override the price and sets the deduction. Deleting items or clearing invalid ones reloads the
 * page on success, and an add-to-cart event makes the next reload ignore cached quantities.
 */
package com.qualador.opt.buyer.shoppingcar

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialog2
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.confirm.ConfirmOrderListActivity
import com.qualador.opt.buyer.databinding.ActivityShoppingCarBinding
import com.qualador.opt.buyer.shoppingcar.adapter.ShoppingCarAdapter
import com.qualador.opt.buyer.shoppingcar.model.SCProduct
import com.qualador.opt.buyer.shoppingcar.model.SCProductInvalid
import com.qualador.opt.buyer.shoppingcar.vm.ShoppingCarViewModel
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.buyer.ShoppingCarDeleteReq
import com.qualador.opt.net.model.recycler_api.InnerMatch
import com.qualador.opt.net.model.recycler_api.MatchBestCouponReq
import com.qualador.opt.net.model.recycler_api.SceneType
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.buyerhome.productdetail.ProductDetailV3Activity
import com.qualador.opt.optpublic.home.buyerhome.productdetail.ProductDetailViewModel
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.optpublic.widget.AmountDetailSheet
import com.qualador.opt.optpublic.widget.coupon.CouponItem
import com.qualador.opt.optpublic.widget.coupon.CouponItemType
import com.qualador.opt.optpublic.widget.coupon.CouponListSheet
import com.qualador.pjt.resource.extension.priceFormat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShoppingCarActivity : BaseActivity() {

    private lateinit var binding: ActivityShoppingCarBinding

    /**
     * Built straight from the factory, so this instance is not kept in the activity's
     * ViewModelStore; the lazy delegate only makes it one per activity object.
     */
    private val viewModel by lazy { ViewModelProvider.AndroidViewModelFactory(application).create(ShoppingCarViewModel::class.java) }
    /**
     * The product-detail view model is reused here only for the cart coupon list and the
     * best-coupon match.
     */
    private val couponViewModel by lazy { ViewModelProvider(this).get(ProductDetailViewModel::class.java) }
    /**
     * First access also attaches the layout manager and adapter to the RecyclerView, so this must
     * not be touched before onCreate has inflated binding.
     */
    private val shoppingCarAdapter: ShoppingCarAdapter by lazy {
        ShoppingCarAdapter().also { adapter ->
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding.rvShoppingCar.layoutManager = linearLayoutManager
            binding.rvShoppingCar.adapter = adapter
            adapter.mClickListener = object : ShoppingCarAdapter.OnItemClickListener {
                // Recalculates totals first, then checks the select-all box only when there is at
                // least one valid product and all of them are checked. For example, 3 products
                // with 2 checked gives false, and a cart with no SCProduct rows also gives false.
                override fun onItemCheckedAll() {//全选
                    onItemTotal()

                    val data = adapter.data
                    val mValidProducts = mutableListOf<SCProduct>()
                    data.forEach {
                        if (it is SCProduct) {
                            mValidProducts.add(it)
                        }
                    }
                    if (mValidProducts.isEmpty()) {
                        setSelectAll(false)
                    } else {
                        setSelectAll(mValidProducts.all { it.isChecked })
                    }
                }

                // A row with a null goodsNo is silently ignored. Otherwise the request carries
                // just this one number, together with the current isSelectAll value.
                override fun onItemDelete(item: SCProduct) {//删除item
                    item.goodsNo?.let {
                        sendShoppingCarDelete(listOf(it))
                    }
                }

                override fun onItemClick(item: SCProduct) {
                    gotoProductDetail(item.saleGoodsNo)
                }

                override fun onItemClickFindSimilarities(item: SCProductInvalid) {
                    gotoProductDetail(item.saleGoodsNo)
                }

                override fun onItemClickInvalidEmptyAll() {
                    showDialogClearInvalid()
                }
            }
        }
    }
    /**
     * Mirrors the select-all box as last set by setSelectAll, and is sent as selectAll with every
     * delete request.
     */
    private var isSelectAll = false
    /**
     * Holds the platformItemNo of each row that was checked at the last pause, so the next load
     * can restore those checks.
     */
    private val selectCacheArray by lazy {
        hashSetOf<String>()
    }
    /**
     * Holds the quantity per platformItemNo from the last pause; entries are overwritten but never
     * removed here.
     */
    private val selectQuantityMap by lazy {
        hashMapOf<String, Int>()
    }
    /**
     * True after an add-to-cart event, which makes the next load pass an empty quantity map so
     * server quantities win. It is reset on every pause.
     */
    private var resumeUseServerQuantity: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingCarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initListener()

        registerEventBus()
    }
    /**
     * These cached totals are read later, at click time, by the amount detail sheet.
     */
    private var totalCount = 0
    private var totalPeice = 0.0
    private var totalSubtract = 0.0
    @SuppressLint("SetTextI18n")
    private fun setTotalPeice(price: Double) {
        totalPeice = price
        binding.tvPrice.text = totalPeice.priceFormat(18f, 14f, false)
    }

    /**
     * The count is the sum of quantities, not rows. Zero disables the settle button and hides the
     * price area with INVISIBLE, which keeps its space; onItemTotal then replaces that with GONE.
     */
    private fun setTotalCount(count: Int) {
        totalCount = count
        if (totalCount > 0) {
            binding.btnSettleAccounts.isEnabled = true
            binding.btnSettleAccounts.text = "结算($totalCount)"
            binding.llPriceArea.visibility = View.VISIBLE
        } else {
            binding.btnSettleAccounts.isEnabled = false
            binding.btnSettleAccounts.text = "结算"
            binding.llPriceArea.visibility = View.INVISIBLE
        }
    }

    /**
     * The text is updated even for zero, but the deduction row is shown only when the amount is
     * positive.
     */
    private fun setTotalSubtract(it: Double) {
        totalSubtract = it
        binding.tvTotalSubtract.text = "共抵扣￥${it.formatMoney()}"
        binding.llSubtract.visibility = if (totalSubtract > 0) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * The cart is reloaded from the server on resume, so local selections are snapshotted here.
     * The checked set is cleared first so that rows unchecked since the previous pause are not
     * restored.
     */
    override fun onPause() {
        super.onPause()
        selectCacheArray.clear()

        // remember quantities and checked products for the next refresh
        shoppingCarAdapter.data.forEach {
            if(it is SCProduct) {
                it.platformItemNo?.apply {
                    selectQuantityMap[this] = it.selectQuantity
                }
                if(it.isChecked) {
                    it.platformItemNo?.apply {
                        selectCacheArray.add(this)
                    }
                }
            }
        }
        resumeUseServerQuantity = false
    }

    /**
     * Only the add-to-cart string changes state; any other string event is ignored. The flag is
     * consumed by the load started in the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCartEvent(event: String) {
        when (event) {
            "ADD_2_CART_SUCCESS_EVENT" -> {
                resumeUseServerQuantity = true
            }
        }
    }

    /**
     * Also runs after onCreate, so the first load and every return to this screen go through
     * initData.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initToolbar() {
        binding.layoutTitle.ivToolbarRightImg.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.ic_toolbar_delete)
            setOnClickListener {
                showDialogDelete()
            }
        }
    }

    private fun initListener() {
        // By the time the click listener runs, the box has already toggled. Its new state is
        // copied to each SCProduct row with an "isChecked" payload refresh, and then the shared
        // listener recomputes totals and select-all.
        binding.cbSelectAll.setOnClickListener {
            for ((i, entry) in shoppingCarAdapter.data.withIndex()) {
                if (entry is SCProduct) {
                    entry.isChecked = binding.cbSelectAll.isChecked
                    shoppingCarAdapter.refreshDataItem(i, "isChecked")
                }
            }
            shoppingCarAdapter.mClickListener?.onItemCheckedAll()
        }
        binding.btnSettleAccounts.setOnClickListener {
            sendShoppingCarBuySubmit()
        }
        binding.tvHintServiceCharge.setOnClickListener {
            gotoBuyerServiceFee()
        }
    }

    private fun initData() {
        sendShoppingCarList()
        getCouponList()
    }

    private fun getCouponList() {
        // If the coupon request fails, the coupon strip is hidden.
        couponViewModel.getShoppingCarCoupon().observe(this, safeResultObserver({ gone(binding.rvCoupon) }, { initCouponView(it.data) }))
    }

    /**
     * On a finger-down outside the focused EditText the keyboard is hidden, and the event is still
     * dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyBoard(currentFocus, ev)) {
                hideKeyBoard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true whenever focus is not an EditText. For an EditText it tests the touch point
     * against the view's window-location bounds, edges inclusive.
     */
    private fun isShouldHideKeyBoard(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(ev.x >= left && ev.x <= right && ev.y >= top && ev.y <= bottom)
        }
        return true
    }

    /**
     * An empty or null list hides the strip. Chip labels depend on couponType: 1 shows threshold
     * and deduction, 2 shows free service fee, and anything else shows a generic label.
     */
    private fun initCouponView(coupons: List<CouponModel>?) {
        if(!coupons.isNullOrEmpty()) {
            visible(binding.rvCoupon)
            binding.rvCoupon.layoutManager = LinearLayoutManager(binding.rvCoupon.context, RecyclerView.HORIZONTAL, false)
            val couponAdapter = object :
                    BaseQuickAdapter<CouponModel, BaseViewHolder>(R.layout.view_coupon_item) {
                override fun convert(helper: BaseViewHolder, item: CouponModel) {
                    val couponView = helper.getView<TextView>(R.id.tv_coupon)
                    couponView.text = when (item.couponType) {
                        1 -> "满${item.minAmount.toString().sublitDemical()}抵${item.subtractAmount.toString().sublitDemical()}"
                        2 -> "免交易服务费"
                        else -> "优惠券"
                    }
                    couponView.setOnClickListener {
                        showCouponSheet(coupons)
                    }
                }
            }
            binding.rvCoupon.adapter = couponAdapter
            // More than five coupons shows the first five plus a "more" footer. For example, with
            // 7 coupons there are 5 chips and a footer, while any chip or the footer opens a sheet
            // listing all 7.
            if(coupons.size > 5) {
                View.inflate(this, R.layout.view_coupon_item_more, null)
                        .apply {
                            setOnClickListener {
                                showCouponSheet(coupons)
                            }
                        }.also {
                            couponAdapter.setFooterView(it, 0, 0)
                            couponAdapter.setNewData(coupons.subList(0, 5))
                        }

            } else {
                couponAdapter.setNewData(coupons)
            }
        } else  {
            gone(binding.rvCoupon)
        }
    }

    /**
     * Each coupon is converted as a BUYER item and shown under one titled group in the sheet.
     */
    private fun showCouponSheet(coupons: List<CouponModel>) {
        CouponListSheet(this)
            .addCouponList("专享抵现红包", coupons.map {
                CouponItem
                    .pauseBuyerModel(it, CouponItemType.BUYER)
            })
            .show()
    }

    private fun sendShoppingCarList() {
        showProgressLoading()
        // On success, rows are rebuilt with the cached checks, and with cached quantities unless
        // an add-to-cart event has arrived. A failure only shows the empty placeholder.
        viewModel.postShoppingCarList().observe(this) { result ->
            hideProgressLoading()
            if (result is Result.Success) {
                viewModel.mapRespToUiModelFromResponse(result.data.data, selectCacheArray, if(resumeUseServerQuantity) hashMapOf() else selectQuantityMap)
                shoppingCarAdapter.refreshData(viewModel.dataProducts)
                if (viewModel.productAllChecked()) {
                    if (!binding.cbSelectAll.isChecked) {
                        // performClick toggles the box to checked and runs its click listener,
                        // which checks every row and recomputes totals before the explicit
                        // assignment.
                        binding.cbSelectAll.performClick()
                        binding.cbSelectAll.isChecked = true
                    }
                }
                // Runs whether or not the select-all path fired, so totals and the coupon match
                // always reflect the freshly loaded rows.
                shoppingCarAdapter.mClickListener?.onItemCheckedAll()
                if (viewModel.dataProducts.size > 0) {
                    binding.layoutEmpty.root.visibility = View.GONE
                } else {
                    binding.layoutEmpty.root.visibility = View.VISIBLE
                }
            } else {
                binding.layoutEmpty.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On success a toast is shown and both the cart and coupon lists are reloaded.
     */
    private fun sendShoppingCarDelete(goodsNos: List<String>) {
        val req = ShoppingCarDeleteReq()
        req.goodsNos.addAll(goodsNos)
        req.selectAll = isSelectAll
        showProgressLoading()
        viewModel.postShoppingCarDelete(req).observe(this, safeResultObserver {
            ToastUtils.showToast("删除成功")
            initData()
        })
    }

    /**
     * Collects the goodsNo of every checked product and sends them in a single request.
     */
    private fun sendShoppingCarDelete() {

        val mRealDeleteProduct = shoppingCarAdapter.data.toMutableList().mapNotNull {
            if(it is SCProduct) it else null
        }.filter {
            it.isChecked
        }

        val mRealDeleteCellData = mRealDeleteProduct.map {
            it.goodsNo.toString()
        }

        showProgressLoading()
        sendShoppingCarDelete(mRealDeleteCellData)
    }

    /**
     * Invalid items are cleared on the server side with no item list sent; success reloads the
     * page.
     */
    private fun sendShoppingCarClearInvalid() {
        showProgressLoading()
        viewModel.getShoppingCarClearInvalid().observe(this, safeResultObserver {
            initData()
        })
    }

    /**
     * Count adds up quantities of checked products, and the price is the sum of price times
     * quantity. For example, checked quantities 2 at 10.0 and 3 at 4.5 give count 5 and price
     * 33.5, and then matchCoupon runs.
     */
    private fun onItemTotal() {
        var count = 0
        val list = shoppingCarAdapter.data.mapNotNull {
            if(it is SCProduct) it else null
        }.filter {
            it.isChecked
        }
        list.forEach { scProduct ->
            if (scProduct.isChecked) {
                count += scProduct.selectQuantity
            }
        }
        setTotalCount(count)
        val sum = list.fold(0.0) { acc, scProduct ->
            acc + (scProduct.price * scProduct.selectQuantity)
        }
        setTotalPeice(sum)
        binding.llPriceArea.visibility = if (count > 0) View.VISIBLE else View.GONE

        matchCoupon(list)
    }

    /**
     * With nothing checked, the deduction is zeroed and no request is made. Otherwise each checked
     * product becomes an InnerMatch with its platformItemNo, code, price and quantity, and the
     * request is sent with the NoBeauty scene. On failure the deduction is reset to zero.
     */
    private fun matchCoupon(list: List<SCProduct>) {
        if(list.isEmpty()) {
            setTotalSubtract(0.0)
            return
        }
        val products = mutableListOf<InnerMatch>()
        list.forEach {
            products.add(InnerMatch(
                    businessNo = it.platformItemNo,
                    goodsCode = it.goodsCode,
                    price = it.price,
                    quantity = it.selectQuantity
            ))
        }
        val request = MatchBestCouponReq(
                products,
                null,
                SceneType.NoBeauty.type,
                null)
        couponViewModel
                .getShoppingCarMatchCoupon(request)
                .observe(
                        this,
                        safeResultObserver(
                { setTotalSubtract(0.0) },
                        {
                            // The listener is replaced on every successful match. The coupons come
                            // from this response, while price, deduction and count are read from
                            // the fields when the sheet is opened.
                            binding.tvSeeDetail.setOnClickListener { _ ->
                                AmountDetailSheet(
                                    this,
                                    supportFragmentManager
                                )
                                    .setType(AmountDetailSheet.AmountDetailType.SHOPPING_CARD)
                                    .setOnBuyClick {
                                        sendShoppingCarBuySubmit()
                                    }
                                    .setPrice(
                                        originPrice = totalPeice,
                                        subtractPrice = totalSubtract
                                    )
                                    .setBottomInfo(totalCount)
                                    .setCoupons(coupons = it.data.couponBaseInfoModels)
                                    .show()
                            }

                            // The server's originPrice replaces the locally summed price when it
                            // is present; a missing totalSubtractAmount means no deduction.
                            setTotalPeice(it.data.originPrice?.toDouble() ?: totalPeice)
                            setTotalSubtract(it.data.totalSubtractAmount?.toDouble() ?: 0.0)
                        }))
    }

    /**
     * Used by both the settle button and the detail sheet's buy action. A checked product without
     * a platformItemNo contributes an empty string.
     */
    private fun sendShoppingCarBuySubmit() {
        val list = shoppingCarAdapter.data.mapNotNull {
            if(it is SCProduct) it else null
        }.filter {
            it.isChecked
        }
        val goodsNos = list.map {
            it.platformItemNo ?: ""
        }
        gotoConfirmOrder(goodsNos)
    }

    private fun gotoConfirmOrder(skuNos: List<String>) {
        ConfirmOrderListActivity.startByGoodsNo(this, skuNos)
    }

    private fun gotoProductDetail(saleGoodsNo: String?) {
        startActivity(Intent(this, ProductDetailV3Activity::class.java).also {
            it.putExtras(ProductDetailV3Activity.setArgument(saleGoodsNo, false))
        })
    }

    private fun gotoBuyerServiceFee() {
        startActivity(Intent(this, PjtWebActivity::class.java).also {
            it.putExtras(PjtWebActivity.setArguments("", WebApi.shoppingCarBuyerServiceFee))
        })
    }

    /**
     * Setting isChecked programmatically does not fire the box's click listener, so this does not
     * recheck any rows.
     */
    private fun setSelectAll(selectAll: Boolean) {
        isSelectAll = selectAll
        binding.cbSelectAll.isChecked = isSelectAll
    }

    /**
     * Confirming dismisses the dialog first and then asks the server to clear invalid items.
     */
    private fun showDialogClearInvalid() {
        AlertDialog2(this).apply {
            setTitle("提示")
            setMessage("确认将失效购物车清除么？")
            setConfirmColor(R.color.color_ff542a)
            setConfirm("确认清除", AlertDialog2.ConfirmListener { alertDialog ->
                alertDialog.dismiss()
                sendShoppingCarClearInvalid()
            })
            setCancel("我再想想", AlertDialog2.CancelListener { alertDialog -> alertDialog.dismiss() })
        }.showDialog()
    }

    /**
     * With no checked product a toast is shown and no dialog opens. Otherwise confirming deletes
     * every checked product through the list-based delete.
     */
    private fun showDialogDelete() {
        val deleteCellObjs = shoppingCarAdapter.data.map {
            if (it is SCProduct && it.isChecked) it else null
        }.filter {
            it != null
        }
        if (deleteCellObjs.isEmpty()) {
            ToastUtils.showToast("未选中宝贝")
            return
        }
        AlertDialog2(this).apply {
            setTitle("提示")
            setMessage("确定删除选中物品吗？")
            setConfirmColor(R.color.color_ff542a)
            setConfirm("删除", AlertDialog2.ConfirmListener { alertDialog ->
                alertDialog.dismiss()
                sendShoppingCarDelete()
            })
            setCancel("取消", AlertDialog2.CancelListener { alertDialog -> alertDialog.dismiss() })
        }.showDialog()
    }

}
