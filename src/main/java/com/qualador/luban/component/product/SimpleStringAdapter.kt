/*
 * Builds one label view per string for a single-line tag layout, inflating a fresh binding on each
 * getView call. The text always comes from the list at the given position. Styling is applied only
 * when a LabelConfig is passed; otherwise the inflated layout's own look is kept. LabelConfig
 * bundles color, margin, text size, padding and height, and derives its pixel defaults from the
 * context it is given.
 */
package com.qualador.luban.component.product

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.qualador.luban.databinding.ProductLabelViewBinding
import com.qualador.luban.widget.span.dip2px

/**
 * @Description 只展示text的标签栏
 */
class SimpleStringAdapter(private val list: List<String>?, private val labelConfig: LabelConfig?) : ProductTagLayout.SingleLineAdapter() {

    override fun getViewCount(): Int = list?.size.orZero()

    override fun getView(parent: ViewGroup, position: Int): View {
        val binding = ProductLabelViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val tvProductLabel = binding.tvProductLabel
        // The position is expected to be within getViewCount, and a null list sets null text.
        tvProductLabel.text = list?.get(position)
        labelConfig?.let { config ->
            val layoutParams = (tvProductLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
                rightMargin = config.rightMargin
                height = config.height
            }
            tvProductLabel.layoutParams = layoutParams
            tvProductLabel.setPadding(config.paddingLR, 0, config.paddingLR, 0)
            tvProductLabel.textSize = config.textSize
            tvProductLabel.setTextColor(config.color)
            val radius = 2f
            tvProductLabel.background = GradientDrawable().apply {
                // The stroke width 2 and the radius 2f are raw pixels, not converted like the
                // config values, so they look thinner on denser screens.
                setStroke(2, config.color)
                cornerRadius = radius
            }
        }

        return binding.root
    }

    @Keep
    data class LabelConfig(
            val context: Context,
            val color: Int = Color.parseColor("#FF542A"),
            val rightMargin: Int = context.dip2px(2f),
            val textSize: Float = 11f,
            val paddingLR: Int = context.dip2px(4f),
            val height: Int = context.dip2px(16f)
    )
}
