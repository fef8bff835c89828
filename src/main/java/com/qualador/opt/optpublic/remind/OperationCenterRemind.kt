/*
 * Sets up a remind ("催单") TextView for an order and, when it is tapped, sends a remind request
 * either to the seller side for operation-center steps or for delivery. The public remindOperation
 * turns the parameter's type into a RequestRemindType and hands off to the private overload. That
 * overload picks which order number each type uses. remindTextView then sets the label, visibility
 * and click state, and a click runs remindByClick, which calls OperationCenterRemindRepo in a
 * coroutine. Order numbers whose seller remind succeeded are kept in a process-wide set, so later
 * bindings show the button disabled until clear() runs.
 */
package com.qualador.opt.optpublic.remind

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.enums.OperationCenterRemindType
import com.qualador.opt.net.model.aftersale.RemindDeliverReq
import com.qualador.opt.net.model.supplyapi.RemindOperationCentreReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.OperationCenterRemindRepo
import com.qualador.opt.net.service.AfterSaleDetailApi
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.udesk.UdeskService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Remind logic for operation center
 */
object OperationCenterRemind {

    /**
     * Built once, in the object's init block, from two Retrofit services on the shared MyRetrofit
     * client. Object init runs on first access, so the client must be usable by then.
     */
    private val remindRepo: OperationCenterRemindRepo

    /**
     * Holds the order numbers that got a successful seller remind. Entries are added only in the
     * seller success branch and removed only by clear(), so they outlive any single screen.
     */
    private val alreadySpeedUpSets = HashSet<String>()

    init {
        val supplyApi = MyRetrofit.getClient().create(SupplierApi::class.java)
        val afterSalesApi = MyRetrofit.getClient().create(AfterSaleDetailApi::class.java)
        remindRepo = OperationCenterRemindRepo(supplyApi, afterSalesApi)
    }

    /**
     * On success the view is disabled and the callback fires. The text becomes "已催单" only when
     * sendDelivery is true, which every caller in the seller branch passes. On failure the view is
     * only re-enabled and the callback is not called.
     */
    private fun changeTextViewAfterClick(
        remindTextView: TextView?,
        clickCallback: RemindClickCallback?,
        success: Boolean,
        sendDelivery: Boolean = false
    ) {
        if (success) {
            remindTextView?.isEnabled = false
            if (sendDelivery) {
                remindTextView?.text = "已催单"
            }
            clickCallback?.onRemindClick()
        } else {
            remindTextView?.isEnabled = true
        }
    }

    private fun remindByClick(
        remindTextView: TextView?,
        remindType: Int,
        twinOrderNo: String?,
        disableClick: Boolean,
        clickCallback: RemindClickCallback?,
        productNo: String?,
        recyclerOrderNo: String?
    ) {
        // A null or empty number ends the call with a toast before any loading or request. This
        // also applies to the delivery type, which still passes the order number through.
        if (twinOrderNo.isNullOrEmpty()) {
            ToastUtils.showToast(remindTextView?.context?.getString(R.string.seller_order_remind_failed_bizno))
            return
        }
        val context = remindTextView?.context as? BaseActivity
        // Falls back to GlobalScope when the view's context is not a BaseActivity. In that case no
        // loading dialog is shown either, because context is null.
        val uiScope = (remindTextView?.context as? BaseActivity)?.uiScope() ?: GlobalScope
        val twinOrderNo = twinOrderNo
        // Missing delivery numbers are sent as empty strings rather than null.
        val productNo = productNo ?: ""
        val recyclerOrderNo = recyclerOrderNo ?: ""
        // These four types go to the seller remind.
        if (remindType == RequestRemindType.RECEIVE_DELIVERY.type
            || remindType == RequestRemindType.CHECK_DELIVERY.type
            || remindType == RequestRemindType.CHECK_DELIVERY_ORDER.type
            || remindType == RequestRemindType.RETURN_DELIVERY.type
        ) {
            context?.showProgressLoading()
            uiScope.launch {
                val req = RemindOperationCentreReq(twinOrderNo, remindType)
                // first() takes only the first emission of the flow. In kotlinx, it throws
                // NoSuchElementException if the flow completes without emitting.
                val result = remindRepo.remindSeller(req).first()
                context?.hideProgressLoading()
                when (result) {
                    is Result.Success -> {
                        changeTextViewAfterClick(remindTextView, clickCallback, true, true)
                        // A null or empty server message falls back to the default success text.
                        val msg = result.data.resultMessage
                        ToastUtils.showToast(
                            if (msg.isNullOrEmpty()) "催单成功" else msg
                        )
                        // Recording the number here makes the next remindTextView binding for it
                        // show the disabled "已催单" state.
                        alreadySpeedUpSets.add(twinOrderNo)
                    }
                    is Result.Error -> {
                        changeTextViewAfterClick(remindTextView, clickCallback, false, true)
                        ToastUtils.showToast(result.msg)
                    }
                    else -> {
                        changeTextViewAfterClick(remindTextView, clickCallback, false, true)
                        ToastUtils.showToast(
                            remindTextView?.context?.getString(R.string.seller_order_remind_failed)
                        )
                    }
                }
            }
        } else if (remindType == OperationCenterRemindType.SEND_DELIVERY.type) {
            context?.showProgressLoading()
            uiScope.launch {
                val req = RemindDeliverReq(productNo, recyclerOrderNo)
                // remindBuyer is awaited directly; unlike remindSeller, it is not a flow.
                val result = remindRepo.remindBuyer(req)
                context?.hideProgressLoading()
                when (result) {
                    is Result.Success -> {
                        // When orderUrgeFlag is false, only the server's reason is shown and the
                        // coroutine ends.
                        if (!result.data.orderUrgeFlag) {
                            ToastUtils.showToast(result.data.reason)
                            return@launch
                        }
                        // A live activity gets a consultant from UdeskService and a
                        // RemindDeliverySheet with the reason. If the consultant comes back null,
                        // nothing is shown. A destroyed or missing activity falls back to a toast.
                        if (context is BaseActivity && !context.isDestroyed) {
                            ServiceManager.getService(UdeskService::class.java)
                                .getConsultant(1, false) { consultant ->
                                    consultant?.run {
                                        RemindDeliverySheet(
                                            context as FragmentActivity,
                                            consultant, result.data.reason
                                        ).show()
                                    }
                                }
                        } else {
                            ToastUtils.showToast(result.data.reason)
                        }

                    }
                    is Result.Error -> {
                        ToastUtils.showToast(result.msg)
                    }
                    else -> {
                        ToastUtils.showToast(
                            remindTextView?.context?.getString(R.string.seller_order_remind_failed)
                        )
                    }
                }
            }
        } else {
            ToastUtils.showToast(
                remindTextView?.context?.getString(R.string.seller_order_remind_failed)
            )
        }
    }

