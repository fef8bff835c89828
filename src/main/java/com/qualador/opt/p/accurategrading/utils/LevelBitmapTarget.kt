/*
 * A Glide target fills a placeholder LevelListDrawable once its bitmap has loaded. It adds the
 * bitmap as level 1 and scales it to the screen width while keeping its aspect ratio. Then it
 * makes the TextView lay out its HTML text again so the image shows at its new size.
 */
package com.qualador.opt.p.accurategrading.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.widget.TextView
import com.qualador.framelibrary.utils.ScreenUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LevelBitmapTarget(
    private val context: Context,
    private val levelListDrawable: LevelListDrawable,
    private val tv: TextView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = BitmapDrawable(context.resources, resource)
        levelListDrawable.addLevel(1, 1, bitmap)
        // For example, a 400x200 bitmap gives a ratio of 0.5, so on a 1080-pixel-wide screen the
        // bounds become 1080x540.
        val ratio = resource.height.toDouble() / resource.width
        val screenWidth = ScreenUtils.getScreenWidth()
        levelListDrawable.setBounds(0, 0, screenWidth, (screenWidth * ratio).toInt())
        // Until this point the drawable is at level 0, which matches no entry, so it draws
        // nothing.
        levelListDrawable.level = 1
        tv.invalidate()
        // Setting the text again makes the layout measure the image span with its new bounds;
        // invalidate alone only redraws the old size.
        tv.text = tv.text
    }

    /**
     * Nothing is released here, so the drawable keeps its bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
