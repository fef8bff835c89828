package com.qualador.bottomsheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Bottom sheet with a header area and a content area. The caller fills them in the handler given
 * to [setUpdateUIHandler], which runs when the sheet's views are created: either with the sheet
 * itself (then [setTitleView] / [setContentView]) or with the two containers directly.
 */
class NiceBottomSheet : BottomSheetDialogFragment() {

    private var updateUIHandler: ((NiceBottomSheet) -> Unit)? = null

    /** Header container; null until the sheet's views exist. */
    private var headerLayout: FrameLayout? = null

    /** Content container; null until the sheet's views exist. */
    var contentLayout: FrameLayout? = null
        private set

    /** View shown in the header area. */
    @set:JvmName("assignTitleView")
    var titleView: View? = null
        set(value) {
            field = value
            attach(headerLayout, value)
        }

    /** View shown in the content area. */
    @set:JvmName("assignContentView")
    var contentView: View? = null
        set(value) {
            field = value
            attach(contentLayout, value)
        }

    /** Whether the sheet can be dragged down; true by default. */
    @set:JvmName("assignDraggable")
    var isDraggable: Boolean = true
        set(value) {
            field = value
            behavior()?.isDraggable = value
        }

    private var marginTop = 0
    private var peekHeight = 0
    private var defaultState: Int? = null
    private var skipCollapsed: Boolean? = null

    fun setUpdateUIHandler(handler: (NiceBottomSheet) -> Unit): NiceBottomSheet {
        updateUIHandler = handler
        return this
    }

    /** Handler variant that gets the header and content containers to add views to. */
    fun setUpdateUIHandler(handler: ContainerHandler): NiceBottomSheet {
        updateUIHandler = { sheet ->
            val header = sheet.headerLayout
            val content = sheet.contentLayout
            if (header != null && content != null) handler.update(header, content)
        }
        return this
    }

    /** Fills the header and content containers directly, e.g. `{ header, content -> ... }`. */
    fun interface ContainerHandler {
        fun update(headerContainer: ViewGroup, contentContainer: ViewGroup)
    }

    fun setTitleView(view: View?): NiceBottomSheet {
        titleView = view
        return this
    }

    fun setContentView(view: View?): NiceBottomSheet {
        contentView = view
        return this
    }

    fun setDraggable(draggable: Boolean): NiceBottomSheet {
        isDraggable = draggable
        return this
    }

    /** State the sheet shows in, e.g. BottomSheetBehavior.STATE_EXPANDED. */
    fun setDefaultState(state: Int): NiceBottomSheet {
        defaultState = state
        behavior()?.state = state
        return this
    }

    /** Whether the sheet skips the collapsed state when hidden after being expanded. */
    fun setSkipCollapsed(skipCollapsed: Boolean): NiceBottomSheet {
        this.skipCollapsed = skipCollapsed
        behavior()?.skipCollapsed = skipCollapsed
        return this
    }

    /** Smallest gap in pixels kept between the screen top and the expanded sheet. */
    fun setMarginTop(marginTop: Number): NiceBottomSheet {
        this.marginTop = marginTop.toInt()
        return this
    }

    /**
     * Header with a centred title and a close button that dismisses the sheet; [config] gets the
     * sheet, the title view and the close button.
     */
    fun configDefaultTitleView(config: (NiceBottomSheet, TextView, ImageView) -> Unit): NiceBottomSheet {
        val context = requireContext()
        val density = resources.displayMetrics.density
        val bar = FrameLayout(context)
        val title = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
        }
        val close = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener { dismissAllowingStateLoss() }
        }
        val barHeight = (52 * density).toInt()
        bar.addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
        bar.addView(close, FrameLayout.LayoutParams(barHeight, barHeight, Gravity.END or Gravity.CENTER_VERTICAL))
        config(this, title, close)
        return setTitleView(bar)
    }

    /** Shows the sheet collapsed to [peekHeight] pixels (expanded when the content is shorter). */
    fun showWithPeekHeight(manager: FragmentManager, peekHeight: Number): NiceBottomSheet {
        this.peekHeight = peekHeight.toInt()
        show(manager, nextTag())
        return this
    }

    /** Shows the sheet under a new unique tag, so several sheets can be open at once. */
    fun showBySelfGrowthTag(manager: FragmentManager): NiceBottomSheet {
        show(manager, nextTag())
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet draws its own rounded background.
        dialog.setOnShowListener {
            (dialog as? BottomSheetDialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
            applyBehavior()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val handler = updateUIHandler
        if (handler == null) {
            // Recreated by the system without its handler: nothing to show.
            dismissAllowingStateLoss()
            return null
        }
        val context = inflater.context
        val density = resources.displayMetrics.density
        val header = FrameLayout(context)
        val content = FrameLayout(context)
        headerLayout = header
        contentLayout = content
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                val r = 16 * density
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            }
            addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        attach(header, titleView)
        attach(content, contentView)
        handler(this)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerLayout = null
        contentLayout = null
    }

    private fun applyBehavior() {
        val behavior = behavior() ?: return
        behavior.isDraggable = isDraggable
        val screenHeight = resources.displayMetrics.heightPixels
        if (marginTop > 0) {
            // Caps the sheet so at least marginTop pixels stay free above it; the content
            // container then takes the remaining height.
            view?.let { root ->
                root.post {
                    val max = screenHeight - marginTop
                    if (root.height > max) {
                        root.layoutParams = root.layoutParams.apply { height = max }
                    }
                }
            }
        }
        if (peekHeight > 0) {
            behavior.peekHeight = peekHeight
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        skipCollapsed?.let { behavior.skipCollapsed = it }
        defaultState?.let { behavior.state = it }
    }

    private fun behavior(): BottomSheetBehavior<*>? = (dialog as? BottomSheetDialog)?.behavior

    private fun attach(parent: ViewGroup?, child: View?) {
        if (parent == null) return
        parent.removeAllViews()
        if (child != null) {
            (child.parent as? ViewGroup)?.removeView(child)
            parent.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        private val tagCounter = AtomicInteger()

        private fun nextTag(): String = "NiceBottomSheet_${tagCounter.incrementAndGet()}"

        @JvmStatic
        fun newInstance(): NiceBottomSheet = NiceBottomSheet()
    }
}
