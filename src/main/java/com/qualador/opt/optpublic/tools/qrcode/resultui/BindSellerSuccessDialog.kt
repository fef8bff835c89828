/*
 * Shows a centred success dialog that spans the full screen width and has a transparent window
 * background, so only the inflated layout is visible. The OK button is the only control that
 * dismisses it.
 */
package com.qualador.opt.optpublic.tools.qrcode.resultui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.optpublic.R

class BindSellerSuccessDialog(context: Context) : Dialog(context) {

    private fun setFullScreen() {
        window!!.setGravity(Gravity.CENTER)
        // The width set by setLayout is replaced just below by the screen width in pixels.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val width = ScreenUtils.getScreenWidth()
        val params = window!!.attributes
        params.width = width
        window!!.attributes = params
        // Replacing the default dialog frame lets the layout's own background show at the edges.
        window!!.setBackgroundDrawableResource(R.drawable.bg_transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bind_seller_success)

        setFullScreen()

        findViewById<View>(R.id.ok_btn).setOnClickListener {
            dismiss()
        }

        // Only touches outside are blocked, and the back key can still cancel because
        // setCancelable is left at its default.
        setCanceledOnTouchOutside(false)
    }
}
