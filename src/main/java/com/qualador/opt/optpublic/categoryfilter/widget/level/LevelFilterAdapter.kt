/*
 * Binds LevelData entries to checked text rows and applies click rules for single-select or
 * multi-select lists that include an all entry. Each click changes the draft isSelect flags in the
 * shared data list. It then calls the optional listener with the row view, position and entry.
 * Finally it refreshes every row, because one click can change rows other than its own. Callers
 * commit or restore those drafts through LevelData.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R

class LevelFilterAdapter : RecyclerView.Adapter<LevelFilterAdapter.LevelFilterViewHolder>() {

    private var mOnItemClickListener: ((View?, Int, LevelData) -> Unit)? = null

    var isSingleSelect = false

    var data: List<LevelData> = ArrayList()
        private set

    /**
     * A null list is stored as an empty list, so getItemCount and binding never see null.
     */
    fun setData(list: List<LevelData>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelFilterViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_level_filter_view_item, null)
        return LevelFilterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LevelFilterViewHolder, position: Int) {
        holder.bind(data[position],mOnItemClickListener)
    }

    override fun getItemCount(): Int = data.size

    fun setOnItemClickListener(mOnItemClickListener: ((View?, Int, LevelData) -> Unit)?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    inner class LevelFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The item layout's root must be a CheckedTextView, or this cast throws.
         */
        private val textView = itemView as CheckedTextView

        fun bind(levelData: LevelData, listener: ((View?, Int, LevelData) -> Unit)?) {

            textView.run {
                text = levelData.name
                isChecked = levelData.isSelect
                setOnClickListener {
                    // Clicking the all entry: single-select toggles it and clears every other row;
                    // multi-select sets every row, itself included, to the opposite of its current
                    // state.
                    if (levelData.isTotal) {
                        if (isSingleSelect) {
                            levelData.isSelect = !levelData.isSelect
                            data.forEach { data ->
                                if (data != levelData) {
                                    data.isSelect = false
                                }
                            }
                        } else {
                            val select = levelData.isSelect
                            data.forEach { data ->
                                data.isSelect = !select
                            }
                        }
                    } else {
                        val select = !levelData.isSelect
                        levelData.isSelect = select

                        if (isSingleSelect) {
                            data.forEach { data ->
                                if (data != levelData) {
                                    data.isSelect = false
                                }
                            }
                        } else {
                            if (select) {
                                // After a normal entry is selected, the all entries become checked
                                // only when every non-all entry is selected; with no non-all
                                // entries the result is true. Example: with rows all, A and B and
                                // only A checked, clicking B checks B, both non-all rows are now
                                // selected, so all is checked.
                                val isAllChecked = data
                                    .filterNot {
                                        it.isTotal
                                    }
                                    .takeIf { it.isNotEmpty() }
                                    ?.all { it.isSelect } ?: true
                                data
                                    .filter { it.isTotal }
                                    .forEach {
                                        it.isSelect = isAllChecked
                                    }
                            } else {
                                data.filter { it.isTotal }
                                    // 取消勾选单个分类后，“全部”也不能处于勾选状态
                                    .forEach { it.isSelect = false }
                            }
                        }
                    }

                    // adapterPosition is read when the click happens, not at bind time, so it
                    // follows the row's current place in the adapter.
                    listener?.invoke(
                        this@LevelFilterViewHolder.itemView,
                        this@LevelFilterViewHolder.adapterPosition,
                        levelData)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
