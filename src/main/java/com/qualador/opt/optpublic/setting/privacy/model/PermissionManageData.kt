/*
 * Closed set of row types that the permission list adapter displays.
 */
package com.qualador.opt.optpublic.setting.privacy.model

sealed interface PermissionManageData {
    val itemType: Int

    companion object
}
