/*
 * Extension functions that style a TextView as a small outlined tag. Each one picks label text and
 * one color from its flags. It applies that color to both the text and a 0.5dp stroke around a
 * 4dp-rounded GradientDrawable background, with 4dp horizontal and 1dp vertical padding.
 */
package com.qualador.opt.pop.delivery

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.qualador.framelibrary.utils.ScreenUtils

/**
 * @Description:  配件tag
 */
fun TextView.setAccessoryTag(hasAccessory: Boolean) {
    val text = if (hasAccessory) "含配件" else "无配件"
    this.text = text
    val color = if (hasAccessory) "#FF542A" else "#666666"
    this.setTextColor(Color.parseColor(color))
    val padding = ScreenUtils.dip2px(4f)
    val paddingH = ScreenUtils.dip2px(1f)
    this.setPadding(padding, paddingH, padding, paddingH)
    val shape = GradientDrawable()
    shape.cornerRadius = ScreenUtils.dip2px(4f).toFloat()
    shape.setStroke(
        ScreenUtils.dip2px(0.5f),Color.parseColor(color)
    )
    this.background = shape
}

fun TextView.setDeliveryTag(isSealed: Boolean, selfPacked: Boolean=false) {

    // isSealed wins over selfPacked, so (true, true) shows the sealed-bag label; only the sealed
    // case is grey, and the other two labels are both green.
    val text = if (isSealed) "密封袋" else if (selfPacked) "自行套袋" else "免套袋"
    this.text = text
    val color = if (isSealed) "#666666" else "#439C68"
    this.setTextColor(Color.parseColor(color))

    val padding = ScreenUtils.dip2px(4f)
    val paddingH = ScreenUtils.dip2px(1f)
    this.setPadding(padding, paddingH, padding, paddingH)
    val shape = GradientDrawable()
    shape.cornerRadius = ScreenUtils.dip2px(4f).toFloat()
    shape.setStroke(
        ScreenUtils.dip2px(0.5f),Color.parseColor(color)
    )
    this.background = shape
}
