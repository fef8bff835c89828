/*
 * Renders the sections of a batch detail screen in one list, choosing a layout by each model's
 * view type: 1 for product info with prices and a picture pager, 2 for a quality check report, 3
 * for a trace timeline. convert dispatches on that type, and each bind method does nothing unless
 * the model is the matching subclass. The adapter is also the item click listener of the nested
 * picture adapter, so a tapped picture comes back through onItemClick. The timeline callbacks open
 * the bill record route or a snapshot screen.
 */
package com.qualador.opt.pop.product.detail.adapters

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.qualador.framelibrary.extension.numberFormat
import com.qualador.framelibrary.extension.setMoneyText
import com.qualador.luban.component.qualityreport.QualityReportViewV3
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.trace.ProductTraceView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.detail.interfaces.PopTimelineClickListener
import com.qualador.opt.pop.product.detail.models.BasePopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductCheckReportModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductTimelineModel
import com.qualador.opt.pop.product.detail.ui.PopProductSnapshotActivity
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.pjt.bubbleview.tips.Builder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.alibaba.android.arouter.launcher.ARouter

class PopBatchDetailAdapter(data: List<BasePopProductDetailModel>)
    : BaseMultiItemQuickAdapter<BasePopProductDetailModel, BaseViewHolder>(data),
        PopTimelineClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * These numbers are the view types that convert switches on, so a model must report 1, 2 or 3
     * to be bound with a layout.
     */
    init {
        addItemType(1, R.layout.pop_batch_detail_sku_detail_info_layout)
        addItemType(2, R.layout.pop_product_check_report_layout)
        addItemType(3, R.layout.p_product_traces_layout)
    }

    /**
     * Any view type outside 1 to 3 falls through the when and binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: BasePopProductDetailModel?) {
        when (helper.itemViewType) {
            1 -> convertProductInfo(helper, item)
            2 -> convertCheckReport(helper, item)
            3 -> convertTimeline(helper, item)
        }
    }

    private fun convertProductInfo(holder: BaseViewHolder?, item: BasePopProductDetailModel?) {
        // A type 1 row holding a model of another class leaves its views unchanged from whatever
        // they last showed.
        if (holder != null && item is PopProductDetailModel) {
            holder.getView<TextView>(R.id.pop_product_detail_item_name)
                .setSkuLevelAndProduct(item.levelName, item.productName.orEmpty())

            holder.setText(R.id.pop_product_detail_sku_name, item.skuName)
            holder.addOnClickListener(R.id.pop_product_detail_item_no)
            holder.addOnClickListener(R.id.pop_product_view_pictures)
            holder.setText(R.id.batch_tv_stock_number, item.batchPromopt)

            // Fixed price shows as formatted money with a black3 symbol, or the none_price string
            // when it is null.
            holder.getView<TextView>(R.id.pop_product_detail_stock_price)?.run {
                val fixedPrice = item.fixedPrice
                if (fixedPrice != null) {
                    setMoneyText(fixedPrice.numberFormat(), symbolColor = R.color.black3)
                } else {
                    text = mContext.getString(R.string.none_price)
                }
            }

            // The bidding price row and its divider are shown only when startPrice is non-null,
            // yet the text below is still set in both cases.
            holder.setVisible(R.id.pop_product_price_divider0, item.startPrice != null)
            holder.setVisible(R.id.pop_product_bidding_price_layout, item.startPrice != null)
            holder.getView<TextView>(R.id.pop_product_bidding_stock_price)?.run {
                item.startPrice?.apply {
                    setMoneyText(numberFormat(), symbolColor = R.color.black3)
                } ?: run {
                    text = mContext.getString(R.string.none_price)
                }
            }

            // Reference price follows the same pattern but with the lighter black9E symbol colour.
            holder.getView<TextView>(R.id.pop_product_suggest_stock_price)?.run {
                item.referencePrice?.apply {
                    setMoneyText(numberFormat(), symbolColor = R.color.black9E)
                } ?: run {
                    text = mContext.getString(R.string.none_price)
                }
            }

            // Every bind hides the detail list container and shows the pager and its indicator, so
            // a recycled row never keeps the other state.
            holder.setVisible(R.id.pop_product_view_detail_list_container, false)
            val pager = holder.setVisible(R.id.pop_product_pics_pager, true)
                .setVisible(R.id.pop_product_pics_indicator, true)
                .getView<RecyclerView>(R.id.pop_product_pics_pager)
            val pictures = item.pictures ?: emptyList()

            // A new snapshot adapter is built on every bind, with load-more and up-fetch turned
            // off, and picture taps are routed to this class's onItemClick.
            val adapter = PopProductSnapshotAdapter(R.layout.product_pic_item_layout).apply {
                setEnableLoadMore(false)
                setUpFetchEnable(false)
                onItemClickListener = this@PopBatchDetailAdapter
                setNewData(pictures)
            }

            // The counter restarts at the first picture on each bind. For example, with four
            // pictures it reads 1 of 4 until the pager is swiped.
            holder.setText(R.id.pop_product_current_pic, "1")
            holder.setText(R.id.pop_product_total_pics, pictures.size.toString())

            pager?.run {
                layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                // Update the current picture index once scrolling has stopped
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Only the settled position is used. For example, if the pager stops
                            // with index 2 as the first visible item, the counter shows 3.
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            holder.setText(
                                R.id.pop_product_current_pic,
                                (layoutManager.findFirstVisibleItemPosition() + 1).toString()
                            )
                        }
                    }
                })

                this.adapter = adapter
                // The fling listener is cleared before a PagerSnapHelper is attached to the reused pager.
                this.onFlingListener = null
                PagerSnapHelper().attachToRecyclerView(this)
            }
            // Asks the picture frame to lay out again after the pager's adapter and visibility
            // change.
            holder.getView<FrameLayout>(R.id.pop_product_pics_layout).requestLayout()
        }
    }

    private fun convertCheckReport(holder: BaseViewHolder?, item: BasePopProductDetailModel?) {
        if (holder != null && item is PopProductCheckReportModel) {
            holder.getView<QualityReportViewV3>(R.id.quality_report_view).run {
                setReportData(item.qualityReport)
                // A picture tap gathers the non-null URLs of the clicked model, in order, and
                // opens GoodsViewPagerActivity with a fixed title and that list.
                setOnPictureClickCallback { picturesModel ->
                    val pictureUrlList = picturesModel.pictureLinks.mapNotNullTo(arrayListOf()) {
                        it.url
                    }

                    val intent = Intent(context, GoodsViewPagerActivity::class.java)
                    intent.putExtras(
                        GoodsViewPagerActivity.setArguments(
                            "实物图片", pictureUrlList
                        )
                    )
                    context.startActivity(intent)
                }
            }

            // The risk row is shown only while isJdxRiskControl is true, and is otherwise removed
            // from layout with GONE.
            holder.getView<View>(R.id.ll_jdx_risk)?.run {
                visibility = if (item.isJdxRiskControl) View.VISIBLE else View.GONE
            }

            // Tapping the risk icon builds a tip bubble that sits above the icon, is as wide as
            // its content and is offset 45dp horizontally, then shows a fixed message.
            holder.getView<View>(R.id.iv_jdx_risk)?.setOnClickListener {
                val tips = Builder().apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    boundOffsetX = dp2px(45f).toInt()
                    gravity = Gravity.TOP
                }.build()
                tips.showTip(it, "您是质检风险商家，暂不展示机大侠徽章，请注意质检质量")
            }
        }
    }

    /**
     * Trace entries come from getTracesDataOld. A detail tap opens the snapshot screen with the
     * string form of the entry's extra, and a null extra opens nothing.
     */
    private fun convertTimeline(holder: BaseViewHolder?, item: BasePopProductDetailModel?) {
        if (holder != null && item is PopProductTimelineModel) {
            holder.getView<ProductTraceView>(R.id.trace_view)?.run {
                setTraceDataList(item.getTracesDataOld())
                setOnViewDetailClickListener { view, traceItem, position ->
                    val timeLine = (traceItem as ProductTraceItemContent).extra
                    timeLine?.let {
                        val snapshotId = it.toString()
                        snapshotId?.let {
                            PopProductSnapshotActivity.start(context, snapshotId)
                        }

                    }
                }
            }

        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * This is called by the nested picture adapter, whose data is the picture list, so position is
     * the tapped picture's index in the viewer. A null adapter returns before anything starts.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val pictures = adapter?.data as List<PicturesModel.Picture>? ?: return
        val ctx = mContext

        val intent = Intent(mContext, GoodsViewPagerActivity::class.java)
        intent.putExtras(GoodsViewPagerActivity.setArguments(pictures, position))
        ctx.startActivity(intent)
    }


    /**
     * Navigates through ARouter to the bill record route with no extras.
     */
    override fun onOperationClicked() {
        ARouter.getInstance().build("/pay_module/bill_record").navigation()
    }

    override fun onSnapshotClicked(snapshotId: String) {
        PopProductSnapshotActivity.start(mContext, snapshotId)
    }
}
