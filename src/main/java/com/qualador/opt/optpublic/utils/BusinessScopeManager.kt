/*
 * Remembers in shared preferences whether the business scope dialog has been shown, and reads it
 * back as false until a value is saved.
 */
package com.qualador.opt.optpublic.utils

import com.qualador.framelibrary.utils.SharedPreUtils

object BusinessScopeManager {

    //是否展示业务范围弹窗的key
    private const val KEY_HAS_SHOW_BUSINESS_SCOPE: String = "key_has_show_business_scope"

    /**
     * 保存已经展示过业务范围状态
     */
    fun setBusinessScopeHasShow(isShow: Boolean) {
        SharedPreUtils.getPreference().edit()
            .putBoolean(KEY_HAS_SHOW_BUSINESS_SCOPE, isShow).apply()
    }

    /**
     * 是否展示业务范围弹窗
     */
    fun hasShowBusinessScope(): Boolean {
        return SharedPreUtils.getPreference().getBoolean(KEY_HAS_SHOW_BUSINESS_SCOPE, false)
    }
}
