/*
 * Declares one method taking product identifiers and an onFinish callback.
 */
package com.qualador.opt

interface IThreeStepFinishTrack {
    fun trackInquiryFinish(
        productId: Long,
        modelId: Long,
        productConditionId: String,
        onFinish: () -> Unit
    )
}
