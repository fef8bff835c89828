/*
 * Binds a list of PackageCardModel.SkuLevel items into inflated LubanPackageSkuItemBinding rows
 * and reports taps through the constructor callback. Lists arrive through ListAdapter's
 * submitList, and DIFF decides which rows change. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it and reattaches its click listener.
 */
package com.qualador.luban.component.packageview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.qualador.luban.databinding.LubanPackageSkuItemBinding
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName

class PackageSkuAdapter(
    private val onItemClickListener: (PackageCardModel.SkuLevel) -> Unit
) : ListAdapter<PackageCardModel.SkuLevel, PackageSkuAdapter.ViewHolder>(DIFF) {

    companion object {
        /**
         * Both checks use SkuLevel's equals. An item whose fields differ therefore counts as a
         * different item, so it is removed and inserted rather than updated in place.
         */
        private val DIFF: DiffUtil.ItemCallback<PackageCardModel.SkuLevel> =
            object : DiffUtil.ItemCallback<PackageCardModel.SkuLevel>() {
                override fun areItemsTheSame(
                    oldItem: PackageCardModel.SkuLevel,
                    newItem: PackageCardModel.SkuLevel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: PackageCardModel.SkuLevel,
                    newItem: PackageCardModel.SkuLevel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val vb =
            LubanPackageSkuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(vb)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val model = getItem(position)
        // The bottom line is hidden only on the final row. With three items, positions 0 and 1
        // show it and position 2 does not.
        val isLast = position == itemCount - 1
        holder.binding.lineBottom.isVisible = !isLast
        model.let {
            holder.binding.tvProduct.showProductName(
                it.productName,
                clientSkuLevel = it.level,
                reqProductName = it.mainTitle,
                reqSkuLevel = it.qualityName
            )
            holder.binding.tvSkuName.showSkuName(it.mainTitle, it.viceTitle, it.sku)
            // The listener is replaced on each bind, so it always reports the model most recently
            // bound to this holder, even after the view is recycled.
            holder.itemView.setOnClickListener {
                onItemClickListener(model)
            }
        }
    }


    /**
     * Holds the row binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(val binding: LubanPackageSkuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }
}
