/*
 * Fills one return-list row from a ReturnListItemModel and wires its clicks. Taps are handed back
 * through the constructor callbacks, and the row-wide itemClick comes from the caller. The bind
 * runs in a fixed order. The remind label is set up first, then status decides the colour and the
 * cancel button, and canCancelReturn can then hide that button. The operate bar is shown or hidden
 * last, from the final visibility of those two views. Moving either earlier step after that check
 * would leave the bar in the wrong state.
 */
package com.qualador.opt.seller.order.returngoods.returnlist.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.enums.ReturnStatusEnum
import com.qualador.opt.net.model.ReturnListItemModel
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.optpublic.remind.OperationCenterRemindParam
import com.qualador.opt.optpublic.remind.RemindClickCallback
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.returngoods.returndetail.ReturnDetailActivity
import com.qualador.pjt.resource.extension.setMoneyTextValue

import kotlinx.android.synthetic.main.item_opt_return_goods.view.*

import java.math.BigDecimal

/**
 * All three callbacks are nullable and called with ?., so a missing one makes its tap do nothing.
 */
class OptReturnGoodsBindStatus(
    var onRemindClick: (() -> Unit)? = null,
    var cancelReturnClick: ((item: ReturnListItemModel) -> Unit)? = null,
    var returnFeeClick: ((ReturnListItemModel, IntArray) -> Unit)? = null
) :
    IOptReturnGoodsBind<ReturnListItemModel> {

    override fun onViewBind(
        item: ReturnListItemModel,
        itemView: View,
        itemClick: ((item: ReturnListItemModel) -> Unit)
    ) {
        itemView.cardView.setOnClickListener {
            itemClick.invoke(item)
        }

        // remindOperation takes the returnStatus mapped through the net ReturnStatusEnum, and it
        // drives tv_cancel_remind. Its visibility is read at the end of this method.
        OperationCenterRemind.remindOperation(
            itemView.tv_cancel_remind, OperationCenterRemindParam(
                false,
                ReturnStatusEnum.valueOfInt(item.returnStatus).getOperationCenterRemindType(),
                item.supplyOrderNo,
                item.productSerialNo,
                item.disableRemindClick,
                false,
                object : RemindClickCallback {
                    // Forwards the remind tap to the constructor's onRemindClick, if one is set.
                    override fun onRemindClick() {
                        this@OptReturnGoodsBindStatus.onRemindClick?.invoke()
                    }
                }
            )
        )
        // Here status is compared with the applyreturn model's ReturnStatusEnum values, not with
        // returnStatus. If no branch matches, the colour and tv_can_return keep whatever state
        // they had before.
        when (item.status) {
            com.qualador.opt.seller.order.returngoods.applyreturn.model.ReturnStatusEnum.WAIT_RETURN.status -> {
                itemView.tv_status.setTextColor(Color.parseColor("#FFFF9634"))
                itemView.tv_can_return.visible()
                itemView.tv_can_return.setOnClickListener {
                    // The cancel button does not act at once; it asks for confirmation first.
                    AlertDialog.Builder(itemView.context)
                        .setMessage(R.string.whether_confirm_cancel_return_goods)
                        .setPositiveButton(R.string.ok) { dialog, _ ->
                            this@OptReturnGoodsBindStatus.cancelReturnClick?.invoke(item)
                            // cancelReturnClick runs only from the positive button. The negative
                            // button has a null listener, so it only closes the dialog.
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }

            com.qualador.opt.seller.order.returngoods.applyreturn.model.ReturnStatusEnum.HAD_RETURN.status -> {
                itemView.tv_can_return.gone()
                itemView.tv_status.setTextColor(Color.parseColor("#FF9E9E9E"))
            }

            com.qualador.opt.seller.order.returngoods.applyreturn.model.ReturnStatusEnum.HAD_CANCEL.status -> {
                itemView.tv_can_return.gone()
                itemView.tv_status.setTextColor(Color.parseColor("#FF9E9E9E"))
            }
        }

        // The serial-number label is shown only when the serial is not blank. Tapping it copies
        // the serial to the clipboard.
        if (item.productSerialNo.isNotBlank()) {
            itemView.tv_product_no.visible()
            itemView.tv_product_no.text = "编号 ${item.productSerialNo}"
            itemView.tv_product_no.setOnClickListener {
                item.productSerialNo.clipboard(itemView.context)
            }
        } else {
            itemView.tv_product_no.gone()
        }
        itemView.tv_status.text = item.statusName
        itemView.tv_product_name.setSkuLevelAndProduct(item.levelName, item.productName)
        itemView.tv_sku_name.text = item.skuName
        itemView.tv_imei_no.text = "IMEI：${item.imei}"
        // The IMEI text is always set, but the view is hidden when the IMEI is blank.
        itemView.tv_imei_no.visibility = if (item.imei.isNotBlank()) View.VISIBLE else View.GONE
        itemView.tv_after_sale_reason.text = item.returnReason
        itemView.tv_after_sale_reason.visibility =
            if (item.returnReason.isBlank()) View.GONE else View.VISIBLE
        itemView.ll_after_sale.setOnClickListener {
            // Opens the return detail screen, with the item's serial number passed through
            // setArguments.
            itemView.context.startActivity(Intent(itemView.context, ReturnDetailActivity::class.java).apply {
                val bundle = ReturnDetailActivity.setArguments(item.productSerialNo)
                putExtras(bundle)
            })
        }
        itemView.return_item_warn.gone()
        itemView.tv_to_charge.setOnClickListener {
            DeepLinkContract.reactNativeWallet().asUri()?.launch()
        }

        if (item.needRefundAmout == null) {
            itemView.tv_return_price.setMoneyTextValue(null, 14f, color = R.color.color_333333, emptyTextRes = R.string.price_none)
        } else {
            itemView.tv_return_price.setMoneyTextValue(BigDecimal(item.needRefundAmout!!.toDouble()), 14f, color = R.color.color_333333, emptyTextRes = R.string.price_none, scale = 1f)
        }


        itemView.ll_apply.gone()

        // This runs after the status block, so it overrides WAIT_RETURN's visible() whenever the
        // item cannot be cancelled.
        if (!item.canCancelReturn) {
            itemView.tv_can_return.gone()
        }

        // The deduction block shows only for a positive amount. With 0, a negative amount or null,
        // the block is hidden and the price listener is cleared.
        if (item.needRefundAmout != null && item.needRefundAmout!!.toDouble() > 0.0) {
            itemView.ll_return_goods_price.visible()
            itemView.tv_return_goods_price.tv_return_goods_price.text = ""
            itemView.tv_return_price.setOnClickListener {
                itemView.tv_return_price.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // location receives the price view's on-screen x and y. returnFeeClick gets it
                // together with the item, and then the click is tracked.
                val location = IntArray(2)
                itemView.tv_return_price.getLocationOnScreen(location)
                returnFeeClick?.invoke(item, location)
                SensorsDataTrackUtils2.trackCustomDefinedClick(itemView.tv_return_price, arrayOf(), "退货扣款注释")
            }
        } else {
            itemView.ll_return_goods_price.gone()
            // Clears any listener set on this view by an earlier bind.
            itemView.tv_return_price.setOnClickListener(null)
        }

        // The operate bar is hidden only when both views are GONE; INVISIBLE on either still
        // counts as shown.
        if (itemView.tv_cancel_remind.visibility == View.GONE && itemView.tv_can_return.visibility == View.GONE) {
            itemView.return_item_operate.gone()
        } else {
            itemView.return_item_operate.visible()
        }

    }
}
