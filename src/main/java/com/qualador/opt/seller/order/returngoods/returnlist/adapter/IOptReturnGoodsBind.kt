/*
 * Contract for binding one item of type T onto a row view.
 */
package com.qualador.opt.seller.order.returngoods.returnlist.adapter

import android.view.View

interface IOptReturnGoodsBind<T> {

    fun onViewBind(item: T, itemView: View, itemClick: ((item: T) -> Unit))
}
