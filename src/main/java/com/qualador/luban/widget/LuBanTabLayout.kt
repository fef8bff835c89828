/*
 * Shows a row of selectable tab titles inside a padded frame, backed by a horizontal RecyclerView
 * whose inner adapter binds each title, optional tag and divider. Titles come from the
 * tab_title_array XML attribute or from setItems. onMeasure measures all titles with a paint at
 * the item text size, chooses between equal-width tabs and content-sized scrolling tabs, and
 * passes that mode and the inner width to the adapter. The selected index lives only in the
 * adapter; setCheckedPosition, setItems and touches change it and rebind every item, and touches
 * also scroll and notify the listener set by setOnTabChangeListener.
 */
package com.qualador.luban.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.R
import com.qualador.luban.databinding.ItemLubanTabBinding
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.kernel.utils.dp2px

class LuBanTabLayout @JvmOverloads constructor(
    context: Context, val attributeSet: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), ILuBanView {
    /**
     * Recomputed on every measure pass and pushed to the adapter, which keeps its own copy.
     */
    private var autoResizeMode: Boolean = false
    private var onLuBanTabChangeListener: ((View, Int, LuBanTabItem) -> Unit)? = null
    /**
     * Given in dp; initView converts this and the next two fields to pixels in place, so afterward
     * they hold pixels and the conversion must run only once.
     */
    private var itemTextSize: Float = 14f
    private var itemHorizontalPadding: Float = 8f
    private var outerPadding: Int = 4

    /**
     * Used only to measure titles in onMeasure; its text size matches the size bound onto each
     * tab's TextView, so the mode choice reflects what is drawn.
     */
    private val textMeasurePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var tabItems: List<LuBanTabItem> = mutableListOf()
    /**
     * Created on first access, which happens when initView touches recyclerView, so it starts with
     * the empty tabItems and index 0; later lists arrive through setItems.
     */
    private val mAdapter by lazy {
        LubanTabAdapter(0, tabItems, autoResizeMode, 0)
    }
    private val textMeasureRect = Rect()
    private val recyclerView: RecyclerView by lazy {
        RecyclerView(context).apply {
            clipChildren = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
            // Reverses drawing order so a lower-index item is drawn over the next one; with
            // clipChildren off, anything an item draws past its right edge appears above its
            // neighbor rather than under it.
            setChildDrawingOrderCallback { childCount, i -> childCount - 1 - i }
        }
    }

    /**
     * Sits after every property declaration because Kotlin runs initializers in text order; placed
     * higher, initView would see an uninitialized paint and lazy delegates.
     */
    init {
        initView()
    }

    override fun initView() {
        outerPadding = outerPadding.dp2px(context).toInt()
        itemTextSize = itemTextSize.dp2px(context)
        itemHorizontalPadding = itemHorizontalPadding.dp2px(context)

        textMeasurePaint.textSize = itemTextSize
        setPadding(outerPadding, outerPadding, outerPadding, outerPadding)
        addView(
            recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )

        setBackgroundResource(R.drawable.bg_luban_tab)
        // Without XML attributes the list stays empty until setItems is called.
        attributeSet?.let {
            context.obtainStyledAttributes(
                attributeSet, R.styleable.LuBanTabLayout
            ).apply {
                val data = mutableListOf<LuBanTabItem>()
                // Each title becomes an item without a tag; a missing attribute yields an empty
                // list, which still goes through setItems and resets the selection to 0.
                this.getTextArray(R.styleable.LuBanTabLayout_tab_title_array)?.let {
                    it.forEachIndexed { index, charSequence ->
                        data.add(LuBanTabItem(charSequence.toString()))
                    }
                }

                setItems(data)

                recycle()
            }
        }

        // Gives the layout editor sample tabs, the first carrying a tag, when no titles were
        // supplied.
        if (isInEditMode && tabItems.isEmpty()) {
            setItems(listOf(LuBanTabItem("Tab1", "限时9折"), LuBanTabItem("Tab2"), LuBanTabItem("Tab3")))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure measures the RecyclerView child first; the dimensions it sets are then
        // replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //测算每一个字的总宽
        var contentWidth = 0f
        var maxTabHeight = 0

        // Sums each title's bound width plus horizontal padding on both sides and tracks the
        // tallest bound. Example: at density 2, titles 60, 80 and 70 px wide with 16 px padding
        // per side give 210 + 96 = 306 px.
        tabItems.forEach {
            textMeasurePaint.getTextBounds(
                it.title, 0, it.title.length, textMeasureRect
            )
            contentWidth += (textMeasureRect.width() + itemHorizontalPadding * 2)
            if (textMeasureRect.height() > maxTabHeight) {
                maxTabHeight = textMeasureRect.height()
            }
        }
        val contentValidWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Content-sized mode is chosen for more than three tabs, or when titles plus outer padding
        // don't fit: 306 + 2 × 8 = 322 px against a 300 px spec selects it.
        autoResizeMode =
            tabItems.size > 3 || contentWidth + outerPadding * 2 > contentValidWidth
        // Takes the spec size whatever its mode, so the view fills the width offered.
        val desireWidth = contentValidWidth
        // Height is the tallest title bound plus outer padding on both sides and a fixed 16 dp.
        val desireHeight =
            maxTabHeight + outerPadding * 2 + 16f.dp2px(context).toInt()
        // The adapter gets the width inside the padding, which it splits evenly among tabs in
        // fixed mode.
        mAdapter.setModeAndSize(autoResizeMode, desireWidth - outerPadding * 2)

        setMeasuredDimension(desireWidth, desireHeight)
    }

    /**
     * No range check: a negative index marks no tab and hides every divider, and an index past the
     * end marks none.
     */
    fun setCheckedPosition(position: Int) {
        mAdapter.checkedPosition = position
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Replacing the list also resets the selection to position, 0 by default; the listener is not
     * called.
     */
    fun setItems(tabTitleArr: List<LuBanTabItem>, position: Int = 0) {
        this.tabItems = tabTitleArr
        mAdapter.checkedPosition = position
        mAdapter.setItems(this.tabItems)
    }

    fun getCheckedPosition(): Int {
        return mAdapter.checkedPosition
    }

    fun setOnTabChangeListener(listener: (View, Int, LuBanTabItem) -> Unit) {
        this.onLuBanTabChangeListener = listener
    }

    /**
     * Holds the selected index, the data and the layout mode; every change goes through
     * notifyDataSetChanged, so each visible item is rebound with fresh selection, width and
     * divider state.
     */
    internal inner class LubanTabAdapter(
        var checkedPosition: Int, var datas: List<LuBanTabItem>, var autoResizeMode: Boolean = false,
        var viewWidth: Int = 0,
    ) : RecyclerView.Adapter<LubanTabAdapter.TabItemViewHolder>() {
        fun setItems(datas: List<LuBanTabItem>) {
            this.datas = datas
            notifyDataSetChanged()
        }

        fun setModeAndSize(autoResizeMode: Boolean = false, viewWidth: Int = 0) {
            // Skips rebinding when nothing changed, because onMeasure calls this on every measure
            // pass and would otherwise rebind every item each time.
            if (autoResizeMode == this.autoResizeMode && viewWidth == this.viewWidth) return
            this.autoResizeMode = autoResizeMode
            this.viewWidth = viewWidth
            notifyDataSetChanged()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: TabItemViewHolder, position: Int) {
            val data = datas[position]

            holder.vb.tvTabItem.text = data.title
            holder.vb.tvTabItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize)

            if (checkedPosition == position) {
                holder.vb.tvTabItem.setBackgroundResource(R.drawable.bg_luban_tab_item)
                holder.vb.tvTabItem.typeface = Typeface.defaultFromStyle(Typeface.BOLD);

            } else {
                holder.vb.tvTabItem.background = null
                holder.vb.tvTabItem.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);

            }
            // Content-sized items wrap their text with 6 dp on every side and let the RecyclerView
            // scroll.
            if (autoResizeMode) {
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    this.width = LayoutParams.WRAP_CONTENT
                }

                // Uses the system display metrics rather than the view's context.
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()

                holder.vb.tvTabItem.setPadding(padding, padding, padding, padding)

            } else {
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    // Fixed mode splits the inner width evenly; integer division drops the
                    // remainder, e.g. 300 px over 7 tabs gives 42 px each and 6 px unused.
                    this.width = if (datas.isEmpty()) viewWidth
                    else viewWidth / datas.size
                }

                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
                ).toInt()

                val padding2 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                ).toInt()

                holder.vb.tvTabItem.setPadding(padding2, padding, padding2, padding)

            }
            holder.vb.tvLimitTimeDiscount.text = data.tag
            holder.vb.tvLimitTimeDiscount.isVisible = !data.tag.isNullOrEmpty()

            // Posted so it runs after layout, when both views have real widths. marginEnd is half
            // the tab width minus half the text width minus the tag width: a 100 px tab, 40 px
            // text and 50 px tag give 50 − 20 − 50 = −20 px. The tag's params must be
            // FrameLayout.LayoutParams or the cast throws.
            holder.vb.tvLimitTimeDiscount.post {
                val tabTextWidth = holder.vb.tvTabItem.paint.measureText(holder.vb.tvTabItem.text.toString())
                val tabViewWidth = holder.vb.tvTabItem.width
                val tagViewWidth = holder.vb.tvLimitTimeDiscount.width
                holder.vb.tvLimitTimeDiscount.also { view ->
                    view.layoutParams = (view.layoutParams as LayoutParams).apply {
                        marginEnd = (tabViewWidth / 2 - tabTextWidth / 2 - tagViewWidth).toInt()
                    }
                }

            }

            // Hides the divider on the item just before the selected one, on the selected one and
            // on the last item; with four tabs and index 2 selected, only item 0 shows it.
            holder.vb.viewDivider.isVisible =
                !(checkedPosition < 0 || (position >= checkedPosition - 1 && position <= checkedPosition) || position == datas.size - 1)

            // Reacts on ACTION_DOWN and returns true for every event, so the item consumes the
            // whole gesture and a click listener on it would never fire.
            holder.itemView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // position is captured at bind time; notifyDataSetChanged rebinds so each
                    // listener gets its current position.
                    checkedPosition = position
                    notifyDataSetChanged()
                    // Scrolls the chosen tab into view; the listener then gets the touched view,
                    // its index and its item.
                    recyclerView.smoothScrollToPosition(checkedPosition)
                    onLuBanTabChangeListener?.invoke(v, position, data)
                }

                true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabItemViewHolder {
            return TabItemViewHolder(
                ItemLubanTabBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return datas.size
        }

        inner class TabItemViewHolder(val vb: ItemLubanTabBinding) : RecyclerView.ViewHolder(vb.root) {
        }

    }
}
