/*
 * Error callback that ignores the error and shows a fixed opening-failed toast.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.net.net.Result

val initAdapterListener8Toast: (Result.Error) -> Unit = {
    showToast("开通失败")
}
