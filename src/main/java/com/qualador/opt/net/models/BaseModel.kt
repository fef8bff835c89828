/*
 * Adds a typed data payload to the inherited code and message.
 */
package com.qualador.opt.net.models

import androidx.annotation.Keep

@Keep
open class BaseModel<T>(
    val data: T
) : SuperBaseModel() {

}
