/*
 * Base holder built from an existing view, or from a layout id that is inflated with no parent
 * view.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

open class ViewHolderBase : BaseViewHolder {

    constructor(context: Context, layoutId: Int) : this(LayoutInflater.from(context).inflate(layoutId, null))

    constructor(view: View) : super(view) {}

}
