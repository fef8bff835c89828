package com.qualador.imageloader.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation

/**
 * Everything one image load needs: the source ([res]), the target view and how to decode, cache,
 * transform and report it. Filled through the `load(res) { ... }` DSL and executed by
 * GlideImageLoader.
 */
class ImageOptions(var res: Any?) {

    /** Lifecycle owner for the request: Activity, Fragment, View or Context. */
    var context: Any? = null
    var imageView: ImageView? = null

    // ---- OSS url processing ----
    /** Resize the OSS url to the view's measured size (the load waits for layout). */
    var ossUrlResize: Boolean = false
    /** Explicit OSS resize; -1 means not set. Either one set skips [ossUrlResize]. */
    var ossUrlWidth: Int = -1
    var ossUrlHeight: Int = -1
    var ossFormatWebp: Boolean = false
    var ossUrlCropWidth: Int = 0
    var ossUrlCropHeight: Int = 0
    var ossUrlCropPoint: CropPoint? = null

    // ---- thumbnails ----
    /** Size multiplier of a thumbnail pass of the same image; 0 means none. */
    var thumbnail: Float = 0f
    var thumbnailUrl: Any? = null
    var thumbnailBuilder: (RequestManager.() -> RequestBuilder<Drawable>)? = null

    // ---- caching and priority ----
    var diskCacheStrategy: DiskCache = DiskCache.AUTOMATIC
    var priority: LoadPriority = LoadPriority.NORMAL
    var skipMemoryCache: Boolean = false

    // ---- placeholders; 0 or a negative id means none ----
    var placeHolderDrawable: Drawable? = null
    @DrawableRes
    @set:JvmName("assignPlaceHolderResId")
    var placeHolderResId: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
        }
    var errorDrawable: Drawable? = null
    @DrawableRes
    @set:JvmName("assignErrorResId")
    var errorResId: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
        }
    /** Shown when [res] is null. */
    @DrawableRes
    var fallbackResId: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
        }
    var fallbackDrawable: Drawable? = null

    // ---- decoding ----
    var size: OverrideSize? = null
    var format: Bitmap.Config? = null

    // ---- animation ----
    var isAnim: Boolean = true
    var isCrossFade: Boolean = false

    // ---- scaling and transformations ----
    var centerCrop: Boolean = false
    var isFitCenter: Boolean = false
    var isCircle: Boolean = false
    var borderWidth: Int = 0
    var borderColor: Int = Color.WHITE
    var isRoundedCorners: Boolean = false
    var roundRadius: Int = 0
    var cornerType: CornerType = CornerType.ALL
    var isBlur: Boolean = false
    var blurRadius: Int = 25
    var blurSampling: Int = 4
    var isGray: Boolean = false
    @set:JvmName("assignTransformation")
    var transformation: Array<out Transformation<Bitmap>>? = null

    // ---- listeners ----
    var requestListener: OnImageListener? = null
    var onProgressListener: ((isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit)? = null

    /** Same as [isAnim]; false disables Glide's default animation. */
    var anim: Boolean
        @JvmName("animAlias") get() = isAnim
        @JvmName("setAnimAlias") set(value) {
            isAnim = value
        }

    /** Same as [isCrossFade]. */
    var crossFade: Boolean
        @JvmName("crossFadeAlias") get() = isCrossFade
        @JvmName("setCrossFadeAlias") set(value) {
            isCrossFade = value
        }

    /** Same as [isFitCenter]. */
    var fitCenter: Boolean
        @JvmName("fitCenterAlias") get() = isFitCenter
        @JvmName("setFitCenterAlias") set(value) {
            isFitCenter = value
        }

    /** Same as [isRoundedCorners]; the radius is [roundRadius]. */
    var roundedCorners: Boolean
        @JvmName("roundedCornersAlias") get() = isRoundedCorners
        @JvmName("setRoundedCornersAlias") set(value) {
            isRoundedCorners = value
        }

    fun setPlaceHolderResId(@DrawableRes resId: Int): ImageOptions {
        placeHolderResId = resId
        return this
    }

    fun setErrorResId(@DrawableRes resId: Int): ImageOptions {
        errorResId = resId
        return this
    }

    /** Extra bitmap transformations, applied after the built-in ones. */
    fun setTransformation(vararg transformations: Transformation<Bitmap>): ImageOptions {
        transformation = transformations
        return this
    }

    /** Thumbnail request built from the same RequestManager, e.g. `thumbnailBuilder { load(url) }`. */
    fun thumbnailBuilder(builder: RequestManager.() -> RequestBuilder<Drawable>) {
        thumbnailBuilder = builder
    }

    /** Download progress of a network image; reports isComplete = true once it is shown or failed. */
    fun progressListener(listener: (isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long) -> Unit) {
        onProgressListener = listener
    }

    /** `requestListener { onSuccess { drawable -> } ; onFail { message -> } }`; replaces any earlier one. */
    fun requestListener(block: OnImageListener.() -> Unit) {
        requestListener = OnImageListener().apply(block)
    }

    class OnImageListener {
        var onSuccessAction: ((Drawable?) -> Unit)? = null
            private set
        var onFailAction: ((String?) -> Unit)? = null
            private set

        fun onSuccess(action: (Drawable?) -> Unit) {
            onSuccessAction = action
        }

        fun onFail(action: (String?) -> Unit) {
            onFailAction = action
        }
    }

    /** Fixed decode size in pixels; Int.MIN_VALUE (Glide's SIZE_ORIGINAL) keeps the original. */
    data class OverrideSize(val width: Int, val height: Int)

    enum class DiskCache { ALL, NONE, RESOURCE, DATA, AUTOMATIC }

    enum class LoadPriority { LOW, NORMAL, HIGH, IMMEDIATE }

    /** Which corners [roundRadius] applies to. */
    enum class CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT
    }

    /** Anchor of an OSS crop (the g_ parameter). */
    enum class CropPoint(val value: String) {
        NORTH_WEST("nw"), NORTH("north"), NORTH_EAST("ne"),
        WEST("west"), CENTER("center"), EAST("east"),
        SOUTH_WEST("sw"), SOUTH("south"), SOUTH_EAST("se")
    }
}
