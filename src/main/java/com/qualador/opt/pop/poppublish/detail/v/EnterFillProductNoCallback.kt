/*
 * A callback that takes a YunPersonnelModel and passes it straight to the activity's
 * enterFillProductNo; its only state is the activity reference.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.pop.poppublish.net.YunPersonnelModel

internal class EnterFillProductNoCallback(private val activity: PopFillProductDetailInfoV2Activity): Function1<YunPersonnelModel, Unit> {

    override fun invoke(personnel: YunPersonnelModel) {
        activity.enterFillProductNo(personnel)
    }
}
