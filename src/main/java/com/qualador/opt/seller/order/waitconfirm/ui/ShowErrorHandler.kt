/*
 * Handles a failed request for the fragment by hiding its loading indicator and then showing the
 * error's msg as a toast.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result

internal class ShowErrorHandler(
    private val fragment: WaitConfirmProductListFragment
) : (Result.Error) -> Unit {
    override fun invoke(it: Result.Error) {
        fragment.hideLoading()
        ToastUtils.showToast(it.msg)
    }
}
