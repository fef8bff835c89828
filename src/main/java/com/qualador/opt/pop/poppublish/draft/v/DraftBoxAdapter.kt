/*
 * Shows a list of drafts followed by one footer row in a RecyclerView. getItemViewType marks the
 * position equal to the list size as the footer, onCreateViewHolder inflates the matching layout
 * for that type, and onBindViewHolder either hands the footer the current footerStatus or fills a
 * draft row. Row taps are passed out through three optional callbacks that the owner sets after
 * construction.
 */
package com.qualador.opt.pop.poppublish.draft.v

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView
import com.qualador.opt.pop.R
import com.qualador.opt.optpublic.R.id as Id
import com.qualador.opt.pop.poppublish.draft.m.DraftItem
import com.makeramen.roundedimageview.RoundedImageView

/**
 * footerStatus is read only when the footer row is bound, so a new value shows once that row is
 * bound again, for example after the owner notifies the adapter.
 */
class DraftBoxAdapter(private val data: List<DraftItem>, var footerStatus: FooterStatus = FooterStatus.EMPTY) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the draft's id when its delete button is tapped; while it is null, taps do
     * nothing.
     */
    var deleteDraft: ((String) -> Unit)? = null
    var editDraft: ((DraftItem) -> Unit)? = null
    /**
     * Receives the tapped draft and the adapter position it was bound at.
     */
    var selectItemDraft: ((DraftItem, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so only the last position gets the footer layout.
        return if (viewType == FOOTER_TYPE) {
            FooterViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.public_include_list_footer_nomore, parent, false))
        } else {
            DraftHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pop_layout_draft_item, parent, false)
            )
        }
    }
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The footer widget is looked up by an id from the public library's R (imported as Id),
         * not from this module's R.
         */
        val footer = itemView.findViewById<FooterView>(Id.footer_view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position equal to data.size is the extra footer slot; with three drafts, positions 0
        // to 2 are drafts and 3 is the footer.
        if (position == data.size) {
            bindFooter(holder, position)
        } else {
            val itemView = holder.itemView
            val draftItem = data[position]
            itemView.findViewById<TextView>(R.id.tv_product_name).setSkuLevelAndProduct(
                productName = draftItem.productName, skuLevel = draftItem.levelName, maxLines = 1)
            itemView.findViewById<TextView>(R.id.tv_sku_name).text = draftItem.skuName
            // Without a URL nothing is loaded: the image is cleared and a placeholder is set as
            // the background instead.
            if (draftItem.pictureUrl.isNotEmpty()) {
                GlideLoader.load(itemView.context, itemView.findViewById<RoundedImageView>(R.id.iv_picture),
                    draftItem.pictureUrl, R.drawable.load_error_ico)
            } else {
                itemView.findViewById<RoundedImageView>(R.id.iv_picture).setImageDrawable(null)
                itemView.findViewById<RoundedImageView>(R.id.iv_picture).background =
                    itemView.context.getDrawable(R.drawable.un_upload_ico)
            }
            //处理编辑状态
            if (draftItem.isEditStatus) {
                // The checkbox shows only in edit mode, and isSelect picks its checked or
                // unchecked drawable.
                if (draftItem.isSelect) {
                    itemView.findViewById<ImageView>(R.id.draft_box_select).setImageDrawable(itemView.context.getDrawable(R.drawable.seller_ag_checkbox_selected))
                } else {
                    itemView.findViewById<ImageView>(R.id.draft_box_select).setImageDrawable(itemView.context.getDrawable(R.drawable.seller_ag_checkbox_unselected))
                }
                itemView.findViewById<ImageView>(R.id.draft_box_select).visible()
            } else {
                itemView.findViewById<ImageView>(R.id.draft_box_select).gone()
            }
            // Listeners are set again on every bind, so a recycled row calls back with the draft
            // currently bound to it.
            itemView.findViewById<LinearLayout>(R.id.ll_info).setOnClickListener {
                selectItemDraft?.invoke(draftItem, position)
            }
            itemView.findViewById<TextView>(R.id.osb_delete).setOnClickListener {
                deleteDraft?.invoke(draftItem.id)
            }
            itemView.findViewById<TextView>(R.id.osb_edit).setOnClickListener {
                editDraft?.invoke(draftItem)
            }
        }
    }

    private fun bindFooter(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because this method runs only for position data.size, which
        // getItemViewType maps to FOOTER_TYPE and so to a FooterViewHolder.
        val footer = (holder as FooterViewHolder).footer
        footer.changeStatus(footerStatus)
    }

    override fun getItemCount(): Int {
        // One extra row for the footer, so an empty list still shows a single row: the footer at
        // position 0.
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == data.size) {
            FOOTER_TYPE
        } else {
            DRAFT_TYPE
        }
    }

    inner class DraftHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The two values only need to differ, since getItemViewType returns them and
         * onCreateViewHolder compares against them.
         */
        const val DRAFT_TYPE = 222
        const val FOOTER_TYPE = -10086
    }
}
