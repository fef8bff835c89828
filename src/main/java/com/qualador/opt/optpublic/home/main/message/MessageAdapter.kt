/*
 * Binds a mutable list of MessageModel rows into a RecyclerView, where the constructor's typeCode
 * picks the layout variant, left margin and click tracking for every row. Because holders are
 * recycled, most view state, including visibility, margin, line limits and the unread dot, is set
 * on each bind. delete and notifyReadAll change the list or the hadReadAll flag, then refresh
 * every row. Taps go out through onItemClickListener and onDeleteClickListener, which callers
 * assign after construction; while they are null, taps only run tracking or do nothing.
 */
package com.qualador.opt.optpublic.home.main.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.imageloader.core.ImageOptions
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.message.model.MessageModel
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.luban.kernel.utils.dp2px
import kotlinx.android.synthetic.main.item_list_message.view.*

class MessageAdapter(
    private val typeCode: Int,
    private val context: Context,
    private val mListData: MutableList<MessageModel>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Gets the bind-time position, the adapter's typeCode and the row model when a row's delete
    // view is tapped.
    var onDeleteClickListener: ((Int, Int, MessageModel) -> Unit)? = null
    var onItemClickListener: OnItemClickListener? = null


    // Removes by index, then redraws all rows; an index outside 0 until size makes removeAt throw.
    fun delete(i: Int) {
        mListData.removeAt(i)
        notifyDataSetChanged()
    }

    // Set by notifyReadAll; while true, every bound row drops its title's end drawable whatever
    // its showRedPoint is.
    var hadReadAll: Boolean = false

    fun notifyReadAll() {
        hadReadAll = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView attaches the view itself, while parent still
        // supplies layout params.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_list_message, parent, false)
        return MessageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val messageModel = mListData[i]
        holder.itemView.swipe_layout.isSwipeEnabled = false
        holder.itemView.tvTime.text = TimeUtils.formatToDaysAndMinute(messageModel.sendDate)
        holder.itemView.tvTitle.text = messageModel.title
        // The image below is loaded for every row, but it is only visible when typeCode is 6.
        holder.itemView.activity_price_img.visibility = if (typeCode == 6) View.VISIBLE else View.GONE
        // The arrow needs both jumpType 1 and a non-blank link, so jumpType 1 with link "  " hides
        // it.
        if (messageModel.jumpType == 1 && !messageModel.link.isBlank()) {
            holder.itemView.ivArrow.visibility = View.VISIBLE
        } else {
            holder.itemView.ivArrow.visibility = View.GONE
        }
        // Only the left corners are rounded, by 5dp, with a placeholder drawable shown until the
        // image loads.
        holder.itemView.activity_price_img.loadRoundCornerImage(messageModel.imagePath, 5f.dp2px().toInt(), ImageOptions.CornerType.LEFT, R.drawable.image_place_holder)



        // Both branches write the margin so a recycled holder never keeps an old value; types 5
        // and 6 get 12dp, all others 5dp.
        if (typeCode == 5 || typeCode == 6) {
            val layoutParams: LinearLayout.LayoutParams = holder.itemView.tvTitle.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 12f.dp2px().toInt()
            holder.itemView.tvTitle.layoutParams = layoutParams
        } else {
            val layoutParams: LinearLayout.LayoutParams = holder.itemView.tvTitle.layoutParams as LinearLayout.LayoutParams
            layoutParams.leftMargin = 5f.dp2px().toInt()
            holder.itemView.tvTitle.layoutParams = layoutParams
        }
        // Tag 1 gets the sales text and colours, tag 2 the buy ones; other values leave the old
        // text, which the visibility check below hides.
        if (messageModel.tradeTag == 1) {
            holder.itemView.tvMessageTrade.text = context.getString(R.string.sales)
            holder.itemView.tvMessageTrade.background = ContextCompat.getDrawable(context, R.drawable.shape_message_sales_flag)
            holder.itemView.tvMessageTrade.setTextColor(ContextCompat.getColor(context, R.color.trade_sales_tag_color))
        } else if (messageModel.tradeTag == 2) {
            holder.itemView.tvMessageTrade.text = context.getString(R.string.buy)
            holder.itemView.tvMessageTrade.background = ContextCompat.getDrawable(context, R.drawable.shape_message_buy_flag)
            holder.itemView.tvMessageTrade.setTextColor(ContextCompat.getColor(context, R.color.trade_buy_tag_color))
        }
        holder.itemView.tvMessageTrade.visibility = if (messageModel.tradeTag == 1 || messageModel.tradeTag == 2) View.VISIBLE else View.GONE
        // Type 6 shows content in the activity layout, type 5 shows a two-line digest, and all
        // others show the full content.
        when (typeCode) {
            6 -> {
                holder.itemView.activity_message_layout.visibility = View.VISIBLE
                holder.itemView.tvContent.visibility = View.GONE
                holder.itemView.tvContent2.text = messageModel.content
                holder.itemView.tvContent.maxLines = Int.MAX_VALUE
                holder.itemView.tvContent.ellipsize = null
            }
            5 -> {
                // Prefer the digest, fall back to the full content when it is blank
                val str = (if (!messageModel.digest.isNullOrBlank())
                    messageModel.digest
                else
                    messageModel.content)
                // A blank chosen text hides the view, so a null digest with content "" gives GONE.
                holder.itemView.tvContent.visibility = if (str.isBlank()) View.GONE else View.VISIBLE
                holder.itemView.activity_message_layout.visibility = View.GONE
                holder.itemView.tvContent.text = str
                holder.itemView.tvContent.maxLines = 2
                holder.itemView.tvContent.ellipsize = TextUtils.TruncateAt.END
            }
            else -> {
                holder.itemView.tvContent.visibility = if (messageModel.content.isBlank()) View.GONE else View.VISIBLE
                holder.itemView.activity_message_layout.visibility = View.GONE
                holder.itemView.tvContent.text = messageModel.content
                holder.itemView.tvContent.maxLines = Int.MAX_VALUE
                holder.itemView.tvContent.ellipsize = null
            }
        }

        // The red dot shows only while hadReadAll is false and showRedPoint is 0; any other
        // showRedPoint value clears it.
        if (hadReadAll) {
            holder.itemView.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            holder.itemView.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    if (messageModel.showRedPoint == 0) R.drawable.shape_nor_read_red_circle else 0, 0)
        }
        // Reports the position captured at bind time, then tracks the tap: types 1 and 3 send a
        // fixed click label, type 5 sends a notice event with template id and title, and other
        // types send nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(i)
            when (typeCode) {
                1 -> SensorsDataTrackUtils2.trackCustomDefinedClick(it, arrayOf(), "交易/物流消息的推送")
                3 -> SensorsDataTrackUtils2.trackCustomDefinedClick(it, arrayOf(), "售后消息的推送")
                5 -> SensorSet.trackNotice(it,
                    "push_type" to "公告",
                    "push_id" to messageModel.joinTemplateId,
                    "push_name" to messageModel.title)
            }

        }

        // The row is not removed here; the listener decides, for example by calling delete.
        holder.itemView.tv_delete.setOnClickListener {
            onDeleteClickListener?.invoke(i, typeCode, messageModel)
        }
    }

    // The count reads the backing list directly, so any change made outside delete needs its own
    // notify call.
    override fun getItemCount(): Int {
        return mListData.size
    }

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
