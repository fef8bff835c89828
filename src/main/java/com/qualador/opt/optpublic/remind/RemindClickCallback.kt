/*
 * Gives a caller a single no-argument hook, onRemindClick, which OperationCenterRemindParam can
 * carry as its clickCallback.
 */
package com.qualador.opt.optpublic.remind

interface RemindClickCallback {
    fun onRemindClick()
}
