/*
 * Draws a speech-bubble background behind the text of an AppCompatTextView: a rounded rectangle
 * plus a triangular pointer on one side. The constructor reads the bubble attributes from XML,
 * then calls setBubblePointerDirection so the padding on the pointer side grows by the rounded
 * pointer height and the text stays off the pointer. Every onDraw works out the triangle and
 * rectangle for the current size into one reused BubbleBgModel, fills the triangle and then the
 * rectangle, and only then lets the superclass draw the text on top. The public setters change the
 * shared fields and call invalidate, so the new look shows on the next draw.
 */
package com.qualador.pjt.bubbleview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import util.PixelRounder
import kotlin.math.ceil

/**
 * A TextView whose background is drawn in code from the fields below rather than from a drawable;
 * padding on the pointer side is managed by setBubblePointerDirection.
 */
class BubbleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var bubbleBackgroundColor = Color.GRAY
    private var bubblePointerColor = Color.GRAY
    private var bubblePointerDirection = BubblePointerDirection.TOP
    private var bubbleGradientStartColor = Color.GRAY
    private var bubbleGradientEndColor = Color.GRAY
    private var bubblePointerGravity = BubblePointerGravity.CENTER
    /**
     * These two defaults are replaced in init by the attribute value or by the density-based
     * fallback, so they never reach onDraw.
     */
    private var bubblePointHeight = 24f
    private var bubblePointWidth = 32f
    private var bubbleRectCorner = 15f
    /**
     * True only when a pointer color was given in XML or through setBubblePointerColorRes;
     * otherwise the triangle shares the rectangle's paint.
     */
    private var isBubblePointerColor = false
    private var isGradientBackgroundColor = false
    /**
     * Distance from the START or END edge to the near edge of the pointer base, in pixels; CENTER
     * ignores it.
     */
    private var offset = 0f
    /**
     * The padding amount the last setBubblePointerDirection call added, kept so the next call
     * removes the same amount even if the height changed in between.
     */
    private var pointerPadding = 0
    private lateinit var path: Path
    private lateinit var paint: Paint
    private lateinit var paintPointer: Paint

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        paintPointer = Paint()
        paintPointer.isAntiAlias = true
        paintPointer.style = Paint.Style.FILL

        // Fallback pointer size in pixels from 5.5 and 12 dp, with 0.5 added for rounding; at
        // density 2 this gives 11.5 high and 24.5 wide.
        val pxValueHeight = 5.5f * resources.displayMetrics.density + 0.5f
        val pxValueWidth = 12f * resources.displayMetrics.density + 0.5f


        // The try/finally makes sure the TypedArray is recycled even if reading an attribute
        // throws.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView)
        try {

            // The 15 fallback is already in pixels and is not scaled by density, unlike the
            // pointer fallbacks.
            bubbleRectCorner = ta.getDimension(R.styleable.BubbleTextView_bubbleCorner, 15f)
            bubblePointWidth = ta.getDimension(R.styleable.BubbleTextView_bubblePointWidth, pxValueWidth)
            // Goes through the setter so the height is rounded up at once, before init uses it for
            // padding.
            setBubblePointHeight(ta.getDimension(R.styleable.BubbleTextView_bubblePointHeight, pxValueHeight))
            bubbleBackgroundColor = ta.getColor(R.styleable.BubbleTextView_bubbleBackgroundColor, Color.GRAY)
            // Presence flags decide the mode: only a given pointer color is used, and gradient
            // mode turns on from the start color alone, with the end color falling back to gray.
            isBubblePointerColor = ta.hasValue(R.styleable.BubbleTextView_bubblePointerColor)
            isGradientBackgroundColor = ta.hasValue(R.styleable.BubbleTextView_bubbleBackgroundStartColor)
            if (isBubblePointerColor)
                bubblePointerColor = ta.getColor(R.styleable.BubbleTextView_bubblePointerColor, Color.GRAY)
            if (isGradientBackgroundColor) {
                bubbleGradientStartColor =
                    ta.getColor(R.styleable.BubbleTextView_bubbleBackgroundStartColor, Color.GRAY)
                bubbleGradientEndColor = ta.getColor(R.styleable.BubbleTextView_bubbleBackgroundEndColor, Color.GRAY)
            }
            // XML integers 1 and 2 map to START and END; 0 and any other value give CENTER.
            bubblePointerGravity = when (ta.getInteger(R.styleable.BubbleTextView_bubblePointGravity, 0)) {
                1 -> BubblePointerGravity.START
                2 -> BubblePointerGravity.END
                else -> BubblePointerGravity.CENTER
            }
            // XML integers here are 1 BOTTOM, 2 RIGHT, 3 LEFT; 0 and any other value give TOP.
            bubblePointerDirection = when (ta.getInteger(R.styleable.BubbleTextView_bubblePointerDirection, 0)) {
                1 -> BubblePointerDirection.BOTTOM
                2 -> BubblePointerDirection.RIGHT
                3 -> BubblePointerDirection.LEFT
                else -> BubblePointerDirection.TOP
            }
            offset = ta.getDimension(R.styleable.BubbleTextView_bubblePointOffset, 0f)
        } finally {
            ta.recycle()
        }
        Log.w("bubble", "height:$bubblePointHeight round:${PixelRounder.round(bubblePointHeight)}")
        path = Path()
        // At this point the stored direction already equals the argument and pointerPadding is 0,
        // so the removal step inside changes nothing and only the pointer-side padding is added.
        setBubblePointerDirection(bubblePointerDirection)
    }

    private fun setBubblePointHeight(value: Float) {
        // Rounded up so the pointer ends on a whole pixel, for example 11.5 becomes 12.
        bubblePointHeight = ceil(value)
    }


    /**
     * One mutable model reused by every draw and fully overwritten each time; it is set after the
     * init block runs, so code called from init must not read it.
     */
    private val bubbleBgModel = BubbleBgModel()

    /**
     * The canvas parameter is nullable, so every draw call below uses a safe call and does nothing
     * on null.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.drawColor(Color.TRANSPARENT)

        // In gradient mode the color is skipped because the shader set below decides the fill.
        if (!isGradientBackgroundColor)
            paint.color = bubbleBackgroundColor

        when (bubblePointerDirection) {
            // Pointer on top: the tip sits at y 0 and the base at y = bubblePointHeight, where the
            // rectangle's top edge begins, so the two shapes meet. With width 200 and pointWidth
            // 32, CENTER puts the tip at x 100 and the base from 84 to 116; START with offset 10
            // puts the tip at 26 and the base from 10 to 42.
            BubblePointerDirection.TOP -> {
                when (bubblePointerGravity) {
                    BubblePointerGravity.CENTER -> {
                        bubbleBgModel.triangleFirstX = width / 2f
                    }
                    BubblePointerGravity.START -> {
                        bubbleBgModel.triangleFirstX = offset + bubblePointWidth / 2f
                    }
                    BubblePointerGravity.END -> {
                        bubbleBgModel.triangleFirstX = width - offset - bubblePointWidth / 2f
                    }
                }
                bubbleBgModel.triangleFirstY = 0.0f
                bubbleBgModel.triangleSecondX = bubbleBgModel.triangleFirstX - bubblePointWidth / 2f
                bubbleBgModel.triangleSecondY = bubblePointHeight
                bubbleBgModel.triangleThirdX = bubbleBgModel.triangleFirstX + bubblePointWidth / 2f
                bubbleBgModel.triangleThirdY = bubblePointHeight

                bubbleBgModel.rectangleLeft = 0f
                bubbleBgModel.rectangleTop = bubblePointHeight
                bubbleBgModel.rectangleRight = width.toFloat()
                bubbleBgModel.rectangleBottom = height.toFloat()
                // Vertical gradient over the full view height, pointer included, with the start
                // color at the pointer side.
                if (isGradientBackgroundColor) {
                    val gradient = LinearGradient(
                        width / 2f,
                        0f,
                        width / 2f,
                        height.toFloat(),
                        bubbleGradientStartColor,
                        bubbleGradientEndColor,
                        Shader.TileMode.CLAMP
                    )
                    paint.shader = gradient
                }

            }
            // Mirror of TOP: the tip is on the bottom edge and the rectangle stops
            // bubblePointHeight above it.
            BubblePointerDirection.BOTTOM -> {
                when (bubblePointerGravity) {
                    BubblePointerGravity.CENTER -> {
                        bubbleBgModel.triangleFirstX = width / 2f
                    }
                    BubblePointerGravity.START -> {
                        bubbleBgModel.triangleFirstX = offset + bubblePointWidth / 2f
                    }
                    BubblePointerGravity.END -> {
                        bubbleBgModel.triangleFirstX = width - offset - bubblePointWidth / 2f
                    }
                }
                bubbleBgModel.triangleFirstY = height.toFloat()
                bubbleBgModel.triangleSecondX = bubbleBgModel.triangleFirstX - bubblePointWidth / 2f
                bubbleBgModel.triangleSecondY = bubbleBgModel.triangleFirstY - bubblePointHeight
                bubbleBgModel.triangleThirdX = bubbleBgModel.triangleFirstX + bubblePointWidth / 2f
                bubbleBgModel.triangleThirdY = bubbleBgModel.triangleSecondY

                bubbleBgModel.rectangleLeft = 0f
                bubbleBgModel.rectangleTop = 0f
                bubbleBgModel.rectangleRight = width.toFloat()
                bubbleBgModel.rectangleBottom = height - bubblePointHeight
                // Runs from bottom to top, so the start color again lies at the pointer.
                if (isGradientBackgroundColor) {
                    val gradient = LinearGradient(
                        width / 2f,
                        height.toFloat(),
                        width / 2f,
                        0f,
                        bubbleGradientStartColor,
                        bubbleGradientEndColor,
                        Shader.TileMode.CLAMP
                    )
                    paint.shader = gradient
                }
            }
            // For side pointers gravity works along y, with START at the top; bubblePointWidth
            // becomes the vertical spread of the base and bubblePointHeight its depth into x.
            BubblePointerDirection.LEFT -> {
                when (bubblePointerGravity) {
                    BubblePointerGravity.CENTER -> {
                        bubbleBgModel.triangleFirstY = height / 2f
                    }
                    BubblePointerGravity.START -> {
                        bubbleBgModel.triangleFirstY = offset + bubblePointWidth / 2f
                    }
                    BubblePointerGravity.END -> {
                        bubbleBgModel.triangleFirstY = height - offset - bubblePointWidth / 2f
                    }
                }
                bubbleBgModel.triangleFirstX = 0f
                bubbleBgModel.triangleSecondX = bubbleBgModel.triangleFirstX + bubblePointHeight
                bubbleBgModel.triangleSecondY = bubbleBgModel.triangleFirstY - bubblePointWidth / 2f
                bubbleBgModel.triangleThirdX = bubbleBgModel.triangleSecondX
                bubbleBgModel.triangleThirdY = bubbleBgModel.triangleFirstY + bubblePointWidth / 2f

                // The rectangle begins where the triangle's base ends, so the left strip up to
                // bubblePointHeight holds only the pointer.
                bubbleBgModel.rectangleLeft = bubblePointHeight
                bubbleBgModel.rectangleTop = 0f
                bubbleBgModel.rectangleRight = width.toFloat()
                bubbleBgModel.rectangleBottom = height.toFloat()
                // Horizontal gradient from the left edge, the pointer side, to the right.
                if (isGradientBackgroundColor) {
                    val gradient = LinearGradient(
                        0f,
                        height / 2f,
                        width.toFloat(),
                        height / 2f,
                        bubbleGradientStartColor,
                        bubbleGradientEndColor,
                        Shader.TileMode.CLAMP
                    )
                    paint.shader = gradient
                }
            }
            // Mirror of LEFT: the tip is at x = width and the rectangle ends bubblePointHeight
            // short of it.
            BubblePointerDirection.RIGHT -> {
                when (bubblePointerGravity) {
                    BubblePointerGravity.CENTER -> {
                        bubbleBgModel.triangleFirstY = height / 2f
                    }
                    BubblePointerGravity.START -> {
                        bubbleBgModel.triangleFirstY = offset + bubblePointWidth / 2f
                    }
                    BubblePointerGravity.END -> {
                        bubbleBgModel.triangleFirstY = height - offset - bubblePointWidth / 2f
                    }
                }
                bubbleBgModel.triangleFirstX = width.toFloat()
                bubbleBgModel.triangleSecondX = bubbleBgModel.triangleFirstX - bubblePointHeight
                bubbleBgModel.triangleSecondY = bubbleBgModel.triangleFirstY - bubblePointWidth / 2f
                bubbleBgModel.triangleThirdX = bubbleBgModel.triangleSecondX
                bubbleBgModel.triangleThirdY = bubbleBgModel.triangleFirstY + bubblePointWidth / 2f

                bubbleBgModel.rectangleLeft = 0f
                bubbleBgModel.rectangleTop = 0f
                bubbleBgModel.rectangleRight = width - bubblePointHeight
                bubbleBgModel.rectangleBottom = height.toFloat()
                // Runs from right to left, keeping the start color at the pointer.
                if (isGradientBackgroundColor) {
                    val gradient = LinearGradient(
                        width.toFloat(),
                        height / 2f,
                        0f,
                        height / 2f,
                        bubbleGradientStartColor,
                        bubbleGradientEndColor,
                        Shader.TileMode.CLAMP
                    )
                    paint.shader = gradient
                }
            }
        }

        // The triangle takes the pointer color when one is set. Otherwise it uses the rectangle's
        // paint, so the two fill as one shape.
        paintPointer.color = bubblePointerColor
        // The Path is shared across draws, so it is reset before the three vertices are added
        // again.
        path.reset()
        path.moveTo(bubbleBgModel.triangleFirstX, bubbleBgModel.triangleFirstY)
        path.lineTo(bubbleBgModel.triangleSecondX, bubbleBgModel.triangleSecondY)
        path.lineTo(bubbleBgModel.triangleThirdX, bubbleBgModel.triangleThirdY)
        path.close()
        // The triangle is filled before the rectangle, so the rectangle covers the shared base
        // edge.
        canvas?.drawPath(path, if (isBubblePointerColor) paintPointer else paint)

        canvas?.drawRoundRect(
            RectF(
                bubbleBgModel.rectangleLeft,
                bubbleBgModel.rectangleTop,
                bubbleBgModel.rectangleRight,
                bubbleBgModel.rectangleBottom
            ), bubbleRectCorner, bubbleRectCorner, paint
        )
        // Called last so the text is drawn over the bubble.
        super.onDraw(canvas)
    }

    /**
     * While gradient mode is on, onDraw doesn't apply this color, and nothing in this class turns
     * gradient mode off after it is enabled.
     */
    fun setBubbleBackgroundColor(@ColorInt bubbleBackgroundColor: Int) {
        this.bubbleBackgroundColor = bubbleBackgroundColor
        invalidate()
    }

    /**
     * Turns a color resource id into a color int through the view's context before storing it.
     */
    fun setBubbleBackgroundColorRes(@ColorRes bubbleBackgroundColor: Int) {
        setBubbleBackgroundColor(
            ContextCompat.getColor(
                context,
                bubbleBackgroundColor
            )
        )
    }

    /**
     * Takes color ints, not resource ids; the gradient runs from the pointer side, and its shader
     * is rebuilt for the current size on every draw.
     */
    fun setBubbleBackgroundGradientColor(bubbleGradientStartColor: Int, bubbleGradientEndColor: Int) {
        this.bubbleGradientStartColor = bubbleGradientStartColor
        this.bubbleGradientEndColor = bubbleGradientEndColor
        isGradientBackgroundColor = true
        invalidate()
    }

    /**
     * Turning on the flag is what makes onDraw fill the triangle with this color instead of the
     * rectangle's paint.
     */
    fun setBubblePointerColorRes(@ColorRes bubblePointerColor: Int) {
        isBubblePointerColor = true
        this.bubblePointerColor = ContextCompat.getColor(context, bubblePointerColor)
        invalidate()
    }

    /**
     * Moves the pointer strip of padding from the old side to the new one, so calling it again
     * with the same side doesn't stack padding.
     */
    fun setBubblePointerDirection(direction: BubblePointerDirection) {
        // Take back the strip added by an earlier call before adding it on the new side.
        when (this.bubblePointerDirection) {
            BubblePointerDirection.TOP -> setPadding(paddingLeft, paddingTop - pointerPadding, paddingRight, paddingBottom)
            BubblePointerDirection.BOTTOM -> setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom - pointerPadding)
            BubblePointerDirection.LEFT -> setPadding(paddingLeft - pointerPadding, paddingTop, paddingRight, paddingBottom)
            BubblePointerDirection.RIGHT -> setPadding(paddingLeft, paddingTop, paddingRight - pointerPadding, paddingBottom)
        }
        // The stored rounded value and the amount added below are the same, which lets the next
        // call remove exactly what is added here.
        pointerPadding = PixelRounder.round(bubblePointHeight)
        this.bubblePointerDirection = direction
        when (this.bubblePointerDirection) {
            BubblePointerDirection.TOP -> setPadding(paddingLeft, paddingTop + PixelRounder.round(bubblePointHeight), paddingRight, paddingBottom)
            BubblePointerDirection.BOTTOM -> setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + PixelRounder.round(bubblePointHeight))
            BubblePointerDirection.LEFT -> setPadding(paddingLeft + PixelRounder.round(bubblePointHeight), paddingTop, paddingRight, paddingBottom)
            BubblePointerDirection.RIGHT -> setPadding(paddingLeft, paddingTop, paddingRight + PixelRounder.round(bubblePointHeight), paddingBottom)
        }
        invalidate()
    }

    /**
     * The offset counts from the START or END edge, top or left for side pointers, and is kept but
     * has no effect with CENTER.
     */
    fun setBubblePointerGravity(gravity: BubblePointerGravity, offset: Float = 0f) {
        this.bubblePointerGravity = gravity
        this.offset = offset
        invalidate()
    }

    /**
     * One radius is used for both the x and y corner curve of the rectangle.
     */
    fun setBubbleRectCorner(bubbleRectCorner: Float) {
        this.bubbleRectCorner = bubbleRectCorner
        invalidate()
    }

    /**
     * Changes the drawn height only; the padding keeps the amount stored in pointerPadding until
     * setBubblePointerDirection is called again.
     */
    fun setBubblePointHeight(value: Int) {
        setBubblePointHeight(value.toFloat())
        invalidate()
    }

    /**
     * The XML integers read in init don't follow these ordinals for LEFT and RIGHT, so don't map
     * attribute values through ordinal.
     */
    enum class BubblePointerDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * The XML integers 0, 1 and 2 in init match these ordinals.
     */
    enum class BubblePointerGravity {
        CENTER, START, END
    }

    /**
     * Scratch geometry for one draw: the first triangle vertex is the pointer tip, the other two
     * are the ends of its base, and the rectangle fields are the bounds of the rounded body in
     * view pixels.
     */
    data class BubbleBgModel(
        var triangleFirstX: Float = 0f,
        var triangleFirstY: Float = 0f,
        var triangleSecondX: Float = 0f,
        var triangleSecondY: Float = 0f,
        var triangleThirdX: Float = 0f,
        var triangleThirdY: Float = 0f,
        var rectangleLeft: Float = 0f,
        var rectangleTop: Float = 0f,
        var rectangleRight: Float = 0f,
        var rectangleBottom: Float = 0f
    )
}
