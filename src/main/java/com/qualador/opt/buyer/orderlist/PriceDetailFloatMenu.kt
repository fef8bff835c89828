/*
 * Collects price rows through addItem and shows them in a bubble popup anchored to a view. show
 * builds a bubble whose adapter reads the shared item list; when the bubble creates its content,
 * each item is split into a title for one list and a PriceItem for a second list, kept in the same
 * order. The lists are filled from the items when the content is created, so items should be added
 * before show.
 */
package com.qualador.opt.buyer.orderlist

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.bubbleview.dp2px
import com.qualador.pjt.bubbleview.tips.BubbleAdapter
import com.qualador.pjt.bubbleview.tips.Builder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 商品价格详情浮动菜单
 */
class PriceDetailFloatMenu {

  constructor()

  private val data = ArrayList<PriceDetailFloatMenu.Item>()

  /**
   * width defaults to WRAP_CONTENT and goes to the bubble builder unchanged, along with an X bound
   * offset of 12 dp.
   */
  fun show(view: View, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
    Builder()
        .apply {
          boundOffsetX = dp2px(12)
          adapter = MyAdapter(data)
          this.width = width
        }
        .build()
        .show(view)
  }

  fun addItem(item: Item) {
    data.add(item)
  }

  /**
   * extraInfo is optional secondary text whose view is hidden when it is null. extra is always
   * shown.
   */
  class Item(
      val title: String,
      val extraInfo: Extra? = null,
      val extra: Extra
  )

  class Extra(
      val info: String,
      @ColorInt val color: Int? = null,
      val delLine: Boolean = false
  )

  class PriceItem(
      val extraInfo: Extra? = null,
      val info: Extra
  )

  private class MyAdapter(val data: List<Item>) : BubbleAdapter() {
    override fun onCreate(context: Context) {
      super.onCreate(context)
      setContentView(R.layout.price_detail_float_menuv2)

      // Both lists come from the same items in the same order, so the title at position i lines up
      // with the price at position i; with no items both lists are empty.
      val title = data.map { it.title }
      val price = data.map { PriceItem(it.extraInfo, it.extra) }

      //标题列表
      val titleRv = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.title_recycler_view)
      titleRv.layoutManager = FixLinearLayoutManager(context)
      titleRv.addItemDecoration(PjtDividerItemDecoration(dp2px(4), showFirstDivider = false, showLastDivider = false))
      val titleRvAdapter = TitleAdapter()
      titleRvAdapter.setNewData(title)
      titleRv.adapter = titleRvAdapter

      //价格列表
      val priceRv = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.content_recycler_view)
      priceRv.layoutManager = FixLinearLayoutManager(context)
      priceRv.addItemDecoration(PjtDividerItemDecoration(dp2px(4), showFirstDivider = false, showLastDivider = false))
      val priceRvAdapter = PriceAdapter()
      priceRvAdapter.setNewData(price)
      priceRv.adapter = priceRvAdapter
    }

    private class MyViewHolder(view: View) : BaseViewHolder(view) {
      /**
       * Lazy reads the layout's text colors on first use, before any setTextColor, so a reused
       * holder can return to them when an Extra has no color.
       */
      val extraDefaultColors by lazy { getView<TextView>(R.id.extra_tv).textColors }
      val feeDefaultColors by lazy { getView<TextView>(R.id.fee_tv).textColors }
    }

    private class TitleAdapter : BaseQuickAdapter<String, MyViewHolder>(R.layout.price_detail_flaot_menu_title) {
      override fun convert(helper: MyViewHolder, item: String) {

        with(helper.getView<TextView>(R.id.title_tv)) {
          text = item
        }
      }
    }

    private class PriceAdapter : BaseQuickAdapter<PriceItem, MyViewHolder>(R.layout.price_detail_flaot_menu_price) {
      override fun convert(helper: MyViewHolder, item: PriceItem) {
        with(helper.getView<TextView>(R.id.extra_tv)) {
          if (item.extraInfo == null) {
            this.visibility = View.GONE
          } else {
            text = item.extraInfo.info
            val defaultColors = helper.extraDefaultColors
            // Resetting to the default color matters because holders are recycled, and a color set
            // for an earlier row would otherwise stay.
            item.extraInfo.color?.let {
              this.setTextColor(it)
            } ?: this.setTextColor(defaultColors)

            // The flag is cleared as well as set, so a recycled row that was struck through does
            // not keep the line.
            if (item.extraInfo.delLine) {
              paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
              paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            // Visibility is set again because a recycled holder may have been hidden earlier by a
            // null extraInfo.
            this.visibility = View.VISIBLE
          }
        }

        with(helper.getView<TextView>(R.id.fee_tv)) {
          text = item.info.info
          val defaultColors = helper.feeDefaultColors

          item.info.color?.let {
            this.setTextColor(it)
          } ?: this.setTextColor(defaultColors)

          if (item.info.delLine)
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
          else
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
      }
    }
  }
}
