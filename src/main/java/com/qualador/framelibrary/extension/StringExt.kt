/*
 * String helpers for copying to the clipboard, null or blank checks, numeric checks with regexes,
 * URL encoding, and parsing a date string into epoch milliseconds.
 */
package com.qualador.framelibrary.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.qualador.framelibrary.utils.ToastUtils

import java.net.URLEncoder
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * A null context does nothing. Success and failure are both reported with a toast.
 */
fun String.clipboard(context: Context?){
    context?.let {
        try {
            val cm: ClipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("text", this))
            ToastUtils.showToast("已成功复制到剪贴板")
        }catch (e:Exception){
            ToastUtils.showToast("复制失败")
        }
    }
}

fun String?.isNotNullOrBlank(): Boolean {
    return !this.isNullOrBlank()
}

fun String.isNumeric(): Boolean {
    return if (isBlank()) {
        false
    } else {
        // This allows only an optional minus sign and digits: "-12" matches, while "+12" and "1.5"
        // do not.
        val pattern = Pattern.compile("^-?\\d+$")
        pattern.matcher(this).matches()
    }
}

fun String.isNumericDecimal(): Boolean {
    return if (isBlank()) {
        false
    } else {
        // The sign may be + or -. A fraction needs digits on both sides, so "1.5" matches but "1."
        // and ".5" do not.
        val pattern = Pattern.compile("^[-\\+]?\\d+(\\.\\d+)?$")
        pattern.matcher(this).matches()
    }
}

/**
 * String.byte(UTF-8) 转成 UTF-8
 */
fun String.urlEncoded(): String {
    return try {
        // The text passes through the default charset and is then percent-encoded as UTF-8.
        // URLEncoder turns spaces into "+".
        URLEncoder.encode(String(this.toByteArray(), Charset.defaultCharset()), "UTF-8")
    } catch (e: Exception) {
        ""
    }
}

/**
 * 时间字符串转 时间戳  默认格式yyyy-MM-dd HH:mm:ss  用法  var blogCreatedTime = "2019-01-01 10:10:10".toTimestamp()
 */
@Throws(ParseException::class)
fun String.toTimestamp(format: String = "yyyy-MM-dd HH:mm:ss"): Long {
    val sdf = SimpleDateFormat(format,Locale.getDefault())
    // Parsing uses the default locale and time zone. It throws ParseException when the text does
    // not fit the pattern.
    return  sdf.parse(this).time
}
