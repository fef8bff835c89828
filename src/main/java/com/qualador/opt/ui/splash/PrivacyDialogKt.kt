/*
 * Wraps buildLinkSpan so that tapping the text opens webUrl through an ACTION_VIEW intent, with
 * webTitle passed as EXTRA_TITLE, using a fixed default link color.
 */
@file:JvmName("PrivacyDialogKt")

package com.qualador.opt.ui.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder

import com.qualador.opt.optpublic.utils.buildLinkSpan

fun buildAppWebLinkSpan(
    text: String?,
    context: Context,
    webUrl: String,
    webTitle: String?=null,
    color: Int = Color.parseColor("#1DB6F0")
): SpannableStringBuilder? {
    return buildLinkSpan(text, color = color) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).apply {
            putExtra(Intent.EXTRA_TITLE,webTitle)
        })
    }
}
