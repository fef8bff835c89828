/*
 * Passes each child reason pick, null included, unchanged to the wrapped callback.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import com.qualador.opt.net.model.aftersale.ChildReason

/**
 * 将子原因的选择结果转发给外部回调
 */
internal class SelectChildReasonCallback(private val selectCallback: (ChildReason?) -> Unit) : (ChildReason?) -> Unit {
    override fun invoke(reason: ChildReason?) {
        selectCallback.invoke(reason)
    }
}
