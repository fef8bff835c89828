/*
 * Shows a fixed list of models as one-line text rows and keeps one selected index. A tap moves the
 * highlight colour to that row, then passes its model to onSelected. The row factory and colours
 * in the companion are also used by the column adapter of MultiStageSelectPopupWindow, so changing
 * them changes both lists.
 */
package com.qualador.framelibrary.view

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Single-choice text list: every row shows [DefaultSelectedModel.text]; the tapped row is
 * highlighted and handed to the callback.
 */
class DefaultSelectedAdapter(
    private val items: List<DefaultSelectedModel>,
    private val onSelected: (DefaultSelectedModel) -> Unit
) : RecyclerView.Adapter<DefaultSelectedAdapter.ViewHolder>() {

    /** Base class of the rows; subclasses carry their own ids next to the shown text. */
    open class DefaultSelectedModel(val text: String)

    /**
     * Only taps set it; NO_POSITION means no row is highlighted.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(createItemView(parent))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        holder.textView.text = model.text
        holder.textView.setTextColor(if (position == selectedPosition) COLOR_SELECTED else COLOR_NORMAL)
        holder.textView.setOnClickListener {
            // The position is read at tap time because the holder may now show another row.
            // NO_POSITION means the row is being removed, so the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPosition
            selectedPosition = pos
            // Only the old and new rows are rebound; on the first tap there is no old row to
            // rebind.
            if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
            notifyItemChanged(pos)
            onSelected(items[pos])
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    companion object {
        internal val COLOR_NORMAL = Color.parseColor("#333333")
        internal val COLOR_SELECTED = Color.parseColor("#FF542A")

        /** A 44dp row with 15sp text, shared by the selection popups. */
        internal fun createItemView(parent: ViewGroup): TextView {
            // At density 2 the row is 88 px tall with 32 px side padding.
            val density = parent.resources.displayMetrics.density
            return TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()
                )
                gravity = Gravity.CENTER_VERTICAL
                setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                maxLines = 1
            }
        }
    }
}
