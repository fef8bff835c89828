/*
 * Shows BatchBidCellModel rows in a RecyclerView inside a FrameLayout that inflates its own
 * binding. The constructor builds the adapter and layout manager with no list yet.
 * setInfoListArg() stores the list and rebuilds both, so rows appear only after that call.
 */
package com.qualador.opt.optpublic.common.bidding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.common.bidding.model.BatchBidCellModel
import com.qualador.opt.optpublic.databinding.BatchBidNextStepFragmentBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BatchBidInfoSubview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var list: ArrayList<BatchBidCellModel>? = null

    private val viewBinding = BatchBidNextStepFragmentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        loadView()
    }


    /**
     * Each call replaces the adapter with a new one holding the current list, instead of updating
     * the existing adapter.
     */
    private fun loadView() {

        viewBinding.recyclerView.apply {

            this.adapter = MyAdapter().apply {
                this.setNewData(this@BatchBidInfoSubview.list)
            }
            this.layoutManager = FixLinearLayoutManager(this.context)
        }
    }


    fun setInfoListArg(list: ArrayList<BatchBidCellModel>) {
        this.list = list
        loadView()
    }

    /**
     * Binds one cell: the title wrapped in 【】, the description, the count as text and an optional
     * tag.
     */
    private class MyAdapter : BaseQuickAdapter<BatchBidCellModel, BaseViewHolder>(R.layout.batch_bid_recommend_cell) {
        override fun convert(viewHolder: BaseViewHolder, item: BatchBidCellModel) {

            viewHolder.getView<TextView>(R.id.title_tv).text = "【${item.title}】"
            viewHolder.getView<TextView>(R.id.count_info_tv).text = item.desc
            viewHolder.getView<TextView>(R.id.count_tv).text = item.count.toString()

            // A null tag becomes the text "null" here, but the next line hides the view whenever
            // the tag is null or empty.
            viewHolder.getView<TextView>(R.id.tv_tag).text = item.tag.toString()

            viewHolder.getView<View>(R.id.tv_tag).visibility = if (item.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

}
