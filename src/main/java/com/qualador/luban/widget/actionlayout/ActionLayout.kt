/*
 * Builds a horizontal, vertically centred row whose first child is an inflated title block holding
 * text and optional left and right icons. The attribute constructor only reads and stores the
 * values. onFinishInflate then inflates the block, inserts it at index 0 and applies width or
 * weight, text, colour and icons. If the row has no children of its own, an arrow layout is
 * appended after the title.
 */
package com.qualador.luban.widget.actionlayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.qualador.luban.R
import com.qualador.luban.databinding.LayoutActionTitleBinding
import com.qualador.pjt.bubbleview.dp2px

/**
 * 属性说明
 * title_text：标题
 * title_weight：设置标题布局的权重值， 默认无效值-1
 * title_width：标题固定宽度
 * title_left_icon：设置左侧显示图标
 * title_right_icon：设置右侧显示图标
 */
class ActionLayout : LinearLayout {
    /**
     * Assigned only in onFinishInflate, so calling any setter before that throws, because this
     * lateinit property is still unset.
     */
    private lateinit var titleViewBinding: LayoutActionTitleBinding
    private var titleColor = -1
    /**
     * -1 means no weight was given, so onFinishInflate falls back to the fixed titleWidth.
     */
    private var titleWeight : Float = -1.0f
    private var titleWidth = 0
    private var title: String? = ""
    private var leftIconDrawable: Drawable? = null
    private var rightIconDrawable: Drawable? = null

    constructor(context: Context) : this(context, null) {
        // An instance created in code is not inflated from XML, so this constructor runs
        // onFinishInflate itself to build the title row.
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.ActionLayout)
        titleWeight = array.getFloat(R.styleable.ActionLayout_title_weight, -1.0f)
        titleWidth = array.getDimensionPixelSize(R.styleable.ActionLayout_title_width, dp2px(118))
        title = array.getString(R.styleable.ActionLayout_title_text)
        titleColor = array.getColor(R.styleable.ActionLayout_title_color, -1)
        leftIconDrawable = array.getDrawable(R.styleable.ActionLayout_title_left_icon)
        rightIconDrawable = array.getDrawable(R.styleable.ActionLayout_title_right_icon)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleViewBinding = LayoutActionTitleBinding.inflate(LayoutInflater.from(context), this, false)
        // Index 0 keeps the title in front of any children declared inside the layout in XML.
        addView(titleViewBinding.root, 0)
        if (titleWeight != -1.0f) setTitleWeight(titleWeight)
        else setTitleWidth(titleWidth)
        setTitle(title)
        if (titleColor != -1) setTitleColor(titleColor)
        if (leftIconDrawable != null) {
            titleViewBinding.leftFlagImgv.setImageDrawable(leftIconDrawable);
            titleViewBinding.leftFlagImgv.visibility = View.VISIBLE;
        } else {
            titleViewBinding.leftFlagImgv.visibility = View.GONE;
        }
        if (rightIconDrawable != null) {
            titleViewBinding.flagImgv.setImageDrawable(rightIconDrawable);
            titleViewBinding.flagImgv.visibility = View.VISIBLE;
        } else {
            titleViewBinding.flagImgv.visibility = View.GONE;
        }
        //如果里面只有一个内容，就需要添加支持项
        var childCount = childCount
        // A count of 1 means only the title row exists: an empty ActionLayout in XML ends up as
        // the title plus an arrow at index 1, while one with its own child gets no arrow.
        if (childCount == 1) {
            addView(LayoutInflater.from(context).inflate(R.layout.action_arrow, this, false), 1)
        }
    }

    fun setTitle(title: CharSequence?) {
        titleViewBinding.actionTitleTv.text = title
    }

    fun setTitleColor(titleColor: Int) {
        this.titleViewBinding.actionTitleTv.setTextColor(titleColor)
    }

    fun setTitleColorId(titleColorId: Int) {
        this.titleViewBinding.actionTitleTv.setTextColor(
            ContextCompat.getColor(
                context,
                titleColorId
            )
        )
    }

    fun setTitleWeight(weight: Float) {
        // The cast holds because the title root was inflated with this LinearLayout as parent,
        // which gives it LinearLayout params; assigning them back applies the change.
        val layoutParams = titleViewBinding.root.layoutParams as LayoutParams
        layoutParams.weight = weight
        titleViewBinding.root.layoutParams = layoutParams
    }

    fun setTitleWidth(width: Int) {
        val layoutParams = titleViewBinding.root.layoutParams as LayoutParams
        layoutParams.width = width
        titleViewBinding.root.layoutParams = layoutParams
    }
}