    /**
     * Labels first, then visibility, then click state. The click-state step runs last so its "已催单"
     * text overrides the type label.
     */
    private fun remindTextView(
        remindTextView: TextView?,
        remindType: Int,
        twinOrderNo: String?,
        disableClick: Boolean,
        hasException: Boolean,
        clickCallback: RemindClickCallback?,
        productNo: String?,
        recyclerOrderNo: String?
    ) {
        if (remindType == RequestRemindType.RECEIVE_DELIVERY.type) {
            remindTextView?.let {
                it.text = it.context?.getString(R.string.remind_receive_product)
            }
        } else if (remindType == RequestRemindType.CHECK_DELIVERY_ORDER.type
            || remindType == RequestRemindType.CHECK_DELIVERY.type
        ) {
            remindTextView?.let {
                it.text = it.context?.getString(R.string.remind_check_product)
            }
        } else if (remindType == RequestRemindType.RETURN_DELIVERY.type) {
            remindTextView?.let {
                it.text = it.context?.getString(R.string.remind_return_product)
            }
        } else if (remindType == RequestRemindType.SEND_DELIVERY.type) {
            remindTextView?.let {
                it.text = it.context?.getString(R.string.remind_send_product)
            }
        }
        // NONE hides the view. Every other type, including ones with no label, makes it visible.
        remindTextView?.let {
            it.visibility = if (remindType == OperationCenterRemindType.NONE.type) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // A disabled or already-reminded order loses its listener and is disabled. Its label
            // becomes "已催单" unless it is the delivery type, which keeps its own label.
            if (disableClick || alreadySpeedUpSets.contains(twinOrderNo)) {
                it.setOnClickListener(null)
                it.isEnabled = false
                if (remindType != RequestRemindType.SEND_DELIVERY.type) {
                    it.text = "已催单"
                }
            } else {
                // With hasException the listener is still attached, but the view is disabled, so
                // taps do not reach it.
                it.isEnabled = !hasException
                it.setOnClickListener { _ ->
                    remindByClick(
                        it, remindType, twinOrderNo, disableClick, clickCallback,
                        productNo, recyclerOrderNo
                    )
                    // Tracks the label the view shows right after remindByClick returns.
                    it.text?.toString()?.let { text -> SensorSet.track(it, text) }
                }
            }
        }
    }

    /**
     *  operationCenterRemindType: 催单类型
     *  productNo: 产品订单号
     *  recyclerOrderNo: 送货催单需要
     *  disableClick: 是否禁用点击
     */
    fun remindOperation(remindTextView: TextView?, param: OperationCenterRemindParam) {
        // Combines the operation-center type with the proxy-order flag to get the request type
        // used everywhere below.
        val type = RequestRemindType.operation2request(
            param.operationCenterRemindType,
            param.isProxyOrder
        )
        remindOperation(
            remindTextView,
            type.type,
            param.orderNo,
            param.productNo,
            param.disableClick,
            param.hasException,
            param.clickCallback,
            param.recyclerOrderNo
        )
    }

    private fun remindOperation(
        remindTextView: TextView?,
        remindType: Int,
        twinOrderNo: String?,
        productNo: String?,
        disableClick: Boolean,
        hasException: Boolean,
        clickCallback: RemindClickCallback?,
        recyclerOrderNo: String? = null
    ) {
        var twinOrderNo = twinOrderNo
        var productNo = productNo
        var recyclerOrderNo = recyclerOrderNo
        // Here twinOrderNo is the only number used. For example, CHECK_DELIVERY_ORDER with orderNo
        // "A" and productNo "P" requests with "A".
        if (remindType == RequestRemindType.CHECK_DELIVERY_ORDER.type
            || remindType == RequestRemindType.RECEIVE_DELIVERY.type) {
            twinOrderNo = twinOrderNo
            productNo = null
            recyclerOrderNo = null
        } else if (remindType == RequestRemindType.CHECK_DELIVERY.type
            || remindType == RequestRemindType.RETURN_DELIVERY.type) {
            twinOrderNo = productNo
            productNo = null
            recyclerOrderNo = null
        } else if (remindType == RequestRemindType.SEND_DELIVERY.type) {
            productNo = productNo
            recyclerOrderNo = recyclerOrderNo
        } else {
            twinOrderNo = null
            productNo = null
            recyclerOrderNo = null
        }
        remindTextView(
            remindTextView, remindType, twinOrderNo, disableClick, hasException, clickCallback,
            productNo, recyclerOrderNo
        )
    }

    /**
     * Empties the shared set, so all orders show as remindable again on their next binding.
     */
    fun clear() {
        alreadySpeedUpSets.clear()
    }
}
