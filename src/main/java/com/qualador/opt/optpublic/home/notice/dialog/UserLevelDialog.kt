/*
 * A transparent dialog shows a background image with HTML text laid over it in a WebView, and both
 * stay invisible until the image loads. show preloads the image, then binds it to ivBg, and only
 * on success reveals both views and loads the HTML. Tapping the image opens url, notifies the
 * optional listener and dismisses the dialog.
 */
package com.qualador.opt.optpublic.home.notice.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.imageloader.load
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.UserLevelDialogBinding
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

class UserLevelDialog constructor(
    context: Context,
    val imageUrl: String?,
    val url: String?,
    val html: String?
) : Dialog(
    context,
    R.style.dialogTransparent
) {

    /**
     * Lazy, but first read in init, so the layout is inflated at construction.
     */
    private val viewBinding by lazy { UserLevelDialogBinding.inflate(LayoutInflater.from(context)) }
    private var onClickListener: View.OnClickListener? = null

    init {
        setContentView(viewBinding.root)

        viewBinding.ivBg.setOnClickListener {
            url?.asUri()?.launch()
            onClickListener?.onClick(it)
            dismiss()
        }

        // Both stay hidden until the image load in show succeeds.
        viewBinding.ivBg.visibility = View.INVISIBLE
        viewBinding.webView.visibility = View.INVISIBLE
    }

    /**
     * Wraps the fragment in a page with a fixed device-width viewport and no paragraph margins; a
     * null html is inserted as the text null.
     */
    private fun fullHtml(s: String?) = """
        <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no">
                <style>p{margin:0}</style>
            </head>
            <body>
                $s
                <style type="text/css"></style>
            </body>
            <script type="text/javascript"></script>
        </html>
        """

    fun setOnClickListener(listener: View.OnClickListener? = null) {
        onClickListener = listener
    }

    override fun show() {
        GlideImageLoader.preloadImage(context, imageUrl) {
            viewBinding.ivBg.load(imageUrl) {
                this.requestListener {
                    onSuccess {
                        viewBinding.ivBg.visibility = View.VISIBLE
                        viewBinding.webView.visibility = View.VISIBLE
                        /* 设置背景透明 */
                        viewBinding.webView.setBackgroundColor(Color.TRANSPARENT)
                        /* 使用软件绘制 */
                        viewBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        // 加载 HTML 内容
                        viewBinding.webView.loadDataWithBaseURL(null, fullHtml(html), "text/html", "UTF-8", null);
                    }
                }
            }
            // Called from the preloadImage callback, so the dialog appears only when that callback
            // fires, possibly before the ivBg load succeeds.
            super.show()
        }
    }
}
