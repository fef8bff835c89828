/*
 * Pairs a file code with a file path; both are required non-null strings with no defaults.
 */
package com.qualador.opt.net.model.qualification

import androidx.annotation.Keep

@Keep
data class QualificationUploadModel(
    val fileCode: String,
    val filePath: String,
)
