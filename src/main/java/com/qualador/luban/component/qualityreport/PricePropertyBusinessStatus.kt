/*
 * Lists the check states of a price property, each mapped to its own drawable icon.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep
import com.qualador.luban.R

@Keep
enum class PricePropertyBusinessStatus {
    check_normmal_green, check_abnormal_orange, none_check, finish_check_red, finish_check_grey;


    /**
     * The when has no else branch, so adding a constant stops compilation until it gets an icon.
     */
    fun getIconResource() = when (this) {
        check_normmal_green -> R.drawable.quality_report_view_normal_icon
        check_abnormal_orange -> R.drawable.quality_report_view_error_icon
        none_check -> R.drawable.quality_report_view_none_icon
        finish_check_red -> R.drawable.quality_report_stop_check
        finish_check_grey -> R.drawable.quality_report_stop_check_no
    }
}
