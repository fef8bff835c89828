/*
 * Binds one review entry per row as a vertical timeline: the titles joined by spaces, a date, a
 * node icon and a top divider. Below these sits a nested three-column grid of photos. The first
 * row gets the red node and no divider, so it reads as the start of the line. Tapping a photo
 * opens the full-screen viewer over every photo of that entry, starting at the tapped one.
 */
package com.qualador.opt.pop.product.detail.adapters

import android.content.Intent
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.detail.models.PopOnlineReviewModel
import com.qualador.pjt.bubbleview.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PopOnlineReviewAdapter :
    BaseQuickAdapter<PopOnlineReviewModel, BaseViewHolder>(R.layout.layout_pop_online_review_item) {

    override fun convert(helper: BaseViewHolder, item: PopOnlineReviewModel?) {
        // A null item or a null URL list gives an empty grid and an empty list for the viewer.
        val pictureUrl = item?.pictureUrl ?: listOf()
        val position = helper.adapterPosition
        helper.setText(R.id.tv_title, item?.titleList?.joinToString(" "))
            .setText(R.id.tv_time, item?.dateTime)
            .setImageResource(
                R.id.iv_node,
                if (position == 0) R.drawable.ic_trace_node_red else R.drawable.ic_trace_node_normal
            )
            .setVisible(R.id.divider_top, position != 0)
        // A fresh grid adapter is created on every bind. Nested scrolling is off so the grid moves
        // with the outer list instead of scrolling on its own.
        helper.getView<RecyclerView>(R.id.rv_photos).apply {
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_pop_online_review_photo) {
                override fun convert(helper: BaseViewHolder, item: String?) {
                    helper.getView<ImageView>(R.id.iv_photo).apply {
                        loadRoundCornerImage(
                            item,
                            dp2px(4)
                        )
                    }
                    // The inner holder's position is read when the tap happens, so it is the
                    // photo's index in pictureUrl. For example, tapping the third photo passes 2.
                    helper.itemView.setOnClickListener {
                        context.startActivity(
                            Intent(
                                context,
                                GoodsViewPagerActivity::class.java
                            ).putExtras(
                                GoodsViewPagerActivity.setArguments(
                                    "",
                                    pictureUrl,
                                    helper.adapterPosition
                                )
                            )
                        )
                    }
                }
            }.apply {
                setNewData(pictureUrl)
            }.also {
                adapter = it
            }
        }
    }
}
