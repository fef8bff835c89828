/*
 * Confirm-button callback that receives the clicked view and the BubbleTips showing it.
 */
package com.qualador.pjt.bubbleview.tips

import android.view.View

fun interface OnOkClickLisetner {
    fun onClickOk(view: View, popWindow: BubbleTips)
}
