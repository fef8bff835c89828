/*
 * Standalone string helpers for display text and platform calls, sharing no state; the span and
 * masking helpers return null for null input.
 */
package com.qualador.opt.optpublic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

/**
 * 将普通文本构造成可变颜色超链接spannable
 */
fun buildLinkSpan(
    text: String?,
    color: Int = Color.parseColor("#3B79F7"),
    onLinkClick: ((View) -> Unit)? = null
): SpannableStringBuilder? {
    if (text == null) return null
    val builder = SpannableStringBuilder(text)
    // Exclusive bounds over the whole text mean characters inserted later at either end do not get
    // the span.
    builder.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            //去掉之前链接的下划线
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // With no callback, a click does nothing.
            onLinkClick?.invoke(widget)
        }
    }, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(
        ForegroundColorSpan(color),
        0,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

/**
 * 身份证等证件加密
 */
fun idSecret(str: String?): String? {
    if (str == null) return null
    //<=7 全部隐藏
    if (str.length <= 7) {
        // The length is kept, for example "12345" becomes "*****".
        val builder = StringBuilder()
        for (c in str) {
            builder.append("*")
        }
        return builder.toString()
    }
    //previous num
    val prefixNum = 3
    //last num
    val suffixNum = 4
    // For example, "ABCDEFGHIJ" becomes "ABC***GHIJ". Inputs of 7 characters or fewer are fully
    // masked above, so at least one character is masked here.
    val start = prefixNum
    val end = str.length - suffixNum
    var i = 0
    val builder = StringBuilder()
    for (c in str) {
        // i is tested before it is incremented, so index 0 is checked first; for 8 characters
        // start is 3 and end is 4, so "ABCDEFGH" becomes "ABC*EFGH".
        if (i++ in start until end) {
            builder.append("*")
        } else {
            builder.append(c)
        }
    }
    return builder.toString()
}

@SuppressLint("ObsoleteSdkInt")
fun String.file2uri(context: Context, file: File): Uri {
    // From API 24 a content Uri is built under the authority packageName plus ".provider", and
    // FileProvider throws if no provider with that authority is declared; older versions get a
    // file Uri.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // 设置适配
        FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            file
        )
    } else {
        Uri.fromFile(file)
    }
}

/**
 * @receiver The string which you want to convert to hex color.
 *
 * @return An integer value if the color be found in the string.
 *   Otherwise return null value.
 */
fun String?.hexColor(): Int? {
    // Null or empty input returns null without parsing, and the catch turns parseColor's exception
    // for an unrecognised string into null.
    if (this == null || this.isEmpty()) return null
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null;
    }
}

/**
 * 判断是否拥有该权限
 * */
fun String.hasPermission(context: Context): Boolean {
    // Asks whether this app's own package holds the permission named by the receiver.
    return context.packageManager.checkPermission(this, context.packageName) ==
            PackageManager.PERMISSION_GRANTED
}

fun <T> String.setSharedPreferenceValue(value: T) {
    // The receiver is the preference key, and a new OptSpEntry is created on each call.
    OptSpEntry<T>(this).put(value)
}

fun <T> String.getSharedPreferenceValue(default: T): T {
    // The type of default fixes T for the entry that is read.
    return OptSpEntry<T>(this).get(default)
}

/**
 * 手机号加密,隐藏倒数第5到第8位
 */
fun phoneNumberSecret(phoneNumber: String?): String? {

    if (phoneNumber == null) {
        return null
    }
    //<11 不加密
    if (phoneNumber.length < 11) {
        // Numbers shorter than 11 characters are returned unmasked.
        return phoneNumber
    }
    //kept digits at the end
    val suffixNum = 4
    //masked digits
    val prefixNum = 4
    // Masks the four characters from length-8 up to length-4, so "13812345678" becomes
    // "138****5678".
    val start = phoneNumber.length - (prefixNum * 2)
    val end = phoneNumber.length - suffixNum
    var i = 0
    val builder = StringBuilder()
    for (c in phoneNumber) {
        if (i++ in start until end) {
            builder.append("*")
        } else {
            builder.append(c)
        }
    }
    return builder.toString()

}
