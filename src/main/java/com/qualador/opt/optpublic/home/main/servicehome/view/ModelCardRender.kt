/*
 * Fills one home service card from an ActionStyleItem as soon as it is constructed. The init block
 * picks a filled-button or outlined-button style from isSolid and runs that render once. Both
 * renders set the texts and load a rounded background image chosen by item.status. They then
 * branch on status to pick a drawable resource, tint it from the item's hex button colour, and
 * choose between the plain status area and the countdown area, attaching the drawable last. When
 * the countdown area is used and endTime is present, the first value is drawn directly; later
 * ticks come from the caller's startTimer callback, whose completion forwards to countDownEnd.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.servicehome.bean.ActionStyleItem
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.hexColor

/**
 * 卡片样式渲染
 */
class ModelCardRender(
    val item: ActionStyleItem,
    val viewHolder: ModelCardGroup,
    private val startTimer: ((targetView: View, endTime: Long, updateValue: (Long) -> Unit, complete: () -> Unit) -> Unit)? = null,
    private val countDownEnd: (() -> Unit)? = null,
    val isSolid: Boolean
) {

    /**
     * Rendering happens in the constructor, so creating an instance is enough to bind the card;
     * the render methods are public and can also be called again later on the same item and views.
     */
    init {
        if (isSolid) {
            doRenderWithSolidBtn()
        } else {
            doRenderWithStokeBtn()
        }
    }

    /**
     * Builds a fresh rounded rectangle with 12dp corners (converted by dp2px) filled with the
     * given colour; resetBgColor uses it when the view has no GradientDrawable to recolour.
     */
    private fun createBg(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 12f.dp2px()
        }
    }

    /**
     * 只变背景色
     */
    private fun resetBgColor(view: View, color: Int) {
        // An existing GradientDrawable keeps its shape and corners and only its fill changes; any
        // other background type is replaced with the rounded fill from createBg.
        view.apply {
            //如果是 GradientDrawable
            if (background is GradientDrawable) {
                val mDrawable = background as GradientDrawable
                mDrawable.setColor(color)
                background = mDrawable
            } else {
                background = createBg(color)
            }
        }
    }

    /**
     * 实心填充
     */
    fun doRenderWithSolidBtn() {
        // Assigned in every status branch below and attached to statusTv at the end, so the last
        // statement always has a value to set.
        var bgDrawable: GradientDrawable?
        var tintColor: Int

        viewHolder.title?.text = item.title
        viewHolder.subTitle?.text = item.subTitle
        // Visibility follows whether tag has content; the text is written in both cases.
        viewHolder.tagTv?.apply {
            visibility = if (item.tag.isNullOrBlank()) View.GONE else View.VISIBLE
            text = item.tag.toString()
        }
        viewHolder.bg?.let {

            // Status 2 and 3 have their own background images; 1, 4 and any other value share the
            // started image, so for example status 7 loads startedBackgroundUrl.
            val url = when (item.status) {
                2 -> item.notStartedBackgroundUrl.toString()
                3 -> item.startingBackgroundUrl.toString()
                else -> item.startedBackgroundUrl.toString()
            }
            it.loadRoundCornerImage(url, ScreenUtils.dip2px(8f),
                placeholder = R.drawable.ic_home_style2)
        }
        // Status 1 shows the status name and status 2 a not-started label. Status 3 shows a "距开始"
        // countdown and status 4 a "距结束" countdown when their button type is 2. Any other value
        // hides both areas.
        when (item.status) {
            1 -> {
                viewHolder.statusTv?.text = item.statusName

                // mutate() gives this card its own drawable state, so setColor below does not
                // recolour other views inflated from the same resource; the cast requires the
                // resource to be a shape drawable.
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style2_01_01
                )?.mutate() as GradientDrawable

                // Without a parseable startedBtnColor the resource's own fill is kept.
                item.startedBtnColor.hexColor()?.let {
                    tintColor = it.toInt()
                    bgDrawable?.setColor(tintColor)
                }
                viewHolder.countDownTypeLayout?.gone()
                viewHolder.statusLayout?.visible()
            }
            2 -> {

                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style2_02_01
                )?.mutate() as GradientDrawable
                // Falls back to light gray when notStartedBtnColor cannot be parsed, so this state
                // always sets its fill explicitly.
                val notStartedColor = item.notStartedBtnColor.hexColor()
                if (notStartedColor != null) {
                    bgDrawable?.setColor(
                        notStartedColor.toInt()
                    )
                } else {
                    //默认灰色
                    bgDrawable?.setColor(Color.parseColor("#D9D9D9"))
                }
                //2-时间类型
                if (item.notStartedBtnType == 2) {
                    // Type 2 shows the start time followed by "开始"; other types show the
                    // configured text as it is.
                    viewHolder.statusTv?.text = "${item.startDt} 开始"
                } else {
                    viewHolder.statusTv?.text = item.notStartedBtnValue
                }
                viewHolder.countDownTypeLayout?.gone()
                viewHolder.statusLayout?.visible()
            }
            /** 还未开始 */
            3 -> {
                viewHolder.statusTv?.text = item.startingBtnValue

                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style2_03_01
                )?.mutate() as GradientDrawable

                // One colour fills both the status button and the countdown area, so they match
                // whichever area is visible; a missing or unparseable colour leaves both as they
                // were.
                item.startingBtnColor?.let {
                    it.hexColor()?.let { color ->
                        tintColor = color.toInt()
                        bgDrawable?.setColor(tintColor)
                        //距开始区域
                        viewHolder.countDownTypeLayout?.let { layout ->
                            resetBgColor(layout, tintColor)
                        }
                    }

                }
                if (item.startingBtnType == 2) {
                    viewHolder.countDownTypeLayout?.visible()
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownPreTv?.text = "距开始"

                    // A null endTime maps to -1 and skips the countdown, leaving countDownTv with
                    // its previous text; 0 or more is drawn at once. For example, null gives -1
                    // and no timer, while 0 is shown and passed to startTimer.
                    if ((item.endTime ?: -1) >= 0) {
                        viewHolder.countDownTv?.text = formatTime(item.endTime ?: 0)
                        viewHolder.itemView.hashCode()
                        item.id?.toInt()
                        // The item view is passed as the timer's target. Each tick rewrites
                        // countDownTv through formatTime, and completion calls countDownEnd. With
                        // no startTimer the first value stays on screen unchanged.
                        startTimer?.invoke(viewHolder.itemView, item.endTime ?: 0, {
                            viewHolder.countDownTv?.text = formatTime(it)
                        }) {
                            countDownEnd?.invoke()
                        }
                    }
                } else {
                    viewHolder.countDownTypeLayout?.gone()
                    viewHolder.statusLayout?.visible()
                }
            }
            4 -> {
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style2_04_01
                )?.mutate() as GradientDrawable
                viewHolder.statusTv?.text = item.startedBtnValue
                item.startedBtnColor.hexColor()?.let {
                    bgDrawable?.setColor(it.toInt())
                }

                //距结束区域
                if (item.startedBtnType == 2) {

                    viewHolder.countDownTypeLayout?.visible()
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownPreTv?.text = "距结束"
                    // The countdown area uses the raw startedBtnColor string through
                    // Color.parseColor once hexColor accepts it, otherwise orange #FEA92E; a null
                    // colour leaves the area's background untouched.
                    if (item.startedBtnColor != null) {
                        val tintColor: Int = if (item.startedBtnColor.hexColor() != null) {
                            Color.parseColor(item.startedBtnColor)
                        } else {
                            Color.parseColor("#FEA92E")
                        }
                        viewHolder.countDownTypeLayout?.let {
                            resetBgColor(it, tintColor)
                        }
                    }
                    if ((item.endTime ?: -1) >= 0) {
                        viewHolder.countDownTv?.text = formatTime(item.endTime ?: 0)
                        viewHolder.itemView.hashCode()
                        item.id?.toInt()
                        startTimer?.invoke(viewHolder.itemView, item.endTime ?: 0, {
                            viewHolder.countDownTv?.text = formatTime(it)
                        }) {
                            countDownEnd?.invoke()
                        }
                    }
                } else {
                    viewHolder.countDownTypeLayout?.gone()
                    viewHolder.statusLayout?.visible()
                }
            }
            else -> {
                // Unknown statuses hide both areas and clear the countdown text; statusTv keeps
                // its text but still gets this drawable as background.
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style2_04_01
                ) as GradientDrawable
                viewHolder.countDownTypeLayout?.gone()
                viewHolder.statusLayout?.gone()
                viewHolder.countDownTv?.text = ""
            }
        }

        // In this style the button background sits on statusTv; the outlined style puts its
        // drawable on the two layouts instead.
        viewHolder.statusTv?.background = bgDrawable

    }

    /**
     * 空心边框
     */
    fun doRenderWithStokeBtn() {
        // Text colour for all three labels; every branch assigns it, so the setTextColor calls at
        // the end always have a defined value.
        var mTintColor: Int
        var bgDrawable: GradientDrawable?

        viewHolder.title?.text = item.title
        viewHolder.subTitle?.text = item.subTitle

        // Same status-to-image mapping as the filled style.
        viewHolder.bg?.let {
            val url = when (item.status) {
                2 -> item.notStartedBackgroundUrl.toString()
                3 -> item.startingBackgroundUrl.toString()
                else -> item.startedBackgroundUrl.toString()
            }
            it.loadRoundCornerImage(url, ScreenUtils.dip2px(8f),
                placeholder = R.drawable.ic_home_style2)
        }

        // Light gray used for both outline and text when a status has no parseable button colour.
        val defaultColor = Color.parseColor("#D9D9D9")
        when (item.status) {
            1 -> {
                viewHolder.statusTv?.text = item.statusName

                // mutate() keeps the setStroke calls below from changing other views that use this
                // resource.
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style3_01
                )?.mutate() as GradientDrawable

                // The outline is 1 pixel wide, since setStroke takes pixels, in the button colour.
                // mTintColor holds the same value, so outline and label match.
                val btnColor = item.startedBtnColor.hexColor()
                if (btnColor == null) {
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownTypeLayout?.gone()
                    mTintColor = defaultColor
                    bgDrawable?.setStroke(1, defaultColor)
                } else {
                    mTintColor = btnColor
                    bgDrawable?.setStroke(1, mTintColor)
                }

                viewHolder.statusTv?.visible()
                viewHolder.statusLayout?.visible()
                viewHolder.countDownTypeLayout?.gone()
            }
            2 -> {
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style3_02
                )?.mutate() as GradientDrawable
                val btnColor = item.notStartedBtnColor.hexColor()
                if (btnColor == null) {
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownTypeLayout?.gone()
                    mTintColor = defaultColor
                    bgDrawable?.setStroke(1, defaultColor)
                } else {
                    mTintColor = btnColor
                    bgDrawable?.setStroke(1, btnColor)
                }
                // Same label rule as the filled style: type 2 shows the start time with "开始",
                // other types the configured text.
                if (item.notStartedBtnType == 2) {
                    viewHolder.statusTv?.text = "${item.startDt} 开始"
                } else {
                    viewHolder.statusTv?.text = item.notStartedBtnValue
                }
                viewHolder.statusLayout?.visible()
                viewHolder.countDownTypeLayout?.gone()
            }
            3 -> {
                viewHolder.statusTv?.text = item.startingBtnValue
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style3_03
                )?.mutate() as GradientDrawable
                val btnColor = item.startingBtnColor.hexColor()
                if (btnColor == null) {
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownTypeLayout?.gone()
                    mTintColor = defaultColor
                    bgDrawable?.setStroke(1, defaultColor)
                } else {
                    mTintColor = btnColor
                    bgDrawable?.setStroke(1, btnColor)
                }
                if (item.startingBtnType == 2) {
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownTypeLayout?.visible()
                    viewHolder.countDownPreTv?.text = "距开始"

                    // A null endTime skips both the first value and the timer; 0 or more starts
                    // it.
                    if ((item.endTime ?: -1) >= 0) {
                        // The outlined style calls the formatting extension directly, with the
                        // same separators formatTime uses.
                        viewHolder.countDownTv?.text = item.endTime?.formatToCountDownTime(":", ":")
                        viewHolder.itemView.hashCode()
                        item.id?.toInt()
                        // Ticks reformat countDownTv the same way; completion forwards to
                        // countDownEnd.
                        startTimer?.invoke(viewHolder.itemView, item.endTime ?: 0, {
                            viewHolder.countDownTv?.text = it.formatToCountDownTime(":", ":")
                        }) {
                            countDownEnd?.invoke()
                        }
                    }
                } else {
                    viewHolder.statusLayout?.visible()
                    viewHolder.countDownTypeLayout?.gone()
                }
            }
            4 -> {
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style3_04
                )?.mutate() as GradientDrawable
                viewHolder.statusTv?.text = item.startedBtnValue
                val btnColor = item.startedBtnColor.hexColor()
                if (btnColor == null) {
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownTypeLayout?.gone()
                    mTintColor = defaultColor
                    bgDrawable?.setStroke(1, defaultColor)
                } else {
                    mTintColor = btnColor
                    bgDrawable?.setStroke(1, btnColor)
                }
                if (item.startedBtnType == 2) {
                    viewHolder.statusLayout?.gone()
                    viewHolder.countDownTypeLayout?.visible()
                    // Status 4 counts down to the end rather than the start, and uses the same
                    // endTime field.
                    viewHolder.countDownPreTv?.text = "距结束"

                    if ((item.endTime ?: -1) >= 0) {
                        viewHolder.countDownTv?.text = item.endTime?.formatToCountDownTime(":", ":")
                        viewHolder.itemView.hashCode()
                        item.id?.toInt()
                        startTimer?.invoke(viewHolder.itemView, item.endTime ?: 0, {
                            viewHolder.countDownTv?.text = it.formatToCountDownTime(":", ":")
                        }) {
                            countDownEnd?.invoke()
                        }
                    }
                } else {
                    viewHolder.statusLayout?.visible()
                    viewHolder.countDownTypeLayout?.gone()

                }
            }
            else -> {
                // Unknown statuses use the status 1 resource, default gray text, hide statusLayout
                // and clear the label; countDownTypeLayout is left as it was.
                bgDrawable = ContextCompat.getDrawable(
                    viewHolder.itemView.context, R.drawable.home_style3_01
                ) as GradientDrawable
                mTintColor = defaultColor
                viewHolder.statusLayout?.gone()
                viewHolder.statusTv?.text = ""
            }
        }

        // Both layouts receive the same drawable instance, so one outline style covers whichever
        // of them is visible.
        viewHolder.statusLayout?.background = bgDrawable
        viewHolder.countDownTypeLayout?.background = bgDrawable

        // Labels take the outline colour, so text and border change together.
        viewHolder.statusTv?.setTextColor(mTintColor)
        viewHolder.countDownPreTv?.setTextColor(mTintColor)
        viewHolder.countDownTv?.setTextColor(mTintColor)

    }

    /**
     * Shared colon-separated countdown format for the filled style's initial value and each timer
     * tick.
     */
    private fun formatTime(time: Long): String {
        return time.formatToCountDownTime(":", ":")
    }
}
