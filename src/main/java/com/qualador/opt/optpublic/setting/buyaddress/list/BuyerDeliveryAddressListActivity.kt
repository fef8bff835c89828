/*
 * Shows the buyer's saved delivery addresses in a pull-to-refresh list, lets the user add, delete
 * or pick one, and hands the picked address back to the screen that opened it. Three lazily built
 * presenters attached to this activity do the remote work: one loads the list, one deletes an
 * entry, one checks the delivery fee and rewrites an order's receiver address. Launch options come
 * from intent extras that are read lazily. On confirm, the `from` extra and the order number
 * decide whether an EventBus event is posted, an order update is sent, or both. The activity
 * finishes immediately or when the update result returns.
 */
package com.qualador.opt.optpublic.setting.buyaddress.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.account.R
import com.qualador.opt.net.model.OrderReceiverInfoReqModel
import com.qualador.opt.optpublic.base.mvp.BaseViewActivity
import com.qualador.opt.optpublic.eventbus.ChangeAddressEvent
import com.qualador.opt.optpublic.eventbus.ConfirmAddressEvent
import com.qualador.opt.optpublic.eventbus.ConfirmOrderEvent
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.setting.buyaddress.BuyDeliveryAddressActivity
import com.qualador.opt.optpublic.setting.buyaddress.NModifyReceiverAddressReq
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryAddressDeleteContract
import com.qualador.opt.optpublic.setting.buyaddress.c.BuyerDeliveryOrderAddressModifyContract
import com.qualador.opt.optpublic.setting.buyaddress.p.BuyerDeliveryAddressDeletePresenter
import com.qualador.opt.optpublic.setting.buyaddress.p.BuyerDeliveryOrderAddressModifyPresenter
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

import java.math.BigDecimal

