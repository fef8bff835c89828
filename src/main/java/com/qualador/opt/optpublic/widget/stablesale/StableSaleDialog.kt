/*
 * Builds two centered modal dialogs for selling at the stable-sale price but does not show them,
 * so the caller must call show() on the returned Dialog. Both size the window to the screen width
 * minus 40 dp and ignore outside taps. buildStableSaleDialog fills a price breakdown from a
 * StableSaleInfoModel, tracks the page and its two buttons, and offers a fee tooltip. It hands the
 * product number to onConfirm only on the sell button. buildStableSalePromptDialog shows the
 * stable-sale price next to the current price and reports the user's choice as true or false.
 */
package com.qualador.opt.optpublic.widget.stablesale

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.net.model.StableSaleInfoModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.dip2px

fun buildStableSaleDialog(
    activity: BaseActivity,
    info: StableSaleInfoModel,
    subTitle: String = "极速周转",
    onConfirm: ((productNo: String) -> Unit)? = null
): Dialog {
    val productNo = info.productNo
    val guaranteedSalePrice = info.guaranteedSalePrice
    val totalFeeAmount = info.totalFeeAmount
    val totalAmount = info.totalAmount
    val couponFee = info.couponFee

    val dialog = Dialog(activity, R.style.dialog)
    val dialogWindow = dialog.window!!
    dialogWindow.setGravity(Gravity.CENTER)
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    val lp = dialogWindow.attributes
    // This width replaces the MATCH_PARENT width set just above. With center gravity, it leaves 20
    // dp on each side.
    lp.width = ScreenUtils.getScreenWidth() - dip2px(40f, activity)
    dialogWindow.attributes = lp
    // Outside taps do not close the dialog, but the back key still cancels a Dialog by default,
    // and no callback here fires in that case.
    dialog.setCanceledOnTouchOutside(false)
    val v = LayoutInflater.from(activity).inflate(R.layout.layout_stable_sale_dialog, null, false)
    v.findViewById<TextView>(R.id.tv_subtitle).text = subTitle
    v.findViewById<TextView>(R.id.tv_sell_immediately_price).text = "¥" + guaranteedSalePrice.formatMoney().sublitDemical()
    // The fee row appears only for a positive totalFeeAmount. With 0 it is hidden, though its text
    // is still set below.
    v.findViewById<LinearLayout>(R.id.ll_servie_fee_detail).visibility = if (totalFeeAmount > 0) View.VISIBLE else View.GONE
    v.findViewById<TextView>(R.id.tv_sell_service_fee).text = "- " + "¥" + totalFeeAmount.formatMoney().sublitDemical()
    v.findViewById<TextView>(R.id.tv_pure_price).text = "¥" + totalAmount.formatMoney().sublitDemical()
    // The coupon row follows the same rule, so couponFee = 0 hides it.
    v.findViewById<LinearLayout>(R.id.ll_coupon_price).visibility =
        if (couponFee > 0) View.VISIBLE else View.GONE
    v.findViewById<TextView>(R.id.tv_coupon_price).text =
        "+ ¥" + couponFee.formatMoney().sublitDemical()
    v.findViewById<TextView>(R.id.obt_cancel).setOnClickListener {
        SensorSet.trackSellInstantlyPopupWindowCancel(it, "SellInstantlyPopupWindow")
        dialog.dismiss()
    }
    // The view was inflated without a parent, so the content container gets explicit params
    // matching the computed window width.
    v.findViewById<LinearLayout>(R.id.ll_sell_immediate_content).layoutParams = FrameLayout.LayoutParams(lp.width, FrameLayout.LayoutParams.WRAP_CONTENT)
    v.findViewById<TextView>(R.id.obt_sell_immediately).setOnClickListener {
        SensorSet.trackSellInstantlyPopupWindowSell(it, "SellInstantlyPopupWindow")
        // productNo was read when the dialog was built, so the callback always receives that
        // value. Cancel never calls onConfirm.
        onConfirm?.invoke(productNo)
        dialog.dismiss()
    }

    v.findViewById<TextView>(R.id.tv_sell_service_fee).run {
        drawableIconRes(0,R.drawable.icon_return_fee_explain,0, 0,dp2px(4f).toInt())
        setOnClickListener {
            // The text is built on each tap from the current fee fields, with one line per part
            // that is positive. Example: serviceFee 10, checkFee 0 and inWareHouseFee 5 give the
            // header plus two lines. If all three are zero, only the header shows.
            var desc = "本次服务费包含"
            if (info.serviceFee>0) desc+="\n"+"交易服务费： ¥" + info.serviceFee.formatMoney().sublitDemical()
            if (info.checkFee>0) desc+="\n"+"质检服务费： ¥" + info.checkFee.formatMoney().sublitDemical()
            if (info.inWareHouseFee>0) desc+="\n"+"入仓增值服务费： ¥" + info.inWareHouseFee.formatMoney().sublitDemical()
            Builder().apply {
                setWidth(FrameLayout.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }.build().showTip(v.findViewById<TextView>(R.id.tv_sell_service_fee), desc)
        }

    }


    dialog.setContentView(v)
    // The page is tracked when the dialog is built, not when it is shown, so building without
    // showing still records it.
    SensorsDataTrackUtils2.trackCustomDefinedPage(
        "SellInstantlyPopupWindow",
        *listOf("name" to "即刻卖确认出售", "product_no" to productNo).toTypedArray()
    )
    return dialog
}

fun buildStableSalePromptDialog(
    activity: BaseActivity,
    stableSalePrice: Number,
    originPrice: Number,
    saleMorePrice: Number,
    onResult: ((ok: Boolean) -> Unit)? = null
): Dialog {

    val dialog = Dialog(activity, R.style.dialog)
    val dialogWindow = dialog.window!!
    dialogWindow.setGravity(Gravity.CENTER)
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    val lp = dialogWindow.attributes
    lp.width = ScreenUtils.getScreenWidth() - dip2px(40f, activity)
    dialogWindow.attributes = lp
    dialog.setCanceledOnTouchOutside(false)
    val v = LayoutInflater.from(activity).inflate(R.layout.layout_stable_sale_prompt_dialog, null, false)
    v.findViewById<TextView>(R.id.tv_stable_sale_price).text = "￥" + stableSalePrice.formatMoney().sublitDemical()
    v.findViewById<TextView>(R.id.tv_stable_sale_desc).run {
        // toInt truncates, so a saleMorePrice of 9.9 shows 9 in the text, and 0.5 falls through to
        // the plain caption.
        if (saleMorePrice.toInt() > 0) {
            text = "限时多卖${saleMorePrice.toInt()}元、急速到账"
        } else {
            text = "急速到账"
        }
    }
    v.findViewById<TextView>(R.id.tv_current_price).text =
        "￥" + originPrice.formatMoney().sublitDemical()
    v.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
        // Cancel reports false and OK reports true, and each dismisses the dialog before invoking
        // onResult.
        dialog.dismiss()
        onResult?.invoke(false)
    }
    v.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
        dialog.dismiss()
        onResult?.invoke(true)
    }

    dialog.setContentView(v)
    return dialog
}
