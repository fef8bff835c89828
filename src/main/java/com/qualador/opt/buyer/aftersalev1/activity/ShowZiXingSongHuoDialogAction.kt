/*
 * Callback that calls submit(true) on the given detail activity.
 */
package com.qualador.opt.buyer.aftersalev1.activity

internal class ShowZiXingSongHuoDialogAction(
    private val activity: ReturnGoodsDetailActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.submit(true)
    }

}
