/*
 * Contract for scrolling the after-sale screen and reaching its confirm views.
 */
package com.qualador.opt.buyer.aftersalev2

import android.view.View
import android.widget.TextView

interface IAfterSaleView {
    fun scrollToTop()
    fun scrollBy(distance:Int)
    fun getConfirmDisableView():View
    fun getConfirmBtn():TextView
}
