/*
 * Declares a callback that receives a selected product together with a weak reference to the
 * activity it came from.
 */
package com.qualador.opt.matches.publish.category

import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.optpublic.base.BaseActivity

import java.lang.ref.WeakReference

interface OnCategorySelectListener {
    fun onCategorySelect(activity: WeakReference<BaseActivity>, data: ProductCommonModel)
}
