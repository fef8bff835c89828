/*
 * Builds one label view per Tag for a single-line tag layout, inflating a fresh binding each time.
 * A tag whose code matches TODAY_UP_NEW_CODE gets a fixed text color and an outlined rounded
 * background built here. Every other tag is styled by ProductTagUtils from its tagSorted value.
 */
package com.qualador.luban.component.product

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.qualador.luban.databinding.ProductLabelViewBinding
import com.qualador.luban.widget.span.dp2px

/**
 * @Description 只展示text的标签栏
 */
class SimpleTagAdapter(private val list: List<Tag>?) : ProductTagLayout.SingleLineAdapter() {

    private val TODAY_UP_NEW_CODE = "1070" //今日新货
    override fun getViewCount(): Int = list?.size.orZero()

    override fun getView(parent: ViewGroup, position: Int): View {
        val binding = ProductLabelViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val tvProductLabel = binding.tvProductLabel
        tvProductLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // A null list or a null entry leaves the label with the inflated layout's own text and
        // style.
        list?.get(position)?.let { tag ->
            tvProductLabel.text = tag.name

            // The code is compared as text, so tagCode 1070 becomes "1070" and matches. A null
            // tagCode yields null and falls to the else branch.
            if (tag.tagCode?.toString() == TODAY_UP_NEW_CODE) {
                tvProductLabel.setTextColor(Color.parseColor("#ff542a"))

                val shape = GradientDrawable()
                shape.setStroke(0.5f.dp2px().toInt(), Color.parseColor("#66ff542a"))
                shape.cornerRadius = 2f.dp2px()

                tvProductLabel.background = shape
            } else {
                ProductTagUtils.setStyleByType(tvProductLabel, tag.tagSorted)
            }
        }
        return binding.root
    }

    @Keep
    data class Tag(
            val name: String,
            val tagSorted: Int,
            val tagCode: Int? = null//标签代码 1070今日新货
    )
}
