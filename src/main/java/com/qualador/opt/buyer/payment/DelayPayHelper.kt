/*
 * Shows a delay-payment dialog for an order and, on confirmation, requests delay-payment
 * acceptance and opens the cashier. The dialog layout is inflated and filled with a highlighted
 * deposit line and a description built from the proportion and hour count. It is then wrapped in a
 * PopupAlert with confirm and cancel buttons and centred on the activity's decor view. Confirm
 * observes the ViewModel's LiveData with the activity as lifecycle owner; the success block
 * dismisses the popup and hands the returned payTradeId to WalletUrl.
 */
package com.qualador.opt.buyer.payment

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView

import app.dialog.PopupAlert

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.wallet.WalletUrl
import com.qualador.pjt.resource.extension.setSpannableSb

import java.math.BigDecimal

class DelayPayHelper(
    val context: BaseActivity,
    val paymentViewModel: BuyerPaymentViewModel
) {
    fun doDelayPay(delayPayProportion: Number, delayPayHour: Int, delayPayAmount: BigDecimal, orderNo: String) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delay_pay, null, false)
        val depositTv = contentView.findViewById<TextView>(R.id.dialog_delay_pay_deposit_tv)
        depositTv?.apply {
            // The span target is the same formatMoney string placed in the sentence, so the
            // "¥amount" part is what gets coloured. Both must use the same formatting for the
            // match to hold.
            setSpannableSb(ForegroundColorSpan(Color.parseColor("#FF592F")), "该订单需支付 ¥${delayPayAmount.formatMoney()} 做为保证金", "¥${delayPayAmount.formatMoney()}")
        }
        // The percentage goes through BigDecimal.valueOf, which keeps 0.3 as 0.3 rather than a
        // long binary fraction. Times 100 that gives 30.0, which stripTrailingZeros turns into
        // 3E+1, and toPlainString prints as "30". A value of 0.125 prints as "12.5".
        contentView.findViewById<TextView>(R.id.dialog_delay_pay_desc_tv).text =
            "支付订单金额的${BigDecimal.valueOf(delayPayProportion.toDouble()).multiply(BigDecimal(100)).stripTrailingZeros().toPlainString()}%可延长${delayPayHour}小时支付时效。延时后不支持取消物品，支付订单全款后退回保证金，若买家责任取消不予退还保证金"

        val popupAlert = PopupAlert(context).apply {
            setTitle("延时支付")
            setContent(contentView)
            setConfirm("去支付", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    context.showProgressLoading()
                    // With the activity as owner, the observer is removed when the activity is
                    // destroyed.
                    paymentViewModel.getDelayPaymentAccept(orderNo).observe(context, context.safeResultObserver(block = {
                        dismiss()
                        WalletUrl.startCashierDesk(orderNo, it.data.payTradeId, isDelayPayAccept = true)
                    }))
                }
            })
            setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    // Cancel only closes the popup and sends no request.
                    dismiss()
                }
            })
        }
        popupAlert.showAtCenter(context.window.decorView)
    }
}
