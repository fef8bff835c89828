/*
 * Launches the caller-built intent unchanged and reads back the ReturnRNResponse stored under
 * "result" without checking the result code. A missing intent or extra gives null.
 */
package com.qualador.opt.udesk.ticketselect

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object TicketSelectContract : ActivityResultContract<Intent, ReturnRNResponse?>() {
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?): ReturnRNResponse? =
        intent?.getParcelableExtra("result")
}
