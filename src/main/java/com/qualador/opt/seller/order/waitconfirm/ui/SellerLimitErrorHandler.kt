/*
 * Failure callback that passes the Result.Error and the fragment's host activity to
 * ConfirmLimitChecker.sellerCheck.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.ConfirmLimitChecker

/**
 * 确卖失败时交由 ConfirmLimitChecker 检查处理（Result.Error 版）
 */
internal class SellerLimitErrorHandler(
    private val fragment: WaitConfirmProductListFragment,
) : (Result.Error) -> Unit {

    override fun invoke(it: Result.Error) {
        ConfirmLimitChecker.sellerCheck(fragment.requireActivity(), it)
    }
}
