/*
 * Supplies a tip bubble's content: a message, an underlined confirm label wired to an optional
 * click listener, and an icon shown only when a drawable id is given. All views are filled in
 * onCreate after the layout has been set.
 */
package com.qualador.opt.pop.delivery.ui.component

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.qualador.pjt.bubbleview.R
import com.qualador.pjt.bubbleview.tips.BubbleAdapter

class BubbleOkAdapter(
    @DrawableRes private val icon: Int = 0 ,
    private val msg: String,
    private val ok: String = "我知道了",
    private val OkClickListener : View.OnClickListener? = null
) : BubbleAdapter() {

    /**
     * These lazy lookups resolve on first use, so they must not be read before setContentView runs
     * in onCreate.
     */
    val msgTv by lazy { findViewById<TextView>(R.id.tips_tv) }
    val OKBtn by lazy { findViewById<TextView>(R.id.tips_ok) }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        setContentView(R.layout.popwindow_tips_ok)
        msgTv.text = msg
        OKBtn.text = ok
        OKBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        OKBtn.setOnClickListener(OkClickListener)

        val iconIv = findViewById<ImageView>(R.id.bubble_tip_icon_imgv)
        if (icon == 0){
            iconIv.visibility = View.GONE
        }else{
            iconIv.setImageResource(icon)
            iconIv.visibility = View.VISIBLE
        }

    }

}
