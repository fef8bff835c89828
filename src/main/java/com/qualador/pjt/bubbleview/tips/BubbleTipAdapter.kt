/*
 * Same layout and listener handling as the text adapter, but the tip is a plain String; onCreate
 * inflates adapter_bubblle_tip and sets both on bubble_tip_tv.
 */
package com.qualador.pjt.bubbleview.tips

import android.content.Context
import android.view.View
import android.widget.TextView
import com.qualador.pjt.bubbleview.R

/**
 * tip adapter
 * @param tip tip msg
 * @param onClick click listener
 */
class BubbleTipAdapter(
    val tip: String,
    val onClick: View.OnClickListener?=null
) : BubbleAdapter() {
    override fun onCreate(context: Context) {
        super.onCreate(context)
        setContentView(R.layout.adapter_bubblle_tip)
        findViewById<TextView>(R.id.bubble_tip_tv).apply {
            text = tip
            setOnClickListener (onClick)
        }
    }
}
