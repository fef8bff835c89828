/*
 * Binds each TabBarModel to a segment cell showing its name, red dot and selected or unselected
 * styling. The public style fields are read at bind time, so they must be set before the adapter
 * is attached, as TabBarView does. Selection state lives in the model objects themselves. A click
 * clears isSelected on every item, sets it on the tapped one and redraws the whole list.
 */
package com.qualador.luban.component.tabbar.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.R
import com.qualador.luban.component.tabbar.model.TabBarModel
import com.qualador.luban.databinding.TabBarViewItemBinding

class TabBarAdapter(private val data: List<TabBarModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onClickItem: ((Int) -> Unit)? = null
    var bgResSelected = R.drawable.bg_tab_bar_segment_select
    /**
     * Zero makes setBackgroundResource remove the background of unselected cells.
     */
    var bgResUnselected = 0
    var textColorSelected = Color.parseColor("#FF461E")
    var textColorUnselected = Color.parseColor("#333333")
    var typefaceSelected = true
    var typefaceUnSelected = false
    /**
     * -1 keeps the width from the item layout; any other value overrides the cell width in
     * onBindItem.
     */
    var clSegmentWidth = -1

    inner class ItemViewHolder(val binding: TabBarViewItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TabBarViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            null,
            false
        )
        return ItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onBindItem(holder: ItemViewHolder, position: Int) {
        holder.binding.apply {
            val item = data[position]
            tvSegment.text = item.segmentName
            dotSegment.isVisible = item.isShowRedDot
            if (item.isSelected) {
                clSegment.setBackgroundResource(bgResSelected)
                tvSegment.typeface = if (typefaceSelected) {
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tvSegment.setTextColor(textColorSelected)
            } else {
                clSegment.setBackgroundResource(bgResUnselected)
                tvSegment.typeface = if (typefaceUnSelected) {
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tvSegment.setTextColor(textColorUnselected)
            }

            if (clSegmentWidth != -1) {
                (clSegment.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = clSegmentWidth
                    clSegment.layoutParams = it
                }
            }

            // 最后一项不显示分隔线，但保留占位
            dividerSegment.visibility = if (position >= data.size - 1) View.INVISIBLE else View.VISIBLE

            clSegment.setOnClickListener {
                // The callback runs before the flags change, so it still sees the previous
                // selection; position is the one captured when this cell was bound.
                onClickItem?.invoke(position)
                data.forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                // A full refresh restyles both the previously selected cell and the newly selected
                // one.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ItemViewHolder -> onBindItem(holder,position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the same list the adapter mutates on click, so callers can read the current
     * isSelected flags from it.
     */
    fun getDataList(): List<TabBarModel> {
        return this.data
    }
}
