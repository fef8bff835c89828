/*
 * A list cell that shows one titled group of portrait videos as a three-column grid, with a nested
 * list inside it. onCreateCell inflates the layout and adds the grid spacing once per created
 * view. onBindingCell runs on every bind: it sets the background by position, makes the whole cell
 * open the classification screen, and builds a fresh nested list helper whose request returns the
 * group's own videos. The recyclerBinding field is replaced on each bind, so it only refers to the
 * most recently bound group.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.cell

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.CellMerchantTopVideosBinding
import com.qualador.opt.optpublic.home.studycenter.merchant.MarkClickItemListener
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.LearningClassificationsActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.view.GridSpacingItemDecoration
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder
import com.qualador.pjt.bubbleview.dp2px

class PortraitGroupCell(val markClickItemListener: MarkClickItemListener? = null) : IBaseViewBindingCell<PortraitGroup> {

    private val spanCount = 3
    private lateinit var recyclerBinding: RecyclerDataBinderHelper<Unit, LearningVideoModel, Unit>

    override fun onCreateCell(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Boolean
    ): ViewBinding {
        val viewBinding: CellMerchantTopVideosBinding =
            CellMerchantTopVideosBinding.inflate(layoutInflater, parent, false)
        // The decoration is added here rather than in onBindingCell so that each view gets it
        // once; adding it on every bind would stack the spacing on recycled views.
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                dp2px(8),
                dp2px(8),
                false
            )
        )
        return viewBinding
    }

    override fun onBindingCell(
        viewHolder: PjtViewBindingViewHolder,
        dataItem: PortraitGroup,
        position: Int
    ) {
        (viewHolder.viewBinding as CellMerchantTopVideosBinding).apply {
            // Only the item at position 1 gets the header drawable. Both branches set a background
            // because recycled views keep whatever the previous item set.
            if (position != 1) {
                root.setBackgroundColor(Color.WHITE)
            } else {
                root.setBackgroundResource(R.drawable.header_videos_bg)
            }
            root.setOnClickListener {
                LearningClassificationsActivity.launch(
                    viewHolder.context,
                    dataItem.title,
                    dataItem.schoolChannelId,
                    true
                )
            }
            titleTv.text = dataItem.title
            val layoutManager = GridLayoutManager(viewHolder.context, spanCount)
            // The layout manager is replaced on each bind, so a recycled view never keeps the
            // previous group's grid state.
            viewHolder.viewBinding.recyclerView.layoutManager =
                layoutManager
            val builder = RecyclerviewDataBinderHelperBuilder<Unit, LearningVideoModel, Unit>()
            builder.recyclerView =
                recyclerView
            builder.buildList {
                pageSize = -1
                buildAdapter {
                    viewBindingCellManager.registerViewHolderCreator(
                        LearningVideoModel::class.java,
                        PortraitCell(false, markClickItemListener)
                    )
                }
                // The request ignores its first two arguments and answers at once with the videos
                // already held in dataItem, so filling the grid makes no network call.
                buildCallbackRequest { _, _, responseCallback ->
                    responseCallback(Result.success(dataItem.videos))
                }
            }
            recyclerBinding = builder.build()
            // nextPage triggers the request callback above, which fills the grid; without this
            // call the nested list stays empty.
            recyclerBinding.nextPage()
        }
    }
}
