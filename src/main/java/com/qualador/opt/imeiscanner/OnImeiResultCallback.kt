/*
 * Interface through which capture pages hand a recognised IMEI and its type to their host.
 */
package com.qualador.opt.imeiscanner

interface OnImeiResultCallback {
    fun onImeiResult(type: Int, imei: String)
}
