/*
 * A no-argument callback that, when invoked, starts the fragment's capture flow through
 * imgVodChoiceCaptureWrapper.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class SaleReturnNextStepFragmentApplyPictureCapture(private val fragment: SaleReturnNextStepFragment) :
    Function0<Unit> {
    /**
     * 拍照录制
     */
    override fun invoke() {
        fragment.imgVodChoiceCaptureWrapper()
    }
}
