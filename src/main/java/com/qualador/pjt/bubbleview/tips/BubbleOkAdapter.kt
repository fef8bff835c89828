/*
 * Bubble content with a message, an underlined confirm button and an optional icon, all filled
 * from the popwindow_tips_ok layout when onCreate runs.
 */
package com.qualador.pjt.bubbleview.tips

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualador.pjt.bubbleview.R

class BubbleOkAdapter(
    private val icon: Int = 0,
    private val msg: String,
    private val ok: String = "我知道了",
    private val OkClickListener: View.OnClickListener? = null
) : BubbleAdapter() {

    /**
     * These lazy lookups read view, so the first access must come after setContentView; onCreate
     * is where that happens.
     */
    val msgTv by lazy { findViewById<TextView>(R.id.tips_tv) }
    val OKBtn by lazy { findViewById<TextView>(R.id.tips_ok) }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        setContentView(R.layout.popwindow_tips_ok)
        msgTv.text = msg

        OKBtn.apply {
            text = ok
            setOnClickListener(OkClickListener)
            // Underline is added to the existing paint flags.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }
        findViewById<ImageView>(R.id.bubble_tip_icon_imgv).apply {
            // An icon of 0 means none, and the image view is set to GONE so it takes no space.
            if (icon != 0) {
                setImageResource(icon)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
