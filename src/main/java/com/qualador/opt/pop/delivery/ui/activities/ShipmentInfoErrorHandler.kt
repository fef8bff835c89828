/*
 * A single shared error callback that shows the message of a failed Result as a toast and does
 * nothing else.
 */
package com.qualador.opt.pop.delivery.ui.activities

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result

internal object ShipmentInfoErrorHandler : (Result.Error) -> Unit {

    override fun invoke(it: Result.Error) {
        ToastUtils.showToast(it.msg)
    }
}
