/*
 * A ViewPager adapter that builds one page per picture entry. Type 1 becomes a zoomable PhotoView
 * page with a caption and a circular load indicator; type 2 becomes a PlayerView that loads a
 * cover image and prepares the video. instantiateItem builds the page, adds it to the container
 * and returns the view itself as the page key, which isViewFromObject compares and destroyItem
 * removes. Long pictures go through a Glide bitmap target that crops them and sets its own zoom
 * limits, while ordinary pictures use the image-loader extension plus a double-tap zoom cycle.
 */
package com.qualador.luban.goodspreview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.qualador.imageloader.core.ImageOptions
import com.qualador.imageloader.glide.progress.ProgressManager
import com.qualador.imageloader.load
import com.qualador.imageloader.widget.CircleProgressView
import com.qualador.luban.playerview.PlayerListener
import com.qualador.luban.playerview.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import java.net.MalformedURLException
import java.net.URL
import uk.co.senab.photoview.DefaultOnDoubleTapListener
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

/**
 * imageList order defines page positions and the count; singleGroup only matters for long
 * pictures, which get a 44dp top margin when it is false.
 */
class GoodsDetailAdapter(
    private val singleGroup: Boolean,
    private val imageList: List<PicturesModel.Picture>
) : PagerAdapter() {

    /**
     * Holds the view last passed to setPrimaryItem and stays null until the pager first calls it.
     */
    var currentPage: View? = null
        private set

    private fun sp2px(spValue: Float): Float {
        val sp = TypedValue.COMPLEX_UNIT_SP
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(sp, spValue, metrics)
    }

    /**
     * Keeps only protocol, host and path of the url; port, query and fragment are dropped.
     */
    private fun removeParameters(url: String): String {
        return try {
            val urlObject = URL(url)
            "${urlObject.protocol}://${urlObject.host}${urlObject.path}"
        } catch (ignored: MalformedURLException) {
            url
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemImage = imageList[position]
        // A null url becomes an empty string first; despite the name, this cleaned URL is also the
        // image URL for type 1 pages.
        val videoUrl = removeParameters(itemImage.url ?: "")
        val thumbnailUrl = itemImage.thumbnailUrl
        // Stays null for any type other than 1 or 2.
        var result: View? = null

        when (itemImage.type) {
            1 -> {
                val pageLayout = LayoutInflater.from(container.context).inflate(
                    R.layout.activity_goods_image,
                    container, false
                )
                val imageView = pageLayout.findViewById<PhotoView>(R.id.photoView)
                val tvCubePosition = pageLayout.findViewById<TextView>(R.id.tvCubePosition)
                tvCubePosition.text = itemImage.desc
                val circleProgress = pageLayout.findViewById<CircleProgressView>(R.id.circleProgress)

                // Hides the indicator when loading is done; otherwise shows it, updating the value
                // only while percent is below 100.
                val progressListener = { done: Boolean, percent: Int, bytesRead: Long, contentLength: Long ->
                    if (done) {
                        circleProgress.visibility = View.GONE
                    } else {
                        if (percent < 100) {
                            circleProgress.setProgress(percent)
                        }
                        circleProgress.visibility = View.VISIBLE
                    }
                }

                // Long pictures skip the double-tap cycle and the 30x maximum, because
                // setLongImage sets the scale limits once the bitmap is known.
                if (itemImage.isLongPicture) { // 长图
                    if (!singleGroup) {
                        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
                        // At a density of 3 this gives 132 px.
                        layoutParams.topMargin = dp2px(44f).toInt()
                        imageView.layoutParams = layoutParams
                    }
                    setLongImage(imageView, videoUrl, thumbnailUrl, progressListener)
                } else {
                    setDoubleTap(imageView)
                    imageView.maximumScale = 30f
                    imageView.load(videoUrl) {
                        size = ImageOptions.OverrideSize(3120, Int.MIN_VALUE)
                        fitCenter = true
                        placeHolderResId = -1
                        errorResId = -1
                        thumbnailBuilder { load(thumbnailUrl) }
                        this.progressListener(progressListener)
                        requestListener {
                            onFail {
                                tvCubePosition.visibility = View.GONE
                            }
                            onSuccess { drawable ->
                                if (drawable == null || itemImage.desc.isNullOrEmpty()) {
                                    tvCubePosition.visibility = View.GONE
                                } else {
                                    // Posting defers the measurement until the view has been laid
                                    // out, so its width and height are set.
                                    imageView.post {
                                        val scale = imageView.width.toFloat() / drawable.intrinsicWidth
                                        val scaledHeight = drawable.intrinsicHeight * scale
                                        // Example at density 3: a 1080x1920 view and a 1000x800
                                        // drawable give scale 1.08 and scaledHeight 864, so
                                        // remainder is 528 - 102 = 426 px. That beats the 294 px
                                        // minimum, so the caption sits 426 px above the bottom.
                                        val remainder = (imageView.height - scaledHeight) / 2 - dp2px(34f)
                                        val layoutParams = tvCubePosition.layoutParams as ViewGroup.MarginLayoutParams
                                        val minMargin = dp2px(98f).toInt()
                                        if (remainder > minMargin) {
                                            layoutParams.bottomMargin = remainder.toInt()
                                        } else {
                                            layoutParams.bottomMargin = minMargin
                                        }
                                        tvCubePosition.layoutParams = layoutParams
                                        tvCubePosition.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
                result = pageLayout
            }
            2 -> {
                val context = container.context
                val thePlayer = createPlayerView(context)
                // The cover is loaded only for a non-empty thumbnail URL; the player is prepared
                // either way.
                if (thumbnailUrl != null && thumbnailUrl.isNotEmpty()) {
                    thePlayer.getCoverView()?.load(thumbnailUrl) {
                        ossUrlResize = true
                        anim = false
                        crossFade = false
                        placeHolderResId = -1
                    }
                }
                thePlayer.prepare(videoUrl, false)

                result = thePlayer
            }
        }

        // Only a built page is added; otherwise a detached blank View is returned so the pager
        // still gets a key.
        if (result != null) {
            container.addView(result)
        }
        return result ?: View(container.context)
    }

    private fun createPlayerView(context: Context): PlayerView {
        val playerView = PlayerView(context)
        // One PlayerListener serves as both the audio-focus listener and the attach-state
        // listener, so it sees focus changes and the page attaching to and detaching from the
        // window.
        val playerController = PlayerListener(playerView)
        playerView.setOnAudioFocusChangeListener(playerController)
        playerView.addOnAttachStateChangeListener(playerController)
        return playerView
    }

    /**
     * Page keys are the views themselves, so the key equals the page view.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        currentPage = any as View
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // This local shadows the currentPage property, which is left untouched here.
        val currentPage = any as View
        container.removeView(currentPage)
    }

    override fun getCount(): Int {
        return imageList.size
    }

    /**
     * A double tap cycles the zoom: below mediumScale it goes to mediumScale; from mediumScale up
     * to 3 it goes to 3; at 3 or more it returns to minimumScale. With a medium of 2, taps go 1 →
     * 2 → 3 → 1.
     */
    private fun setDoubleTap(imageView: PhotoView) {
        val imageObject = imageView.iPhotoViewImplementation as PhotoViewAttacher?

        val listener = object : DefaultOnDoubleTapListener(imageObject) {
            override fun onDoubleTap(ev: MotionEvent): Boolean {
                // Without a PhotoViewAttacher the tap is reported as not handled.
                val attacher = imageObject ?: return false
                // An ArrayIndexOutOfBoundsException from scaling is swallowed, and the tap still
                // counts as handled.
                try {
                    val scale = attacher.scale
                    val x = ev.x
                    val y = ev.y

                    val minimumScale = imageView.minimumScale
                    val mediumScale = imageView.mediumScale
                    if (scale < mediumScale) {
                        attacher.setScale(mediumScale, x, y, true)
                    } else if (scale >= mediumScale && scale < 3.0f) {
                        attacher.setScale(3.0f, x, y, true)
                    } else {
                        attacher.setScale(minimumScale, x, y, true)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // ignored
                }

                return true
            }
        }

        imageView.setOnDoubleTapListener(listener)
    }

    private fun setLongImage(
        imageView: PhotoView,
        videoUrl: String?,
        thumbnailUrl: String?,
        progressListener: ((Boolean, Int, Long, Long) -> Unit)
    ) {
        // The listener is registered under the URL before the request starts, so progress for that
        // URL reaches this page's indicator.
        ProgressManager.addListener(videoUrl ?: "", progressListener)
        Glide.with(imageView.context).asBitmap()
            .load(videoUrl)
            .thumbnail(Glide.with(imageView.context).asBitmap().load(thumbnailUrl))
            .into(object : BitmapImageViewTarget(imageView) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    var bitmap = resource
                    val initialImageWidth: Int
                    // Height is capped at 15 times the width by keeping the top part; for example,
                    // a 500x10000 bitmap becomes 500x7500.
                    if (bitmap.height > bitmap.width * 15) {
                        initialImageWidth = bitmap.width
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, initialImageWidth * 15, null, false)
                    }
                    imageView.setImageBitmap(bitmap)

                    if (bitmap.height > bitmap.width * 1.5) {
                        val imageHeight = imageView.height
                        val imageWidth = imageView.width
                        // scale that makes the image fill the view's width
                        val animateScale = imageWidth.toFloat() / (bitmap.width.toFloat() / bitmap.height.toFloat() * imageHeight.toFloat())
                        imageView.maximumScale = animateScale * 3
                        imageView.mediumScale = animateScale * 2
                        imageView.minimumScale = animateScale
                        imageView.setScale(animateScale, imageWidth.toFloat() / 2, 0f, false)
                    }
                }
            })
    }

    /**
     * Uses the system display metrics rather than any view's context.
     */
    fun dp2px(dpValue: Float): Float {
        val dp = TypedValue.COMPLEX_UNIT_DIP
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(dp, dpValue, metrics)
    }
}
