/*
 * Binds a row of text tags for a RecyclerView in which the one position equal to selectedIndex is
 * styled as selected, with bold text, a highlighted background and an accent color. Tapping a tag
 * moves the selection to it, then passes the view and Tag to the callback given at construction.
 */
package com.qualador.luban.widget.tag

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.qualador.luban.R
import com.qualador.luban.databinding.LubanAutoTagItemBinding

class AutoLayoutTagAdapter(private val onTagClick: ((view: View, tag: AutoLayoutTagGroupView.Tag) -> Unit))
    : RecyclerView.Adapter<AutoLayoutTagAdapter.ViewHolder>() {

    /**
     * Every assignment rebinds all items, including the one made from the click handler; data has
     * no such setter, so new data appears only after a rebind triggered here or elsewhere.
     */
    var selectedIndex: Int = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var data: List<AutoLayoutTagGroupView.Tag> = emptyList()



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = data[position]
        val textView = holder.binding.textTag
        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
        // Only inner edges get the 4dp gap: with three items, position 0 gets 0/4, position 1 gets
        // 4/4 and position 2 gets 4/0.
        layoutParams.leftMargin =
            if (position == 0) 0 else textView.context.resources.getDimensionPixelSize(R.dimen.dimen_4dp)
        layoutParams.rightMargin =
            if (position == itemCount - 1) 0 else textView.context.resources.getDimensionPixelSize(R.dimen.dimen_4dp)
        textView.layoutParams = layoutParams
        textView.text = tag.text

        // Both branches set the background, typeface and color, because recycled views keep the
        // previous item's style.
        if (selectedIndex == position) {
            textView.setBackgroundResource(R.drawable.luban_bg_4_fff4ee)
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_ff542a))
        } else {
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setBackgroundResource(R.drawable.luban_bg_4_white)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_333333))
        }

        // The position is captured at bind time; it stays current because every selection change
        // rebinds all items.
        textView.setOnClickListener { selectedIndex = position
            onTagClick.invoke(it,tag)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LubanAutoTagItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }


    class ViewHolder(val binding: LubanAutoTagItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

    }
}
