/*
 * OK-button listener for bubble tips that only dismisses the tip it is given.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.view.View
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.OnOkClickLisetner

class SwitchPriceGuideOkListener : OnOkClickLisetner {
    override fun onClickOk(view: View, bubbleTips: BubbleTips) {
        bubbleTips.dismiss()
    }
}
