/*
 * Binds MessageModel rows from a list the adapter keeps by reference, so changes to that list show
 * only after a notify call. Each bind sets the title, the formatted send time, the content (hidden
 * when blank), a trade label and a red point. A click reports the row's current position to the
 * item listener. notifyReadAll sets a flag that hides every red point and rebinds all rows; the
 * models are left unchanged.
 */
package com.qualador.opt.channelpackgage.channelhome.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.R
import com.qualador.opt.channelpackgage.channelhome.message.model.MessageModel
import com.qualador.opt.databinding.ItemListMessageChannelBinding
import com.qualador.opt.optpublic.utils.TimeUtils

/**
 * Message rows of the channel message list; a red point marks unread rows until read-all.
 */
class MessageAdapter(
    private val context: Context,
    private val mListData: MutableList<MessageModel>
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Nothing here sets it back to false, so once read-all is called, red points stay hidden for
     * the life of this adapter.
     */
    private var hadReadAll = false

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun notifyReadAll() {
        hadReadAll = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(ItemListMessageChannelBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val messageModel = mListData[position]
        val binding = holder.binding
        binding.tvTitle.text = messageModel.title
        binding.tvTime.text = TimeUtils.formatToDaysAndMinute(messageModel.sendDate)
        binding.tvContent.text = messageModel.content
        binding.tvContent.visibility = if (messageModel.content.isBlank()) View.GONE else View.VISIBLE
        // Text is set only for tags 1 and 2. A recycled row with another tag may keep old text,
        // but the next line hides the label for it.
        when (messageModel.tradeTag) {
            1 -> binding.tvMessageTrade.text = context.getString(R.string.sales)
            2 -> binding.tvMessageTrade.text = context.getString(R.string.buy)
        }
        binding.tvMessageTrade.visibility = if (messageModel.tradeTag == 1 || messageModel.tradeTag == 2) View.VISIBLE else View.GONE
        // Shown only when showRedPoint is 0 and read-all hasn't been called. For example,
        // showRedPoint 1 is hidden either way.
        binding.viewRedPoint.visibility = if (!hadReadAll && messageModel.showRedPoint == 0) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // Read at click time, so a moved row reports its current index. A row being removed
            // can give NO_POSITION (-1).
            onItemClickListener?.onItemClick(holder.bindingAdapterPosition)
        }
    }

    class MessageViewHolder(val binding: ItemListMessageChannelBinding) : RecyclerView.ViewHolder(binding.root)
}
