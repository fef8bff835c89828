/*
 * Callback that SortMenuUtils invokes with the previously shown menu fragment, possibly null,
 * before it shows a different one.
 */
package com.qualador.pjt.biz_sort_menu.builder

import androidx.fragment.app.Fragment

interface OnHideOtherCallBack {
    fun onHideOther(currentShowingFragment: Fragment?)
}
