/*
 * Lets page script open one image in GoodsViewPagerActivity. JavascriptInterface methods run off
 * the main thread, so the activity start is posted to the activity's decor view. A context that is
 * not an Activity ignores the call.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.qualador.luban.goodspreview.GoodsViewPagerActivity

class HtmlJSInterface(val context: Context) {
    @JavascriptInterface
    fun openImage(image: String) {
        if (context !is Activity) return

        context.window.decorView.post {
            val intent = Intent(context, GoodsViewPagerActivity::class.java)
            intent.putExtras(GoodsViewPagerActivity.setArguments("", listOf(image)))
            context.startActivity(intent)
        }
    }
}
