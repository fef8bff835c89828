/*
 * Builds text with a small trailing icon that Glide loads from a URL. The result is delivered
 * asynchronously through a callback, and getIconText itself returns nothing. The callback runs
 * from Glide's target, with the original text on failure or a spannable on success. getPlainText
 * only converts any CharSequence to a String.
 */
package com.qualador.opt.optpublic.categoryfilter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import com.qualador.luban.kernel.utils.dp2px
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object CategoryFilterUtils {

    /**
     * 获取带图标的文本，结果通过 callback 返回；图标加载失败时返回原文本
     */
    fun getIconText(
        context: Context,
        str: CharSequence,
        url: String,
        callback: (CharSequence) -> Unit
    ) {
        Glide.with(context).load(url).into(object : SimpleTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(str)
            }

            override fun onResourceReady(
                drawable: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The icon is fixed at 16dp square, converted to pixels for the drawable bounds.
                val px = dp2px(16f).toInt()
                // "[icon]" 占位文本被替换为图标
                val builder: Spannable = SpannableString("$str [icon]")
                drawable.setBounds(0, 0, px, px)
                builder.setSpan(
                    ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER),
                    (str.length) + 1,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                callback(builder)
            }
        })
    }

    /**
     * 获取纯文本
     */
    fun getPlainText(text: CharSequence): String {
        return text.toString()
    }
}
