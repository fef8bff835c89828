/*
 * Toast strategy returning one settable duration for every text, Toast.LENGTH_LONG until
 * setToastDuration changes it.
 */
package com.qualador.framelibrary.utils.toast

import android.widget.Toast

import com.hjq.toast.ToastStrategy

class DurationToastStrategy : ToastStrategy() {

    private var toastDuration = Toast.LENGTH_LONG

    override fun getToastDuration(text: CharSequence?): Int {
        return toastDuration
    }

    fun setToastDuration(toastDuration: Int) {
        this.toastDuration = toastDuration
    }
}
