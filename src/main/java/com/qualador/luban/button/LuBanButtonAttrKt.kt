/*
 * Turns a possibly null LuBanButtonAttr and a view height into the eight-value corner array that
 * GradientDrawable.cornerRadii takes. Anything left unset falls back to half the height.
 */
@file:JvmName("LuBanButtonAttrKt")

package com.qualador.luban.button

/**
 * description : 获取目标R数据
 */
fun LuBanButtonAttr?.getFinalRadius(viewHeight: Number): FloatArray {
    // 如果attr为空，则返回默认值
    if (this == null) return FloatArray(8) {
        // With no attr, every corner gets half the height, which gives a pill shape. For example,
        // a height of 48 gives eight 24s.
        viewHeight.toFloat() / 2
    }

    // 处理公用配置
    var baseRadius = buttonRadius?.takeIf { it >= 0 } ?: viewHeight.toFloat() / 2
    // 如果有单个设置的部分，则使用单个设置的部分，否则使用公用设置
    val topLeftRadius = buttonRadiusTopLeft?.takeIf { it >= 0 } ?: baseRadius
    val topRightRadius = buttonRadiusTopRight?.takeIf { it >= 0 } ?: baseRadius
    val bottomLeftRadius = buttonRadiusBottomLeft?.takeIf { it >= 0 } ?: baseRadius
    val bottomRightRadius = buttonRadiusBottomRight?.takeIf { it >= 0 } ?: baseRadius

    // Values come in x,y pairs in cornerRadii order: top-left, top-right, bottom-right,
    // bottom-left. For example, height 48 with only topLeft 8 gives [8,8,24,24,24,24,24,24].
    return floatArrayOf(
        topLeftRadius,
        topLeftRadius,
        topRightRadius,
        topRightRadius,
        bottomRightRadius,
        bottomRightRadius,
        bottomLeftRadius,
        bottomLeftRadius
    )
}