class BuyerDeliveryAddressListActivity : BaseViewActivity(), BuyerDeliveryAddressListContract.View
        , BuyerDeliveryAddressDeleteContract.View, BuyerDeliveryOrderAddressModifyContract.View {

    // Each presenter is created on first access, and attachView routes its results to this
    // activity's View callbacks; because onDestroy touches all three, any presenter still unused
    // is created there just to be stopped.
    private val addressPresenter: BuyerDeliveryAddressListContract.Presenter by lazy {
        BuyerDeliveryAddressListPresenter().apply {
            attachView(this@BuyerDeliveryAddressListActivity)
        }
    }
    private val deletePresenter: BuyerDeliveryAddressDeleteContract.Presenter by lazy {
        BuyerDeliveryAddressDeletePresenter().apply {
            attachView(this@BuyerDeliveryAddressListActivity)
        }
    }
    private val orderAddressModifyPresenter: BuyerDeliveryOrderAddressModifyContract.Presenter by lazy {
        BuyerDeliveryOrderAddressModifyPresenter().apply {
            attachView(this@BuyerDeliveryAddressListActivity)
        }
    }
    // Missing extras fall back to sentinels: an empty order number skips the order update,
    // delivery type 0 skips the fee check, and status -1 is sent as null.
    private val recyclerOrderNo: String by lazy { intent.getStringExtra(KEY_RECYCLER_ORDER_NO) ?: "" }
    private val deliveryType: Int by lazy { intent.getIntExtra(KEY_RECYCLER_DELIVERY_TYPE, 0) }
    private val recyclerOrderStatus: Int by lazy { intent.getIntExtra(KEY_ORDER_STATUS, -1) }
    // The same list instance is handed to the adapter, so changes here only appear after
    // adapter.notifyDataChange().
    private val data: MutableList<BuyerDeliveryAddressItem> = mutableListOf()
    private val from: String by lazy { intent.getStringExtra(KEY_FROM) ?: "" }
    private val showEdit: Boolean by lazy { intent.getBooleanExtra(KEY_SHOW_EDIT, true) }
    // Compared against each loaded deliveryId to restore a selection; the default -1 only matches
    // an entry whose id is -1.
    private val preSelectId: Int by lazy { intent.getIntExtra(KEY_PRE_SELECTED_ID, -1) }
    private val showDelete: Boolean by lazy { intent.getBooleanExtra(KEY_SHOW_DELETE, true) }
    private val showSelect: Boolean by lazy { intent.getBooleanExtra(KEY_SHOW_SELECT, true) }
    private val tips: String? by lazy { intent.getStringExtra(KEY_TIPS) }
    private lateinit var adapter: BuyerDeliveryAddressListAdapter

    companion object {

        private const val KEY_RECYCLER_ORDER_NO = "KEY_RECYCLER_ORDER_NO"
        private const val KEY_RECYCLER_DELIVERY_TYPE = "KEY_RECYCLER_DELIVERY_TYPE"
        private const val KEY_ORDER_STATUS = "KEY_ORDER_STATUS"
        private const val KEY_FROM = "KEY_FROM"
        private const val KEY_SHOW_EDIT = "KEY_SHOW_EDIT"
        private const val KEY_PRE_SELECTED_ID = "KEY_PRE_SELECTED_ID"
        private const val KEY_SHOW_DELETE = "KEY_SHOW_DELETE"
        private const val KEY_SHOW_SELECT = "KEY_SHOW_SELECT"
        private const val KEY_TIPS = "KEY_TIPS"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val LAZY_SELECT_FLAG = "LAZY_SELECT_FLAG"

        /**
         * 跳转买家订单收货地址管理
         * recyclerOrderNo 订单号
         */
        @JvmStatic
        fun start(context: Context, recyclerOrderNo: String = "", from: String = "", showEdit: Boolean = true
                  , showDelete: Boolean = true) {
            // Only the order number, caller tag and edit/delete flags are set here, so the title,
            // tips, preselection, delivery type and order status extras keep their defaults and
            // the screen opens in select mode.
            val intent = Intent(context, BuyerDeliveryAddressListActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_RECYCLER_ORDER_NO, recyclerOrderNo)
            bundle.putString(KEY_FROM, from)
            bundle.putBoolean(KEY_SHOW_EDIT, showEdit)
            bundle.putBoolean(KEY_SHOW_DELETE, showDelete)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An explicit title extra wins; otherwise select mode gets "选择收货地址" and browse mode
        // "买家收货地址".
        var title = intent.getStringExtra(KEY_TITLE)
        if (title == null) {
            if (showSelect) {
                title = "选择收货地址"
            } else {
                title = "买家收货地址"
            }
        }
        setTitle(title)
        setContentView(R.layout.activity_buyer_delivery_address_list)
        initToolbar()
        findViewById<SwipeRefreshLayout>(R.id.srl_address_list).setColorSchemeResources(R.color.colorPrimary)
        // The spinner is switched off in loadBuyerDeliveryAddressListSuccess or
        // loadBuyerDeliveryAddressListFailed, whichever returns.
        findViewById<SwipeRefreshLayout>(R.id.srl_address_list).setOnRefreshListener {
            addressPresenter.loadBuyerDeliveryAddressList()
        }
        // Swipe-deleting a row forwards its deliveryId to the delete presenter, whose result comes
        // back through deleteBuyerDeliveryAddressSuccess or deleteBuyerDeliveryAddressFailed.
        adapter = BuyerDeliveryAddressListAdapter(data, showEdit, showDelete, showSelect).apply {
            deleteAddress = { deliveryId ->
                deletePresenter.deleteBuyerDeliveryAddress(deliveryId)
            }
        }
        findViewById<RecyclerView>(R.id.rv_address_list).layoutManager = FixLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_address_list).adapter = adapter

        // Pressing confirm with nothing selected does nothing, because adapter.select is null.
        findViewById<LuBanButton>(R.id.confirm_address_btn).setOnClickListener {
            adapter.select?.let { it1 -> onClickConfirm(it1) }
        }
        // The tips banner is shown only for a non-blank tips extra; null, "" or spaces hide it.
        if (!tips.isNullOrBlank()) {
            findViewById<LinearLayout>(R.id.tips_layout).visible()
            findViewById<TextView>(R.id.tips_tv).text = tips
        } else {
            findViewById<LinearLayout>(R.id.tips_layout).gone()
        }
    }

    override fun onDestroy() {
        addressPresenter.onStop()
        deletePresenter.onStop()
        orderAddressModifyPresenter.onStop()
        super.onDestroy()
    }

    // Reloading on every resume refreshes the list after returning from the add-address screen.
    override fun onResume() {
        super.onResume()
        addressPresenter.loadBuyerDeliveryAddressList()
    }

    private fun gotoAddAddress() {
        // Reports whether any loaded address is already the default, e.g. one default among three
        // gives true; an empty list gives false.
        var hasDefaultAddress = false
        data.forEach {
            if (it.isDefault) {
                hasDefaultAddress = true
            }
        }
        BuyDeliveryAddressActivity.start(this, 0,0, hasDefaultAddress)
    }

    private fun initToolbar() {
        findViewById<TextView>(R.id.tv_toolbar_right_text).apply {
            text = "新增"
            setOnClickListener {
                gotoAddAddress()
            }
        }
    }

    // Checks run in order: lazy-select mode posts ConfirmAddressEvent and returns early; otherwise
    // a non-blank order number starts an order update, and the `from` switch below runs in either
    // case.
    private fun onClickConfirm(item: BuyerDeliveryAddressItem) {
        if (from == LAZY_SELECT_FLAG) {
            EventBus.getDefault().post(ConfirmAddressEvent(
                    deliveryId = item.deliveryId,
                    cityId = item.cityId,
                    contactPhone = item.receivePhone,
                    detailAddress = item.detailedAddress,
                    regionName = item.regionName,
                    districtId = item.districtId,
                    provinceId = item.provinceId,
                    receiveName = item.receiveName
            ))
            finish()
            return
        }
        if (recyclerOrderNo.isNotBlank()) {
            val changeOrderModel = OrderReceiverInfoReqModel()
            changeOrderModel.recyclerOrderNo = recyclerOrderNo
            changeOrderModel.deliveryType = deliveryType
            changeOrderModel.cityId = item.cityId
            changeOrderModel.contactPhone = item.receivePhone
            changeOrderModel.detailAddress = item.detailAddress
            changeOrderModel.districtId = item.districtId
            changeOrderModel.provinceId = item.provinceId
            changeOrderModel.receiveName = item.receiveName
            // A non-zero delivery type first asks for the delivery fee and passes it to
            // changeAddress; a failed check goes to handleError and the order is left unchanged.
            if (deliveryType != 0) {
                orderAddressModifyPresenter.checkDeliveryFee(changeOrderModel, {
                    changeAddress(item, it)
                }, { handleError(it) })
            } else {
                changeAddress(item, null)
            }
        }
        // The selected address is then passed on according to the caller
        when (from) {
            "BuyerOrderList" -> {
            }
            "ConfirmOrderList" -> {
                // Region and detail address are joined with no separator, e.g. "A区" and "1号"
                // become "A区1号".
                EventBus.getDefault().post(ConfirmOrderEvent(item.deliveryId, (item.regionName + item.detailedAddress), item.receiveName, item.receivePhone))
                finish()
            }
            "orderDetail" -> {
            }
            "XinJiDetail" -> {
                // The whole item is serialized to JSON for the React Native side under a fixed
                // emitter name.
                EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeBuyerAddressEmitter", Gson().toJson(item)))
                finish()
            }
            else -> {
                //默认回传给RN
                EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNative${from}AddressEmitter", Gson().toJson(item)))
                // In the default branch the emitter name embeds `from`, e.g. "Foo" gives
                // "ReactNativeFooAddressEmitter"; for "BuyerOrderList" and "orderDetail" nothing
                // is posted, and the activity stays open until the modify callback.
                finish()
            }
        }
    }

    // deliveryFee is null when no fee check ran; delivery type 0 and order status -1 are sent as
    // null rather than as their sentinel values.
    private fun changeAddress(item: BuyerDeliveryAddressItem, deliveryFee:BigDecimal? ) {
        orderAddressModifyPresenter.modifyBuyerDeliveryOrderAddress(NModifyReceiverAddressReq(
                cityId = item.cityId,
                contactPhone = item.receivePhone,
                detailAddress = item.detailedAddress,
                districtId = item.districtId,
                provinceId = item.provinceId,
                receiveName = item.receiveName,
                recyclerOrderNo = recyclerOrderNo,
                deliveryId = item.deliveryId,
                deliveryType = if(deliveryType != 0) deliveryType else null,
                deliveryServiceFee = deliveryFee,
                recyclerOrderStatus = if (recyclerOrderStatus == -1) null else recyclerOrderStatus
        ))
    }

    override fun loadBuyerDeliveryAddressListSuccess(data: MutableList<BuyerDeliveryAddressItem>) {
        // The shared list is cleared before refilling, so an empty response leaves no stale rows
        // and shows the empty view.
        this.data.clear()
        if (data.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_empty).visible()
        } else {
            findViewById<LinearLayout>(R.id.ll_empty).gone()
            this.data.addAll(data)
        }
        // Every match assigns the selection, so the last matching entry wins; with no match, any
        // earlier adapter.select is kept.
        var i = 0
        while (i < data.size) {
            if (data[i].deliveryId == preSelectId) {
                adapter.select = data[i]
            }
            i++
        }
        adapter.notifyDataChange()
        findViewById<SwipeRefreshLayout>(R.id.srl_address_list)?.isRefreshing = false
    }

    override fun deleteBuyerDeliveryAddressSuccess() {
        // The deleted row is taken to be the first swiped-open item, so one row must be open;
        // removing it locally updates the view before the reload below replaces the whole list.
        data.removeAt(adapter.mItemManger.openItems[0])
        adapter.notifyDataChange()
        addressPresenter.loadBuyerDeliveryAddressList()
    }

    override fun deleteBuyerDeliveryAddressFailed(e: Throwable) {
        handleError(e)
    }

    override fun loadBuyerDeliveryAddressListFailed(e: Throwable) {
        handleError(e)
        findViewById<SwipeRefreshLayout>(R.id.srl_address_list)?.isRefreshing = false
    }

    override fun modifyBuyerDeliveryAddressOrderSuccess() {
        // Order-list and order-detail callers get a toast and a ChangeAddressEvent carrying the
        // order number so they can refresh; every other caller just closes.
        when (from) {
            "BuyerOrderList", "orderDetail" -> {
                ToastUtils.showToast("修改成功")
                EventBus.getDefault().post(
                        ChangeAddressEvent(
                                orderNo = recyclerOrderNo
                        ))
                finish()
            }
            else -> {
                finish()
            }
        }

    }

    override fun modifyBuyerDeliveryAddressOrderFailed(e: Throwable) {
        handleError(e)
        // Only the order-detail caller closes on failure; others stay on this screen after the
        // error is shown so another address can be confirmed.
        if (from == "orderDetail") {
            finish()
        }
    }

}
