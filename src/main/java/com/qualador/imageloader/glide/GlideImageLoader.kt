/*
 * Wraps Glide so callers can load images into an ImageView described by an ImageOptions object,
 * and adds helpers for preloading, pausing and resuming requests, clearing caches and downloading
 * a copy into app storage. The main path is loadImage, which may defer to the view's message queue
 * and then calls load. load picks a RequestManager through glideRequests and rewrites OSS URLs. It
 * then maps each option onto one RequestBuilder and starts it into a GlideImageViewTarget. A
 * progress listener is registered in ProgressManager under the same final URL string handed to
 * that target, so the two keys match.
 */
package com.qualador.imageloader.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.qualador.imageloader.R
import com.qualador.imageloader.core.ImageOptions
import com.qualador.imageloader.glide.progress.GlideImageViewTarget
import com.qualador.imageloader.glide.progress.ProgressManager
import com.qualador.imageloader.glide.transformation.BlurTransformation
import com.qualador.imageloader.glide.transformation.BorderTransformation
import com.qualador.imageloader.glide.transformation.CircleWithBorderTransformation
import com.qualador.imageloader.glide.transformation.GrayscaleTransformation
import com.qualador.imageloader.glide.transformation.RoundedCornersTransformation
import com.qualador.imageloader.util.OSSUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GlideImageLoader {
    /**
     * Follows the ContextWrapper chain through baseContext until it reaches an Activity, returning
     * null when the chain ends elsewhere, for example at the application context; a
     * ContextThemeWrapper around an Activity resolves after one step.
     */
    private fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> {
                findActivity(context.baseContext)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 获取不同Context的Glide
     */
    @JvmStatic
    fun glideRequests(context: Any?): RequestManager? {
        // Branch order matters: FragmentActivity is tested before Activity because it is one. A
        // destroyed activity falls back to the application context, so the load is not tied to a
        // finished lifecycle.
        return when (context) {
            is FragmentActivity -> {
                if (!context.isDestroyed) Glide.with(context) else Glide.with(context.applicationContext)
            }
            is Activity -> {
                if (!context.isDestroyed) Glide.with(context) else Glide.with(context.applicationContext)
            }
            is Fragment -> {
                Glide.with(context)
            }
            is androidx.fragment.app.Fragment -> {
                Glide.with(context)
            }
            is View -> {
                // A view is bound to its own lifecycle only when a live hosting activity is found;
                // otherwise the application context is used.
                findActivity(context.context)?.let {
                    if (!it.isDestroyed) Glide.with(context) else Glide.with(context.context.applicationContext)
                } ?: Glide.with(context.context.applicationContext)
            }
            is Context -> {
                Glide.with(context.applicationContext)
            }
            else -> {
                // Any other type, null included, throws, so callers must pass an Activity,
                // Fragment, View or Context.
                throw RuntimeException("not support")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun load(options: ImageOptions) {
        // With no context, nothing is loaded or preloaded.
        if (options.context == null) {
            return
        }
        val requestManager = glideRequests(options.context) ?: return
        val imageView = options.imageView

        // Only OSS URLs are rewritten; any other res is passed to Glide unchanged.
        var url = options.res
        // OSS缩放
        if (OSSUtils.isOSSImageUrl(options.res)) {
            // width和height任意一个不为-1时，ossUrlResize就不走了
            if (options.ossUrlWidth != -1 || options.ossUrlHeight != -1) {
                url = OSSUtils.ossUrlResize(url.toString(), options.ossUrlWidth, options.ossUrlHeight)
            } else if (options.ossUrlResize && imageView != null) {
                // View width and height are 0 before layout; loadImage posts the load to the
                // view's queue when OSSUtils.isOSSResizeByView(options) holds.
                url = OSSUtils.ossUrlResize(url.toString(), imageView.width, imageView.height)
            }
            // Resize, WebP and crop are applied in that order, each one to the string produced by
            // the step before.
            if (options.ossFormatWebp) {
                url = OSSUtils.ossUrlFormatWebp(url.toString())
            }
            if (options.ossUrlCropWidth > 0 || options.ossUrlCropHeight > 0 || options.ossUrlCropPoint != null) {
                url = OSSUtils.ossUrlCrop(url.toString(), options.ossUrlCropWidth, options.ossUrlCropHeight, options.ossUrlCropPoint)
            }
            // Stores the rewritten URL back into the caller's options object.
            options.res = url
        }

        // Without a target view, only Glide's caches are warmed; none of the display options or
        // listeners below apply.
        if (imageView == null) {
            requestManager.load(url).preload()
            return
        }

        val builder = requestManager.load(url)
        // 设置缩略图，先加载缩略图，再加载全图
        // 优先级thumbnailBuilder > thumbnailUrl > thumbnailScaleSize
        if (options.thumbnail > 0F) {
            // A float thumbnail loads the same URL at that fraction of the full size, e.g. 0.1
            // gives a tenth.
            builder.thumbnail(options.thumbnail)
        }
        if (options.thumbnailUrl != null) {
            builder.thumbnail(requestManager.load(options.thumbnailUrl))
        }
        options.thumbnailBuilder?.let {
            builder.thumbnail(it.invoke(requestManager))
        }

        // 本地图片缓存策略
        when (options.diskCacheStrategy) {
            ImageOptions.DiskCache.ALL -> DiskCacheStrategy.ALL
            ImageOptions.DiskCache.NONE -> DiskCacheStrategy.NONE
            ImageOptions.DiskCache.RESOURCE -> DiskCacheStrategy.RESOURCE
            ImageOptions.DiskCache.DATA -> DiskCacheStrategy.DATA
            ImageOptions.DiskCache.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
        }.let {
            builder.diskCacheStrategy(it)
        }

        // 设置加载优先级
        when (options.priority) {
            ImageOptions.LoadPriority.LOW -> Priority.LOW
            ImageOptions.LoadPriority.NORMAL -> Priority.NORMAL
            ImageOptions.LoadPriority.HIGH -> Priority.HIGH
            ImageOptions.LoadPriority.IMMEDIATE -> Priority.IMMEDIATE
        }.let {
            builder.priority(it)
        }

        // 设置跳过内存缓存
        builder.skipMemoryCache(options.skipMemoryCache)

        // 占位图
        if (options.placeHolderDrawable != null) {
            builder.placeholder(options.placeHolderDrawable)
        }
        // A resource id of 0 means unset; when both a drawable and an id are given, the id call is
        // made last.
        if (options.placeHolderResId != 0) {
            builder.placeholder(options.placeHolderResId)
        }

        // 错误图
        if (options.errorDrawable != null) {
            builder.error(options.errorDrawable)
        }
        if (options.errorResId != 0) {
            builder.error(options.errorResId)
        }
        if (options.errorDrawable != null) {
            builder.error(options.errorDrawable)
        }

        // 加载内容为空时显示的图片（地址为null）
        if (options.fallbackResId != 0) {
            builder.fallback(options.fallbackResId)
        }
        if (options.fallbackDrawable != null) {
            builder.fallback(options.fallbackDrawable)
        }

        // 设置大小
        options.size?.let {
            builder.override(it.width, it.height)
        }

        // 设置颜色模式
        val format = when (options.format) {
            Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
            Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
            else -> DecodeFormat.DEFAULT
        }
        builder.format(format)


        // 设置动画
        if (!options.isAnim) {
            builder.dontAnimate()
        }
        if (options.isCrossFade) {
            builder.transition(
                DrawableTransitionOptions().transition(
                    R.anim.fade_in
                )
            )
        }

        // 图片缩放
        if (options.centerCrop) {
            builder.centerCrop()
        }
        if (options.isFitCenter) {
            builder.fitCenter()
        }

        // Every collected transformation is applied in one transform call in list order: circle or
        // border, then crop and rounded corners, blur, grayscale, and finally the caller's own.
        val transformations = mutableListOf<Transformation<Bitmap>>()
        // 圆形图片
        if (options.isCircle || options.borderWidth > 0) {
            // A circle takes the border into its own transformation; a plain border is used only
            // when isCircle is false.
            if (options.isCircle) {
                transformations.add(CircleWithBorderTransformation(options.borderWidth, options.borderColor))
            } else {
                transformations.add(BorderTransformation(options.borderWidth, options.borderColor))
            }
        }
        // 圆角图片
        if (options.isRoundedCorners) {
            // 需要先对原图进行裁剪
            val centerCrop: CenterCrop? = when (imageView.scaleType) {
                // For these scale types the bitmap is center-cropped first, so the rounded corners
                // fall on the visible edges. FIT_XY, FIT_START, FIT_END and MATRIX round the
                // uncropped bitmap instead.
                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.CENTER_INSIDE,
                ImageView.ScaleType.CENTER,
                ImageView.ScaleType.CENTER_CROP -> CenterCrop()
                else -> null
            }
            if (centerCrop == null) {
                transformations.add(RoundedCornersTransformation(options.roundRadius, 0, options.cornerType))
            } else {
                transformations.addAll(listOf(
                    centerCrop, RoundedCornersTransformation(
                        options.roundRadius,
                        0, options.cornerType
                    )
                ))
            }
        }
        // 模糊
        if (options.isBlur) {
            transformations.add(BlurTransformation(imageView.context, options.blurRadius, options.blurSampling))
        }
        // 变灰
        if (options.isGray) {
            transformations.add(GrayscaleTransformation())
        }
        if (options.transformation != null) {
            val trans = options.transformation!!
            // Caller transformations go last, so they act on the output of the built-in ones.
            transformations.addAll(trans)
        }
        if (transformations.isNotEmpty()) {
            builder.transform(*transformations.toTypedArray())
        }

        // 请求的监听
        if (options.requestListener != null) {
            builder.addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    val requestListener = options.requestListener
                    requestListener?.onSuccessAction?.invoke(resource)
                    // Returning false lets Glide go on to deliver the resource to the target.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    val requestListener = options.requestListener
                    // Kotlin's toString on a null exception yields the text "null", so the
                    // callback always receives a string.
                    requestListener?.onFailAction?.invoke(e.toString())
                    return false
                }
            })
        }

        // The target gets the same rewritten URL that ProgressManager uses as its key below.
        builder.into(GlideImageViewTarget(imageView, url))

        // 进度监听
        if (options.onProgressListener != null) {
            // The listener is registered after the request has been started.
            ProgressManager.addListener(url.toString(), options.onProgressListener)
        }
    }

    @JvmStatic
    fun loadBitmap(context: Any?, res: Any, imageView: ImageView, onResourceReady: (Bitmap) -> Unit) {
        val requestManager = glideRequests(context) ?: return
        requestManager
            .asBitmap()
            .load(res)
            .into(
                object : BitmapImageViewTarget(imageView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onResourceReady.invoke(resource)
                    }
                }
            )
    }

    @JvmStatic
    fun loadImage(options: ImageOptions) {
        // Unlike load, a missing view means no request at all, not a preload.
        val imageView = options.imageView ?: return

        if (OSSUtils.isOSSResizeByView(options)) {
            imageView.post {
                load(options)
            }
        } else {
            load(options)
        }
    }

    /**
     * 暂停请求，包括正在进行和排队的请求
     */
    @JvmStatic
    fun pauseRequests(context: Any?) {
        val requestManager = glideRequests(context) ?: return
        requestManager.pauseRequests()
    }

    /**
     * 预加载图片至本地磁盘
     */
    @JvmStatic
    fun preloadImage(context: Any?, url: String?, callback: ((Boolean) -> Unit)? = null) {
        // The callback reports true once the resource is ready and false on failure; it is
        // optional.
        val requestManager = glideRequests(context) ?: return
        requestManager
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.invoke(true)
                    // Returning false lets Glide notify the preload target, which then clears the
                    // request.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.invoke(false)
                    // Returning true marks the failure as handled, so the preload target is not
                    // told of it.
                    return true
                }

            }).preload()
    }

    /**
     * 继续请求
     */
    @JvmStatic
    fun resumeRequests(context: Any?) {
        val requestManager = glideRequests(context) ?: return
        requestManager.resumeRequests()
    }

    /**
     * 清除图片
     */
    @JvmStatic
    fun clearImage(context: Context, imageView: ImageView?) {
        // The manager is taken from the retriever for this context; a null view returns without
        // clearing anything.
        val requestManager = Glide.get(context).requestManagerRetriever.get(context)
        requestManager.clear(imageView ?: return)
    }

    /**
     * 删除内存缓存
     */
    @JvmStatic
    fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
    }

    /**
     * 响应内存组件回调
     */
    @JvmStatic
    fun trimMemory(context: Context, level: Int) {
        // level is a memory-trim level from Android's component callbacks, passed straight to
        // Glide.
        Glide.get(context).trimMemory(level)
    }

    /**
     * 删除磁盘缓存
     */
    suspend fun clearDiskCache(context: Context) {
        // Glide's disk-cache clearing must run off the main thread, hence the IO dispatcher.
        withContext(Dispatchers.IO) {
            Glide.get(context).clearDiskCache()
        }
    }

    /**
     * 图片下载
     */
    suspend fun downloadImage(context: Context, imgUrl: String) = withContext(Dispatchers.IO) {
        // An empty or null extension, e.g. from a URL ending in a path without a suffix, falls
        // back to png; "a.jpg?w=1" yields jpg.
        var imgExtension = MimeTypeMap.getFileExtensionFromUrl(imgUrl)
        if (imgExtension.isNullOrEmpty()) {
            imgExtension = "png"
        }
        // submit().get() blocks this IO thread until Glide has the file in its own cache.
        val downloadTarget = Glide.with(context).download(imgUrl).submit()
        val downloadImgFile = downloadTarget.get() as File
        // The !! throws a NullPointerException when shared external storage is unavailable.
        val downloadPackDirs = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!downloadPackDirs.exists()) {
            downloadPackDirs.mkdirs()
        }

        // Names use the current millisecond. copyTo does not overwrite, so an existing file with
        // that name makes it throw.
        val imgFileName = "img_${System.currentTimeMillis()}.${imgExtension}"
        val imgFile = File(downloadPackDirs, imgFileName)
        downloadImgFile.copyTo(imgFile)
        // The copy is taken before the Glide target is cleared, so the caller keeps a file
        // independent of Glide's cache.
        Glide.with(context).clear(downloadTarget)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(imgExtension)
        // Scanning lets the media provider index the new file, with the MIME type derived from the
        // chosen extension.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(imgFile.absolutePath),
            arrayOf(mimeType),
            null
        )

        // Returns the copied file inside the app's pictures directory.
        return@withContext imgFile
    }
}
