/*
 * Object exposed to WebView JavaScript that opens a given image in the image pager viewer, as a
 * one-item list with an empty first argument.
 */
package com.qualador.opt.optpublic.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.qualador.luban.goodspreview.GoodsViewPagerActivity

class HtmlJSInterface(val context: Context) {


    /**
     * 打开大图预览
     */
    @JavascriptInterface
    fun openImage(image: String) {
        val context = context
        // JavaScript interface calls arrive off the main thread, so the start is posted to the
        // decor view; a non-Activity context ignores the call.
        if (context is Activity) {
            context.window.decorView.post {
                val intent = Intent(context, GoodsViewPagerActivity::class.java)
                intent.putExtras(
                    GoodsViewPagerActivity.setArguments(
                        "",
                        listOf(image)
                    )
                )
                context.startActivity(intent)
            }
        }
    }

}
