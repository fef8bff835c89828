/*
 * Builds resized image URLs for Aliyun OSS and loads them into rounded image views with Glide.
 * loadImgOrVideo styles the view, appends an x-oss-process parameter via getUrlWithAliSuffix, then
 * passes the result through getResizeUrl. It loads with an error placeholder and caches all data
 * on disk. Integer inputs are treated as drawable resources and set directly.
 */
package com.qualador.opt.optpublic.utils

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.qualador.framelibrary.aider.image.GlideRoundTransform
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.optpublic.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView

object GlideFix {

    /**
     * 获取阿里云服务器的图片尺寸
     */

    private fun getResizeUrl(url: String?, iWidth: Int, iHeight: Int): String? {
        val builder = StringBuilder()
        builder.append(url)
        // Only http URLs whose host contains both oss and aliyuncs and whose path ends in a jpeg,
        // jpg or png extension get a resize query; others are returned unchanged.
        if (null != url && url.isNotEmpty() && url.startsWith("http")) {
            val uri = Uri.parse(url)
            var host = uri.host!!
            if (host.contains("oss")) {
                host = uri.host!!
                if (host.contains("aliyuncs")) {
                    if (url.endsWith(".jpeg") ||
                            url.endsWith(".jpg") ||
                            url.endsWith(".png") ) {
                        // x-oss-process=image/resize,w_50,h_50
                        builder.append("?x-oss-process=image/resize,")
                        builder.append("w_$iWidth,")
                        builder.append("h_$iHeight")
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     *  获取阿里云图片后缀
     */
    fun getUrlWithAliSuffix(url:String, imageView: ImageView):String{
        val dW = ScreenUtils.dip2px(105f)
        // Unmeasured views (size 0 before layout) fall back to 105dp, converted to pixels.
        val w = if (imageView.width <=0) dW else imageView.width
        val dH = ScreenUtils.dip2px( 105f)
        val h = if (imageView.height <=0) dH else imageView.height

        // Video URLs request a first-frame JPEG snapshot and other http URLs a fill-resize, e.g.
        // a.mp4 with a 200x100 view becomes
        // a.mp4?x-oss-process=video/snapshot,t_0,f_jpg,w_200,h_100,m_fast,ar_auto. An existing
        // query gets & instead of ?.
        val result = when{
            url.endsWith(".mp4") && url.startsWith("http")->{
                if (url.contains('?')) "$url&x-oss-process=video/snapshot,t_0,f_jpg,w_$w,h_$h,m_fast,ar_auto"
                else "$url?x-oss-process=video/snapshot,t_0,f_jpg,w_$w,h_$h,m_fast,ar_auto"
            }
            url.startsWith("http")->{
                if (url.contains('?')) "$url&x-oss-process=image/resize,m_fill,w_$w,h_$h,ar_auto"
                else "$url?x-oss-process=image/resize,m_fill,w_$w,h_$h,ar_auto"
            }

            else->url
        }

        Log.d("GlideFix","origin:$url -> new:$result")

        return result
    }

    /**
     * 加载 链接或图片 视频取第一帧
     */
    fun loadImgOrVideo(activity: Activity, obj: Any?, imageView: RoundedImageView) {
        // Null input and types other than String or Int load nothing.
        if (null == obj) return
        if (obj is String) {
            // 加载网络图片

            imageView.borderWidth = 1f
            imageView.cornerRadius = 4f
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val newUrl = getUrlWithAliSuffix(obj,imageView)
            val requestOptions = getErrorRequestOptions(R.drawable.place_holder)
                .transform(CenterCrop(), GlideRoundTransform(activity, 4))
            Glide.with(activity)
                .load(getResizeUrl(newUrl,imageView.width,imageView.height))
                .apply(requestOptions)
                .into(imageView)
        } else if (obj is Int) {
            // 加载本地图片
            imageView.setImageResource(obj)
        }
    }


    private fun getErrorRequestOptions(@DrawableRes resourceId: Int): RequestOptions {
        return RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(resourceId)
    }
}
