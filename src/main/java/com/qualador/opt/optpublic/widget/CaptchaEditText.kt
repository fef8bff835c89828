/*
 * A six-digit-by-default numeric code field that draws its own layout: one underlined cell per
 * character, each typed digit centred in its cell, and a blinking bar in the next empty cell.
 * Construction reads styled attributes, limits input to digits and to captchaLength characters,
 * hides the system cursor, attaches the text watcher and starts the blink. The blink is a
 * main-looper Handler that flips showCursor, invalidates and re-posts itself. The watcher pauses
 * it during each edit and restarts it with the bar shown. onMeasure either derives the margins
 * from an exact size or sums them into a wrap size, and the three draw methods share that cell
 * geometry.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.qualador.opt.optpublic.R

/**
 * 验证码输入框
 */
class CaptchaEditText : AppCompatEditText {
    /**
     * Sets both the number of cells drawn and, through the LengthFilter built in init, the most
     * characters the field accepts.
     */
    internal var captchaLength: Int = 6//验证码位数
    /**
     * Overwritten in onMeasure when the width is exact, so the cells spread across the given
     * width.
     */
    private var itemMargin: Float = 0f//每位验证码之间的间隔
    private var innerHorizontalMargin: Float = 0f//每位字符两侧的间隔，数值会左右扩充
    /**
     * Overwritten in onMeasure when the height is exact; later wrap-size passes then sum the
     * computed value.
     */
    private var innerVerticalMargin: Float = 0f//每位字符的上下间隔，数值会上下扩充
    private var bottomLineColor = Color.BLACK//底线颜色
    private var bottomLineHeight: Float = 0f//底线高度
    private var cursorWidth: Float = 0f//光标宽度
    private var cursorColor = Color.BLACK//光标颜色
    private var blingblingInterval = 600//光标闪动间隔
    /**
     * Flipped by cursorHandler on each interval and forced to true after every edit; drawCursor
     * reads it.
     */
    internal var showCursor = true
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textRect = Rect()
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var onCaptchaInputListener: OnCaptchaInputListener? = null
    /**
     * Stops the blink before a change and, after it, shows the bar at once and restarts the
     * interval, so the cursor never vanishes right after typing.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            showCursor = true
            invalidate()
            startCursorBlingbling()
            // Fires on every change that leaves the text at exactly captchaLength, so replacing a
            // digit in a full field reports again.
            if ((s?.length ?: 0) == captchaLength) {
                onCaptchaInputListener?.onCaptchaInputFinish(s?.toString() ?: "")
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            stopCursorBlingbling()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * 光标闪动，定时切换光标显示并刷新画面
     */
    private val cursorHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showCursor = !showCursor//标记是否绘制光标
            invalidate()//重新绘制光标
            startCursorBlingbling()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * 初始化各种配置
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Each attribute falls back to the field's current value, so an unset attribute keeps
            // the default declared above.
            context.obtainStyledAttributes(attrs, R.styleable.CaptchaEditText).let {
                captchaLength = it.getInt(R.styleable.CaptchaEditText_cet_captcha_length, captchaLength)
                itemMargin = it.getDimension(R.styleable.CaptchaEditText_cet_item_margin, itemMargin)
                innerHorizontalMargin = it.getDimension(R.styleable.CaptchaEditText_cet_inner_horizontal_margin, innerHorizontalMargin)
                innerVerticalMargin = it.getDimension(R.styleable.CaptchaEditText_cet_inner_vertical_margin, innerVerticalMargin)
                bottomLineColor = it.getColor(R.styleable.CaptchaEditText_cet_bottom_line_color_normal, bottomLineColor)
                bottomLineHeight = it.getDimension(R.styleable.CaptchaEditText_cet_bottom_line_height, bottomLineHeight)
                cursorWidth = it.getDimension(R.styleable.CaptchaEditText_cet_cursor_width, cursorWidth)
                cursorColor = it.getColor(R.styleable.CaptchaEditText_cet_cursor_color, cursorColor)
                blingblingInterval = it.getInt(R.styleable.CaptchaEditText_cet_blingbling_interval, blingblingInterval)
                it.recycle()
            }
        }

        inputType = InputType.TYPE_CLASS_NUMBER//设置数字输入
        filters = arrayOf(InputFilter.LengthFilter(captchaLength))//限制输入长度
        isCursorVisible = false//不绘制系统光标
        isFocusableInTouchMode = true//获取点击焦点
        addTextChangedListener(textWatcher)//添加文字变动的监听
        // The paints are set after the attributes are read so they carry the styled colours and
        // sizes.
        linePaint.run {
            color = bottomLineColor//画线的画笔颜色
            strokeWidth = bottomLineHeight//线的高度，画笔的属性
            style = Paint.Style.FILL//填充
        }
        cursorPaint.run {
            color = cursorColor//光标画笔颜色
            strokeWidth = cursorWidth//线的宽度，画笔属性
            style = Paint.Style.FILL//填充
        }
        startCursorBlingbling()//开启光标闪动
    }

    /**
     * 等待画面刷新，刷新自定义绘制的光标
     */
    internal fun startCursorBlingbling() {
        // Clearing pending messages first keeps at most one blink queued, so repeated calls cannot
        // speed up the blink.
        stopCursorBlingbling()
        cursorHandler.sendEmptyMessageDelayed(Draw.BLINGBLING, blingblingInterval.toLong())
    }

    /**
     * 停止画面刷新，停止了自定义绘制的光标的刷新
     */
    internal fun stopCursorBlingbling() {
        // A null token removes every pending callback and message of this handler, whatever its
        // what code.
        cursorHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        // Ends the blink loop so the main-looper queue holds no messages pointing back to a
        // detached view.
        stopCursorBlingbling()
        super.onDetachedFromWindow()
    }

    /**
     * super.onDraw is not called, so TextView's own text drawing is skipped and only these three
     * layers appear.
     */
    override fun onDraw(canvas: Canvas?) {
        drawBottomLine(canvas)//绘制底线
        drawText(canvas)//绘制文字
        drawCursor(canvas)//绘制光标
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var measuredWidth: Float
        var measuredHeight: Float
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Any mode other than AT_MOST or UNSPECIFIED is EXACTLY; the margin is then solved from
        // the size instead of adding to it.
        if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.UNSPECIFIED) {
            itemMargin = calculateMinItemMargin(widthSize)//强制宽
            measuredWidth = widthSize.toFloat()
        } else {
            measuredWidth = sumGivenWidth()//计算宽，以满足相邻字符不重叠
        }

        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            innerVerticalMargin = calculateMinVerticalMargin(heightSize)//强制高
            measuredHeight = heightSize.toFloat()
        } else {
            measuredHeight = sumGivenHeight()//计算高，以满足底线和文字不重叠
        }
        setMeasuredDimension(
            measuredWidth.toInt(),
            measuredHeight.toInt()
        )
    }

    /**
     * 计算每个字间距最小值
     */
    private fun calculateMinItemMargin(measuredWidth: Int): Float {
        // Example: width 400, padding 20 and 20, textSize 40, innerHorizontalMargin 5, six cells:
        // cells take 6 × 50 = 300, (400 − 40 − 300) / 5 = 12.
        return (measuredWidth - paddingLeft - paddingRight - (textSize + innerHorizontalMargin * 2) * captchaLength) / (captchaLength - 1)
    }

    private fun calculateMinVerticalMargin(measuredHeight: Int): Float {
        return (measuredHeight - paddingTop - paddingBottom - bottomLineHeight - textSize) / 2
    }

    /**
     * 计算控件所需最小高
     */
    private fun sumGivenHeight(): Float {
        // Inverse of calculateMinVerticalMargin: 20 + (40 + 36) + 4 = 100 with the numbers in that
        // example.
        return paddingTop + paddingBottom + (textSize + innerVerticalMargin * 2) + bottomLineHeight
    }

    /**
     * 计算控件所需最小宽
     */
    private fun sumGivenWidth(): Float {
        // Inverse of calculateMinItemMargin: 40 + 300 + 12 × 5 = 400 with the numbers in that
        // example.
        return paddingLeft + paddingRight + (textSize + innerHorizontalMargin * 2) * captchaLength + itemMargin * (captchaLength - 1)
    }

    /**
     * 绘制底线
     */
    private fun drawBottomLine(canvas: Canvas?) {
        for (i in 0 until captchaLength) {
            // Cell i starts after i cells and i gaps; with cell 50 and gap 12, cell 2 spans x 144
            // to 194 when paddingLeft is 20.
            val startX = paddingLeft + (textSize + innerHorizontalMargin * 2) * i + itemMargin * i
            val stopY = paddingTop + innerVerticalMargin * 2 + textSize
            val stopX = startX + textSize + innerHorizontalMargin * 2
            val startY = stopY
            canvas?.drawLine(startX, startY, stopX, stopY, linePaint)
        }
    }

    /**
     * 绘制文字
     */
    private fun drawText(canvas: Canvas?) {
        val text = text ?: ""
        val length = text.length

        for (i in 0 until length) {
            val string = text[i].toString()
            paint.getTextBounds(string, 0, string.length, textRect)
            // Cell centre minus half the glyph width, e.g. i = 1, glyph 20 wide: 20 + 75 − 10 + 12
            // = 97, centring it in the cell 82 to 132.
            val x = (paddingLeft + (textSize + innerHorizontalMargin * 2) * (i + 0.5f) - (textRect.width() shr 1) + i * itemMargin)//字符在各自格子内水平居中
            val y = paddingTop + (textSize + innerVerticalMargin)//文字基线
            canvas?.drawText(string, x, y, paint)
        }
    }

    /**
     * 绘制光标
     */
    private fun drawCursor(canvas: Canvas?) {
        val text = text ?: ""
        // The bar shows only with focus, in the visible half of the blink, and while a cell is
        // still empty.
        if (isFocused && showCursor && text.length < captchaLength) {

            // Centres the bar on the first empty cell; with two digits, cell 50, gap 12 and
            // cursorWidth 2: 20 + 125 + 24 − 1 = 168.
            val left = (paddingLeft + (textSize + innerHorizontalMargin * 2) * (text.length + 0.5f) + itemMargin * text.length - cursorWidth / 2)
            val right = left + cursorWidth
            val top = paddingTop + innerVerticalMargin
            val bottom = paddingTop + textSize + innerVerticalMargin

            canvas?.drawRect(left, top, right, bottom, cursorPaint)
        }
    }

    interface OnCaptchaInputListener {
        fun onCaptchaInputFinish(text: String)
    }

    internal object Draw {
        /**
         * The handler ignores msg.what, so this code only labels the queued message.
         */
        const val BLINGBLING = 0x123
    }
}
