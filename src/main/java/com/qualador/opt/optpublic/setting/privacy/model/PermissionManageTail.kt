/*
 * Row whose button label is buttonText; its itemType is 3.
 */
package com.qualador.opt.optpublic.setting.privacy.model

import androidx.annotation.Keep

@Keep
data class PermissionManageTail(val buttonText: String) : PermissionManageData {
    override val itemType: Int get() = 3
}
