/*
 * A FrameLayout that inflates an edit field, a clear button and a unit label, then configures them
 * from PjtEditText XML attributes. editInputType picks the mode. Value 0 attaches an
 * EditLimitLengthHelper that uses editLimit as a character count. Values 1 to 3 set a numeric
 * input type and attach an EditLimitMaximumHelper that uses editLimit as the largest value. In
 * numeric mode the status listener switches the background and text colour between a normal and an
 * over-limit look, and onNormal and onEmpty restore userSetbg, which the setBackground override
 * records.
 */
package com.qualador.luban.widget.actionlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.qualador.luban.R
import com.qualador.luban.databinding.EditTextViewBinding
import com.qualador.luban.widget.span.sp2px

class PjtEditText : FrameLayout {
    private val viewBinding: EditTextViewBinding
    private var userSetbg: Drawable? = null
    private var hasClearIcon: Boolean = true
    private var canInputZero = false
    /**
     * Set to true before each background change this view makes itself, so the setBackground
     * override does not store that background as the user's.
     */
    private var bgAutoSet = false
    private var editLimitLengthHelper: EditLimitLengthHelper? = null
    private var editLimitMaximumHelper: EditLimitMaximumHelper? = null
    val editText: EditText

    constructor(context: Context) : this(context, null)

    constructor(context: Context,attrs: AttributeSet?):super(context,attrs){
        viewBinding=EditTextViewBinding.inflate(LayoutInflater.from(context),this,true)
        hasClearIcon=true
        editText=viewBinding.editText
        val typeArray= context.obtainStyledAttributes(attrs,
            R.styleable.PjtEditText
        )
        //hint属性
        val hint=typeArray.getString(R.styleable.PjtEditText_editHint)
        viewBinding.editText.hint=hint

        //设置默认文本
        viewBinding.editText.setText(typeArray.getString(R.styleable.PjtEditText_editText))
        //hint颜色属性
        val hintColor= typeArray.getColor(R.styleable.PjtEditText_editHintColor, Color.parseColor("#D8D8D8"))
        viewBinding.editText.setHintTextColor(hintColor)
        //editText字体大小
        val textSizePx=typeArray.getDimension(R.styleable.PjtEditText_editTextSize,sp2px(14f))
        // getDimension returns pixels, so the size is applied in pixel units to keep it from being
        // scaled a second time.
        viewBinding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx)

        //editText字体颜色属性
        val textColor=typeArray.getColor(R.styleable.PjtEditText_editTextColor,Color.parseColor("#333333"))
        viewBinding.editText.setTextColor(textColor)
        //编辑框输入类型
        val inputType= typeArray.getInt(R.styleable.PjtEditText_editInputType,0) //默认文本输入
        // Values other than 1 to 3 leave the input type from the layout unchanged.
        when(inputType){
            1->viewBinding.editText.inputType=InputType.TYPE_CLASS_NUMBER
            2->viewBinding.editText.inputType=InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER //允许小数输入
            3->viewBinding.editText.inputType=InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER //允许负数输入

        }

        hasClearIcon =typeArray.getBoolean(R.styleable.PjtEditText_hasClearIcon,true)
        // In numeric mode EditLimitMaximumHelper replaces this listener with its own, which also
        // clears the text.
        viewBinding.clearImgv.setOnClickListener {
            viewBinding.editText.setText("")
        }
        // Read before the default drawable is applied, so it is true only when a background came
        // in through the super constructor's attributes.
        val hasBgSet = background != null
        if (!hasBgSet) {
            setBackgroundResource(R.drawable.edit_bg)
        }
        canInputZero=typeArray.getBoolean(R.styleable.PjtEditText_canInputZero,false)

        // Defaults to Int.MAX_VALUE when absent, which gives no practical length or value limit.
        val editLimit=typeArray.getInt(R.styleable.PjtEditText_editLimit,Int.MAX_VALUE)

        if(inputType in 1..3){//数字输入
            val limitNumber=typeArray.getBoolean(R.styleable.PjtEditText_limitNumber,false)
            editLimitMaximumHelper= EditLimitMaximumHelper(viewBinding.editText,viewBinding.clearImgv,
            canInputZero,limitNumber,editLimit)
            // When false, onExceedLimit changes nothing here, though the helper's own limiting
            // still applies.
            val hasExceedLimitStatus=typeArray.getBoolean(R.styleable.PjtEditText_hasExceedLimitStatus,true)
            editLimitMaximumHelper?.setOnInputStatusListener(object: EditLimitMaximumHelper.OnInputStatusListener{
                override fun onExceedLimit() {
                    if(hasExceedLimitStatus){
                        bgAutoSet = true;
                        setBackgroundResource(R.drawable.exceed_limit_edt_bg);
                        // onNormal and onEmpty put back the colour read from the attributes.
                        viewBinding.editText.setTextColor(Color.parseColor("#ff542a"));
                    }
                }

                override fun onNormal() {
                    // The helper already toggles clearImgv. Background and text color are
                    // restored with or without hasClearIcon.
                    if (hasClearIcon) {
                        viewBinding.clearImgv.visibility = View.VISIBLE;
                    }
                    if (!hasBgSet) {
                        bgAutoSet = true;
                        setBackgroundResource(R.drawable.edit_bg);
                    } else {
                        background = userSetbg;
                    }
                    viewBinding.editText.setTextColor(textColor);
                }


                override fun onEmpty() {
                    if (hasClearIcon) {
                        viewBinding.clearImgv.visibility = View.GONE;
                    }
                    if (!hasBgSet) {
                        bgAutoSet = true;
                        setBackgroundResource(R.drawable.edit_bg);
                    } else {
                        background = userSetbg;
                    }
                    viewBinding.editText.setTextColor(textColor);
                }

            })


        }else if(inputType==0){//文本输入
            // Passing false keeps the length helper from toggling clearImgv.
            editLimitLengthHelper= EditLimitLengthHelper(viewBinding.editText,
            viewBinding.clearImgv,editLimit,false)




        }

        val hasSingleLine=typeArray.getBoolean(R.styleable.PjtEditText_singleLine,true)//默认不可以多行输入

        //设置是否可以多行输入
        if(hasSingleLine){
            viewBinding.editText.setSingleLine()
        }
        //设置单位
        val unit=typeArray.getString(R.styleable.PjtEditText_editUnit)
        if(unit!=null){
            viewBinding.unitTv.visibility=View.VISIBLE
            viewBinding.unitTv.text=unit
        }


        typeArray.recycle()
    }



    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        if (!bgAutoSet) {
            userSetbg = background;
        }
    }

    /**
     * [viewBinding.editText]的监听事件
     */
    fun setOnInputListener(onInputListener: EditLimitLengthHelper.OnInputListener) {
        // This only takes effect in text mode (editInputType 0). In other modes no length helper
        // exists, so the call does nothing.
        editLimitLengthHelper?.setOnInputListener(onInputListener)

    }
}
