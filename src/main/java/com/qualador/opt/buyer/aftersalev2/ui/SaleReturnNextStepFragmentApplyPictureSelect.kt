/*
 * A no-argument callback that, when invoked, starts the fragment's select flow through
 * imgVodChoiceSelectWrapper.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class SaleReturnNextStepFragmentApplyPictureSelect(private val fragment: SaleReturnNextStepFragment) :
    Function0<Unit> {
    /**
     * 选择图片或视频
     */
    override fun invoke() {
        fragment.imgVodChoiceSelectWrapper()
    }
}
