/*
 * Turns a fixed agreement sentence into clickable text. The sentence goes into a
 * SpannableStringBuilder, and each of its three bracketed document titles gets a ClickableSpan.
 * Each span is drawn in one link colour with no underline, and a click passes the activity to the
 * matching AgreeRouter method. Span positions come from searching the sentence itself, so the
 * titles and the sentence must stay in step.
 */
package com.qualador.opt.optpublic.login

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun registerAgree(activity: Activity, textView: TextView) {
    @ColorInt
    val c = Color.parseColor("#FF1DB6F0")

    val strTip = "我已充分理解星河阁是一个二手商品商业贸易采购平台，而非面向消费者的消费购买市场，我同意并已清晰理解以下文件中各项条款：《星河阁隐私政策》《软件许可使用协议》《云帆阁买家服务协议》"
    val ssb = SpannableStringBuilder()
            .append(strTip)

    val strPrivacyPolicy = "《星河阁隐私政策》"
    // The privacy title starts at the first 《 in the sentence. The span ends at that index plus
    // the title length, so it covers both brackets.
    val iPrivacyPolicy = strTip.indexOf("《")
    ssb.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = c
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            AgreeRouter.openPrivacyPolicy(activity)
        }
    }, iPrivacyPolicy, iPrivacyPolicy + strPrivacyPolicy.length, 0)

    val strAppPermission = "《软件许可使用协议》"
    // Searching for 《软 skips past the first title. setSpan needs this index to be found, because
    // indexOf gives -1 when the text is absent.
    val iAppPermission = strTip.indexOf("《软")
    ssb.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = c
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            AgreeRouter.openAppPermission(activity)
        }
    }, iAppPermission, iAppPermission + strAppPermission.length, 0)

    val strBuyerService = "《云帆阁买家服务协议》"
    // The buyer title starts at the last 《 in the sentence.
    val iBuyerService = strTip.lastIndexOf("《")
    ssb.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            AgreeRouter.openBuyerService(activity)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = c
            ds.isUnderlineText = false
        }
    }, iBuyerService, iBuyerService + strBuyerService.length, 0)


    // LinkMovementMethod routes touches to the ClickableSpans. The fully transparent highlight
    // colour hides the tint that would otherwise show on tap.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.setText(ssb, TextView.BufferType.SPANNABLE)
    textView.highlightColor = Color.parseColor("#00000000")
}
