/*
 * A full-screen, transparent dialog that tells the user how many items await auction, with a close
 * button and an action button. The action button dismisses the dialog first and then runs
 * shangPaiClick with the tapped view. setCancelable(false) keeps back presses and outside taps
 * from closing it.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.span.CenterRelativeSizeSpan
import com.qualador.pjt.resource.extension.setSpannableSb

class WaitShangpaiTipDialog(context: Context, val total:Int=0, val shangPaiClick:(View)->Unit): Dialog(context, R.style.dialogTransparent){
    /**
     * 全屏
     */
    private fun setFullScreen() {
        val attrs = window?.attributes
        if (attrs != null) {
            attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (attrs != null) {
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.setAttributes(attrs)

        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wait_shangpai_tip)

        findViewById<View>(R.id.close_wait_shangpai_btn).setOnClickListener {
            dismiss()
        }

        val tvTip = findViewById<TextView>(R.id.wait_shangpai_tip_num_tv)
        // Builds a two-line message with total embedded and passes total's digits as the part to
        // style, using a size-37 centred span with 4dp spacing. With total 0, the digit 0 is the
        // part styled.
        tvTip.setSpannableSb(CenterRelativeSizeSpan(37, 4f.dp2px().toInt()), "您共有${total}件\n物品待上拍",total.toString())

        findViewById<View>(R.id.shangpai_btn).setOnClickListener {
            dismiss()
            shangPaiClick(it)
        }
        setFullScreen()
        setCancelable(false)
    }
}
