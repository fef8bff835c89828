/*
 * Shows an image through a matrix that the user pans with one finger and pinch-zooms, dims
 * everything outside a crop window with a fixed aspect ratio, and cuts the bitmap region under
 * that window on request. onSizeChanged builds the full-view mask bitmap, onLayout and setAspect
 * compute the window rectangle clipBorder and its cutout bitmap, and setImageDrawable resets
 * mScaleMatrix so the image covers the window. Touch and scale events post changes to
 * mScaleMatrix, checkBorder pulls image edges back to the window, and each change is re-applied
 * through imageMatrix. resetImageMatrix reads clipBorder, so it is deferred until the view has a
 * width; clip() inverts the same matrix to find bitmap pixels.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.utils.BitmapUtils

import java.io.IOException

/**
 * @description：自定义的裁剪图片VIEW
 */
class ClipImageView : AppCompatImageView, View.OnTouchListener {

    /**
     * 绘制掩饰层的画笔
     */
    private val mMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 边框色块画笔
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG) //边框色块画笔

    /**
     * 边框掩饰层Bitmap
     */
    private var maskBitmap: Bitmap? = null

    /**
     * 基于Porter-Duff模式绘制的意境裁剪bitmap
     */
    private var cutoutBitmap: Bitmap? = null

    /**
     * 掩饰层颜色
     */
    private var mMaskColor: Int = 0

    /**
     * 被裁剪内部的掩饰层颜色
     */
    private var maskInnerColor: Int = 0

    /**
     * 掩饰框的圆角半径
     */
    private var mRoundCorner: Float = 0F

    /**
     * 边框颜色
     */
    private var borderColor = 0xFFFFFFFF.toInt()

    /**
     * 边框宽度
     */
    private var borderWidth: Float = 0F

    /**
     * 缩放手势检测
     */
    private lateinit var mScaleGestureDetector: ScaleGestureDetector

    /**
     * 裁剪框比例
     */
    private var mAspectX = 1 // 水平比例, 默认1:1

    /**
     * 裁剪框比例
     */
    private var mAspectY = 1 // 垂直比例

    /**
     * 矩阵等比例缩放范围
     */
    private var mScaleMax = 4.0f * 2

    /**
     * 矩阵等比例缩放范围
     */
    private var mScaleMin = 2.0f

    /**
     * 初始化缩放比例
     */
    private var mInitScale = 1.0f // init scale

    /**
     * 矩阵数值缓存
     */
    private val mMatrixValues = FloatArray(9)

    /**
     * 等比例缩放的矩阵
     */
    private val mScaleMatrix = Matrix()

    /**
     * 最后一次点的像素
     */
    private val lastPoint = PointF(0.0f, 0.0f)

    /**
     * 是否可以被拖拽
     */
    private var isCanDrag = false

    /**
     * 裁剪框
     */
    private val clipBorder = Rect()

    /**
     * 矩阵RectF
     */
    private val matrixRectF: RectF
        get() {
            // Maps the drawable's intrinsic bounds through mScaleMatrix to get where the image
            // lies in view coordinates; a new RectF is built on every read, and it stays empty
            // when there is no drawable.
            val matrixRectF = RectF()
            val drawable = drawable
            if (drawable != null) {
                matrixRectF.set(0f, 0f, drawable.intrinsicWidth.toFloat(),
                    drawable.intrinsicHeight.toFloat())
                mScaleMatrix.mapRect(matrixRectF)
            }
            return matrixRectF
        }

    /**
     * 裁剪Porter-Duff模式
     */
    private val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

    /**
     * Reused on every draw: it first holds the crop window and is then inset to become the border
     * stroke rectangle.
     */
    private val rectF = RectF()


    /**
     * 遮罩 margin
     */
    private var maskMargin = 0


    constructor(context: Context): super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            :super(context, attrs, defStyle){
        init(context, attrs)
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs   属性集合对象
     */
    private fun init(context: Context, attrs: AttributeSet?) {

        // The matrix scale type is what makes the view draw with imageMatrix; setScaleType below
        // keeps it from being changed.
        scaleType = ImageView.ScaleType.MATRIX

        mScaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Reads the view's scale property, the current MSCALE_X of mScaleMatrix.
                var scale = scale
                var scaleFactor = detector.scaleFactor
                if (drawable == null) {
                    return true
                }
                // Zooming in is allowed only below the maximum and zooming out only above the
                // minimum, so spreading fingers at the maximum changes nothing.
                if (scale < mScaleMax && scaleFactor > 1.0f
                    || scale > mScaleMin && scaleFactor < 1.0f) {
                    // Clamps the factor so scale times factor stays within the limits; at scale
                    // 7.5 with a maximum of 8, a factor of 1.2 would give 9, so it becomes 8 / 7.5
                    // ≈ 1.067.
                    if (scaleFactor * scale < mScaleMin) {
                        scaleFactor = mScaleMin / scale
                    }
                    if (scaleFactor * scale > mScaleMax) {
                        scaleFactor = mScaleMax / scale
                    }
                    // Scaling about the gesture focus keeps the point between the fingers still;
                    // checkBorder then closes any gap the zoom opened at the window edges.
                    mScaleMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                    checkBorder()
                    imageMatrix = mScaleMatrix
                }
                return true
            }

            // Returning true lets the detector go on to deliver onScale calls for this gesture.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }
        })

        // Touches go to onTouch below, which consumes every event.
        setOnTouchListener(this)

        // Attributes are read only when inflated with a set; otherwise the defaults stay: a 1:1
        // ratio, no margin, a transparent mask and inner color, no radius, and a white border of
        // width 0.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ClipImageView)
            mAspectX = array.getInteger(R.styleable.ClipImageView_clip_aspect_ratio_x, mAspectX)
            mAspectY = array.getInteger(R.styleable.ClipImageView_clip_aspect_ratio_y, mAspectY)
            maskMargin = array.getDimensionPixelSize(R.styleable.ClipImageView_clip_mask_margin, maskMargin)
            mMaskColor = array.getColor(R.styleable.ClipImageView_clip_mask_outer_color, mMaskColor)
            mRoundCorner = array.getDimension(R.styleable.ClipImageView_clip_mask_radius, mRoundCorner)
            borderColor = array.getColor(R.styleable.ClipImageView_clip_mask_border_color, borderColor)
            borderWidth = array.getDimension(R.styleable.ClipImageView_clip_mask_border_width, borderWidth)
            maskInnerColor = array.getColor(R.styleable.ClipImageView_clip_mask_inner_color, maskInnerColor)
            array.recycle()
        }

        // Copies the border values into the paint once, so it must run after the attributes are
        // read.
        borderPaint.let {
            it.style = Paint.Style.STROKE
            it.color = borderColor
            it.strokeWidth = borderWidth
        }

        mMaskPaint.let {
            // Both mask bitmaps are drawn at their own size, so bitmap filtering is not needed.
            it.isFilterBitmap = false
        }
    }

    /**
     * 设置图片
     *
     * @param bm bm
     */
    override fun setImageDrawable(bm: Drawable?) {
        super.setImageDrawable(bm)
        // Any new drawable gets a fresh matrix fitted to the crop window.
        postResetImageMatrix()
    }

    /**
     * 地址图片
     *
     * @param imagePath imagePath
     */
    fun setImagePath(imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())
            return
        // Posted so the view has its width and height for sampled decoding; the decode and
        // rotation then run on the UI thread.
        post {
            val degree = getRotateDegree(imagePath)
            val sourceBitmap = BitmapUtils.decodeSampledBitmapFromFile(imagePath, width,
                height)
            sourceBitmap?.let {
                val matrix = Matrix()
                matrix.postRotate(degree.toFloat())
                // Rotating by the EXIF angle gives an upright bitmap; at 90 or 270 degrees its
                // width and height swap.
                val bitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, false)
                setImageBitmap(bitmap)
            }
        }
    }

    /**
     * 等待child view绘制完毕后调用重置矩阵
     */
    private fun postResetImageMatrix() {
        // A width of 0 means the view has not been laid out, so clipBorder is not ready yet and
        // the reset is posted.
        if (width != 0) {
            resetImageMatrix()
        } else {
            post { resetImageMatrix() }
        }
    }

    /**
     * 重置矩阵
     */
    private fun resetImageMatrix() {
        val bitmapDrawable = drawable ?: return
        val bmWidth = bitmapDrawable.intrinsicWidth
        val bmHeight = bitmapDrawable.intrinsicHeight
        val clipBorderWidth = clipBorder.width()
        val clipBorderHeight = clipBorder.height()
        val viewWidth = width
        val viewHeight = height
        val scale: Float
        val minScale: Float
        // Compares the image and window aspect ratios by cross-multiplying; e.g. a 2000x1000
        // bitmap, a 600x600 window and a margin of 20 fit by height: scale = 640 / 1000 = 0.64,
        // minScale = 0.6.
        if (bmWidth * clipBorderHeight > clipBorderWidth * bmHeight) {
            scale = (clipBorderHeight + 2 * maskMargin) / bmHeight.toFloat()
            minScale = clipBorderHeight / bmHeight.toFloat()
        } else {
            scale = (clipBorderWidth + 2 * maskMargin) / bmWidth.toFloat()
            minScale = clipBorderWidth / bmWidth.toFloat()
        }
        // Centers the scaled image in the view; with a 640 px wide view the 1280 px image gets dx
        // = -320, and the added 0.5 rounds to whole pixels.
        val dx = (viewWidth - bmWidth * scale) * 0.5f
        val dy = (viewHeight - bmHeight * scale) * 0.5f
        mScaleMatrix.setScale(scale, scale)
        mScaleMatrix.postTranslate(dx + 0.5f, dy + 0.5f)
        imageMatrix = mScaleMatrix
        // minScale makes the image just cover the window on its fitted side; zoom is capped at
        // eight times that, and the start scale sits slightly above it because of the margin.
        mInitScale = scale
        mScaleMin = minScale
        mScaleMax = minScale * 8
    }

    /**
     * 绘制矩形
     *
     * @param canvas 画布
     */
    private fun drawRectangleOrCircle(canvas: Canvas) {
        //1.设置绘制范围
        val canvasCount =
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        //2.绘制遮罩背景
        maskBitmap?.let { canvas.drawBitmap(it, paddingLeft.toFloat(), paddingTop.toFloat(), mMaskPaint) }
        //3.设置图形的区域可以透过上层View的区域
        rectF.set(clipBorder.left.toFloat(), clipBorder.top.toFloat(),
            clipBorder.right.toFloat(),
            clipBorder.bottom.toFloat())
        // Inside the offscreen layer, SRC_OUT keeps the cutout only where the mask is transparent
        // and clears the mask under it, so an opaque mask leaves a fully clear window and a
        // transparent mask shows maskInnerColor there.
        mMaskPaint.xfermode = porterDuffXfermode
        cutoutBitmap?.let { canvas.drawBitmap(it, rectF.left, rectF.top, mMaskPaint) }
        //4.清除porterDuffXfermode的属性
        mMaskPaint.xfermode = null
        // 将图层合并回画布
        canvas.restoreToCount(canvasCount)
        // A stroke is centered on its path, so insetting by half the stroke width keeps the whole
        // border inside the window.
        rectF.set(rectF.left + borderWidth / 2, rectF.top + borderWidth / 2,
            rectF.right - borderWidth / 2,
            rectF.bottom - borderWidth / 2)
        canvas.drawRoundRect(rectF, mRoundCorner, mRoundCorner, borderPaint)
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn first, and the mask and border are drawn over it.
        super.onDraw(canvas)
        drawRectangleOrCircle(canvas)
    }

    /**
     * 更新边框
     */
    private fun updateBorder() {
        val width = width
        val height = height
        // Compares view and window aspect ratios: a 1080x1920 view with 1:1 and a margin of 40 is
        // taller, so the window is 1000 wide, 1000 high and starts at top (1920 - 1000) / 2 = 460.
        if (height.toFloat() / width >= mAspectY.toFloat() / mAspectX) {
            //视图高度值占比大于或等于 裁剪框高度值占比 [则以水平方向为基准]
            clipBorder.left = maskMargin
            clipBorder.right = width - maskMargin
            // Integer arithmetic, so the derived side is truncated to whole pixels.
            val borderHeight = clipBorder.width() * mAspectY / mAspectX
            clipBorder.top = (height - borderHeight) / 2
            clipBorder.bottom = clipBorder.top + borderHeight
        } else {
            //视图高度值占比小于 裁剪框高度值占比 [则以垂直方向为基准]
            clipBorder.top = maskMargin
            clipBorder.bottom = height - maskMargin
            val borderWidth = clipBorder.height() * mAspectX / mAspectY
            clipBorder.left = (width - borderWidth) / 2
            clipBorder.right = clipBorder.left + borderWidth
        }
        // A fresh cutout bitmap the size of the window is allocated on every update and filled
        // with maskInnerColor; a zero-sized window keeps the previous one.
        if (clipBorder.width() > 0 && clipBorder.height() > 0) {
            cutoutBitmap =
                    Bitmap.createBitmap(clipBorder.width(), clipBorder.height(), Bitmap.Config.ARGB_8888)
            cutoutBitmap?.let { it.eraseColor(maskInnerColor) }
        }
    }

    /**
     * 裁剪出裁剪框内的图片，并缩放到指定宽度 [outWidth]
     *
     * @param outWidth  outWidth
     */
    fun clip(outWidth: Int = 300): Bitmap? {
        // Needs a BitmapDrawable; the cast throws for any other drawable or for none.
        val dw = drawable as BitmapDrawable
        val bm = dw.bitmap
        val values = FloatArray(9)
        mScaleMatrix.getValues(values)
        // Turns matrix scale into view pixels per bitmap pixel, since intrinsic size can differ
        // from bitmap size: intrinsic width 1000, bitmap width 2000 and MSCALE_X 0.64 give 0.32.
        val scale = values[Matrix.MSCALE_X] * dw.intrinsicWidth / bm.width
        val transX = values[Matrix.MTRANS_X]
        val transY = values[Matrix.MTRANS_Y]
        if (scale <= 0) {
            return null
        }
        // Inverts the translation and scale: with transX -320, window left 20 and scale 0.64, the
        // region starts at (320 + 20) / 0.64 = 531.25 bitmap pixels and is 600 / 0.64 = 937.5
        // wide.
        var subBitmapX = (-transX + clipBorder.left) / scale
        var subBitmapY = (-transY + clipBorder.top) / scale
        val subBitmapW  = clipBorder.width() / scale
        val subBitmapH  = clipBorder.height() / scale
        if (subBitmapW <= 0 || subBitmapH <= 0) {
            return null
        }
        var matrix: Matrix? = null
        if (outWidth > 0) {
            // Scales the output to outWidth, e.g. 300 / 937.5 = 0.32; an outWidth of 0 or less
            // keeps the region at its bitmap size.
            val realScale = outWidth / subBitmapW
            if (realScale > 0) {
                matrix = Matrix()
                matrix.setScale(realScale, realScale)
            }
        }
        // A region running past the right or bottom edge is shifted left or up in whole pixels
        // while keeping its size.
        while (subBitmapX + subBitmapW > bm.width) {
            --subBitmapX
        }
        while (subBitmapY + subBitmapH > bm.height) {
            --subBitmapY
        }
        // Offsets and sizes are truncated to integers before the region is copied through the
        // optional scaling matrix.
        return Bitmap.createBitmap(bm, subBitmapX.toInt(), subBitmapY.toInt(),
            subBitmapW.toInt(), subBitmapH.toInt(), matrix, false)
    }

    /**
     * 当大小发生变化
     *
     * @param w    w
     * @param h    h
     * @param oldw oldw
     * @param oldh oldh
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // On a real size change the mask is rebuilt at full view size and filled with mMaskColor;
        // a zero size keeps the old mask.
        if (w != oldw || h != oldh) {
            if (w > 0 && h > 0) {
                maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            } else {
                return
            }
            maskBitmap?.let {
                //用遮罩颜色 [mMaskColor] 填充
                it.eraseColor(mMaskColor)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The window is recomputed only when layout bounds changed.
        if (changed) {
            updateBorder()
        }
    }


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event goes to the scale detector first, so a pinch and a pan can both apply during
        // one move.
        mScaleGestureDetector.onTouchEvent(event)
        val x: Float
        val y: Float
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                //当前设置成单指保存点，如过需要多指，需要找出中心点
                if (event.getPointerId(event.actionIndex) == 0) {
                    isCanDrag = true
                    lastPoint.set(event.x, event.y)
                }
            }
            MotionEvent.ACTION_MOVE -> if (isCanDrag) {
                var deltaX: Float
                var deltaY: Float
                // For a move event actionIndex is 0, so this follows the pointer at index 0.
                val pointerId = event.getPointerId(event.actionIndex)
                val index = event.findPointerIndex(pointerId)
                x = event.getX(index)
                y = event.getY(index)
                deltaX = x - lastPoint.x
                deltaY = y - lastPoint.y
                lastPoint.set(event.getX(index), event.getY(index))

                drawable ?: return true

                val rectF = matrixRectF
                // An image no wider or taller than the window cannot pan along that axis.
                if (rectF.width().toInt() <= clipBorder.width()) {
                    deltaX = 0f
                }
                if (rectF.height().toInt() <= clipBorder.height()) {
                    deltaY = 0f
                }

                // Once any image edge is inside the window by more than 1 px, movement is damped
                // to a quarter, e.g. a 20 px drag moves 5 px, and checkBorder snaps it back on
                // release.
                if (rectF.left > clipBorder.left + 1 || rectF.top > clipBorder.top + 1 ||
                    rectF.right < clipBorder.right - 1 || rectF.bottom < clipBorder.bottom - 1
                ) {
                    deltaX *= 0.25f
                    deltaY *= 0.25f
                }
                // The image moves by the finger delta at every scale. For example, at scale 2 a
                // 10 px move shifts the image 10 px.
                mScaleMatrix.postTranslate(deltaX, deltaY)
                imageMatrix = mScaleMatrix
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting pointer 0 ends the drag; lifting other fingers does not.
                if (event.getPointerId(event.actionIndex) == 0) {
                    isCanDrag = false
                }
            }
            // On release or cancel the image is pulled back so no gap remains at the window edges.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isCanDrag = false
                checkBorder()
                imageMatrix = mScaleMatrix
            }
        }
        return true
    }

    /**
     * 检查边框
     */
    private fun checkBorder() {
        // Only along an axis where the image is at least as large as the window, a gap is closed
        // by shifting toward it, e.g. image left 30 and window left 20 give deltaX = -10; callers
        // must re-apply imageMatrix afterwards.
        val rect = matrixRectF
        var deltaX = 0f
        var deltaY = 0f
        // 如果宽或高大于裁剪框，则控制范围
        if (rect.width() >= clipBorder.width()) {
            if (rect.left > clipBorder.left) {
                deltaX = -rect.left + clipBorder.left
            }
            if (rect.right < clipBorder.right) {
                deltaX = clipBorder.right - rect.right
            }
        }
        if (rect.height() >= clipBorder.height()) {
            if (rect.top > clipBorder.top) {
                deltaY = -rect.top + clipBorder.top
            }

            if (rect.bottom < clipBorder.bottom) {
                deltaY = clipBorder.bottom - rect.bottom
            }
        }
        mScaleMatrix.postTranslate(deltaX, deltaY)
    }

    /**
     * 获取图片方向
     *
     * @param imgpath imgpath
     */
    fun getRotateDegree(imgpath: String): Int {
        // A read failure is logged and yields 0; a missing tag reads as -1, and it and any
        // orientation other than 90, 180 or 270 also yield 0.
        var exif: ExifInterface? = null
        try {
            exif = ExifInterface(imgpath)
        } catch (e: IOException) {
            LogUtils.e(e.message)
        }
        if (exif != null) {
            // 读取图片中相机方向信息
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
        return 0
    }

    /**
     * Returns a new copy of the nine matrix values on each read, so callers may keep or change it.
     */
    val clipMatrixValues: FloatArray
        get() {
            val matrixValues = FloatArray(9)
            mScaleMatrix.getValues(matrixValues)
            return matrixValues
        }

    /**
     * Reuses mMatrixValues; the matrix is only ever scaled evenly on both axes and translated, so
     * X scale stands for both.
     */
    val scale: Float
        get() {
            mScaleMatrix.getValues(mMatrixValues)
            return mMatrixValues[Matrix.MSCALE_X]
        }

    /**
     * Recomputes the window and redraws; the image matrix is left as is.
     */
    fun setAspect(aspectX: Int, aspectY: Int) {
        mAspectX = aspectX
        mAspectY = aspectY
        updateBorder()
        invalidate()
    }

    /**
     * 禁止ScaleType属性
     */
    override fun setScaleType(scaleType: ImageView.ScaleType) {
        // Any requested scale type is replaced with MATRIX so the view keeps drawing with
        // imageMatrix.
        super.setScaleType(ImageView.ScaleType.MATRIX)
    }
}
