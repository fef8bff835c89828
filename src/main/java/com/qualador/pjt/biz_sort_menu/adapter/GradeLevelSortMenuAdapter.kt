/*
 * Shows grade levels as a multi-choice checkbox list whose first row acts as a select-all toggle.
 * The selected items live in a companion list shared by every instance, and each new adapter
 * clears it in init. Each change sends getAllSelectData, a filtered copy of that list, to the
 * optional callback and then redraws all rows.
 */
package com.qualador.pjt.biz_sort_menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.listener.OnGradeLevelSortMenuCallBack
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import kotlinx.android.synthetic.main.grade_level_sort_menu_item.view.*

class GradeLevelSortMenuAdapter(private val data: MutableList<SortMenuModel>, private val onGradeLevelSortMenuCallBack: OnGradeLevelSortMenuCallBack? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // This state belongs to the class, so two live adapters read and write the same selection
    // list.
    companion object {
        val allId = -1001
        var selectDataList = mutableListOf<SortMenuModel>()
    }

    init {
        selectDataList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return GradeLevelSortMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.grade_level_sort_menu_item, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.tv_name.text = data[viewHolder.adapterPosition].name
        // Checked rows get the highlight color. The checkbox mirrors the model flag.
        viewHolder.itemView.tv_name.setTextColor(if (data[viewHolder.adapterPosition].checked) Color.parseColor("#FF542A") else Color.parseColor("#000000"))
        viewHolder.itemView.cb_select.isChecked = data[viewHolder.adapterPosition].checked
        viewHolder.itemView.rl_root.setOnClickListener {
            // Row 0 reads its own checkbox state to decide whether to select every row or none.
            if (viewHolder.adapterPosition == 0) {
                if (viewHolder.itemView.cb_select.isChecked) {
                    selectDataList.clear()
                    data.forEach { it.checked = false }
                } else {
                    selectDataList.clear()
                    // Selecting all also adds row 0's model, and getAllSelectData later drops it
                    // by allId.
                    data.forEach { it.checked = true }
                    selectDataList.addAll(data)
                }
                onGradeLevelSortMenuCallBack?.onGradeLevelSortMenuSucc(getAllSelectData())
                notifyDataSetChanged()
            } else {
                selectItem(viewHolder)
            }
        }
    }

    // The checkbox is read before it is flipped: if it was checked, the item is removed from the
    // list, and otherwise a new checked copy is added.
    private fun selectItem(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder.itemView.cb_select.isChecked) {
            // first matching entry; falls back to index 0 when none matches
            var pos = 0
            for (index in selectDataList.indices) {
                if (selectDataList[index].id == data[viewHolder.adapterPosition].id) {
                    pos = index
                    break
                }
            }
            selectDataList.removeAt(pos)
        } else {
            selectDataList.add(SortMenuModel(data[viewHolder.adapterPosition].id, data[viewHolder.adapterPosition].name, true))
        }
        // The checkbox is flipped only after the list update, and the model flag then copies the
        // new checkbox state.
        viewHolder.itemView.cb_select.isChecked = !viewHolder.itemView.cb_select.isChecked
        data[viewHolder.adapterPosition].checked = viewHolder.itemView.cb_select.isChecked
        onGradeLevelSortMenuCallBack?.onGradeLevelSortMenuSucc(getAllSelectData())
        // Row 0 is checked once the filtered selection covers every row but the first. For
        // example, with five rows, four selected items check row 0.
        data[0].checked = getAllSelectData().size >= data.size - 1
        notifyDataSetChanged()
    }

    inner class GradeLevelSortMenuViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Unchecks every model, empties the shared selection and redraws the list, without calling the
    // callback.
    fun resetData() {
        data.forEach {
            it.checked = false
        }
        selectDataList.clear()
        notifyDataSetChanged()
    }

    // Returns a new list without allId entries, so callers can change it without touching the
    // shared list.
    fun getAllSelectData(): MutableList<SortMenuModel> {
        return selectDataList.filter { it.id != allId }.toMutableList()
    }
}
