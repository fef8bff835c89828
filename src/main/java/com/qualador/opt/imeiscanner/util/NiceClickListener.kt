/*
 * Forwards a click to onNiceClick only when more than 1000 ms have passed since the previous
 * click; otherwise the click goes to onDuplicateClick.
 */
package com.qualador.opt.imeiscanner.util

import android.view.View

abstract class NiceClickListener: View.OnClickListener {

    companion object

    private var lastedClickStamp: Long = 0

    fun onDuplicateClick(view: View?) {

    }

    abstract fun onNiceClick(view: View?)

    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        if (now - lastedClickStamp > 1000) {
            onNiceClick(view)
        } else {
            onDuplicateClick(view)
        }
        // The stamp is updated on every click, so clicks at 0, 600 and 1300 ms fire only the first
        // one.
        lastedClickStamp = now
    }
}
