/*
 * Renders one order summary into an inflated item layout and wires its actions.
 * onBindOrderItemModel first hides the optional rows, then shows views according to the order
 * status, pickup booking and receive exception. It finishes with the three checkBottomLine
 * helpers, which set the dividers and the bottom action row from whatever ended up visible, so
 * they must run last. The cancel button opens a PopupAlert, and confirming calls cancelOrder, or
 * cancelAppointmentSF when a home pickup is booked. Both requests report through a toast and post
 * RefreshOrderList on EventBus when the server confirms.
 */
package com.qualador.opt.seller.order.orderlist.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import app.dialog.PopupAlert

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.enums.OperationCenterRemindType
import com.qualador.opt.net.enums.OrderStatusEnum
import com.qualador.opt.net.model.FillLogisticsInfoCancelReq
import com.qualador.opt.net.model.supplyorder.LogisticsCoop
import com.qualador.opt.net.model.supplyorder.OrderStatistics
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.OrderItemApi
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.optpublic.remind.OperationCenterRemindParam
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity

import org.greenrobot.eventbus.EventBus

/**
 * 订单中心-订单列表 Item
 */
class OrderListItem : LinearLayout {
    /**
     * Every constructor inflates the same layout with attachToRoot true, so the findViewById calls
     * below search this view's own children.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.order_statistics_item_v2, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.order_statistics_item_v2, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.order_statistics_item_v2, this, true)
    }

    /**
     * Resets and rebinds every view on each call, so binding a different order into the same item
     * leaves no state from the previous one.
     */
    @SuppressLint("SetTextI18n")
    fun onBindOrderItemModel(order: OrderStatistics) {

        // Type 2 gets the badge "精", type 3 gets "快", and any other type gets an empty string,
        // which hides the badge further down.
        var type = when (order.type) {
            2 -> "精"

            3 -> "快"


            else -> ""
        }
        if (order.firstCreatedDate.isBlank()) {
            gone(findViewById<TextView>(R.id.create_date_tv))
        } else {
            visible(findViewById<TextView>(R.id.create_date_tv))
            findViewById<TextView>(R.id.create_date_tv).text = order.firstCreatedDate
        }

        // A negative total price is shown as a "--" placeholder. For example, totalPrice -1
        // renders "总底价 -- 元" instead of the number.
        if (order.totalPrice < 0) {
            findViewById<TextView>(R.id.tv_order_desc).text =
                "下单 ${order.totalQuantity} 件宝贝，总底价 -- 元"

        } else {
            findViewById<TextView>(R.id.tv_order_desc).text =
                "下单 ${order.totalQuantity} 件宝贝，总底价 ${order.totalPrice} 元"
        }
        // These views start hidden on every bind, and the status branches below show the ones each
        // state needs.
        gone(findViewById<TextView>(R.id.btn_cancel_order))
        gone(findViewById<TextView>(R.id.btn_go_to_delivery))

        gone(findViewById<TextView>(R.id.tv_order_desc_02))
        gone(findViewById<View>(R.id.divider_01))
        gone(findViewById<View>(R.id.divider_02))
        gone(findViewById<View>(R.id.divider_03))


        findViewById<TextView>(R.id.tv_status_name).text = order.statusName
        findViewById<TextView>(R.id.tv_type).text = type
        if (type.isBlank()) {
            gone(findViewById<TextView>(R.id.tv_type))
        } else {
            // Only type 3 gets the black3 background, while type 2 gets colorPrimary.
            if (order.type == 3) {
                findViewById<TextView>(R.id.tv_type)
                    .setBackgroundResource(R.color.black3)
            } else {
                findViewById<TextView>(R.id.tv_type)
                    .setBackgroundResource(R.color.colorPrimary)
            }
            visible(findViewById<TextView>(R.id.tv_type))
            findViewById<TextView>(R.id.tv_type).text = type
        }
        findViewById<TextView>(R.id.tv_supply_order_num).text = order.supplyOrderNo


        //订单确认理由
        if (order.confirmReason.isBlank()) {
            // Dividers 01 and 02 are hidden on both paths. checkBottomLine1 and checkBottomLine2
            // set their final state at the end of the bind.
            gone(findViewById<TextView>(R.id.tv_order_confirm))
            gone(findViewById<View>(R.id.divider_02))
            gone(findViewById<View>(R.id.divider_01))
        } else {
            findViewById<TextView>(R.id.tv_order_confirm).text = order.confirmReason
            visible(findViewById<TextView>(R.id.tv_order_confirm))
            gone(findViewById<View>(R.id.divider_02))
            gone(findViewById<View>(R.id.divider_01))
        }

        //订单状态
        findViewById<TextView>(R.id.tv_status_name)
            .setBackgroundResource(R.drawable.order_list_02)

        // The checks run in order: in inspection hides the remind button, a receive exception
        // disables it, and only the last case gives it a live remind action.
        if (order.status == OrderStatusEnum.STATUS_IN_INSPECTION.status) {
            gone(findViewById<TextView>(R.id.btn_remind))
            gone(findViewById<FrameLayout>(R.id.fl_receive_exception))
        } else if (order.receiveException != null) {
            //收货异常：禁用提醒按钮，展示实际到货信息
            visible(findViewById<TextView>(R.id.btn_remind))
            // Stays visible but disabled, so the button's space is kept while it cannot be tapped.
            findViewById<TextView>(R.id.btn_remind).isEnabled = false

            visible(findViewById<FrameLayout>(R.id.fl_receive_exception))
            // Uses the server message when there is one. Otherwise it builds a text from
            // receiveCount, which falls back to 0 when the count is null.
            findViewById<TextView>(R.id.tv_receive_exception).text =
                order.receiveException?.message
                    ?: "实际到货${order.receiveException?.receiveCount ?: 0}件，如有疑问可联系销售顾问"

        } else {
            visible(findViewById<TextView>(R.id.btn_remind))
            // The remind type comes from the order status through OrderStatusEnum.valueOfInt, and
            // the order number identifies the order to remind about.
            OperationCenterRemind.remindOperation(
                findViewById<TextView>(R.id.btn_remind),
                OperationCenterRemindParam(
                    true,
                    OrderStatusEnum.valueOfInt(order.status).getOperationCenterRemindType(),
                    order.supplyOrderNo,
                    null,
                    hasException = order.receiveException != null
                )
            )
            SensorSet.registerRemindExamineGoods(
                findViewById<TextView>(R.id.btn_remind),
                false
            )
            gone(findViewById<FrameLayout>(R.id.fl_receive_exception))
        }

        //取消订单按钮
        findViewById<TextView>(R.id.btn_cancel_order).text = "取消订单"
        // Attached on every bind. The booked-pickup branch below may replace both this text and
        // this listener.
        findViewById<TextView>(R.id.btn_cancel_order).setOnClickListener {

            SensorSet.trackCancelOrder(findViewById<TextView>(R.id.btn_cancel_order))
            val mPopupAlert = PopupAlert(it.context)
            // Only waiting-for-receipt orders get the warning that the goods must not have been
            // sent yet.
            if (order.status == OrderStatusEnum.STATUS_WAIT_RECEIVE.status) {
                mPopupAlert.setMessage("是否取消此订单？请确认物品尚未发出，以免造成物品丢失")

            } else {

                mPopupAlert.setMessage("是否取消订单？")
            }
            //确认按钮
            mPopupAlert.setConfirm("确认取消", object : PopupAlert.PopupConfirmListener {
                override fun onClick(view: PopupWindow?) {
                    cancelOrder(order.supplyOrderNo)
                    view?.dismiss()
                }
            })
            //取消按钮
            mPopupAlert.setCancel("返回", object : PopupAlert.PopupCancelListener {
                override fun onClick(view: PopupWindow?) {
                    view?.dismiss()
                }
            })
            mPopupAlert.showAtCenter(it)
        }
        // Among the waiting-for-delivery orders, a booked pickup turns the item into "待取件" with a
        // cancel-pickup action. A null hasAppointmentExpress skips the let block, so statusName
        // stays and the delivery button stays hidden.
        if (order.status == OrderStatusEnum.STATUS_WAIT_DELIVERY.status) {
            //待发货
            //判断是否已预约上门取件，若是修改状态为待取件
            order.hasAppointmentExpress?.let {
                if (it) {
                    //是，修改状态为待取件
                    findViewById<TextView>(R.id.btn_cancel_order).text = "取消上门"
                    // Replaces the cancel-order listener set above, so confirming now cancels the
                    // pickup instead of the order.
                    findViewById<TextView>(R.id.btn_cancel_order).setOnClickListener { v ->
                        cancelHomeDelivery(v, order)
                    }

                    findViewById<TextView>(R.id.tv_status_name).text = "待取件"
                    gone(findViewById<TextView>(R.id.btn_go_to_delivery))
                    if (order.appointmentDtDesc.isNotEmpty()) {


                        // SF and JD names can be overridden by case config and otherwise use the
                        // enum's coopName. Every other carrier shows "物流".
                        val logisticsCoopValue = when (order.logisticsCoopEnum) {
                            LogisticsCoop.sf -> OptCaseManager.getKeyValue("logistics_coop_name_sf_android")?.value
                                ?: LogisticsCoop.sf.coopName

                            LogisticsCoop.jd -> OptCaseManager.getKeyValue("logistics_coop_name_jd_android")?.value
                                ?: LogisticsCoop.jd.coopName

                            else -> "物流"
                        }

                        findViewById<TextView>(R.id.tv_order_confirm).text =
                            "${logisticsCoopValue}预计上门时间：${order.appointmentDtDesc}"
                        visible(findViewById<TextView>(R.id.tv_order_confirm))
                        gone(findViewById<View>(R.id.divider_02))
                        gone(findViewById<View>(R.id.divider_01))

                    } else {
                        gone(findViewById<TextView>(R.id.tv_order_confirm))
                        gone(findViewById<View>(R.id.divider_02))
                        gone(findViewById<View>(R.id.divider_01))
                    }
                } else {
                    //否，修改状态为待发货
                    findViewById<TextView>(R.id.tv_status_name).text = "待发货"
                    // Not booked: the status text is forced to "待发货" and the go-to-delivery button
                    // is shown.
                    visible(findViewById<TextView>(R.id.btn_go_to_delivery))
                }
            }

            // Runs whether or not a pickup is booked. Only the button's label and action differ.
            visible(findViewById<TextView>(R.id.btn_cancel_order))

        } else if (order.status == OrderStatusEnum.STATUS_CANCELLED.status) {

            //已取消
            findViewById<TextView>(R.id.tv_status_name)
                .setBackgroundResource(R.drawable.order_list_04)

        } else if (order.status == OrderStatusEnum.STATUS_WAIT_RECEIVE.status) {
            //待收货
            if (OrderStatusEnum.valueOfInt(order.status)
                    .getOperationCenterRemindType().type != OperationCenterRemindType.NONE.type
            ) {
                visible(findViewById<View>(R.id.divider_01))
            }
            // A null hasAppointmentExpress counts as not booked here, so the cancel button is
            // shown.
            if (order.hasAppointmentExpress == true) {
                gone(findViewById<TextView>(R.id.btn_cancel_order))
            } else {
                visible(findViewById<TextView>(R.id.btn_cancel_order))
            }
        } else if (order.status == OrderStatusEnum.STATUS_IN_TRADING.status) {
            //交易中
            visible(findViewById<View>(R.id.divider_01))
            gone(findViewById<View>(R.id.divider_02))
        } else if (order.status == OrderStatusEnum.STATUS_IN_INSPECTION.status) {
            //验货中
            visible(findViewById<View>(R.id.divider_01))
        } else if (order.status == OrderStatusEnum.STATUS_COMPLETED.status) {
            //已完成
            visible(findViewById<View>(R.id.divider_01))
            // Completed orders show the settled and returned counts. Since this view is then
            // visible, checkBottomLine1 keeps divider_01 shown.
            visible(findViewById<TextView>(R.id.tv_order_desc_02))
            findViewById<TextView>(R.id.tv_order_desc_02).text =
                "已结算${order.soldQuantity}个，已退货${order.returnCount}个"
        }

        //整个 item 的点击
        this.setOnClickListener {
            // Opens the order detail, passing the order number, the order type and this class's
            // simple name as the caller.
            it.context.apply {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtras(
                    OrderDetailActivity.setArgument(
                        order.supplyOrderNo,
                        order.type,
                        OrderListItem::class.java.simpleName
                    )
                )
                startActivity(intent)
            }
        }
        // These run last because each one reads the final visibility of other views. They also
        // override the divider toggles made earlier in this method.
        checkBottomLine1()
        checkBottomLine2()
        checkBottomLine3()
    }

