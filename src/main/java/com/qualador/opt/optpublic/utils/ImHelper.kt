/*
 * Checks an IM account id before starting a chat: a blank id shows an error toast and stops.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.R

object ImHelper {

    fun startIm(context: Context, accId: String) {
        // Blank includes both empty and whitespace-only ids.
        if (accId.isBlank()) {
            ToastUtils.showToast(context.getString(R.string.business_information_acquisition_error))
            return
        }
    }

    fun startImFromOrderDetail(context: Context, accId: String, orderDetailInfo: OrderDetailImInfo) {
    }

}
