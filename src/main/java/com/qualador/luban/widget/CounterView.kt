/*
 * Shows an integer counter as a row of a minus image, an editable number field and a plus image.
 * The count is kept between a minimum and a maximum, read from XML attributes or set later. Taps
 * on the images change mCurrentValue at once and report it through onNumberChangeListener. Typing
 * goes through a TextWatcher that posts the parsed number to debounceHandler with a one-second
 * delay, cancelling any earlier pending message. When that delay ends, when the field loses focus,
 * or when the keyboard hides, checkValue pulls an out-of-range value back to the nearest bound,
 * and both images are re-enabled or disabled after every change.
 */
package com.qualador.luban.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.utils.SoftKeyboardListener
import com.qualador.luban.R
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.util.SoftKeyBoard

class CounterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    /**
     * 加的图片
     */
    @DrawableRes
    private var addDisableIcon = R.drawable.luban_add_disable

    @DrawableRes
    private var addEnableIcon = R.drawable.luban_add_enable

    /**
     * 减的图片
     */
    @DrawableRes
    private var reduceDisableIcon = R.drawable.luban_reduce_disable

    @DrawableRes
    private var reduceEnableIcon = R.drawable.luban_reduce_enable

    // 默认最小计数值
    private var minValue = 1


    // 默认最大计数值
    private var maxValue = Int.MAX_VALUE


    private var showTextDecoration = true

    // 默认文字显示大小
    private var mTextSize = 12f

    // 默认文字颜色
    private var mTextColor = Color.parseColor("#333333")

    // 默认计数值
    private var mCurrentValue = 1

    //默认宽度模式 1适合宽度 2 分等分宽度
    private var mTextWidthMode = 1

    /**
     * Held in a field so showCurrentValue can detach and reattach the same watcher around its own
     * setText, which keeps code-driven updates from starting the debounce.
     */
    private var textWatcher: TextWatcher? = null

    private lateinit var addImageView: AppCompatImageView
    private lateinit var reduceImageView: AppCompatImageView
    private lateinit var counterEditText: AppCompatEditText

    /**
     * Receives each accepted value: from taps, from a typed number in range after the debounce,
     * and from clamping in checkValue.
     */
    private var onNumberChangeListener: ((Int) -> Unit)? = null
    /**
     * Called with true for a typed number outside the bounds after the debounce. Called with false
     * and the would-be value, current plus or minus one, when a tap would cross a bound.
     */
    private var onNumberIllegalListener: ((Boolean, Int) -> Unit)? = null

    private var mFocusChangerListener: View.OnFocusChangeListener? = null

    /**
     * The three child views are created before attributes are read so that initView, run last, can
     * configure and add them. initView must not reach debounceHandler synchronously, because that
     * property is initialized after this block.
     */
    init {
        addImageView = AppCompatImageView(context)
        reduceImageView = AppCompatImageView(context)
        counterEditText = AppCompatEditText(context)
        attributeSet?.let {
            /**
             * 叠加大小，编辑框宽度
             * 减数符号icon
             * 加数符号icon
             * 最小值，最大值，当前值
             */
            context.obtainStyledAttributes(it, R.styleable.CounterView).apply {
                addDisableIcon =
                    getResourceId(R.styleable.CounterView_ctv_add_disable_drawable, addDisableIcon)
                addEnableIcon =
                    getResourceId(R.styleable.CounterView_ctv_add_enable_drawable, addEnableIcon)
                reduceDisableIcon = getResourceId(
                    R.styleable.CounterView_ctv_reduce_disable_drawable,
                    reduceDisableIcon
                )
                reduceEnableIcon = getResourceId(
                    R.styleable.CounterView_ctv_reduce_enable_drawable,
                    reduceEnableIcon
                )
                minValue = getInt(R.styleable.CounterView_ctv_min_value, minValue)
                maxValue = getInt(R.styleable.CounterView_ctv_max_value, maxValue)

                mCurrentValue = getInt(R.styleable.CounterView_ctv_current_value, mCurrentValue)

                mTextColor = getColor(R.styleable.CounterView_ctv_text_color, mTextColor)

                mTextWidthMode = getInt(R.styleable.CounterView_ctv_text_width_mode, mTextWidthMode)

                // Mode 2 falls back to 16sp and other modes to the 12sp default in mTextSize.
                // Either is converted to pixels, so mTextSize holds pixels afterwards and initView
                // applies it with COMPLEX_UNIT_PX.
                val defaultSize = if (mTextWidthMode == 2) {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        16f,
                        context.resources.displayMetrics
                    )
                } else {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        mTextSize,
                        context.resources.displayMetrics
                    )
                }
                mTextSize = getDimension(R.styleable.CounterView_ctv_text_size, defaultSize)

                showTextDecoration = getBoolean(
                    R.styleable.CounterView_ctv_center_number_show_decorate, showTextDecoration
                )
                recycle()
            }
        }

        // Normalizes the bounds and the start value. For min 2, max 10 and current 15, the value
        // becomes 2, the minimum, not 10. A negative min becomes 0, and a max below min is raised
        // to min.
        minValue = if (minValue < 0) 0 else minValue
        maxValue = if (maxValue < minValue) minValue else maxValue
        mCurrentValue = when {
            mCurrentValue > maxValue -> minValue
            mCurrentValue < minValue -> minValue
            mCurrentValue < 0 -> minValue
            else -> mCurrentValue
        }


        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        weightSum = 1f

        initView()
    }

    /**
     * Clamps mCurrentValue into the bounds. An in-range value only restores the text when the
     * field was left empty, and it notifies no one. For max 10 and value 12, it stores 10, reports
     * 10 and redraws the field.
     */
    private fun checkValue() {
        val number = when {
            (minValue <= mCurrentValue) && (mCurrentValue <= maxValue) -> {
                if (counterEditText.length() == 0) {
                    counterEditText.setText(mCurrentValue.toString())
                    counterEditText.setSelection(counterEditText.text?.length ?: 0)
                }
                return
            }
            mCurrentValue > maxValue -> maxValue
            mCurrentValue < minValue -> {
                minValue
            }
            else -> return
        }
        mCurrentValue = number
        onNumberChangeListener?.invoke(number)
        showCurrentValue()
    }

    /**
     * Configures the field, wires the listeners and adds the children in the order minus, field,
     * plus. The first setText runs before the watcher is attached, so it posts nothing.
     */
    private fun initView() {
        counterEditText.setText(mCurrentValue.toString())
        counterEditText.setSelection(counterEditText.text?.length ?: 0)

        counterEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        counterEditText.setTextColor(mTextColor)
        counterEditText.setSingleLine()
        counterEditText.imeOptions = EditorInfo.IME_ACTION_NONE
        // Returns true, marking the editor action as handled, only when a key event is present and
        // its action equals one of the two checked values; a null event gives false.
        counterEditText.setOnEditorActionListener { _, _, event ->
            event?.action == 261 || event?.action == KeyEvent.ACTION_DOWN
        }
        counterEditText.inputType = InputType.TYPE_CLASS_NUMBER
        counterEditText.gravity = Gravity.CENTER
        counterEditText.minimumHeight =
            24.0.dp2px(counterEditText.context).toInt()
        counterEditText.minimumWidth =
            40.0.dp2px(counterEditText.context).toInt()
        counterEditText.maxWidth =
            80.dp2px(counterEditText.context).toInt()
        // Without decoration, the field gets no background and zero padding.
        counterEditText.background = if (showTextDecoration) {
            ContextCompat.getDrawable(counterEditText.context, R.drawable.bg_counter_text)
        } else {
            counterEditText.setPadding(0, 0, 0, 0)
            null
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Each edit that parses as an Int cancels any pending message and posts the new number
            // for one second later, so typing 1 then 12 delivers only 12. Empty or unparsable text
            // posts nothing, and the images then show as disabled.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.toIntOrNull()?.let {
                    debounceHandler.removeCallbacksAndMessages(null)
                    debounceHandler.sendMessageDelayed(
                        Message.obtain().apply { arg1 = it }, 1000
                    )
                }
                refreshAddImage()
                refreshReduceImage()
            }
        }
        counterEditText.addTextChangedListener(textWatcher)
        // Losing focus clamps the value at once, and an empty field gets mCurrentValue written
        // back.
        mFocusChangerListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                checkValue()
            }
        }
        counterEditText.onFocusChangeListener = mFocusChangerListener
        // The context is cast to Activity, so creating this view with any other context throws
        // ClassCastException.
        SoftKeyboardListener.setListener(context as Activity,
            object : SoftKeyboardListener.OnSoftKeyboardChangedListener {
                override fun onKeyboardShow() {

                }

                override fun onKeyboardHide() {
                    if (counterEditText.isFocused) {
                        checkValue()
                    }
                }
            })
        // At the maximum, only the illegal listener is told, with the value one above. Otherwise
        // the value goes up by one and listeners are told before the field is redrawn. setCount
        // also cancels a pending typed value, so that value cannot overwrite the tap.
        addImageView.setOnClickListener {
            if (mCurrentValue >= maxValue) {
                onNumberIllegalListener?.invoke(false, mCurrentValue + 1)
                return@setOnClickListener
            }
            mCurrentValue += 1

            onNumberChangeListener?.invoke(mCurrentValue)
            setCount(mCurrentValue)
            refreshAddImage()
            refreshReduceImage()
            SoftKeyBoard.hideSoftKeyBoard(counterEditText)
        }

        // Mirrors the plus tap: at the minimum, the illegal listener gets the value one below and
        // nothing changes.
        reduceImageView.setOnClickListener {
            if (mCurrentValue <= minValue) {
                onNumberIllegalListener?.invoke(false, mCurrentValue - 1)
                return@setOnClickListener
            }
            mCurrentValue -= 1

            onNumberChangeListener?.invoke(mCurrentValue)
            setCount(mCurrentValue)
            refreshAddImage()
            refreshReduceImage()
            SoftKeyBoard.hideSoftKeyBoard(counterEditText)
        }
        addView(
            reduceImageView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )
        // Mode 1 lets the field wrap its content. Any other mode gives the field weight 1 of the
        // weightSum set in init, so it fills the space between the images, and puts a box
        // background behind the whole row.
        if (mTextWidthMode == 1) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            params.marginStart = 4.0.dp2px(context).toInt()
            params.marginEnd = params.marginStart
            addView(
                counterEditText,
                params
            )
        } else {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f)
            params.marginStart = 4.0.dp2px(context).toInt()
            params.marginEnd = params.marginStart
            addView(
                counterEditText,
                params
            )
            setBackgroundResource(R.drawable.bg_counter_box)
        }
        addView(
            addImageView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )

        refreshAddImage()
        refreshReduceImage()
    }

    /**
     * Blank text disables the plus image whatever mCurrentValue holds; the same rule applies to
     * the minus image below.
     */
    private fun refreshAddImage() {
        when {
            counterEditText.text.isNullOrBlank() -> addImageView.setImageResource(addDisableIcon)
            mCurrentValue >= maxValue -> addImageView.setImageResource(addDisableIcon)
            else -> addImageView.setImageResource(addEnableIcon)
        }
    }

    private fun refreshReduceImage() {
        when {
            counterEditText.text.isNullOrBlank() -> reduceImageView.setImageResource(
                reduceDisableIcon
            )
            mCurrentValue <= minValue -> reduceImageView.setImageResource(
                reduceDisableIcon
            )
            else -> reduceImageView.setImageResource(
                reduceEnableIcon
            )
        }
    }

    /**
     * After the row is measured, the field's height is fixed to the 24 dp value in mode 1 or the
     * 40 dp value otherwise; onSizeChanged repeats this.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layoutParams = counterEditText.layoutParams
        layoutParams.height =
            if (mTextWidthMode == 1) {
                24.0.dp2px(context).toInt()
            } else {
                40.0.dp2px(context).toInt()
            }
        counterEditText.layoutParams = layoutParams
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val layoutParams = counterEditText.layoutParams
        layoutParams.height =
            if (mTextWidthMode == 1) {
                24.0.dp2px(context).toInt()
            } else {
                40.0.dp2px(context).toInt()
            }
        counterEditText.layoutParams = layoutParams
    }

    /**
     * Stores count without clamping: with max 10, setCount(15, cb) calls cb(15) and then shows 15.
     * onChange runs only for out-of-range values, and any pending typed value is dropped.
     */
    fun setCount(count: Int, onChange: ((Int) -> Unit)? = null) {
        if ((count > maxValue || minValue > count) && onChange != null) {
            onChange(count)
        }
        mCurrentValue = count
        debounceHandler.removeCallbacksAndMessages(null)
        showCurrentValue()
    }

    /**
     * Removing the watcher around setText keeps this update from posting a debounce message back
     * to the handler.
     */
    private fun showCurrentValue() {
        counterEditText.removeTextChangedListener(textWatcher)
        counterEditText.setText(mCurrentValue.toString())
        counterEditText.setSelection(mCurrentValue.toString().length)
        counterEditText.addTextChangedListener(textWatcher)
        refreshAddImage()
        refreshReduceImage()
    }

    fun getValue(): Int {
        return mCurrentValue
    }

    fun setOnNumberChangeListener(onNumberChangeListener: (Int) -> Unit) {
        this.onNumberChangeListener = onNumberChangeListener
    }

    fun setOnNumberIllegalListener(onNumberIllegalListener: (Boolean, Int) -> Unit) {
        this.onNumberIllegalListener = onNumberIllegalListener
    }

    /**
     * 最大值不能小于最小值
     */
    fun setMaxCount(maxCount: Int) {
        // Rejects a negative maximum or one below the minimum. Otherwise, a current value above
        // the new maximum is lowered to it before being shown.
        if (maxCount < 0 || maxCount < minValue) {
            return
        }
        if (mCurrentValue > maxCount) {
            mCurrentValue = maxCount
        }
        maxValue = maxCount
        setCount(mCurrentValue)
        refreshAddImage()
        refreshReduceImage()
    }

    /**
     * 最小值不能大于最大值
     */
    fun setMinCount(minCount: Int) {
        // Rejects a negative minimum or one above the maximum. A current value below the new
        // minimum is raised to it.
        if (minCount < 0 || minCount > maxValue) {
            return
        }
        if (mCurrentValue < minCount) {
            mCurrentValue = minCount
        }
        minValue = minCount
        setCount(mCurrentValue)
        refreshAddImage()
        refreshReduceImage()
    }

    /**
     * Bound to the main looper. Each message carries a typed number in arg1, and only the last one
     * posted within a second survives.
     */
    private val debounceHandler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler(
            Looper.getMainLooper()
        ) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // The typed number is stored and reported before checkValue runs. An out-of-range
                // entry therefore reaches the illegal listener first, and then, once clamped, the
                // change listener with the bound.
                mCurrentValue = msg.arg1
                if ((minValue..maxValue).contains(msg.arg1)) {
                    onNumberChangeListener?.invoke(msg.arg1)
                } else {
                    onNumberIllegalListener?.invoke(true, msg.arg1)
                }
                refreshAddImage()
                refreshReduceImage()
                checkValue()
            }
        }

    /**
     * Dropping pending messages here keeps a delayed typed value from being applied after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        debounceHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


}
