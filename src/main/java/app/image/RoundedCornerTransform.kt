/*
 * Crops the centre of a source bitmap to the aspect ratio of the requested size and draws it into
 * a new bitmap with rounded corners for Glide. transform first finds the largest centred region
 * with that ratio. It then scales the corner radius to the region's pixel size and paints the
 * region through a bitmap shader inside a rounded rectangle. Output bitmaps come from Glide's
 * pool.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

@Suppress("DEPRECATION")
class RoundedCornerTransform(context: Context, private val radius: Float) : Transformation<Bitmap> {

    /**
     * Taken from the Glide instance at construction; it is used both to reuse an output bitmap and
     * to wrap the result.
     */
    private val bitmapPool: BitmapPool
    private val roundTopLeft = true
    private val roundTopRight = true
    private val roundBottomLeft = true
    private val roundBottomRight = true

    init {
        bitmapPool = Glide.get(context).bitmapPool
    }

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        width: Int,
        height: Int
    ): Resource<Bitmap> {
        var x = 0
        var y = 0
        val source = resource.get()

        var outWidth = 0
        var outHeight = 0

        // Example: a 1000x800 source for a 300x200 target gives an aspect of 0.667, so the region
        // is 1000x666, which fits within the source height.
        if (width > height) {
            //крат.ширина больше чем высота
            val aspect = height.toFloat() / width.toFloat()
            outWidth = source.width
            outHeight = (source.width * aspect).toInt()

            // When the full source width would need more height than exists, the height is capped
            // and the width is recomputed from the target ratio.
            if (outHeight > source.height) {
                //ограничение по высоте
                outHeight = source.height
                outWidth = (source.height * (width.toFloat() / height.toFloat())).toInt()
            }

        } else if (width < height) {
            val aspect = width.toFloat() / height.toFloat()
            outHeight = source.height
            outWidth = (source.height * aspect).toInt()

            if (outWidth > source.width) {
                //ограничение по ширине
                outWidth = source.width
                outHeight = (source.width * (height.toFloat() / width.toFloat())).toInt()
            }
        } else {
            // Equal sides take the shorter source side, which gives the largest centred square.
            outHeight = minOf(source.width, source.height)
            outWidth = outHeight
        }

        // The radius is given in target pixels, so it is scaled to the region's size; in the
        // example, 10 becomes 10*666/200, about 33.
        val radius = this.radius * (outHeight / height.toFloat())

        var toTransform = bitmapPool[outWidth, outHeight, Bitmap.Config.ARGB_8888]
        if (toTransform == null) {
            toTransform = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(toTransform!!)
        val paint = Paint()
        val shader =
            BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Centring offsets: the example gives x = 0 and y = (800-666)/2 = 67.
        x = (source.width - outWidth) / 2
        y = (source.height - outHeight) / 2

        if (x != 0 || y != 0) {
            val matrix = Matrix()
            // Shifting the shader by the negative offset makes the chosen region start at the
            // canvas origin.
            matrix.setTranslate((-x).toFloat(), (-y).toFloat())
            shader.setLocalMatrix(matrix)
        }

        paint.shader = shader
        // Antialiasing smooths the curved corner edges.
        paint.isAntiAlias = true

        // These shadow the parameters and equal the region size computed above.
        val width = canvas.width
        val height = canvas.height

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)

        // A false flag paints an unrounded square of side radius over that corner, which cancels
        // the rounding there.
        if (!roundTopLeft) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!roundTopRight) {
            canvas.drawRect(width.toFloat() - radius, 0f, width.toFloat(), radius, paint)
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0f, height.toFloat() - radius, radius, height.toFloat(), paint)
        }
        if (!roundBottomRight) {
            canvas.drawRect(
                width.toFloat() - radius, height.toFloat() - radius, width.toFloat(), height.toFloat(), paint
            )
        }
        var result = BitmapResource.obtain(toTransform, bitmapPool)

        // Falls back to constructing the resource directly if obtain yields null.
        if (result == null)
            result = BitmapResource(toTransform, bitmapPool)

        return result!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

}
