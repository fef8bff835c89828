/*
 * An IParam payload passed as the single argument of a proxied call; @Keep stops code shrinking
 * from removing or renaming it. Every field has a default, and the nullable fields may stay null.
 */
package com.qualador.opt.service.bean

import androidx.annotation.Keep

@Keep
data class AccountBuyerAddressListModel(
    val KEY_RECYCLER_ORDER_NO: String = "",
    val KEY_RECYCLER_DELIVERY_TYPE: Int? = 0,
    val KEY_FROM: String = "",
    val KEY_SHOW_EDIT: Boolean = true,
    val KEY_SHOW_DELETE: Boolean = true,
    val KEY_SHOW_SELECT: Boolean = true,
    val KEY_TITLE: String? = null,
    val KEY_PRE_SELECTED_ID: Int? = null,
    val KEY_TIPS: String? = null,
    val KEY_ORDER_STATUS: Int? = -1
) : IParam
