/*
 * Request body binding deviceKey to a JPush key; deviceType defaults to 1.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class AflJPushBindReq(val deviceKey: String, val jpushKey: String, val deviceType: Int = 1)
