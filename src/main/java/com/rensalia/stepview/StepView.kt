/*
 * Draws a horizontal progress indicator: diamond markers joined by lines, a text label under each
 * marker, and optionally a rounded speech bubble above one marker. Markers and the gaps between
 * them share one interleaved index, so n labels give 2n-1 positions, where even positions are
 * markers and odd ones are gaps. currentStep and tipsStep are read in that same index space.
 * Nothing is drawn until setParames sets the position count; onDraw then walks every position,
 * drawing connectors, and for markers also labels and diamonds, plus the bubble when tips are on.
 * Every vertical offset hangs off getTipsHeight, which changes with showTips, and getMeasureHeight
 * repeats the same offsets to size the view.
 */
package com.rensalia.stepview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import kotlin.math.abs
import kotlin.math.sin

class StepView constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Active configuration; the draw methods read its labels and bubble text with !!, and
     * setParames replaces it.
     */
    private var parames: Parames? = null

    /**
     * Default content: five labels, a bubble text, and currentStep and tipsStep of 2, which is the
     * second marker in the interleaved index.
     */
    private val paramesBuilder =
            ParamesBuilder(arrayListOf("提交申请", "在线审核", "寄出物品", "实物审核", "完成售后"), 2, 2, "线上审核中")

    private lateinit var mContext: Context

    /**
     * Interleaved position count, 2n-1 for n labels; it stays 0 until setParames, so onDraw's loop
     * does not run before then.
     */
    private var stepCount: Int = 0

    /**
     * Interleaved index up to which parts are highlighted; 2 lights markers 0 and 1 and the two
     * half-segments between them.
     */
    private var currentStep = 0

    private var tipsStep = 0

    /**
     * Full width of a diamond marker; connector ends are trimmed by half of it so lines stop at
     * the diamond corners.
     */
    private var tipWidth = 0

    /**
     * Diamond half-height and bubble pointer depth are both this value times sin(45.0).
     */
    private var arrowSize = 0

    private var showCross = false

    private var showTick = false

    /**
     * Bubble body width; drawTipsBubble recomputes it from the text on every call, so the 60dp
     * start value is only a placeholder.
     */
    private var tipsWidth = 0

    /**
     * Height of the bubble body and diameter of its rounded ends.
     */
    private var stepIconSize = 0

    /**
     * currentStep and tipsStep are interleaved indices, so even values point at markers and odd
     * values at gaps.
     */
    data class Parames(
            val statusName: ArrayList<String>, var currentStep: Int, var tipsStep: Int, val tipsName: String
    )

    open class ParamesBuilder(
            private var status: ArrayList<String>,
            private var currentStep: Int,
            private var tipsStep: Int,
            private var tipsName: String
    ) {
        fun build(): Parames = Parames(status, currentStep, tipsStep, tipsName)
    }

    /**
     * Read from the isShowTips XML attribute, default true; it changes both the layout offsets and
     * the measured height.
     */
    private var showTips = false

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        // The typed array is recycled right after the one boolean is read.
        val typedAttr = context.obtainStyledAttributes(attrs, R.styleable.StepView)
        showTips = typedAttr.getBoolean(R.styleable.StepView_isShowTips, true)
        typedAttr.recycle()
        mContext = context
        tipWidth = dpToPx(context, 12f)
        arrowSize = dpToPx(context, 12f - 5)
        tipsWidth = dpToPx(mContext, 60f)
        stepIconSize = dpToPx(mContext, 32f)
        // Gives getMeasureHeight a first label to measure before setParames is ever called.
        parames = paramesBuilder.build()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (index in 0 until stepCount) {
            drawConnector(index, canvas)
            // Only even positions are markers, so labels and diamonds are drawn there.
            if (index == 0 || index % 2 == 0) {
                drawStatusLabel(index, canvas)
                drawTip(index, canvas)
            }
            // The bubble's position comes from tipsStep, not from the loop index.
            if (showTips) {
                drawTipsBubble(canvas)
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fallbacks used when the parent gives no exact size: screen width, and a content height
        // built from the same offsets used for drawing.
        val defaultWidth = mContext.resources.displayMetrics.widthPixels
        val defaultHeight = dpToPx(mContext, 140f)
        val lastAvailableHeight = getMeasureHeight()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Example: AT_MOST 800 on a 1080px screen gives 800, while UNSPECIFIED gives 1080.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                widthSize
            }
            MeasureSpec.AT_MOST -> {
                Math.min(defaultWidth, widthSize)
            }
            else -> {
                defaultWidth
            }
        }
        // Height follows the same rule, with the computed content height as the default.
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> {
                heightSize
            }
            MeasureSpec.AT_MOST -> {
                Math.min(lastAvailableHeight, heightSize)
            }
            else -> {
                lastAvailableHeight
            }
        }
        setMeasuredDimension(width, height)
    }

    fun setParames(parames: Parames) {
        this.parames = parames
        // 步骤节点数加上节点之间的连接线数
        stepCount = parames?.statusName?.size!! + this.parames?.statusName?.size!! - 1
        // With both flags off, the bubble width covers only the text and no icon space is
        // reserved.
        showCross = false
        showTick = false
        currentStep = parames.currentStep
        tipsStep = parames.tipsStep
        // Only invalidates; the measured height, which depends on the first label, is recomputed
        // only on a later layout pass.
        invalidate()
    }

    fun setShowTips(show: Boolean) {
        showTips = show
        // Layout is requested because getMeasureHeight and getTipsHeight both change with
        // showTips.
        requestLayout()
        invalidate()
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 7dp at density 1.5 is 10.5 + 0.5 = 11.
     */
    private fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    private fun spToPx(context: Context, sp: Float): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * Integer division happens first: width 1000 with 9 positions gives a step of 100, placing
     * markers at 100, 300, 500, 700 and 900.
     */
    private fun getStepX(index: Int) = width / (stepCount + 1) * (1 + index * 2)

    /**
     * 步骤之间的连接线，未到达的部分为虚线
     */
    private fun drawConnector(position: Int, canvas: Canvas?) {
        // The last position is the last marker, which has no connector to its right.
        if (position >= stepCount - 1) return
        val paint: Paint
        // Connectors before currentStep are solid orange; the rest are grey, dashed 3dp on and 3dp
        // off.
        if (position < currentStep) {
            paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#FF542A")
            paint.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
        } else {
            paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#D9D9D9")
            paint.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
            paint.pathEffect = DashPathEffect(floatArrayOf((dpToPx(mContext, 3f)).toFloat(), (dpToPx(mContext, 3f)).toFloat()), 0f)
        }
        canvas?.drawLines(getConnectorPoints(position), paint)
    }

    private fun getConnectorPoints(position: Int): FloatArray {
        var startX: Int
        var stopX: Int
        val startY: Float
        val stopY: Float
        val step = width / (stepCount + 1)
        // Each position covers one column: with a step of 100, position 0 spans 100 to 200 and
        // position 1 spans 200 to 300. A gap between two markers is therefore drawn as two halves.
        startX = step * (position + 1)
        stopX = step * (position + 2)
        // An odd position ends at the next marker, so its end is pulled back by half a diamond; an
        // even position starts at a marker, so its start is pushed forward.
        if (position != 0 && position % 2 != 0) {
            stopX -= tipWidth / 2
            startY = getTipsHeight()
            stopY = getTipsHeight()
        } else {
            startX += tipWidth / 2
            startY = getTipsHeight()
            stopY = getTipsHeight()
        }
        return floatArrayOf(startX.toFloat(), startY, stopX.toFloat(), stopY)
    }

    private fun getMeasureHeight(): Int {
        val bubbleBottom = arrowSize * sin(45.0) + stepIconSize
        val diamondBottom = (stepIconSize + arrowSize * 2 * sin(45.0) + dpToPx(mContext, 10f)).toInt() + (arrowSize * sin(45.0)).toInt()
        // The terms cancel, leaving twice the rounded half-height, which is the diamond's full
        // height.
        val diamondHeight = diamondBottom - ((stepIconSize + arrowSize * 2 * sin(45.0) + dpToPx(mContext, 10f)).toInt() - (arrowSize * sin(45.0)).toInt())
        val textTopPosition = diamondHeight + dpToPx(mContext, 8f)
        val paint = Paint()
        paint.textSize = spToPx(mContext, 12f).toFloat()
        val rect = Rect()
        // Only the first label sets the text height; if parames is null, an empty string is
        // measured instead.
        val text = parames?.statusName?.get(0) ?: ""
        paint.getTextBounds(text, 0, text.length, rect)
        val textHeight = rect.height()
        Log.d("getMeasureHeight", textHeight.toString())
        // With tips on, the bubble height and a 10dp gap sit above the diamond and label stack.
        return if (showTips) {
            (bubbleBottom + dpToPx(mContext, 10f) + textTopPosition + dpToPx(mContext, 6f) + textHeight).toInt()
        } else {
            textTopPosition + dpToPx(mContext, 10f) + textHeight
        }
    }

    /**
     * 基座位置Y坐标
     */
    private fun getTipsHeight(): Float {
        // The shared Y of diamond centres and connector lines. With tips on it sits below the
        // bubble; without tips it sits half a diamond plus 4dp from the top.
        return if (showTips) {
            val diamondDiameter = arrowSize * 2 * sin(45.0)
            (stepIconSize + diamondDiameter + dpToPx(mContext, 11f)).toFloat()
        } else {
            (arrowSize * sin(45.0)).toFloat() + dpToPx(mContext, 4f)
        }
    }

    /**
     * @param position 步骤坐标
     * 菱形节点标识
     */
    private fun drawTip(position: Int, canvas: Canvas?) {
        val points: FloatArray
        // Rounding position down to an even number makes this equal to getStepX(position / 2) for
        // markers.
        val startX = (width / (stepCount + 1)) * (1 + position / 2 * 2)
        val paint: Paint
        // Uses <= so the current marker itself is lit, while connectors use < and stop at it.
        if (position <= currentStep) {
            paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#FF542A")
            paint.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
        } else {
            paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#EAEAEA")
            paint.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
        }
        // P1 to P4 are the left, top, right and bottom corners of the diamond around the shared Y.
        val P1 = Point(startX - tipWidth / 2, getTipsHeight().toInt())
        val P2 = Point(startX, getTipsHeight().toInt() - (arrowSize * sin(45.0)).toInt())
        val P3 = Point(startX + tipWidth / 2, getTipsHeight().toInt())
        val P4 = Point(startX, getTipsHeight().toInt() + (arrowSize * sin(45.0)).toInt())
        // The marker at tipsStep gets a pale halo diamond 4dp larger, then a solid orange diamond
        // on top of it; a new Paint fills by default.
        if (tipsStep == position) {
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#FFE0D8")
            paint.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
            val spacing = dpToPx(mContext, 4f)
            val path = Path()
            path.moveTo(P1.x - spacing.toFloat(), P1.y.toFloat())
            path.lineTo(P2.x.toFloat(), P2.y - spacing.toFloat())
            path.lineTo(P3.x + spacing.toFloat(), P3.y.toFloat())
            path.lineTo(P4.x.toFloat(), P4.y + spacing.toFloat())
            path.lineTo(P1.x - spacing.toFloat(), P1.y.toFloat())
            path.fillType = Path.FillType.EVEN_ODD
            canvas?.drawPath(path, paint)

            val paint2 = Paint()
            paint2.isAntiAlias = true
            paint2.color = Color.parseColor("#FF542A")
            paint2.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
            val p1 = Path()
            p1.fillType = Path.FillType.EVEN_ODD
            p1.moveTo(P1.x.toFloat(), P1.y.toFloat())
            p1.lineTo(P2.x.toFloat(), P2.y.toFloat())
            p1.lineTo(P3.x.toFloat(), P3.y.toFloat())
            p1.lineTo(P4.x.toFloat(), P4.y.toFloat())
            p1.lineTo(P1.x.toFloat(), P1.y.toFloat())
            canvas?.drawPath(p1, paint2)
        } else {
            // Other markers are drawn as an outline of four separate segments, so each shared
            // corner appears twice in the pairs passed to drawLines.
            points = floatArrayOf(P1.x.toFloat(), P1.y.toFloat(), P2.x.toFloat(), P2.y.toFloat(), P2.x.toFloat(), P2.y.toFloat(), P3.x.toFloat(), P3.y.toFloat(), P3.x.toFloat(), P3.y.toFloat(), P4.x.toFloat(), P4.y.toFloat(), P4.x.toFloat(), P4.y.toFloat(), P1.x.toFloat(), P1.y.toFloat())
            canvas?.drawLines(points, paint)
        }
    }

    /**
     * Adds the rounded-up width of each character, then subtracts 10dp. Widths 10.2 and 9.6 give
     * 11 + 10 = 21 minus 10dp; empty text gives just minus 10dp.
     */
    private fun measureTextWidth(paint: Paint, text: String): Int {
        var result = 0
        if (text.isNotEmpty()) {
            val len = text.length
            val widths = FloatArray(len)
            paint.getTextWidths(text, widths)
            for (j in 0 until len) {
                result += Math.ceil(widths[j].toDouble()).toInt()
            }
        }
        return result - dpToPx(context, 10f)
    }

    /**
     * 标注泡泡
     */
    private fun drawTipsBubble(canvas: Canvas?) {
        // For an even tipsStep this is the same x as that marker.
        val startX = (width / (stepCount + 1)) * (1 + tipsStep)
        //气泡框的倒三角开始的Y坐标
        var startY = arrowSize * sin(45.0) + stepIconSize
        // Lifting the pointer tip 2dp above the computed point.
        startY -= dpToPx(mContext, 2f)

        val paint = Paint()
        paint.color = Color.parseColor("#FFFFFF")
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textSize = spToPx(mContext, 14f).toFloat()
        paint.textAlign = Paint.Align.CENTER
        // Icon space of half stepIconSize is added only when a cross or tick is shown.
        tipsWidth = measureTextWidth(paint, parames?.tipsName!!) + if (showCross || showTick) stepIconSize / 2 else 0

        val paint1 = Paint()
        paint1.isAntiAlias = true
        paint1.color = Color.parseColor("#FF542A")
        paint1.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
        // This local value shadows the field and shortens the pointer by 2dp; the field itself is
        // unchanged.
        val arrowSize = this.arrowSize - dpToPx(mContext, 2f)
        val P1 = Point()
        val P2 = Point()
        val P3 = Point()
        val P4 = Point()
        val P5 = Point()
        val P7 = Point()
        val P8 = Point()
        // P1 is the pointer tip, P2 and P3 its base corners, P4 and P5 the body's left bottom and
        // top, and P7 and P8 its right top and bottom.
        P1.set(startX, startY.toInt())

        val x2 = startX - tipWidth * 2 / 5
        P2.set(x2, (startY - sin(45.0) * arrowSize).toInt())
        val p3right = startX + tipWidth * 2 / 5
        P3.set(p3right, (startY - sin(45.0) * arrowSize).toInt())
        // For the first step, the left edge sits at the marker's left corner and the body grows
        // right. For the last position, the right edge sits at the marker's right corner and the
        // body grows left. Otherwise the body is centred on the marker.
        val p4Left = if (tipsStep == 0) {
            startX - tipWidth / 2
        } else if (tipsStep == stepCount - 1) {
            startX - (tipsWidth - tipWidth)
        } else {
            startX - tipsWidth / 2
        }
        P4.set(p4Left, (startY - sin(45.0) * arrowSize).toInt())
        P5.set(p4Left, (startY - sin(45.0) * arrowSize).toInt() - stepIconSize)

        if (tipsStep == 0) {
            P7.set(startX - stepIconSize / 2 + tipsWidth, (startY - sin(45.0) * arrowSize).toInt() - stepIconSize)
        } else if (tipsStep == stepCount - 1) {
            P7.set(startX + tipWidth / 2, (startY - sin(45.0) * arrowSize).toInt() - stepIconSize)
        } else {
            P7.set(startX + tipsWidth / 2, (startY - sin(45.0) * arrowSize).toInt() - stepIconSize)
        }

        if (tipsStep == 0) {
            P8.set(startX - stepIconSize / 2 + tipsWidth, (startY - sin(45.0) * arrowSize).toInt())
        } else if (tipsStep == stepCount - 1) {
            P8.set(startX + tipWidth / 2, (startY - sin(45.0) * arrowSize).toInt())
        } else {
            P8.set(startX + tipsWidth / 2, (startY - sin(45.0) * arrowSize).toInt())
        }

        // The circles are centred on the left and right edges at mid-height, which rounds off both
        // ends of the rectangular body.
        val circleLeftCenter = Point()
        circleLeftCenter.set(P4.x, P4.y - stepIconSize / 2)
        val circleRightCenter = Point()
        circleRightCenter.set(P8.x, P8.y - stepIconSize / 2)
        //左侧圆
        canvas?.drawCircle(circleLeftCenter.x.toFloat(), circleLeftCenter.y.toFloat(), (stepIconSize / 2).toFloat(), paint1)
        //右侧圆
        canvas?.drawCircle(circleRightCenter.x.toFloat(), circleRightCenter.y.toFloat(), (stepIconSize / 2).toFloat(), paint1)

        // Traces pointer, bottom-left, top-left, top-right, bottom-right and back to the pointer
        // as one filled shape.
        val path1 = Path()
        path1.moveTo(P1.x.toFloat(), P1.y.toFloat())
        path1.lineTo(P2.x.toFloat(), P2.y.toFloat())
        path1.lineTo(P4.x.toFloat(), P4.y.toFloat())
        path1.lineTo(P5.x.toFloat(), P5.y.toFloat())
        path1.lineTo(P7.x.toFloat(), P7.y.toFloat())
        path1.lineTo(P8.x.toFloat(), P8.y.toFloat())
        path1.lineTo(P3.x.toFloat(), P3.y.toFloat())
        path1.lineTo(P1.x.toFloat(), P1.y.toFloat())

        canvas?.drawPath(path1, paint1)
        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.strokeWidth = (dpToPx(mContext, 1f)).toFloat()
        paint2.color = Color.parseColor("#FFFFFF")

        //内部的小圆
        val circleInLeftCenter = Point()
        // The icon centre sits a quarter icon size right of the left end, less 5dp.
        circleInLeftCenter.set(circleLeftCenter.x + stepIconSize / 4 - dpToPx(mContext, 5f), circleLeftCenter.y)

        if ((showCross || showTick)) {
            canvas?.drawCircle(circleInLeftCenter.x.toFloat(), circleInLeftCenter.y.toFloat(), (stepIconSize / 4).toFloat(), paint2)
        }
        paint2.alpha = 0
        paint2.color = Color.parseColor("#FF542A")
        // The orange disc is 1dp smaller than the white one, so when the white circle is drawn, a
        // 1dp white ring remains around it.
        canvas?.drawCircle(circleInLeftCenter.x.toFloat(), circleInLeftCenter.y.toFloat(), (stepIconSize / 4 - dpToPx(mContext, 1f)).toFloat(), paint2)

        val fontMetrics = paint.fontMetrics
        val top: Int = fontMetrics.top.toInt()    //基线到字体上边框的距离
        val bottom: Int = fontMetrics.bottom.toInt()  //基线到字体下边框的距离
        // Centres the text box on the body: with a centre of 50, a top of -30 and a bottom of 8,
        // the baseline is 50 + 15 - 4 = 61, so the text spans 31 to 69.
        val baseline =
                ((startY - sin(45.0) * arrowSize) - stepIconSize / 2
                        - top / 2 //将文字移动到气泡的垂直中心
                        - bottom / 2)
        // With centred alignment, this places the text's left edge at the left circle centre,
        // shifted right by the icon space when one is shown.
        val tipsTextX = (circleLeftCenter.x + measureTextWidth(paint, parames?.tipsName!!) / 2 + if (showCross || showTick) stepIconSize / 2 else 0)

        canvas?.drawText(parames?.tipsName!!,
                tipsTextX.toFloat(),
                baseline.toFloat(),
                paint)

        // Two diagonals through the icon centre, each reaching s in both axes, form a white cross.
        if (showCross) {
            val radius = stepIconSize / 4 - dpToPx(mContext, 1f)
            val s = (sin(45.0) * radius / 2).toInt()
            val sPoint1 = Point()
            sPoint1.set(circleInLeftCenter.x - s, circleInLeftCenter.y - s)
            val sPoint2 = Point()
            sPoint2.set(circleInLeftCenter.x - s, circleInLeftCenter.y + s)
            val sPoint3 = Point()
            sPoint3.set(circleInLeftCenter.x + s, circleInLeftCenter.y - s)
            val sPoint4 = Point()
            sPoint4.set(circleInLeftCenter.x + s, circleInLeftCenter.y + s)
            val shaftFloats = floatArrayOf(sPoint1.x.toFloat(), sPoint1.y.toFloat(), sPoint4.x.toFloat(), sPoint4.y.toFloat(), sPoint2.x.toFloat(), sPoint2.y.toFloat(), sPoint3.x.toFloat(), sPoint3.y.toFloat())
            val circlePaint = Paint()
            circlePaint.isAntiAlias = true
            circlePaint.color = Color.WHITE
            circlePaint.strokeWidth = (dpToPx(mContext, 2f)).toFloat()
            circlePaint.strokeCap = Paint.Cap.ROUND
            canvas?.drawLines(shaftFloats, circlePaint)
        } else if (showTick) {
            val radius = (stepIconSize / 4 - dpToPx(mContext, 1f)).toDouble()
            val sPoint1 = Point()
            sPoint1.set((circleInLeftCenter.x - radius / 2).toInt(), circleInLeftCenter.y + dpToPx(mContext, 1f))
            val sPoint2 = Point()
            sPoint2.set(circleInLeftCenter.x - dpToPx(mContext, 1f), circleInLeftCenter.y + (sin(45.0) * radius / 2).toInt())
            val sPoint3 = Point()

            sPoint3.set(circleInLeftCenter.x + (sin(45.0) * radius / 2).toInt(), circleInLeftCenter.y - (sin(45.0) * radius / 4).toInt())
            val tickFloats = floatArrayOf(sPoint1.x.toFloat(), sPoint1.y.toFloat(), sPoint2.x.toFloat(), sPoint2.y.toFloat(), sPoint2.x.toFloat(), sPoint2.y.toFloat(), sPoint3.x.toFloat(), sPoint3.y.toFloat())
            val circlePaint = Paint()
            circlePaint.isAntiAlias = true
            circlePaint.color = Color.WHITE
            circlePaint.strokeWidth = (dpToPx(mContext, 2f)).toFloat()
            circlePaint.strokeCap = Paint.Cap.ROUND
            canvas?.drawLines(tickFloats, circlePaint)
        }
    }

    /**
     * @param position 步骤坐标
     * 绘制文字
     */
    private fun drawStatusLabel(position: Int, canvas: Canvas?) {
        val paint = Paint()
        // Labels up to currentStep use the dark colour; later ones are grey.
        if (currentStep >= position) {
            paint.color = Color.parseColor("#333333")
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.textSize = spToPx(mContext, 12f).toFloat()
            paint.textAlign = Paint.Align.CENTER
        } else {
            paint.color = Color.parseColor("#9E9E9E")
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.textSize = spToPx(mContext, 12f).toFloat()
            paint.textAlign = Paint.Align.CENTER
        }

        //基线到字体上边框的距离
        val fontTop: Int = paint.fontMetrics.top.toInt()

        // The diamond bottom plus the font's ascent, so the top of the text clears the diamond
        // before the extra 10dp gap.
        val topPaddingBottom: Int = getTipsHeight().toInt() + (sin(45.0) * arrowSize).toInt() + abs(fontTop)

        val step = getStepX(position / 2)

        // 文字基线Y坐标
        val textStartY: Int = topPaddingBottom + dpToPx(mContext, 10f)
        // position / 2 maps the interleaved marker index back to its label.
        canvas?.drawText(parames?.statusName!![position / 2], step.toFloat(), textStartY.toFloat(), paint)
    }
}
