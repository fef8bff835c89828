/*
 * Bubble content showing a CharSequence tip in adapter_bubblle_tip, so spans in styled text are
 * kept; the optional listener goes on the tip's text view.
 */
package com.qualador.pjt.bubbleview.tips

import android.content.Context
import android.view.View
import android.widget.TextView
import com.qualador.pjt.bubbleview.R

class BubbleTextAdapter(
    val tip: CharSequence,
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
