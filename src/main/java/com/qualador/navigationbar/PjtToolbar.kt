/*
 * A FrameLayout that inflates a toolbar layout and splits it into a left area (back and optional
 * close button), a center area (title) and a right area (action text slots). onMeasure and
 * onLayout give both side areas the same width so the center stays centered. Style attributes are
 * read once in init, and initView then looks up the children and wires the inner toolbar's
 * callbacks so that titles, colors, icons, listeners, backgrounds and visibility it reports are
 * applied to this view. The close button, progress bar and sku level views sit behind ViewStubs
 * and are inflated lazily on first use. Menu actions build up in menuCache: the slots before the
 * last show actions inline, and the last slot opens a popup with the rest.
 */
package com.qualador.navigationbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.navigationbar.model.MenuAction

class PjtToolbar @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the returned view is this FrameLayout itself and lookups
     * on it search the inflated children. Property initializers run before init, so the views
     * exist when initView runs.
     */
    private val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.nb_toolbar_content, this, true)
    private lateinit var toolbar: RealToolbar
    private lateinit var llLeftContent: LinearLayout
    private lateinit var llCenterContent: LinearLayout
    private lateinit var llRightContent: LinearLayout
    private lateinit var tvCenterTitle: TextView
    private lateinit var closeButtonViewStub: ViewStub
    private lateinit var progressViewStub: ViewStub
    private lateinit var skuLevelViewStub: ViewStub
    private lateinit var backButton: AppCompatImageButton
    private var closeButton: AppCompatImageButton? = null
    private var progressBar: ProgressBar? = null
    private var flSkuLevel: FrameLayout? = null
    private var tvSkuLevel: TextView? = null
    private lateinit var flRealContent: FrameLayout
    private var leftCloseIcon = R.drawable.toolbar_ic_close_black
    /**
     * -1 means no attribute was given, and initView then picks a back icon that matches darkMode.
     */
    private var leftNavigationIcon = -1
    private var rightActionTextAppearance = R.style.NavigationMenuText
    /**
     * The number of pre-inflated right-side slots. The last slot turns into the overflow button
     * once that many actions are added.
     */
    private var rightActionCollapsedCount = 2
    private var rightActionCollapsedIcon = R.drawable.toolbar_ic_more_black
    private var title: CharSequence? = null
    private var titleFromProperty: CharSequence? = null
    /**
     * Held in sp until init converts both title sizes to pixels, and used as pixels from then on.
     */
    private var titleEllipseTextSize = 16f
    private var titleNormalTextSize = 18f
    private var showCloseIcon = false
    private var progressDrawableRes = 0
    private var maxProgress = 100
    private var darkMode = false
    private var progress: Int = 0
    private var titleColor = -1
    private var mainTitleFromActivity = true

    /**
     * Every added action, in order. Index i maps to right slot i while i is below
     * rightActionCollapsedCount - 1.
     */
    private val menuCache = mutableListOf<MenuAction>()

    init {
        // defStyleAttr is not passed here, so only the attributes set on the element and its style
        // are read.
        val ta = mContext.obtainStyledAttributes(attrs, R.styleable.PjtToolbar)
        leftCloseIcon = ta.getResourceId(R.styleable.PjtToolbar_pjt_toolbar_close_icon, leftCloseIcon)
        rightActionTextAppearance = ta.getResourceId(R.styleable.PjtToolbar_pjt_toolbar_right_action_text_appearance, rightActionTextAppearance)
        rightActionCollapsedCount = ta.getInteger(R.styleable.PjtToolbar_pjt_toolbar_right_action_collapsed_count, rightActionCollapsedCount)
        rightActionCollapsedIcon = ta.getResourceId(R.styleable.PjtToolbar_pjt_toolbar_right_collapsed_more_icon, rightActionCollapsedIcon)
        // The fallback is converted from sp to pixels. For example, 16sp at density 2 and font
        // scale 1 gives 32px, which is what resizeTitleText and the autosize setup expect.
        titleEllipseTextSize = ta.getDimension(R.styleable.PjtToolbar_pjt_toolbar_main_title_ellipse_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, titleEllipseTextSize, resources.displayMetrics))
        titleNormalTextSize = ta.getDimension(R.styleable.PjtToolbar_pjt_toolbar_main_title_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, titleNormalTextSize, resources.displayMetrics))
        titleFromProperty = ta.getString(R.styleable.PjtToolbar_pjt_toolbar_main_title)
        mainTitleFromActivity = ta.getBoolean(R.styleable.PjtToolbar_pjt_toolbar_main_title_from_activity, mainTitleFromActivity)
        showCloseIcon = ta.getBoolean(R.styleable.PjtToolbar_pjt_toolbar_show_close_icon, showCloseIcon)
        // getResourceId returns 0 when the attribute is absent, and the library's own progress
        // drawable is used instead.
        progressDrawableRes = ta.getResourceId(R.styleable.PjtToolbar_pjt_toolbar_progress_drawable, 0)
        if (progressDrawableRes <= 0) {
            progressDrawableRes = R.drawable.nb_progress_drawable
        }
        maxProgress = ta.getInteger(R.styleable.PjtToolbar_pjt_toolbar_progress_max, maxProgress)
        leftNavigationIcon = ta.getResourceId(R.styleable.PjtToolbar_pjt_toolbar_navigation_icon, leftNavigationIcon)
        darkMode = ta.getBoolean(R.styleable.PjtToolbar_pjt_toolbar_dark_mode, darkMode)
        // The default color depends on darkMode, so darkMode has to be read on the line above
        // first.
        titleColor = ta.getColor(R.styleable.PjtToolbar_pjt_toolbar_main_title_color, if (darkMode) Color.WHITE else Color.parseColor("#333333"))
        // A zero or negative count is reset to 2, so at least one slot exists for the overflow
        // button.
        if (rightActionCollapsedCount <= 0) {
            rightActionCollapsedCount = 2
        }
        // All values are already copied into fields, so the TypedArray can be recycled before
        // initView uses them.
        ta.recycle()
        initView(mContext)
    }

    /**
     * An action's drawable takes precedence over its name, so the text is only set when
     * getDrawable returns null.
     */
    private fun bindActionTextView(textView: TextView, menuAction: MenuAction) {
        val drawable = menuAction.getDrawable(context)
        if (drawable != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            textView.text = menuAction.actionName
        }
        textView.isVisible = true
        textView.setOnClickListener {
            menuAction.onActionClickListener()
        }
    }

    /**
     * A ViewStub can only be inflated once, so the null check makes repeated calls reuse the first
     * inflated button.
     */
    private fun ensureCloseButton() {
        if (closeButton == null) {
            closeButton = closeButtonViewStub.inflate() as AppCompatImageButton
            closeButton?.setImageResource(leftCloseIcon)
        }
    }

    /**
     * Sets max before any progress value is applied, so setProgress values are read against
     * maxProgress.
     */
    private fun ensureProgressBar() {
        if (progressBar == null) {
            val progressBar = progressViewStub.inflate() as ProgressBar
            this.progressBar = progressBar
            progressBar.max = maxProgress
            if (progressDrawableRes > 0) {
                progressBar.progressDrawable = ContextCompat.getDrawable(context, progressDrawableRes)
            }
        }
    }

    private fun ensureSkuLevel() {
        if (flSkuLevel == null) {
            flSkuLevel = skuLevelViewStub.inflate() as FrameLayout
            // Searched from this view after inflation, because the label lives inside the inflated
            // sku level layout.
            tvSkuLevel = findViewById(R.id.tv_sku_level_name)
        }
    }

    /**
     * Adds one nb_action_text view per slot to the right container. addActionMenu casts child i to
     * TextView and depends on these slots existing.
     */
    private fun initActionMenu() {
        if (rightActionCollapsedCount > 0) {
            for (i in 0 until rightActionCollapsedCount) {
                LayoutInflater.from(context).inflate(R.layout.nb_action_text, llRightContent, true)
            }
        }
    }

    private fun initView(context: Context) {
        toolbar = contentView.findViewById(R.id.real_toolbar)
        llLeftContent = contentView.findViewById(R.id.ll_left_content)
        llCenterContent = contentView.findViewById(R.id.ll_center_content)
        llRightContent = contentView.findViewById(R.id.ll_right_content)
        tvCenterTitle = contentView.findViewById(R.id.tv_center_title)
        backButton = contentView.findViewById(R.id.iv_left_back_icon)
        closeButtonViewStub = contentView.findViewById(R.id.viewstub_close_button)
        progressViewStub = contentView.findViewById(R.id.viewstub_progress)
        skuLevelViewStub = contentView.findViewById(R.id.viewstub_sku_level)
        this.flRealContent = contentView.findViewById(R.id.fl_real_content)

        // From API 26 the platform autosizes the title between the two sizes, passed as pixels. Older
        // versions use resizeTitleText instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvCenterTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            tvCenterTitle.setAutoSizeTextTypeUniformWithConfiguration(titleEllipseTextSize.toInt(), titleNormalTextSize.toInt(), 1, TypedValue.COMPLEX_UNIT_PX)
        }

        // The inner toolbar's title is sent to this view's centered title instead, which also
        // triggers resizing.
        toolbar.onTitleSetCallback = { title ->
            setTitle(title)
        }

        toolbar.onTitleTextColorSetCallback = { color ->
            tvCenterTitle.setTextColor(color)
        }

        // The callback value is assigned to visibility, so it carries a View visibility constant
        // for the whole widget.
        toolbar.onVisibleChangeCallback = { isVisible ->
            visibility = isVisible
        }

        toolbar.onNavigationClickSetCallback = { listener ->
            setNavigationOnClickListener(listener)
        }

        toolbar.onNavigationSetCallback = { drawable ->
            setNavigationIcon(drawable)
        }

        toolbar.onBackgroundSetCallback = { drawable ->
            background = drawable
        }

        // The inner toolbar's overflow icon uses the same resource as the collapsed "more" slot.
        toolbar.overflowIcon = ContextCompat.getDrawable(context, rightActionCollapsedIcon)

        tvCenterTitle.setTextColor(titleColor)

        // A title from XML wins. The activity title is used only when the attribute is absent,
        // mainTitleFromActivity is true and the context passed in is itself an Activity.
        if (titleFromProperty != null) {
            setTitle(titleFromProperty)
        } else if (mainTitleFromActivity && context is Activity) {
            setTitle(context.title)
        }

        if (showCloseIcon) {
            // A close icon id of 0 falls back to the black close drawable.
            setCloseButtonIcon(if (leftCloseIcon == 0) R.drawable.toolbar_ic_close_black else leftCloseIcon)
        }

        // Replaces the -1 sentinel with a white back icon in dark mode and a black one otherwise.
        if (leftNavigationIcon == -1) {
            leftNavigationIcon = if (darkMode) R.drawable.toolbar_ic_back_white else R.drawable.toolbar_ic_back_black
        }
        setNavigationIcon(leftNavigationIcon)

        initActionMenu()
    }

    /**
     * Used only below API 26. It is posted so it runs after layout, when the title's Layout
     * exists. If the last line is ellipsized, the smaller size is applied, otherwise the normal
     * one. Both sizes are in pixels.
     */
    private fun resizeTitleText() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            post {
                tvCenterTitle.layout ?: return@post
                val ellipsisCount = tvCenterTitle.layout.getEllipsisCount(tvCenterTitle.lineCount - 1)
                if (ellipsisCount > 0) {
                    tvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleEllipseTextSize)
                } else {
                    tvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleNormalTextSize)
                }
            }
        }
    }

    private fun showMenuPop(anchorView: View) {
        val popActions = mutableListOf<MenuAction>()
        // Starts at the overflow slot's index. With rightActionCollapsedCount 2 and four actions,
        // indices 1 to 3 go into the popup and only index 0 stays inline.
        for (i in rightActionCollapsedCount - 1 until menuCache.size) {
            popActions.add(menuCache[i])
        }
        // A temporary FrameLayout parent lets the popup's root layout params resolve without
        // attaching it.
        val popContentView = LayoutInflater.from(context).inflate(R.layout.nb_action_popup, FrameLayout(context), false)
        val popupWindow = PopupWindow(popContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val rvPopup = popContentView.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter is given a callback that dismisses the popup.
        val popAdapter = OperateButtonAdapter(popActions) {
            popupWindow.dismiss()
        }
        rvPopup.layoutManager = LinearLayoutManager(context)
        rvPopup.adapter = popAdapter
        // Measured unconstrained so its natural width is known before it is shown.
        popContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = popContentView.measuredWidth
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        // The transparent background drawable, together with isOutsideTouchable, lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lines the popup's right edge up with the anchor's right edge, then shifts it 10px
        // further left. A 300px popup over a 48px anchor gives xoff -262.
        val xoff: Int = -(width - anchorView.width) - 10
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, xoff, 0, Gravity.TOP or Gravity.START)
    }

    /**
     * Rebinds every slot from menuCache on each call. With the default count of 2, the first
     * action fills slot 0, and the second turns slot 1 into the "more" button and is reachable
     * only through the popup.
     */
    fun addActionMenu(menu: MenuAction) {
        menuCache.add(menu)
        val count = menuCache.size
        if (count > 0) {
            for (i in 0 until count) {
                if (i < rightActionCollapsedCount - 1) {
                    val textView = llRightContent.getChildAt(i) as TextView
                    bindActionTextView(textView, menuCache[i])
                } else if (i == rightActionCollapsedCount - 1) {
                    val textView = llRightContent.getChildAt(i) as TextView
                    // The more icon is set as a left compound drawable by resource id, and the
                    // click opens the popup anchored to this slot.
                    textView.setCompoundDrawablesWithIntrinsicBounds(rightActionCollapsedIcon, 0, 0, 0)
                    textView.isVisible = true
                    textView.setOnClickListener {
                        showMenuPop(it)
                    }
                }
            }
        }
    }

    /**
     * Does nothing until setProgress has inflated the bar.
     */
    fun hideProgressBar() {
        this.progressBar?.isVisible = false
    }

    /**
     * Repeats the width calculation from onMeasure and places the three areas side by side at full
     * height. For example, with width 1080, zero padding, left 150 and right 300, each side gets
     * 300, and the center spans from 300 to 780.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val toolbarWidth = measuredWidth
        val paddingLeft = flRealContent.paddingLeft
        val paddingRight = flRealContent.paddingRight
        // When the inner toolbar reports an action menu view, its width stands in for the right
        // container's width.
        val actionMenuView = toolbar.getActionMenuView()
        // Both sides get the same width so the center content stays centered
        var sideWidth: Int
        if (actionMenuView == null) {
            sideWidth = maxOf(llLeftContent.measuredWidth, llRightContent.measuredWidth)
        } else {
            sideWidth = maxOf(llLeftContent.measuredWidth, actionMenuView.measuredWidth)
        }
        // Capped at half the width, so the center width can drop to zero but the sides never
        // overlap.
        sideWidth = minOf(sideWidth, toolbarWidth / 2)
        var layoutParams = llLeftContent.layoutParams
        layoutParams.width = sideWidth
        layoutParams = llRightContent.layoutParams
        layoutParams.width = sideWidth
        layoutParams = llCenterContent.layoutParams
        layoutParams.width = toolbarWidth - paddingLeft - paddingRight - sideWidth * 2
        llLeftContent.layout(paddingLeft, 0, paddingLeft + sideWidth, bottom - top)
        llCenterContent.layout(paddingLeft + sideWidth, 0, toolbarWidth - paddingRight - sideWidth, bottom - top)
        llRightContent.layout(toolbarWidth - paddingRight - sideWidth, 0, toolbarWidth - paddingRight, bottom - top)
    }

    /**
     * Resets the sides to WRAP_CONTENT before super.onMeasure, so their measured widths reflect
     * their content rather than the fixed width from the previous pass. Without this reset the
     * sides could never shrink.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        llLeftContent.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        llRightContent.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val paddingLeft = flRealContent.paddingLeft
        val paddingRight = flRealContent.paddingRight
        val actionMenuView = toolbar.getActionMenuView()
        var sideWidth: Int
        if (actionMenuView == null) {
            sideWidth = maxOf(llLeftContent.measuredWidth, llRightContent.measuredWidth)
        } else {
            sideWidth = maxOf(llLeftContent.measuredWidth, actionMenuView.measuredWidth)
        }
        sideWidth = minOf(sideWidth, measuredWidth / 2)
        var layoutParams = llLeftContent.layoutParams
        layoutParams.width = sideWidth
        llLeftContent.layoutParams = layoutParams
        layoutParams = llRightContent.layoutParams
        layoutParams.width = sideWidth
        llRightContent.layoutParams = layoutParams
        layoutParams = llCenterContent.layoutParams
        layoutParams.width = measuredWidth - paddingLeft - paddingRight - sideWidth * 2
        llCenterContent.layoutParams = layoutParams
        // Re-measures all three areas with EXACTLY specs, so their children lay out within the
        // equalized widths.
        llLeftContent.measure(MeasureSpec.makeMeasureSpec(sideWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY))
        llRightContent.measure(MeasureSpec.makeMeasureSpec(sideWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY))
        llCenterContent.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight - sideWidth * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY))
    }

    /**
     * Appends to the existing actions rather than replacing them, so calling it twice accumulates
     * actions.
     */
    fun setActionMenu(vararg menus: MenuAction) {
        for (menu in menus) {
            addActionMenu(menu)
        }
    }

    fun setCloseButtonIcon(@DrawableRes iconRes: Int) {
        setCloseButtonIcon(AppCompatResources.getDrawable(context, iconRes))
    }


    /**
     * Inflates the close button if needed, so setting a listener also makes the button appear.
     */
    fun setCloseOnClickListener(listener: View.OnClickListener?) {
        ensureCloseButton()
        closeButton?.setOnClickListener(listener)
    }


    /**
     * Tints the back, close and overflow icons. For each right slot, a left compound drawable is
     * tinted if present, otherwise the text color is changed.
     */
    fun setColorTint(@ColorInt tintColor: Int) {
        backButton.drawable?.setTint(tintColor)
        closeButton?.drawable?.setTint(tintColor)
        toolbar.overflowIcon?.setTint(tintColor)
        val count = llRightContent.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val textView = llRightContent.getChildAt(i) as TextView
                if (textView.compoundDrawables[0] != null) {
                    textView.compoundDrawables[0].setTint(tintColor);
                } else {
                    textView.setTextColor(tintColor)
                }
            }
        }
    }

    fun setNavigationIcon(icon: Int) {
        setNavigationIcon(ContextCompat.getDrawable(context, icon))
    }

    /**
     * Clamps the value to maxProgress and hides the bar once it reaches the maximum. With max 100,
     * setProgress(150) sets the bar to 100, hides it and stores 100.
     */
    fun setProgress(progress: Int) {
        val pro = if (progress > maxProgress) maxProgress else progress
        ensureProgressBar()
        progressBar?.progress = pro
        if (progress >= maxProgress) {
            hideProgressBar()
        }
        this.progress = pro
    }

    /**
     * Inflates the sku level view if needed and hides its container for null or empty names, while
     * still setting the text.
     */
    fun setSkuLevelName(skuLevelName: String?) {
        ensureSkuLevel()
        flSkuLevel?.isVisible = !skuLevelName.isNullOrEmpty()
        tvSkuLevel?.text = skuLevelName
    }

    /**
     * Stores the title for getTitle and, below API 26, schedules a size check.
     */
    fun setTitle(title: CharSequence?) {
        this.title = title
        tvCenterTitle.text = title
        resizeTitleText()
    }

    /**
     * Has no effect before the first setProgress call, since the bar is not yet inflated.
     */
    fun showProgressBar() {
        this.progressBar?.isVisible = true
    }

    fun setCloseButtonIcon(drawable: Drawable?) {
        ensureCloseButton()
        closeButton?.setImageDrawable(drawable)
    }

    fun setNavigationIcon(drawable: Drawable?) {
        backButton.setImageDrawable(drawable)
    }

    /**
     * Gives callers the centered container so they can add their own views to it.
     */
    fun getCenterLayout(): LinearLayout {
        return llCenterContent
    }

    fun getProgress(): Int {
        return progress
    }

    fun getTitle(): CharSequence? {
        return title
    }

    /**
     * Returns the inner toolbar typed as a Toolbar.
     */
    fun getToolbar(): Toolbar {
        return toolbar
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Wraps the listener so it always receives backButton as the clicked view. A null listener
     * still installs a handler that does nothing.
     */
    fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        this.backButton.setOnClickListener {
            listener?.onClick(this.backButton)
        }
    }

    fun setOnTitleClickListener(listener: OnClickListener?) {
        this.tvCenterTitle.setOnClickListener(listener)
    }

    fun setTitleAlpha(titleAlpha: Float) {
        tvCenterTitle.alpha = titleAlpha
    }
}