    /**
     * divider_01 follows tv_order_desc_02, shown only while that text is visible.
     */
    private fun checkBottomLine1() {
        if (findViewById<TextView>(R.id.tv_order_desc_02).visibility == View.VISIBLE) {
            visible(findViewById<View>(R.id.divider_01))
        } else {
            gone(findViewById<View>(R.id.divider_01))
        }
    }

    /**
     * divider_02 follows tv_order_confirm, the confirm-reason or pickup-time line.
     */
    private fun checkBottomLine2() {
        if (findViewById<TextView>(R.id.tv_order_confirm).visibility == View.VISIBLE) {
            visible(findViewById<View>(R.id.divider_02))
        } else {
            gone(findViewById<View>(R.id.divider_02))
        }
    }

    /**
     * Shows the bottom row and divider_03 if any child of rl_wait_delivery is visible. For
     * example, when every child is gone, the row and its divider are both hidden, which avoids
     * showing an empty bar.
     */
    private fun checkBottomLine3() {
        var flag = false
        for (index in 0 until findViewById<LinearLayout>(R.id.rl_wait_delivery).childCount) {
            if (findViewById<LinearLayout>(R.id.rl_wait_delivery)
                    .getChildAt(index).visibility == View.VISIBLE
            ) {
                flag = true
                break
            }
        }
        if (flag) {
            visible(findViewById<View>(R.id.divider_03))
            visible(findViewById<LinearLayout>(R.id.rl_wait_delivery))
        } else {
            gone(findViewById<View>(R.id.divider_03))
            gone(findViewById<LinearLayout>(R.id.rl_wait_delivery))
        }
    }

