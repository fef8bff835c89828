/*
 * Shows a list of filter sections in a RecyclerView, each drawn as one of three row kinds:
 * selectable tags in a flow layout, a level picker, or a pair of range fields. getItemViewType
 * maps each entry's subtype to a view type, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder casts the entry to the subtype its holder expects. User input is written back
 * into the entry objects themselves and is also reported through the three optional callbacks, so
 * those callbacks should be set before rows are bound. The popup window passed in supplies the
 * default levels for the level rows.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.advanced

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterView
import com.qualador.opt.optpublic.utils.KeyboardUtils
import com.qualador.luban.kernel.utils.dp2px
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * The popup window is kept so level rows can read its defaultLevels each time they are bound.
 */
class AdvancedFilterAdapter(val popupWindow: AdvancedFilterPopupWindow) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mOnLevelClickListener: ((View?, Int, LevelData) -> Unit)? = null
    private var mOnRangeClickListener: ((EditText, Boolean, AdvancedRangeData) -> Unit)? = null
    private var mOnItemClickListener: ((View, Int, AdvancedItemData) -> Unit)? = null

    /**
     * Replaced as a whole by setData; the holders edit the entries inside it, so getData returns
     * the user's current choices rather than a copy.
     */
    private var data: List<AdvancedTabData<*>> = ArrayList()

    /**
     * A null list is stored as an empty list, so getItemCount returns 0 instead of failing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AdvancedTabData<*>>?) {
        data = list ?: ArrayList()
        this.notifyDataSetChanged()
    }

    fun getData(): List<AdvancedTabData<*>> {
        return data
    }

    fun setOnItemClickListener(mOnItemClickListener: ((View, Int, AdvancedItemData) -> Unit)?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun setOnLevelClickListener(mOnLevelClickListener: ((View?, Int, LevelData) -> Unit)?) {
        this.mOnLevelClickListener = mOnLevelClickListener
    }

    fun setOnRangeClickListener(mOnRangeClickListener: ((EditText, Boolean, AdvancedRangeData) -> Unit)?) {
        this.mOnRangeClickListener = mOnRangeClickListener
    }

    /**
     * Row for an AdvancedTabItem, whose options are laid out as tags that wrap across lines.
     */
    inner class AdvancedItemViewHolder(val context: Context, itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        private val tvTab: TextView = itemView.findViewById(R.id.tv_tab)
        private val flowLayout: TagFlowLayout = itemView.findViewById(R.id.tfl_items)

        /**
         * The unchecked cast assumes every entry in an AdvancedTabItem's data is an
         * AdvancedItemData; any other element type would fail when the tag adapter reads it.
         */
        fun bind(tabData: AdvancedTabItem) {
            tvTab.text = tabData.name
            @Suppress("UNCHECKED_CAST")
            val data: List<AdvancedItemData> = tabData.data as List<AdvancedItemData>
            setFlowLayout(data)
        }

        private fun setFlowLayout(list: List<AdvancedItemData>) {
            // A new TagAdapter is created on every bind, so a recycled holder never shows the tags
            // of the row it was bound to before.
            flowLayout.adapter = object : TagAdapter<AdvancedItemData>(list) {
                override fun getView(parent: FlowLayout?, position: Int, item: AdvancedItemData): View {
                    val view = LayoutInflater.from(context).inflate(
                            R.layout.popup_advanced_filter_select_items,
                            parent,
                            false
                    )
                    val tvTag: CheckedTextView = view.findViewById(R.id.tv_tag)
                    tvTag.text = item.itemName
                    tvTag.isEnabled = item.isEnable
                    tvTag.isChecked = item.isSelect

                    // The tap flips the selection on the data object, redraws the tags so the
                    // check state follows it, and only then calls the listener, so the listener
                    // already sees the new isSelect value.
                    tvTag.setOnClickListener {
                        item.isSelect = !item.isSelect
                        notifyDataChanged()
                        mOnItemClickListener?.invoke(it, position, item)
                    }
                    return view
                }
            }
        }
    }

    /**
     * Row for an AdvancedTabRange, with a lower and an upper field; editType decides whether they
     * take typed numbers or open a picker through the range callback.
     */
    inner class AdvancedRangeViewHolder(val context: Context, itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        /**
         * The current watchers are kept so they can be removed before the next bind; otherwise a
         * recycled holder would keep writing into the previous row's data.
         */
        private var leftWatcher: TextWatcher? = null
        private var rightWatcher: TextWatcher? = null

        private val tvTab: TextView = itemView.findViewById(R.id.tv_tab)
        private val etRangeLeft: EditText = itemView.findViewById(R.id.et_range_left)
        private val etRangeRight: EditText = itemView.findViewById(R.id.et_range_right)
        /**
         * The widths from the layout are read once at construction, so editType 1 can restore them
         * after an editType 2 bind has set both fields to 116dp.
         */
        private val leftDefaultWidth: Int = etRangeLeft.layoutParams.width
        private val rightDefaultWidth: Int = etRangeRight.layoutParams.width

        fun bind(tabData: AdvancedTabRange) {
            tvTab.text = tabData.name
            setRangeView(tabData.data)
        }

        /**
         * A range row with no data keeps only its title and leaves the fields as they were.
         */
        private fun setRangeView(data: AdvancedRangeData?) {
            if (data != null) {
                setRange(data)
            }
        }

        private fun setRange(data: AdvancedRangeData) {
            val leftHint = data.leftHint
            val rightHint = data.rightHint

            etRangeLeft.hint = leftHint
            etRangeRight.hint = rightHint

            // The old watchers are removed before setText, so filling in this row's text does not
            // start an update to the data of a row bound earlier.
            etRangeLeft.removeTextChangedListener(leftWatcher)
            etRangeRight.removeTextChangedListener(rightWatcher)
            etRangeLeft.setText(data.leftText)
            etRangeRight.setText(data.rightText)

            val editType = data.editType
            // editType 1: both fields take typed digits, capped at maxLength when one is given,
            // with the filters cleared otherwise.
            if (editType == 1) {
                val maxLen = data.maxLength
                if (maxLen != null) {
                    etRangeLeft.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
                    etRangeRight.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
                } else {
                    etRangeLeft.filters = arrayOf<InputFilter>()
                    etRangeRight.filters = arrayOf<InputFilter>()
                }
                etRangeLeft.inputType = InputType.TYPE_CLASS_NUMBER
                etRangeRight.inputType = InputType.TYPE_CLASS_NUMBER

                etRangeLeft.layoutParams.width = leftDefaultWidth
                etRangeRight.layoutParams.width = rightDefaultWidth
                etRangeLeft.isFocusableInTouchMode = true
                etRangeRight.isFocusableInTouchMode = true

                // Clicking a field opens or closes the soft keyboard.
                etRangeLeft.setOnClickListener {
                    KeyboardUtils.toggleSoftInput()
                }
                etRangeRight.setOnClickListener {
                    KeyboardUtils.toggleSoftInput()
                }

                etRangeLeft.removeTextChangedListener(leftWatcher)
                // The flag is set from the text just loaded, so it is correct before the user
                // types anything.
                data.isLeftInputEmpty = etRangeLeft.text.isNotEmpty()
                leftWatcher = object : TextWatcher {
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

                    override fun afterTextChanged(s: Editable?) {
                        // Empty or unparseable text becomes -1 and is passed with an empty label;
                        // "42" gives 42 and "42", while a run of digits too long for a Long also
                        // gives -1 and "".
                        val leftValue = etRangeLeft.text.toString().toLongOrNull() ?: -1L
                        data.isLeftInputEmpty = etRangeLeft.text.isNotEmpty()
                        data.setRangeLower(
                            leftValue,
                            if (leftValue == -1L) "" else leftValue.toString()
                        )
                    }
                }.also { etRangeLeft.addTextChangedListener(it) }

                etRangeRight.removeTextChangedListener(rightWatcher)
                data.isRightInputEmpty = etRangeRight.text.isNotEmpty()
                // Mirrors the left watcher but updates the upper bound and the right field's flag.
                rightWatcher = object : TextWatcher {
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

                    override fun afterTextChanged(s: Editable?) {
                        // The same parsing as the lower bound: "" or digits past the Long range
                        // become -1 with an empty label.
                        val rightValue = etRangeRight.text.toString().toLongOrNull() ?: -1L
                        data.isRightInputEmpty = etRangeRight.text.isNotEmpty()
                        data.setRangeUpper(
                            rightValue,
                            if (rightValue == -1L) "" else rightValue.toString()
                        )
                    }
                }.also { etRangeRight.addTextChangedListener(it) }
            }

            // editType 2: the fields cannot take focus or typed text, and a click passes the
            // field, whether it is the lower one (true) or the upper one (false), and the data to
            // the range listener, which sets the value.
            if (data.editType == 2) {
                etRangeLeft.filters = arrayOf<InputFilter>()
                etRangeRight.filters = arrayOf<InputFilter>()

                // Both fields get a fixed width of 116dp converted to pixels, which the editType 1
                // branch undoes with the saved widths.
                val width = dp2px(116f).toInt()
                etRangeLeft.layoutParams.width = width
                etRangeRight.layoutParams.width = width

                etRangeLeft.isFocusableInTouchMode = false
                etRangeRight.isFocusableInTouchMode = false

                etRangeLeft.setOnClickListener {
                    mOnRangeClickListener?.invoke(etRangeLeft, true, data)
                }
                etRangeRight.setOnClickListener {
                    mOnRangeClickListener?.invoke(etRangeRight, false, data)
                }
            }
        }
    }

    /**
     * Row for an AdvancedTabLevel, handled by a LevelFilterView.
     */
    inner class AdvancedLevelViewHolder(val context: Context, itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        private val tvTab: TextView = itemView.findViewById(R.id.tv_tab)
        private val levelView: LevelFilterView = itemView.findViewById(R.id.level_view)

        fun bind(tabData: AdvancedTabLevel, useDefault: List<String>?) {
            val markets = tabData.markets

            tvTab.text = tabData.name

            // With markets present the view is given 2 and gets the markets list; without them it
            // is given 3 and gets the tab's plain data.
            levelView.setCanExpend(true, if (markets != null) 2 else 3)
            // The default ids come from the popup window on each bind, so the defaults the window
            // holds at that time are the ones shown.
            levelView.setDefaultId(useDefault)
            if (markets != null) {
                levelView.markets = markets
            } else {
                levelView.data = tabData.data
            }

            // A market tap also expands the level view before it is reported; plain item taps are
            // only reported.
            levelView.setOnMarketClickListener { view, position, item ->
                levelView.setExpend(true)
                mOnLevelClickListener?.invoke(view, position, item)
            }

            levelView.setOnItemClickListener { view, position, item ->
                mOnLevelClickListener?.invoke(view, position, item)
            }
        }
    }

    /**
     * Each subtype has its own number, which onCreateViewHolder and onBindViewHolder rely on; any
     * other subtype gets 0 and is drawn with the tag item layout.
     */
    override fun getItemViewType(position: Int) : Int {
        val d = data[position]
        return if (d is AdvancedTabItem) {
            0
        } else if (d is AdvancedTabLevel) {
            1
        } else if (d is AdvancedTabRange) {
            2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the subtype that getItemViewType gave this position the view type for.
        when (holder) {
            is AdvancedItemViewHolder -> {
                holder.bind(data[position] as AdvancedTabItem)
            }
            is AdvancedRangeViewHolder -> {
                holder.bind(data[position] as AdvancedTabRange)
            }
            is AdvancedLevelViewHolder -> {
                holder.bind(data[position] as AdvancedTabLevel, popupWindow.defaultLevels)
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // View type 1 inflates the level layout, 2 the range layout, and any other value the tag
        // item layout.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.popup_advanced_filter_tab_level,
                        parent,
                        false
                )
                AdvancedLevelViewHolder(context, view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.popup_advanced_filter_tab_range,
                        parent,
                        false
                )
                AdvancedRangeViewHolder(context, view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.popup_advanced_filter_tab_item,
                        parent,
                        false
                )
                AdvancedItemViewHolder(context, view)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object
}
