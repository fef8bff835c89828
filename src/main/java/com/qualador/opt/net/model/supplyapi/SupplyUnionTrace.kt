/*
 * Trace entry model whose helpers look up its optional key-value context and split operateDt into
 * date and time text. getDateStr and getTimeStr each parse operateDt with the full date-time
 * pattern, then reformat it with a shorter one. Both return an empty string when the value is null
 * or does not parse.
 */
package com.qualador.opt.net.model.supplyapi

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class SupplyUnionTrace(
    val detailType: Int? = null,
    val displayMsg: String? = null,
    val operateDt: String? = null,
    val operationType: Int? = null,
    val remark: String? = null,
    val context: List<TraceContext>? = null
) {
    /**
     * Returns the first matching entry's value, or null when context is null or holds no match.
     */
    fun getContextValue(key: String): String? {
        return context?.find { it.key == key }?.value
    }

    fun getDateStr(): String {
        operateDt ?: return ""
        // Any parse exception becomes null here, so malformed text gives an empty string instead
        // of throwing.
        val date = SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).let {
            try {
                it.parse(operateDt)
            } catch (ignore: Exception) {
                null
            }
        } ?: return ""
        return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date)
    }

    fun getTimeStr(): String {
        operateDt ?: return ""
        val date = SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).let {
            try {
                it.parse(operateDt)
            } catch (ignore: Exception) {
                null
            }
        } ?: return ""
        return SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(date)
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val TIME_FORMAT = "HH:mm:ss"
    }
}
