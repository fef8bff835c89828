/*
 * Header row carrying the description text; its itemType is 1.
 */
package com.qualador.opt.optpublic.setting.privacy.model

import androidx.annotation.Keep

@Keep
data class PermissionManageHeader(
    val description: String
) : PermissionManageData {
    override val itemType: Int get() = 1
}
