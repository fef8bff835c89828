/*
 * Data-class request body for changing a phone number: a top-level code plus a nested model with
 * captcha, merchant id and new number.
 */
package com.qualador.opt.optpublic.setting.personinfo

import androidx.annotation.Keep

@Keep
data class ChangePhoneModel(var code: String = "",//手机验证码
                            var model: Model = Model()) {
    @Keep
    data class Model(var captcha: String = "",//手机号验证码
                     var merchantId: Int? = null,//商户id
                     var newPhoneNum: String = "" //新手机号
    )
}
