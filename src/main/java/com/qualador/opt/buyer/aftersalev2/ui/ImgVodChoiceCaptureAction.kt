/*
 * Function object that forwards the capture choice to the owning fragment's capture wrapper.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class ImgVodChoiceCaptureAction(private val owner: ReApplyAfterSaleNextFragment) : () -> Unit {

    override fun invoke() {
        owner.imgVodChoiceCaptureWrapper()
    }
}
