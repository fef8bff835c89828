/*
 * A MediaController that hides itself and sets itself gone as soon as it is anchored.
 */
package com.qualador.opt.optpublic.home.studycenter.sysplayer

import android.content.Context
import android.view.View
import android.widget.MediaController

import com.qualador.framelibrary.extension.gone

class HidedMediaController(context: Context) : MediaController(context) {
    override fun setAnchorView(anchorView: View?) {
        super.setAnchorView(anchorView)
        hide()
        gone()
    }
}
