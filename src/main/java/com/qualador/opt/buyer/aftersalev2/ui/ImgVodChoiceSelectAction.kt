/*
 * Function object that forwards the select choice to the owning fragment's select wrapper.
 */
package com.qualador.opt.buyer.aftersalev2.ui

internal class ImgVodChoiceSelectAction(private val owner: ReApplyAfterSaleNextFragment) : () -> Unit {

    override fun invoke() {
        owner.imgVodChoiceSelectWrapper()
    }
}