    /**
     * Asks for confirmation, anchored at the tapped view. Only the confirm button calls
     * cancelAppointmentSF, and both buttons dismiss the popup.
     */
    private fun cancelHomeDelivery(v: View, order: OrderStatistics) {
        val mPopupAlert = PopupAlert(context)
        mPopupAlert.setMessage("是否取消上门取件？")
        //确认按钮
        mPopupAlert.setConfirm("确认取消", object : PopupAlert.PopupConfirmListener {
            override fun onClick(view: PopupWindow?) {
                cancelAppointmentSF(order.supplyOrderNo)
                view?.dismiss()
            }
        })
        //取消按钮
        mPopupAlert.setCancel("返回", object : PopupAlert.PopupCancelListener {
            override fun onClick(view: PopupWindow?) {
                view?.dismiss()
            }
        })
        mPopupAlert.showAtCenter(v)
    }

    /**
     * Cancels the booked pickup for this order number. Only a success code together with data true
     * shows the success toast and posts RefreshOrderList for the list to reload.
     */
    private fun cancelAppointmentSF(supplyOrderNo: String) {
        flowAsRxjava {
            MyRetrofit.client.create(OrderItemApi::class.java)
                .cancelAppointmentSF(
                    FillLogisticsInfoCancelReq(
                        supplyOrderNo
                    )
                )
        }.compose(RxUtil.io_main())
            .subscribe({ it: BaseResponse<Boolean> ->
                if (ErrorCodeCheck.succeed(it.code)) {
                    // data false or a failing code shows the server's resultMessage instead, and
                    // no refresh event is posted.
                    if (it.data!!) {
                        ToastUtils.showToast(R.string.daipai_order_cancel_success)
                        EventBus.getDefault().post(RefreshOrderList())
                    } else {
                        ToastUtils.showToast(it.resultMessage)
                    }
                } else {
                    ToastUtils.showToast(it.resultMessage)
                }
            }, {
                // A transport or parsing error shows the throwable's message.
                ToastUtils.showToast(it.message)
            })
    }

    /**
     * Resolves a string resource through the view's context.
     */
    fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * Same flow as cancelAppointmentSF, but it calls cancelSupplyOrderNoGet with the bare order
     * number. Success with data true toasts and posts RefreshOrderList, and every other outcome
     * toasts a message.
     */
    internal fun cancelOrder(supplyOrderNo: String) {
        flowAsRxjava {
            MyRetrofit.client.create(OrderItemApi::class.java)
                .cancelSupplyOrderNoGet(supplyOrderNo)
        }.compose(RxUtil.io_main())
            .subscribe(
                { it: BaseResponse<Boolean> ->
                    if (ErrorCodeCheck.succeed(it.code)) {
                        if (it.data!!) {
                            ToastUtils.showToast(R.string.daipai_order_cancel_success)
                            EventBus.getDefault().post(RefreshOrderList())
                        } else {
                            ToastUtils.showToast(it.resultMessage)
                        }
                    } else {
                        ToastUtils.showToast(it.resultMessage)
                    }
                },
                {
                    ToastUtils.showToast(it.message)
                }
            )
    }

}
