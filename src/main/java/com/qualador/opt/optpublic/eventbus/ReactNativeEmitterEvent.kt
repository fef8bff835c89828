/*
 * Kept data class event with an emitter string and optional parameter.
 */
package com.qualador.opt.optpublic.eventbus

import androidx.annotation.Keep

@Keep
data class ReactNativeEmitterEvent(
        val emitterString: String,
        val emitterParam: String = ""
)
