/*
 * Holds picture and video remarks, both empty by default, and an attachment list that starts
 * empty.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class AfterSaleSampleModel(
    var picRemark: String? = "",
    var videoRemark: String? = "",
    var attachments: MutableList<String> = mutableListOf()
)
