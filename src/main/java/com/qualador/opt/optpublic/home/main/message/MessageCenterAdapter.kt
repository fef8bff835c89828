package com.qualador.opt.optpublic.home.main.message

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.imageloader.loadCircleImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.message.model.MessageCenterItem
import kotlinx.android.synthetic.main.item_home_message_center.view.*

fun boldText(
  sText: String,
  start: Int,
  end: Int
): SpannableString {
  // Bolds from start up to end, with end excluded. When start equals end, nothing is bolded.
  val sBu = SpannableString(sText)
  sBu.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
  return sBu
}

class MessageCenterAdapter(
  private val callback: (View, MessageCenterItem) -> Unit
) :
    ListAdapter<MessageCenterItem, MessageCenterAdapter.ViewHolder>(COMPARATOR) {
  var iconClickListener: View.OnClickListener? = null
  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val item = getItem(position)
    holder.itemView.tv_title.text = item.title
    // Text before the first "|" is bolded, and the "|" itself stays visible. "Order|shipped" bolds
    // "Order" (0..5); with no "|" the range is 0..0.
    var indexOf = 0
    if (item.content.contains("|")) {
      indexOf = item.content.indexOf("|")
    }
    holder.itemView.tv_title_sub.text = boldText(item.content, 0, indexOf)

    //非自定义icon
    if (item.iconUrl.isNullOrBlank()) {
      holder.itemView.iv_message_type.setImageResource(item.icon)
    } else {
      //自定义icon 防止循环初始化
      if (holder.itemView.iv_message_type.tag != item.iconUrl) {
        holder.itemView.iv_message_type.loadCircleImage(item.iconUrl)
      }
      // Remember the loaded URL so a later bind of this view with the same URL skips the reload.
      holder.itemView.iv_message_type.tag = item.iconUrl
    }
    holder.itemView.line_msg_list.visibility = if (position == currentList.size - 1) {
      View.GONE
    } else {
      View.VISIBLE
    }
    if (item.redDotCount <= 0){
      holder.itemView.tv_red_count.visibility = View.GONE
    }else{
      holder.itemView.tv_red_count.visibility = View.VISIBLE
    }
    // Counts of 100 or more show "99+". The badge is already hidden for zero or less.
    if (item.redDotCount in 100..Int.MAX_VALUE) {
      holder.itemView.tv_red_count.text = "99+"
    }else{
      holder.itemView.tv_red_count.text = item.redDotCount.toString()
    }
    //消息中心数据处理
    if (item.tag == holder.itemView.context.getString(R.string.customer_service_message)) {
      holder.itemView.iv_message_type.setOnClickListener(iconClickListener)
    } else {
      holder.itemView.iv_message_type.setOnClickListener(null)
    }

    holder.itemView.setOnClickListener {
      callback.invoke(it, item)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    return LayoutInflater.from(parent.context)
        .inflate(R.layout.item_home_message_center, parent, false)
        .let { ViewHolder(it) }
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  companion object {
    val COMPARATOR: DiffUtil.ItemCallback<MessageCenterItem> =
        object :
            DiffUtil.ItemCallback<MessageCenterItem>() {
          override fun areContentsTheSame(
            oldItem: MessageCenterItem,
            newItem: MessageCenterItem
          ): Boolean {
            return oldItem == newItem
          }

          override fun areItemsTheSame(
            oldItem: MessageCenterItem,
            newItem: MessageCenterItem
          ): Boolean {
            // Rows are matched by title, so two items with the same title count as one row when
            // diffing.
            return oldItem.title == newItem.title
          }
        }
  }
}
