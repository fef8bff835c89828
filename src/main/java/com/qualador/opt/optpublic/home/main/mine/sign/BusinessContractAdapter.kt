/*
 * Binds a mixed list of contract entries to a RecyclerView. getItemViewType reads each entry's
 * itemType, onCreateViewHolder inflates the layout and holder class for that type, and
 * onBindViewHolder dispatches on the holder class and casts the entry back to its matching model.
 * Title rows show text, and expired rows add a history-contract deep link. Signed and unsigned
 * rows share one layout whose buttons, divider and validity date are shown or hidden on each bind.
 * Each contract row passes through checkShowAutoSignFlag after its title text is set. Preview taps
 * go to a registered callback, while sign taps open a signing page directly.
 */
package com.qualador.opt.optpublic.home.main.mine.sign

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.net.model.buyer.ContractInfoModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.PjtDivider
import com.qualador.opt.optpublic.widget.span.CenteredImageSpanV2

/**
 * getItemCount, getItemViewType and onBindViewHolder all read dataList directly, so after
 * reassigning it the caller must notify the adapter before RecyclerView shows the new rows.
 */
class BusinessContractAdapter(var dataList: List<IBusinessContract>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnPreviewClick is called; each setter call replaces the earlier callback.
     */
    private var onPreviewClick: ((contract: SignedBusinessContract) -> Unit)? = null
    private var onSignClick: ((notSigned: NotSignedBusinessContract) -> Unit)? = null

    fun setOnPreviewClick(onPreviewClick: (contract: SignedBusinessContract) -> Unit) {
        this.onPreviewClick = onPreviewClick
    }

    fun setOnSignClick(onSignClick: (notSigned: NotSignedBusinessContract) -> Unit) {
        this.onSignClick = onSignClick
    }

    /**
     * Changes the text view only when signedInfo exists and automaticRenewalSwitch is on;
     * otherwise the caller's text stays. The new text is always the contract name plus one space
     * that the icon span covers, whatever the caller had shown before.
     */
    private fun checkShowAutoSignFlag(item: ContractInfoModel, contractTv: TextView) {
        item.signedInfo?.let {
            if (it.automaticRenewalSwitch) {
                // Example: name "ABC" gives originLength 3 and builder text "ABC " of length 4, so
                // the span covers index 3 to 4, the space; a null name gives a span over index 0
                // to 1.
                val originLength = item.name?.length ?: 0
                val builder = SpannableStringBuilder()
                builder.append(item.name ?: "")
                builder.append(" ")
                contractTv.context.run {
                    // the renewal icon replaces the trailing space after the name
                    builder.setSpan(
                        CenteredImageSpanV2(
                            this,
                            R.drawable.continue_contract,
                            paddingLeft = 4f.dp2px().toInt(),
                            textView = contractTv
                        ), originLength, originLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                contractTv.text = builder
            }
        }
    }

    /**
     * Each branch casts the item at this position to the model that matches the holder class, so
     * an item whose itemType disagrees with its own class fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (holder) {
            is TitleViewHolder -> {
                val title = item as BusinessContractTitle
                holder.itemView!!.findViewById<TextView>(R.id.tv_title_title).text = title.title
            }
            is ExpiredViewHolder -> {
                val expires = item as ExpiresBusinessContract
                holder.itemView!!.findViewById<TextView>(R.id.tv_title_expired).text = expires.title
                // When auto-renewal is on, this overwrites the title just set with the contract
                // name and the icon.
                checkShowAutoSignFlag(expires.data, holder.itemView!!.findViewById(R.id.tv_title_expired))
                holder.itemView!!.findViewById<LuBanButton>(R.id.btn_history_contract).setOnClickListener {
                    // The safe call skips launch when asUri yields null.
                    DeepLinkContract.historyContract(merchantType = expires.signType).asUri()
                        ?.launch()
                }
            }
            is SignedContractViewHolder -> {
                val signed = item as SignedBusinessContract
                holder.itemView!!.findViewById<TextView>(R.id.tv_title_contract).run {
                    text = signed.data.name
                    checkShowAutoSignFlag(signed.data, this)
                }
                // Signed and unsigned rows share one layout, and recycled views keep their earlier
                // visibility, so each branch sets every toggled view explicitly.
                holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_view).visibility = View.VISIBLE
                holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_sign_or_update).visibility = View.GONE
                holder.itemView!!.findViewById<PjtDivider>(R.id.divider).visibility = View.VISIBLE
                holder.itemView!!.findViewById<TextView>(R.id.tv_valid_date).visibility = View.VISIBLE
                holder.itemView!!.findViewById<TextView>(R.id.tv_valid_date).text =
                    "有效期: ${signed.startTime} ~ ${signed.endTime}"

                holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_view)
                    .setOnClickListener {
                        // Does nothing if no preview callback has been set.
                        onPreviewClick?.also { preview -> preview(signed) }
                    }
            }

            else -> {
                val notSigned = item as NotSignedBusinessContract
                // Text is set on every bind before the auto-renewal check, so a recycled view
                // never keeps the previous row's span; with null data the title becomes empty and
                // the check is skipped.
                holder.itemView!!.findViewById<TextView>(R.id.tv_title_contract).run {
                    text = notSigned.data?.name

                    notSigned.data?.let {
                        checkShowAutoSignFlag(it, this)
                    }
                }
                holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_view).visibility = View.GONE
                holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_sign_or_update).visibility = View.VISIBLE
                // Force-sign is tested before expiry, so a forced contract shows the update label
                // even when isOutTime is also true; all three cases hide the divider and the
                // validity date.
                if (notSigned.isForceSign()) {
                    holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_sign_or_update).text = "更新合同"
                    holder.itemView!!.findViewById<PjtDivider>(R.id.divider).visibility = View.GONE
                    holder.itemView!!.findViewById<TextView>(R.id.tv_valid_date).visibility = View.GONE
                } else {
                    if (notSigned.isOutTime()) {
                        holder.itemView!!.findViewById<PjtDivider>(R.id.divider).visibility = View.GONE
                        holder.itemView!!.findViewById<TextView>(R.id.tv_valid_date).visibility = View.GONE
                        holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_sign_or_update).text = "续签"
                    } else {
                        holder.itemView!!.findViewById<PjtDivider>(R.id.divider).visibility = View.GONE
                        holder.itemView!!.findViewById<TextView>(R.id.tv_valid_date).visibility = View.GONE
                        holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_sign_or_update).text = "签约"
                    }
                }
                // The click handler follows the same order as the label. Force-sign and ordinary
                // signing both open the user_center_business_sign page, and only a non-forced
                // expired contract opens resign_contract, each with the row's signType.
                holder.itemView!!.findViewById<LuBanButton>(R.id.btn_contract_sign_or_update)
                    .setOnClickListener {
                    if (notSigned.isForceSign()) {
                        // The hosting context must be an AppCompatActivity, or this cast throws
                        // when the button is tapped.
                        ExtensionUtil.goSign(
                            holder.itemView!!.context as AppCompatActivity,
                            ExtensionUtil.generateNativeUrlWithSignTypes(
                                "user_center_business_sign",
                                notSigned.signType
                            )
                        )
                    } else {
                        if (notSigned.isOutTime()) {
                            ExtensionUtil.goSign(
                                holder.itemView!!.context as AppCompatActivity,
                                ExtensionUtil.generateNativeUrlWithSignTypes(
                                    "resign_contract",
                                    notSigned.signType
                                )
                            )
                        } else {
                            ExtensionUtil.goSign(
                                holder.itemView!!.context as AppCompatActivity,
                                ExtensionUtil.generateNativeUrlWithSignTypes(
                                    "user_center_business_sign",
                                    notSigned.signType
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Signed and unsigned holders inflate the same contract layout. Any viewType other than TITLE,
     * EXPIRES or SIGNED, NOT_SIGNED included, becomes a NotSignedContractViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            IBusinessContract.TITLE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_business_contract_title, parent, false)
                TitleViewHolder(view)
            }
            IBusinessContract.EXPIRES -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_business_contract_expired, parent, false)
                ExpiredViewHolder(view)
            }
            IBusinessContract.SIGNED -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_business_contract_contract, parent, false)
                SignedContractViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_business_contract_contract, parent, false)
                NotSignedContractViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The value returned here is what onCreateViewHolder receives as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].itemType
    }

    /**
     * The holders carry no fields; their classes only let onBindViewHolder tell the row kinds
     * apart.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class SignedContractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class NotSignedContractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ExpiredViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
