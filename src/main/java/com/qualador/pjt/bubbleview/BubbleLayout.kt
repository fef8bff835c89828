/*
 * Draws a speech-bubble background behind a LinearLayout's children: a rounded rectangle plus a
 * small pointer with a curved tip on one edge. init reads the styled attributes, and setting
 * direction pads the pointer's side so children stay inside the rectangle. Each onDraw rebuilds
 * the pointer path for the current direction, sets the rectangle to the remaining area, and fills
 * both with one paint, so they read as one shape.
 */
package com.qualador.pjt.bubbleview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when the pointer sits on the top or bottom edge.
     */
    var bubblePointerGravity: BubblePointerGravity = BubblePointerGravity.CENTER  //指针对齐方式

    private var bubbleGradientStartColor = Color.GRAY  //渐变色开始

    private var bubbleGradientEndColor = Color.GRAY //渐变色结束

    /**
     * Rounded up so the Int padding set by direction matches the drawn strip; 11.5 becomes 12. A
     * later change does not re-pad until direction is assigned again.
     */
    var bubblePointHeight = 8 * 3f //指针的高度
        set(value) {
            field = Math.ceil(value.toDouble()).toFloat()
        }

    var bubblePointWidth = 8 * 4f //指针的宽度

    var bubbleRectCorner = 15f //矩形边的弧度

    var paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeWidth = 10f
        strokeCap = Paint.Cap.ROUND
    }

    private var bubbleBackgroundColor = Color.GRAY //背景颜色

    var roundRectF = RectF()

    /**
     * TOP pads and draws the pointer along the bottom edge, LEFT along the right edge, RIGHT along
     * the left edge, and any other value along the top edge; the padding equals the pointer
     * height.
     */
    var direction: Int = Gravity.TOP  //指针方向
        set(value) {
            field = value
            when (field) {
                Gravity.TOP -> setPadding(0, 0, 0, bubblePointHeight.toInt() + 0)
                Gravity.LEFT -> setPadding(0, 0, bubblePointHeight.toInt() + 0, 0)
                Gravity.RIGHT -> setPadding(bubblePointHeight.toInt() + 0, 0, 0, 0)
                else -> setPadding(0, bubblePointHeight.toInt() + 0, 0, 0)
            }
            invalidate()
        }

    /**
     * Shifts a top or bottom pointer along its edge; with CENTER a positive value moves it left.
     */
    var offset = 0f

    enum class BubblePointerGravity {
        CENTER, START, END
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)
        try {
            with(typedArray) {
                bubbleRectCorner = getDimension(R.styleable.BubbleLayout_corner, 16f)
                bubbleGradientStartColor = getColor(R.styleable.BubbleLayout_backgroundStartColor, Color.WHITE)
                bubbleGradientEndColor = getColor(R.styleable.BubbleLayout_backgroundEndColor, Color.WHITE)
                setBubbleBackgroundColor(getColor(R.styleable.BubbleLayout_backgroundColor, Color.parseColor("#CC000000")))
                paint.color = bubbleBackgroundColor
                bubblePointWidth = getDimension(R.styleable.BubbleLayout_pointWidth, 12 * this@BubbleLayout.resources.displayMetrics.density + 0.5f)
                // Must come before direction below, whose setter reads it for the padding; at
                // density 2 the default 11.5 is stored as 12.
                bubblePointHeight = getDimension(R.styleable.BubbleLayout_pointHeight, 5.5f * this@BubbleLayout.resources.displayMetrics.density + 0.5f)
                // Attribute values 0, 1 and 2 map to LEFT, TOP and RIGHT; any other value gives
                // BOTTOM.
                direction = when (getInteger(R.styleable.BubbleLayout_direction, 0)) {
                    0 -> Gravity.LEFT
                    1 -> Gravity.TOP
                    2 -> Gravity.RIGHT
                    else -> {
                        Gravity.BOTTOM
                    }
                }
                offset = getDimension(R.styleable.BubbleLayout_pointOffset, 0f)
                bubblePointerGravity = when (getInteger(R.styleable.BubbleLayout_pointGravity, 0)) {
                    1 -> BubblePointerGravity.START
                    2 -> BubblePointerGravity.END
                    else -> BubblePointerGravity.CENTER
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
        // A LinearLayout skips onDraw while this flag is set, so without this call no bubble is
        // drawn.
        setWillNotDraw(false)
        gravity = Gravity.CENTER
    }

    /**
     * Returns the x of the pointer's left base corner. With width 200, pointer width 24 and offset
     * 0, CENTER gives 100 - 12 = 88, START 0 and END 176; an odd width is halved as an Int and
     * rounds down.
     */
    private fun getLeftWhenHorizontal(): Float {
        return when (bubblePointerGravity) {
            BubblePointerGravity.START -> offset
            BubblePointerGravity.END -> measuredWidth - offset - bubblePointWidth
            else -> (measuredWidth / 2 - bubblePointWidth / 2 - offset)
        }

    }

    private fun setBubbleBackgroundColor(color: Int) {
        bubbleBackgroundColor = color
        paint.color = bubbleBackgroundColor
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        path.reset()
        // The straight sides stop diff/2 either side of the centre line, and a quadratic curve
        // joins them to round the tip.
        var diff = bubblePointWidth / 4 //控制切割弧形的宽度
        when (direction) {
            Gravity.TOP -> {
                val left = getLeftWhenHorizontal()
                val right = left + bubblePointWidth
                path.moveTo(left, this.measuredHeight - bubblePointHeight)
                // The point lies on the sloped side by similar triangles: with width 24, height 12
                // and diff 6, it is x = left + 9, y = H - 12 + 9 = H - 3.
                path.lineTo((bubblePointWidth / 2) + left - (diff / 2), this.measuredHeight - bubblePointHeight +
                        (bubblePointWidth / 2 - diff / 2) * bubblePointHeight / (bubblePointWidth / 2))
                // The control point sits at the true apex on the bottom edge, pulling the curve
                // toward it without reaching it.
                path.quadTo(left + (bubblePointWidth / 2), this.measuredHeight.toFloat(), ((bubblePointWidth / 2) + left + (diff / 2)),
                        this.measuredHeight - bubblePointHeight + (bubblePointWidth / 2 - diff / 2) * bubblePointHeight / (bubblePointWidth / 2))
                path.lineTo(right, this.measuredHeight - bubblePointHeight)
                // Filling treats the open path as closed, so its base runs along the rectangle's
                // edge.
                canvas?.drawPath(path, paint)
                // The rectangle drawn below covers all but the pointer's strip and overlaps the
                // pointer base.
                roundRectF.set(0f, 0f, this.measuredWidth.toFloat(), this.measuredHeight - bubblePointHeight)
            }

            Gravity.RIGHT -> {
                // The pointer is centred vertically on the left edge; pointer gravity and offset
                // are not used here or in LEFT.
                path.moveTo(bubblePointHeight, this.measuredHeight / 2 - bubblePointWidth / 2)
                val lineX = bubblePointHeight - ((bubblePointWidth / 2 - diff / 2) * bubblePointHeight / (bubblePointWidth / 2))
                val lineTopY = (this.measuredHeight / 2 - diff / 2)
                val lineBottomY = this.measuredHeight / 2 + diff / 2
                path.lineTo(lineX, lineTopY.toFloat())
                path.quadTo(0f, this.measuredHeight / 2.toFloat(), lineX, lineBottomY.toFloat())
                path.lineTo(bubblePointHeight, this.measuredHeight / 2 + bubblePointWidth / 2)
                canvas?.drawPath(path, paint)
                roundRectF.set(bubblePointHeight, 0f, this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
            }

            Gravity.LEFT -> {
                path.moveTo(this.measuredWidth - bubblePointHeight, this.measuredHeight / 2 - bubblePointWidth / 2)
                val lineX = this.measuredWidth - bubblePointHeight + ((bubblePointWidth / 2 - diff / 2) * bubblePointHeight / (bubblePointWidth / 2))
                val lineTopY = (this.measuredHeight / 2 - diff / 2)
                val lineBottomY = this.measuredHeight / 2 + diff / 2
                path.lineTo(lineX, lineTopY.toFloat())
                path.quadTo(this.measuredWidth.toFloat(), this.measuredHeight / 2.toFloat(), lineX, lineBottomY.toFloat())
                path.lineTo(this.measuredWidth - bubblePointHeight, this.measuredHeight / 2 + bubblePointWidth / 2)
                canvas?.drawPath(path, paint)
                roundRectF.set(0f, 0f, this.measuredWidth - bubblePointHeight, this.measuredHeight.toFloat())
            }

            else -> {
                // Mirrors TOP with the pointer on the top edge and its apex at y = 0.
                val left = getLeftWhenHorizontal()
                val right = left + bubblePointWidth
                path.moveTo(left, bubblePointHeight)
                path.lineTo((bubblePointWidth / 2) + left - (diff / 2),
                        bubblePointHeight - (bubblePointWidth / 2 - diff / 2) * bubblePointHeight / (bubblePointWidth / 2))
                path.quadTo(left + (bubblePointWidth / 2), 0f, ((bubblePointWidth / 2) + left + (diff / 2)),
                        bubblePointHeight - (bubblePointWidth / 2 - diff / 2) * bubblePointHeight / (bubblePointWidth / 2))
                path.lineTo(right, bubblePointHeight)
                canvas?.drawPath(path, paint)
                roundRectF.set(0f, bubblePointHeight, this.measuredWidth.toFloat(), this.measuredHeight.toFloat())
            }
        }
        canvas?.apply {
            drawRoundRect(roundRectF, bubbleRectCorner, bubbleRectCorner, paint)
        }
    }
}
