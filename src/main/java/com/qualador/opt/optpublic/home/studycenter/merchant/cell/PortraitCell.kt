/*
 * Binds one LearningVideoModel as a portrait thumbnail sized so that three fit across the screen.
 * When hasCover is set, an overlay shows a learning-status icon and, for video content, a video
 * flag. A tap is tracked, reported to the optional MarkClickItemListener with the item and its
 * position, and then opens the video or article screen according to the content type.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.CellVerticalVideoBinding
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

class PortraitCell(
    private val hasCover: Boolean = false,
    val markClickItemListener: MarkClickItemListener? = null
) : IBaseViewBindingCell<LearningVideoModel> {

    override fun onBindingCell(
        viewHolder: PjtViewBindingViewHolder,
        item: LearningVideoModel,
        position: Int
    ) {
        (viewHolder.viewBinding as CellVerticalVideoBinding).apply {
            // Three columns after 8dp twice and 12dp twice are taken off. For example, 1080px at
            // density 3 gives (1080-48-72)/3 = 320, and h = 320/3*4 = 424, because the integer
            // division runs before the multiply.
            val w = (ScreenUtils.getScreenWidth() - dp2px(8) * 2 - dp2px(12) * 2) / 3
            val h = w / 3 * 4

            // Covers a view that has no params yet, as happens when it was inflated without a
            // parent.
            if (container.layoutParams == null) {
                container.layoutParams =
                    ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            container.layoutParams.width = w
            container.layoutParams.height = h

            // Reassigning the params makes the view request a new layout; changing width and
            // height alone does not.
            container.layoutParams = container.layoutParams

            discover.root.visibility = if (hasCover) View.VISIBLE else View.GONE
            discover.videoFlag.visibility =
                if (hasCover && item.contentType == ContentType.VIDEO.type) View.VISIBLE else View.GONE
            discover.status.visibility = if (hasCover) View.VISIBLE else View.GONE

            // LEARNING clears the icon; any status not listed leaves the image the recycled view
            // already had.
            when (item.learningStatus) {
                LearningStatus.NO_LEARNING.type -> discover.status.setImageResource(R.drawable.status_no_learning)
                LearningStatus.LEARNING.type -> discover.status.setImageResource(0)
                LearningStatus.LEARNED.type -> discover.status.setImageResource(R.drawable.status_learned)
            }

            imageview.loadImage(item.thumbnail, R.drawable.default_small_img)
            root.setOnClickListener {
                SensorSet.trackLearningItemClick(
                    it,
                    item.id,
                    hasCover
                )
                markClickItemListener?.onMarkClick(item,position)
                // Content types other than video and article are only tracked and passed to the
                // listener.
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
        // Inflated with no parent, so no parent supplies layout params here; sizing is set in
        // onBindingCell.
        return CellVerticalVideoBinding.inflate(layoutInflater)
    }
}
