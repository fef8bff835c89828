/*
 * Extension on Result that routes a network response to one of three callbacks for an activity. It
 * first hides the BaseActivity loading indicator, then passes errors to errorBlock, which by
 * default calls BaseErrorHandler. For a success whose code needs it, an "extension" object is
 * parsed from the raw response and given to extensionBlock, which by default runs the settled
 * check. Otherwise successBlock receives the data.
 */
@file:JvmName("BaseErrorHandlerKt")

package com.qualador.opt.optpublic.base

import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.google.gson.reflect.TypeToken

internal inline fun <A, T : BaseResponse<out A>> Result<out T>.extensionTransform(
    activity: AppCompatActivity,
    successBlock: (A) -> Unit,
    extensionBlock: ((SettledExtensionModel?) -> Unit) = {
        ExtensionUtil.checkSettled(activity, it)
    },
    errorBlock: ((Result.Error) -> Unit) = {
        BaseErrorHandler.handleError(it.exception)
    }
) {
    val result = this
    if (activity is BaseActivity) {
        activity.hideProgressLoading()
    }

    // A Success whose code neither needs the extension nor counts as successful reaches no
    // callback.
    if (result is Result.Error) {
        errorBlock(result)
    }

    if (result is Result.Success) {
        if (ExtensionUtil.needParseExtension(result.data.code)) {
            //解析数据获取extension
            val jsonData = result.data.origin?.get("extension")?.let {
                // The result is null when origin, the extension field or gson is missing, and
                // extensionBlock is still called with that null.
                result.data.gson?.fromJson<SettledExtensionModel>(
                    it, object :
                        TypeToken<SettledExtensionModel>() {}.type
                )
            }
            extensionBlock(jsonData)
        } else if (result.data.isSuccessful()) {
            //可能存在data直接不是实体对象，当成普通字符串使用 调用方自己断言具体类型
            successBlock(result.data.data)
        }
    }
}
