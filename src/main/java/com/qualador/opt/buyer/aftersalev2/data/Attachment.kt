/*
 * Describes one file by code, name and path, each defaulting empty.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class Attachment(
    val fileCode: String = "",
    val fileName: String = "",
    val filePath: String = "",
)
