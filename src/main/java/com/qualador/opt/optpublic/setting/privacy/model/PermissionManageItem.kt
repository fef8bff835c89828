/*
 * A single permission row: the adapter shows title and rationale, and granted, the only mutable
 * field, picks the button state.
 */
package com.qualador.opt.optpublic.setting.privacy.model

import androidx.annotation.Keep

@Keep
data class PermissionManageItem(
    val permission: String,
    val title: String,
    val rationale: String,
    var granted: Boolean = false,
    val permanentlyRationale: String? = null,
) : PermissionManageData {
    override val itemType: Int get() = 2

}
