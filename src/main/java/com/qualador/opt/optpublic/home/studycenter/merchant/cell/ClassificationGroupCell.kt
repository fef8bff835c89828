/*
 * Shows a group's channel icons as a 4-column grid inside one list cell. onCreateCell inflates the
 * outer binding. Each bind installs a new GridLayoutManager and a new KindAdapter over the group's
 * icons. Each icon shows its name and image. A tap launches LearningClassificationsActivity with
 * the icon's name, its id (0 when null), and whether its dimension type equals the portrait ratio
 * type.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.qualador.imageloader.loadImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.CellMearchtVideoKindBinding
import com.qualador.opt.optpublic.databinding.CellVideoKindsBinding
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.LearningClassificationsActivity
import com.qualador.opt.optpublic.home.studycenter.model.LearningChannelIcon
import com.qualador.opt.optpublic.home.studycenter.model.Ratio
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder

/**
 * Top row of the merchant school: one icon per article channel; a tap opens that channel's
 * classification list.
 */
class ClassificationGroupCell : IBaseViewBindingCell<LearningClassificationGroup> {

    private val spanCount = 4

    override fun onBindingCell(
        viewHolder: PjtViewBindingViewHolder,
        item: LearningClassificationGroup,
        position: Int
    ) {
        (viewHolder.viewBinding as CellVideoKindsBinding).recyclerView.apply {
            // Fresh manager and adapter on every bind, so a recycled cell fully drops the previous
            // group's icons instead of merging them.
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = KindAdapter(item.classfications)
        }
    }

    override fun onCreateCell(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        // parent and attachToRoot go unused; the binding is inflated with the one-argument
        // overload.
        return CellVideoKindsBinding.inflate(layoutInflater)
    }

    private class KindHolder(val binding: CellMearchtVideoKindBinding) : RecyclerView.ViewHolder(binding.root)

    private class KindAdapter(private val icons: List<LearningChannelIcon>) : RecyclerView.Adapter<KindHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            KindHolder(CellMearchtVideoKindBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = icons.size

        override fun onBindViewHolder(holder: KindHolder, position: Int) {
            val icon = icons[position]
            holder.binding.titleTv.text = icon.name
            holder.binding.kindIcon.loadImage(icon.iconUrl, R.drawable.default_small_img)
            // The listener is set again on each bind, so a reused holder always opens the icon now
            // at this position.
            holder.binding.root.setOnClickListener {
                LearningClassificationsActivity.launch(
                    it.context,
                    icon.name,
                    icon.id ?: 0,
                    icon.iconDimension == Ratio.PORTRAIT.type
                )
            }
        }
    }
}
