/*
 * Groups inspection audit reasons under an optional tag with an optional example file; the outer
 * fields default to null.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class InspectionAuditReason(
    val exampleFile: ExampleFile? = null,
    val reasonGroupTag: String? = null,
    val reasons: List<Reason>? = null
) {
    /**
     * The string fields default to empty but can still be null; exampleFileType is the only
     * non-nullable field here.
     */
    @Keep
    class ExampleFile(
        val exampleFile: String? = "",
        val exampleFileName: String? = "",
        val exampleFileType: Int = 0
    ) {
        companion object
    }

    @Keep
    class Reason(
        val ppnName: String? = "",
        val ppvDescription: String? = "",
        val ppvName: String? = "",
        val remark: String? = ""
    )
}
