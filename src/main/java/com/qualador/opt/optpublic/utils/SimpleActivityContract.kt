/*
 * Activity result contract that launches a caller-built Intent as it is and returns the raw result
 * code and data intent wrapped in an ActivityResult.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class SimpleActivityContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    /**
     * The input is already a complete Intent, so the context is not needed.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }
}
