/*
 * Payload of the accept call: string parameters, whose values may be null.
 */
package com.qualador.opt.optpublic.web.jdpay

import androidx.annotation.Keep

@Keep
data class NPayAcceptResp(val params: Map<String, String?>)
