package com.qualador.opt.optpublic.base.alert

import android.view.View
import androidx.annotation.Keep

/**
 * @Description : 定制的展示数据
 */
@Keep
data class CustomAlertWindowData(
    val view: View,
    override val title: String? = null,      //标题
    override val positiveButton: AlertButtonData? = null, //ok
    override val negativeButton: AlertButtonData? = null //cancel
) : AlertWindowData() {
}
