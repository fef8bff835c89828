/*
 * Describes one inspection picture; every field is a nullable string, and
 * InspectionReport.pictures holds a list of these.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class InspectionPicture(
    val imageType: String?,
    val ppn: String?,
    val ppv: String?,
    val picture: String?,
    val remark: String?,
    val type: String?
)
