/*
 * Shows one channel row as a title header over a two-column grid of LearningVideoModel items, each
 * drawn by a LandscapeCell. onCreateCell inflates the layout and adds grid spacing once.
 * onBindingCell sets the title and background and wires a header click that tracks the tap and
 * opens LearningClassificationsActivity for the channel. It then builds a RecyclerDataBinderHelper
 * whose request callback returns the group's own video list. The optional MarkClickItemListener is
 * passed down to each inner LandscapeCell.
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
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder
import com.qualador.pjt.bubbleview.dp2px

class LandscapeGroupCell(
    val markClickItemListener: MarkClickItemListener? = null
) : IBaseViewBindingCell<LandscapeGroup> {

    /**
     * One helper per cell instance, replaced on every bind, so it refers to the row bound most
     * recently.
     */
    private lateinit var recyclerBinding: RecyclerDataBinderHelper<Unit, LearningVideoModel, Unit>

    /**
     * Used by both the GridLayoutManager and the spacing decoration, so columns and spacing stay
     * in step.
     */
    private val spanCount = 2
    private val spacing = dp2px(8)

    override fun onCreateCell(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding =
        CellMerchantTopVideosBinding.inflate(layoutInflater, parent, false).apply {
            // Added at inflation rather than in onBindingCell, so a recycled view does not gain
            // another decoration each time it is rebound.
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    spacing,
                    false
                )
            )
        }

    override fun onBindingCell(
        viewHolder: PjtViewBindingViewHolder,
        item: LandscapeGroup,
        position: Int
    ) {
        val binding = viewHolder.viewBinding as CellMerchantTopVideosBinding
        binding.apply {
            titleTv.text = item.title
            // Only the row at adapter position 1 gets the header_videos_bg drawable; every other
            // position is plain white.
            if (position != 1) {
                root.setBackgroundColor(Color.WHITE)
            } else {
                root.setBackgroundResource(R.drawable.header_videos_bg)
            }

            root.setOnClickListener {
                SensorSet.trackLearningCenterMoreClick(
                    it,
                    item.schoolChannelId
                )
                LearningClassificationsActivity.launch(
                    viewHolder.context,
                    item.title,
                    item.schoolChannelId,
                    false
                )
            }

            viewHolder.viewBinding.recyclerView.layoutManager =
                GridLayoutManager(viewHolder.context, spanCount)

            recyclerBinding =
                RecyclerviewDataBinderHelperBuilder<Unit, LearningVideoModel, Unit>().apply {
                    recyclerView = binding.recyclerView
                    buildList {
                        pageSize = -1
                        buildAdapter {
                            viewBindingCellManager.registerViewHolderCreator(
                                LearningVideoModel::class.java,
                                LandscapeCell(false, markClickItemListener)
                            )
                        }
                        // The callback ignores its two paging arguments and answers at once with
                        // item.videos, so the grid shows only the group's own data.
                        buildCallbackRequest { _, _, callBack ->
                            callBack.invoke(Result.success(item.videos))

                        }

                    }
                }.build()
            // Triggers the request, so the callback above runs and fills the grid for this bind.
            recyclerBinding.nextPage()
        }
    }
}
