/*
 * Wraps a single pay URL string as a read-only property.
 */
package com.qualador.opt.rnmodules.model

class UrlModel(payUrl: String) {

    val payUrl = payUrl

}
