/*
 * Result callback that ignores any transaction-bill result, whether success or error.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

val openTransactionBillCallback: (Result<BaseResponse<out Any>>) -> Unit = { }
