/*
 * Single-method callback contract, with no arguments and no result, for a message notification
 * click.
 */
package com.qualador.opt.optpublic.home.main.mine

interface OnMessageNotificationClickListener {
    fun onMessageNotificationClick()
}
