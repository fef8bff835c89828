/*
 * Lists return addresses, each in one of three card layouts chosen by the model's type value.
 * setData only stores the list without notifying, so callers must refresh the adapter afterwards.
 * getItemViewType reads the type, or 0 when it is missing. onCreateViewHolder inflates the
 * matching layout and falls back to the express card for other types. onBindViewHolder fills the
 * address, contact and title fields for each type and adds a copy-to-clipboard action on the
 * self-fetch card.
 */
package com.qualador.opt.optpublic.expressview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.expressview.model.ReturnAddressEnum
import com.qualador.opt.optpublic.expressview.model.ReturnAddressModel

class ReturnAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData is first called, and the item count is 0 until then.
     */
    private var data: List<ReturnAddressModel>? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Types come straight from the model and must equal a ReturnAddressEnum type to get a
        // dedicated card.
        return data?.get(position)?.type ?: 0
    }

    fun setData(list: List<ReturnAddressModel>) {
        this.data = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ReturnAddressEnum.EXPRESS.type -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.common_express_address_layout, null, false)
                ExpressAddressViewHolder(view)
            }
            ReturnAddressEnum.SELF_FETCH.type -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.common_express_adress_self_fetch_layout, null, false)
                SelfFetchAddressViewHolder(view)
            }
            ReturnAddressEnum.PLATFORM.type -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.common_platform_receive_layout, null, false)
                OperateCenterHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.common_express_address_layout, null, false)
                ExpressAddressViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data?.get(position)
        // Branches on the same type used at inflation, and the is-checks confirm the holder class.
        // A type outside the enum was inflated as an express card but matches no branch here, so
        // its views keep their layout text.
        when (getItemViewType(position)) {
            ReturnAddressEnum.EXPRESS.type -> {
                if (holder is ExpressAddressViewHolder) {
                    holder.itemView.findViewById<TextView>(R.id.express_return_address)?.text =
                        item?.returnAddress
                    // 收货人信息
                    holder.itemView.findViewById<TextView>(R.id.express_return_name_number)?.text =
                        item?.returnNamePhone
                    // A blank or null title shows the layout's default title, kept in the view's
                    // tag from its first bind.
                    val expressTitle = holder.itemView.findViewById<TextView>(R.id.tv_express_title)
                    if (expressTitle.tag == null) expressTitle.tag = expressTitle.text
                    if (item?.returnTypeTitle.isNullOrBlank().not()) {
                        expressTitle.text = item?.returnTypeTitle
                    } else {
                        expressTitle.text = expressTitle.tag as? CharSequence
                    }
                }
            }
            ReturnAddressEnum.SELF_FETCH.type -> {
                if (holder is SelfFetchAddressViewHolder) {
                    holder.itemView.findViewById<TextView>(R.id.self_fetch_return_address)?.text =
                        item?.returnAddress
                    // 收货人信息
                    holder.itemView.findViewById<TextView>(R.id.self_fetch_name_number)?.text =
                        item?.returnNamePhone
                    // The self-fetch title changes only for a non-blank value; otherwise the view
                    // keeps the text it already shows.
                    if (item?.returnTypeTitle.isNullOrBlank().not()) {
                        holder.itemView.findViewById<TextView>(R.id.tv_self_fetch_title).text =
                            item?.returnTypeTitle
                    }
                    holder.itemView.findViewById<TextView>(R.id.tv_self_fetch_clip_address)?.apply {
                        // The listener is replaced on every bind so it captures this row's item; a
                        // null address copies nothing.
                        setOnClickListener {
                            item?.returnAddress?.let { address ->
                                address.clipboard(holder.itemView.context)
                            }
                        }
                    }
                }
            }
            ReturnAddressEnum.PLATFORM.type -> {
                if (holder is OperateCenterHolder) {
                    holder.itemView.findViewById<TextView>(R.id.operate_return_address)?.text =
                        item?.returnAddress
                    // 收货人信息
                    holder.itemView.findViewById<TextView>(R.id.operate_name_number)?.text =
                        item?.returnNamePhone
                    holder.itemView.findViewById<TextView>(R.id.tv_operate_center_name)?.apply {
                        // The operate center name is assigned even when null, which empties the
                        // field.
                        text = item?.returnOperateName
                    }
                    // As with self-fetch, a blank title leaves the current text in place.
                    if (item?.returnTypeTitle.isNullOrBlank().not()) {
                        holder.itemView.findViewById<TextView>(R.id.tv_platform_receive_title).text =
                            item?.returnTypeTitle
                    }
                }
            }
        }
    }

    /**
     * The three holder classes add nothing but a distinct type, which onBindViewHolder checks
     * before binding.
     */
    inner class ExpressAddressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class SelfFetchAddressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class OperateCenterHolder(view: View) : RecyclerView.ViewHolder(view)
}
