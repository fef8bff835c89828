/*
 * Callback interface with a Long count notification and a no-argument finish notification.
 */
package com.qualador.opt.optpublic.common

interface OnCountListener {
    fun onCount(count: Long)
    fun onFinish()
}
