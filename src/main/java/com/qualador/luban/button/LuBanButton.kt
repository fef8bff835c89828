/*
 * Text view button that reads a type, corner radii and a size class from XML. It sets a minimum
 * size from the size class and hands the styling to an applier chosen by type. The applier runs
 * once when chosen and again after every measure pass and size change, and setEnabled forwards
 * state changes to it. Left and right compound drawables are bounded to a square the size of the
 * text whenever drawables or text are set. A touch released on a disabled button goes to its own
 * listener instead of the click path.
 */
package com.qualador.luban.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.qualador.luban.button.styleapplier.BlackButtonStyleApplier
import com.qualador.luban.button.styleapplier.EmptyButtonStyleApplier
import com.qualador.luban.button.styleapplier.MainButtonStyleApplier
import com.qualador.luban.button.styleapplier.NotEncourageButtonStyleApplier
import com.qualador.luban.button.styleapplier.SecondaryButtonStyleApplier
import com.qualador.luban.button.styleapplier.TextIconButtonStyleApplier
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px

open class LuBanButton @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(mContext, attrs, defStyleAttr), ILuBanView {


    /**
     * Style type code from XML, default 0; setButtonStyle keeps it in step with the chosen style.
     */
    private var buttonType: Int = 0
    /**
     * Size class from XML; initView turns it into a minimum height and sometimes a minimum width.
     */
    private var buttonLocation: Int = 0
    private var onClickWhenDisableListener: ((v: View) -> Unit)? = null
    private var luBanButtonAttr: LuBanButtonAttr? = null

    /**
     * Null until setStyleApplier runs, so refreshStyle and setEnabled do nothing to the style
     * before one is set.
     */
    private var styleApplier: IButtonStyleApplier? = null
    private var buttonStyleEnum = LubanButtonStyle.EMPTY
    /**
     * -1 means not set; initView turns a negative overall radius into null, while the four corner
     * radii keep -1.
     */
    private var buttonRadius: Float? = -1f
    private var buttonRadiusTopLeft: Float? = -1f
    private var buttonRadiusTopRight: Float? = -1f
    private var buttonRadiusBottomLeft: Float? = -1f
    private var buttonRadiusBottomRight: Float? = -1f

    /**
     * Each applier is created only when its style is first chosen and is then reused by this
     * button.
     */
    private val mainButtonStyleApplier by lazy { MainButtonStyleApplier() }
    private val secondaryButtonStyleApplier by lazy { SecondaryButtonStyleApplier() }
    private val blackButtonStyleApplier by lazy { BlackButtonStyleApplier() }
    private val notEncourageButtonStyleApplier by lazy { NotEncourageButtonStyleApplier() }
    private val emptyButtonStyleApplier by lazy { EmptyButtonStyleApplier() }
    private val textIconButtonStyleApplier by lazy { TextIconButtonStyleApplier() }

    /**
     * Runs after the fields above are initialised, but a subclass's override of initView runs
     * before that subclass's own fields are set.
     */
    init {

        initView()
    }

