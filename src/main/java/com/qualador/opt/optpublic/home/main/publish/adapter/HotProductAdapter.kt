/*
 * Shows a ranked list of hot products, capped at maxItemCount rows, and reports taps through
 * onAdClick. Rows are diffed by index via COMPARATOR, and any changed row gets a non-null payload.
 * The three-argument bind passes that payload to super, so it still ends in the full two-argument
 * bind. Each bind fills four text views and sets a click listener that logs a tracking event
 * before it invokes the callback.
 */
package com.qualador.opt.optpublic.home.main.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.publish.data.HotAdItem
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import java.text.NumberFormat

class HotProductAdapter(
  var maxItemCount: Int = Int.MAX_VALUE,
  private val onAdClick: (HotAdItem) -> Unit
) :
  ListAdapter<HotAdItem, RecyclerView.ViewHolder>(COMPARATOR) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.layout_item_hot_product, parent, false)
    )
  }

  /**
   * Shows at most maxItemCount rows. With 10 items and maxItemCount 3 it reports 3, so getItem is
   * only asked for the first three positions.
   */
  override fun getItemCount(): Int {
    return if (super.getItemCount() > maxItemCount) maxItemCount else super.getItemCount()
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    super.onBindViewHolder(holder, position, payloads)
  }

  /**
   * Pads single-digit ranks to two characters and turns grouping off. For example, 1 gives "01",
   * 12 gives "12" and 1000 gives "1000" with no separator.
   */
  private fun formatRank(rank: Int): String {
    val nf = NumberFormat.getInstance()
    nf.isGroupingUsed = false
    nf.minimumIntegerDigits = 1
    val format = nf.format(rank)
    return if (format.length == 1) "0$format" else format
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    holder.itemView.run {
      // index is zero-based, so an item with index 0 shows as rank "01".
      findViewById<TextView>(R.id.tv_number).text = formatRank(item.index + 1)
      findViewById<TextView>(R.id.tv_name).text = item.name
      findViewById<TextView>(R.id.tv_level).text = item.levelDesc
      findViewById<TextView>(R.id.tv_rise).text = item.priceDesc

      setOnClickListener {
        SensorsDataTrackUtils2.trackCustomDefinedClick(
          it,
          arrayOf<Pair<String, Any?>>("productId" to item.productId.toString()),
          "去下单" )
        onAdClick(item)
      }
    }
  }

  companion object {
    private val COMPARATOR = object : DiffUtil.ItemCallback<HotAdItem>() {
      // 判断是否为同一个 item
      override fun areItemsTheSame(oldItem: HotAdItem, newItem: HotAdItem): Boolean = oldItem.index == newItem.index


      // 判断 Item 是否有内容更替
      override fun areContentsTheSame(oldItem: HotAdItem, newItem: HotAdItem): Boolean = oldItem == newItem

      override fun getChangePayload(oldItem: HotAdItem, newItem: HotAdItem): Any? = 1
    }
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
