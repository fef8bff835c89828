/*
 * A product card view that inflates ProductItemViewBinding into itself once, on construction, and
 * is then filled by calls to showProductListItem. Each call sets the title, subtitle, stock, price
 * and tags, and wires the optional click handlers. It then rewrites the constraints of llInfo
 * depending on whether a buy action was given.
 */
package com.qualador.luban.component.product

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.qualador.luban.databinding.ProductItemViewBinding
import com.qualador.luban.kernel.ILuBanView
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.luban.widget.span.setSkuPrice

class ProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ILuBanView {
    /**
     * Only name, tagSorted and code are passed on when tags are displayed. type and tagSorted have
     * no defaults, so every Tag must supply them.
     */
    @Keep
    data class Tag(
        val code: Int = 0,
        val description: String? = "",
        val name: String = "",
        val order: Int = 0,
        val type: Int,
        val tagSorted: Int
    )

    /**
     * Set by initView, which runs from the init block, so it is ready before any public method can
     * be called.
     */
    lateinit var binding: ProductItemViewBinding

    init {
        this.initView()
    }

    @SuppressLint("SetTextI18n")
    fun showProductListItem(
        mainTitle: String?,
        viceTitle: CharSequence?,
        minPrice: Double,
        maxPrice: Double? = null,
        symbolSize: Float = 12f,
        priceSize: Float = 17f,
        levelName: String? = null,
        qualityName: String? = null,
        quantity: Int? = null,
        tags: List<Tag>? = null,
        showTags: Boolean = false,
        showDivider: Boolean = false,
        onBuyClick: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null
    ) {
        // A non-empty levelName wins. Otherwise qualityName is used, even when it is null,
        // together with the extra argument 2.
        if (levelName.isNullOrEmpty().not()) {
            binding.tvBoxTitle.setSkuLevelAndProduct(levelName, mainTitle ?: "")
        } else {
            binding.tvBoxTitle.setSkuLevelAndProduct(qualityName, mainTitle ?: "", 2)
        }
        binding.tvSkuName.text = viceTitle
        binding.tvSkuName.isVisible = viceTitle.isNullOrEmpty().not()
        // The stock line reads "库存 N", so quantity 8 gives "库存 8". A null quantity hides the line
        // without changing its text.
        quantity?.let { binding.tvProductNumber.text = "库存 $quantity" }
        binding.tvProductNumber.isVisible = quantity != null
        binding.tvPrice.setSkuPrice(minPrice, maxPrice, symbolSize, priceSize)
        binding.dividerTag.isVisible = showDivider
        val tagItems = tags ?: emptyList()
        // With showTags false the tag row is hidden whatever tags holds. With it true, the row
        // shows only when the list is non-empty. A new SimpleTagAdapter is assigned on each call,
        // built from an empty list when tags is null.
        if (!showTags) {
            binding.sltlLabel.isVisible = false
        } else {
            binding.sltlLabel.isVisible = tags.isNullOrEmpty().not()
            val adapter = SimpleTagAdapter(tagItems.map { SimpleTagAdapter.Tag(it.name, it.tagSorted, it.code) })
            binding.sltlLabel.adapter = adapter
        }


        onClick?.let { binding.root.setOnClickListener { onClick.invoke() } }
        // A buy handler sets up the button and also selects which constraint arrangement is
        // applied below.
        val hasOperate = onBuyClick != null
        if (hasOperate) {
            binding.btnBuy.text = "购买"
            binding.btnBuy.setOnClickListener {
                onBuyClick?.invoke()
            }
        }

        applyConstraintSetHasOperate(hasOperate)
    }

    /**
     * Clones the current constraints of llInfo, so only the stock label's horizontal anchor and
     * the buy button's visibility change. With a buy action, the label is anchored after the price
     * and the button shows. Without one, the label is pinned to llInfo's right edge and the button
     * is gone. Clearing the opposite side first leaves the label with a single horizontal anchor
     * from these two.
     */
    private fun applyConstraintSetHasOperate(hasOperate: Boolean) {
        if (hasOperate) {
            ConstraintSet().apply {
                clone(binding.llInfo)
                clear(binding.tvProductNumber.id, ConstraintSet.RIGHT)
                connect(binding.tvProductNumber.id, ConstraintSet.LEFT, binding.tvPrice.id, ConstraintSet.RIGHT)
                setVisibility(binding.btnBuy.id, View.VISIBLE)
            }.applyTo(binding.llInfo)
        } else {
            ConstraintSet().apply {
                clone(binding.llInfo)
                clear(binding.tvProductNumber.id, ConstraintSet.LEFT)
                connect(binding.tvProductNumber.id, ConstraintSet.RIGHT, binding.llInfo.id, ConstraintSet.RIGHT)
                setVisibility(binding.btnBuy.id, View.GONE)
            }.applyTo(binding.llInfo)
        }

    }

    /**
     * Inflates without attaching and then adds the root, so the card's layout becomes a child of
     * this FrameLayout.
     */
    override fun initView() {
        binding = ProductItemViewBinding.inflate(LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }
}