    /**
     * 按文字大小设置左右图标的边界
     */
    private fun preDealDrawableBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // textSizeUnit exists only from API 30; on older versions -1 sends the size down the
        // rounding branch.
        val unit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            textSizeUnit
        } else {
            -1
        }
        // Local copy, so the rounding below leaves the view's own text size unchanged.
        var textSize: Float = textSize

        // 解决px转换问题
        if (unit <= 0) {
            // Taken when the unit is px (0) or unknown. textSize is already in pixels, so it is
            // only rounded: 42 px gives 42 + 0.5 = 42.5, so the icons become 42 × 42.
            textSize += 0.5f
        }

        // For other units the pixel value is truncated instead: 42.9 px becomes 42.
        val toInt = textSize.toInt()
        Log.d(
            this.javaClass.simpleName, "${toInt} ${unit} ${this.textSize}"
        )
        // Only the left and right drawables get bounds; top and bottom drawables keep whatever
        // bounds they already had.
        left?.setBounds(0, 0, toInt, toInt)
        right?.setBounds(0, 0, toInt, toInt)
    }

    override fun initView() {
        includeFontPadding = false
        attrs?.apply {
            mContext.obtainStyledAttributes(attrs, R.styleable.LuBanButton).apply {
                buttonType =
                    getInt(R.styleable.LuBanButton_luban_button_type, 0)
                buttonRadius = getDimension(R.styleable.LuBanButton_luban_button_radius, -1f)
                buttonRadiusTopLeft =
                    getDimension(R.styleable.LuBanButton_luban_button_radius_topleft, -1f)
                buttonRadiusTopRight =
                    getDimension(R.styleable.LuBanButton_luban_button_radius_topright, -1f)
                buttonRadiusBottomLeft =
                    getDimension(R.styleable.LuBanButton_luban_button_radius_bottomleft, -1f)
                buttonRadiusBottomRight =
                    getDimension(R.styleable.LuBanButton_luban_button_radius_bottomright, -1f)
                buttonLocation =
                    getInt(R.styleable.LuBanButton_luban_button_location, 0)
                recycle()
            }

        }

        // A missing or negative overall radius becomes null in the attributes passed to the
        // applier.
        if (buttonRadius ?: -1f < 0) {
            buttonRadius = null
        }

        // 1、查找 btn 样式
        buttonStyleEnum = LubanButtonStyle.getStyle(buttonType)

        // 外部传递属性至 applier, 辅助其绘制内容
        luBanButtonAttr = LuBanButtonAttr(
            buttonType,
            buttonRadius,
            buttonLocation,
            buttonRadiusTopLeft,
            buttonRadiusTopRight,
            buttonRadiusBottomLeft,
            buttonRadiusBottomRight
        )

        // 2、设置height/width
        when (buttonLocation) {
            // Only cases 1 and 3 set a minimum width; the other cases leave it as it was.
            1 -> {
                // 小按钮
                minimumHeight = 28.dp2px(context).toInt()
                minimumWidth = 72.dp2px(context).toInt()
            }
            2 -> {
                // 超大按钮
                minimumHeight = 44.dp2px(context).toInt()
            }
            3 -> {
                minimumHeight = 40.dp2px(context).toInt()
                minimumWidth = 100.dp2px(context).toInt()
            }
            else -> {
                // 常规按钮
                minimumHeight = 40.dp2px(context).toInt()
            }
        }

        // 3、应用样式
        setButtonStyle(buttonStyleEnum)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The style is re-applied after super.onMeasure, so the applier runs once the measured
        // size is set, and it runs again on every measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        refreshStyle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refreshStyle()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only the UP action on a disabled button fires the listener, and it is consumed even when
        // no listener is set; every other action goes to TextView.
        if (event?.action == MotionEvent.ACTION_UP && isEnabled.not()) {
            onClickWhenDisableListener?.invoke(this)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * 给按钮设置一个样式
     */
    fun setButtonStyle(buttonStyle: LubanButtonStyle) {
        buttonType = buttonStyle.typeCode
        buttonStyleEnum = buttonStyle
        // Matches on type code; any code other than the five listed falls back to the empty
        // applier.
        when (buttonStyle.typeCode) {
            LubanButtonStyle.MAIN.typeCode -> mainButtonStyleApplier
            LubanButtonStyle.SECONDARY.typeCode -> secondaryButtonStyleApplier
            LubanButtonStyle.NOT_ENCOURAGE.typeCode -> notEncourageButtonStyleApplier
            LubanButtonStyle.BLACK.typeCode -> blackButtonStyleApplier
            LubanButtonStyle.TEXT_ICON.typeCode -> textIconButtonStyleApplier
            else -> emptyButtonStyleApplier
        }.let { styleApplier ->
            setStyleApplier(styleApplier)
        }
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Left and right drawables are resized to the text size before TextView stores them.
        preDealDrawableBounds(left, top, right, bottom)
        super.setCompoundDrawables(left, top, right, bottom)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // TextView updates the state first, then the applier restyles for it.
        styleApplier?.onEnableStatusChange(enabled, this)
    }

    /**
     * 给按钮设置样式应用器
     */
    fun setStyleApplier(styleApplier: IButtonStyleApplier) {
        // The applier is applied right away with the stored attributes, which are still null if
        // this runs before initView has built them.
        this.styleApplier = styleApplier
        this.styleApplier?.apply(luBanButtonAttr, this)
    }

    override fun setText(sequence: CharSequence?, type: TextView.BufferType?) {
        val oldText = text
        super.setText(sequence, type)
        // Sends the current drawables back through the override so that their bounds are
        // recomputed from the present text size.
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
        // The texts are compared with equals, so the same characters in a different CharSequence
        // type can still count as a change and trigger a layout.
        if (oldText != sequence) {
            requestLayout()
        }
    }

    fun refreshStyle() {
        styleApplier?.apply(luBanButtonAttr, this)
    }

    fun setOnClickWhenDisableListener(onClickWhenDisableListener: ((v: View) -> Unit)?) {
        this.onClickWhenDisableListener = onClickWhenDisableListener
    }

    companion object

    /**
     * Converts sp to px with the font scale, adding 0.5 without truncating: 14 sp at a scale of 3
     * gives 42.5.
     */
    fun sp2px(spValue: Float): Float {
        val fontScale: Float = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f)
    }
}
