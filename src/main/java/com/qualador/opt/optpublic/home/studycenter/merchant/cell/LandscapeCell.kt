/*
 * Binds one landscape learning item. It sizes the tile for two per row with a 16:9 image, shows
 * the cover overlay only when built with hasCover, and loads the title and thumbnail. On click it
 * tracks the tap, notifies the optional listener, then opens the video or article screen.
 * onCreateCell inflates the binding without a parent.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.CellHorizontalVideoBinding
import com.qualador.opt.optpublic.home.studycenter.LearningArticleActivity
import com.qualador.opt.optpublic.home.studycenter.LearningVideoActivity
import com.qualador.opt.optpublic.home.studycenter.merchant.MarkClickItemListener
import com.qualador.opt.optpublic.home.studycenter.model.ContentType
import com.qualador.opt.optpublic.home.studycenter.model.LearningStatus
import com.qualador.opt.optpublic.home.studycenter.model.LearningVideoModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder
import com.qualador.pjt.bubbleview.dp2px

/**
 * Landscape tile (two per row, 16:9 image with the title below); the landscape counterpart of
 * PortraitCell.
 */
class LandscapeCell(
    private val hasCover: Boolean = false,
    val markClickItemListener: MarkClickItemListener? = null
) : IBaseViewBindingCell<LearningVideoModel> {

    override fun onBindingCell(
        viewHolder: PjtViewBindingViewHolder,
        item: LearningVideoModel,
        position: Int
    ) {
        (viewHolder.viewBinding as CellHorizontalVideoBinding).apply {
            // Two tiles per row between the same margins PortraitCell uses.
            val w = (ScreenUtils.getScreenWidth() - dp2px(8) - dp2px(12) * 2) / 2
            // Integer math throughout. On a 1080 px screen at density 3, the margins are 24 and 36
            // px, so w = (1080 - 24 - 72) / 2 = 492 and h = 492 * 9 / 16 = 276 after flooring
            // 276.75.
            val h = w * 9 / 16

            // A root inflated without a parent has no layout params. This supplies some with
            // WRAP_CONTENT height so the width can be set below.
            if (container.layoutParams == null) {
                container.layoutParams =
                    ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            container.layoutParams.width = w
            // Assigning the same params object back goes through setLayoutParams, which requests a
            // layout with the new width.
            container.layoutParams = container.layoutParams
            // The image is resized only when it already has params; null params are left
            // untouched.
            imageview.layoutParams?.let {
                it.width = w
                it.height = h
                imageview.layoutParams = it
            }

            // With hasCover false the whole overlay is gone, so the flag and status below matter
            // only when it is true.
            discover.root.visibility = if (hasCover) View.VISIBLE else View.GONE
            discover.videoFlag.visibility =
                if (hasCover && item.contentType == ContentType.VIDEO.type) View.VISIBLE else View.GONE
            discover.status.visibility = if (hasCover) View.VISIBLE else View.GONE

            // LEARNING clears the image with resource 0. A status outside the three types leaves
            // whatever image the view held, including one from an earlier bind of a recycled
            // holder.
            when (item.learningStatus) {
                LearningStatus.NO_LEARNING.type -> discover.status.setImageResource(R.drawable.status_no_learning)
                LearningStatus.LEARNING.type -> discover.status.setImageResource(0)
                LearningStatus.LEARNED.type -> discover.status.setImageResource(R.drawable.status_learned)
            }

            titleTv.text = item.title
            imageview.loadImage(item.thumbnail, R.drawable.default_small_img)
            root.setOnClickListener {
                // Tracking and the mark listener both run before any screen is launched.
                SensorSet.trackLearningItemClick(
                    it,
                    item.id,
                    hasCover
                )
                markClickItemListener?.onMarkClick(item, position)
                // Content types other than video and article open nothing.
                when (item.contentType) {
                    ContentType.VIDEO.type -> LearningVideoActivity.launch(
                        viewHolder.context,
                        item.id
                    )
                    ContentType.ARTICLE.type -> LearningArticleActivity.launch(
                        viewHolder.context,
                        item.id
                    )
                }
            }
        }
    }

    override fun onCreateCell(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        // Same parentless inflation as the other cells. That is why onBindingCell checks for null
        // layout params.
        return CellHorizontalVideoBinding.inflate(layoutInflater)
    }
}
