/*
 * Renders the list of MineViewItem entries, picking a layout and view holder from the integer
 * returned by type() and binding every row through the payload-aware bind. Click callbacks are
 * stored in the adapter by the setters and handed to a holder only when that holder is created, so
 * they should be set before the first layout. Diffing treats items of the same type as the same
 * row and delegates content equality to areItemTheSame. The seller card can request its own
 * partial rebind through notifyItemChanged with a payload.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.BuyerCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.FundsClickableArea
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.LoginCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.MarqueeViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.RepairCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.SellerCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.ServiceCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.SignCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.SingleCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.SpaceHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.ToolCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.adapter.holder.UserCardViewHolder
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem
import com.qualador.opt.optpublic.home.main.mine.data.OrderSegmentItem
import com.qualador.opt.optpublic.home.main.mine.data.ToolCell
import com.qualador.opt.optpublic.home.main.mine.data.type

/**
 * ListAdapter diffs each submitted list against the previous one with COMPARATOR and serves the
 * current items through getItem.
 */
class MineAdapter : ListAdapter<MineViewItem, MineAdapter.ViewHolder>(COMPARATOR) {

    /**
     * Each callback stays null until its setter runs and is copied as is into holders created
     * afterwards; changing it later does not reach holders that already exist.
     */
    private var onWarnIconClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    private var onBillClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    private var onTransactionBillClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    private var onAccountClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    private var onApplicationPopClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    private var onApplicationIdentityClickListener: ((MineViewItem.UserCard) -> Unit)? =
        null
    private var onFundsAreaClickListener: ((MineViewItem.UserCard, FundsClickableArea) -> Unit)? =
        null
    private var onFundsAreaCreateListener: ((MineViewItem.UserCard, View) -> Unit)? =
        null
    private var onUserInfoClickListener: ((MineViewItem.UserCard) -> Unit)? = null

    private var onToolClickListener: ((ToolCell) -> Unit)? = null

    private var onBuyerEnquiryClickListener: ((MineViewItem.BuyerCard) -> Unit)? = null

    private var onLoginClick: ((MineViewItem.LoginCard) -> Unit)? = null
    private var onSignClick: ((MineViewItem.SignCard) -> Unit)? = null
    private var onSellExtClickListener: ((OrderSegmentItem.ExtentItem) -> Unit)? = null
    private var onSellerEnquiryClickListener: ((MineViewItem.SellerCard) -> Unit)? = null
    private var onRepairCardClickListener: ((MineViewItem.RepairCard) -> Unit)? = null

    /**
     * Sets five of the user-card callbacks in one call; the application pop, identity and
     * funds-area callbacks have their own setters. This only affects user-card holders created
     * after the call.
     */
    fun setUpUserCardListener(
        warnIconClick: (MineViewItem.UserCard) -> Unit,
        onBillClickListener: (MineViewItem.UserCard) -> Unit,
        onTransactionBillClickListener: (MineViewItem.UserCard) -> Unit,
        onAccountClickListener: (MineViewItem.UserCard) -> Unit,
        onUserInfoClickListener: (MineViewItem.UserCard) -> Unit
    ) {
        onWarnIconClickListener = warnIconClick
        this.onBillClickListener = onBillClickListener

        this.onTransactionBillClickListener = onTransactionBillClickListener
        this.onAccountClickListener = onAccountClickListener
        this.onUserInfoClickListener = onUserInfoClickListener
    }

    fun setOnApplicationPopClickListener(callback: (MineViewItem.UserCard) -> Unit) {
        onApplicationPopClickListener = callback
    }

    fun setOnApplicationIdentityClickListener(callback: (MineViewItem.UserCard) -> Unit) {
        onApplicationIdentityClickListener = callback
    }

    fun setOnFundsAreaClickListener(callback: (MineViewItem.UserCard, FundsClickableArea) -> Unit) {
        onFundsAreaClickListener = callback
    }

    fun setOnFundsAreaCreateListener(callback: (MineViewItem.UserCard, View) -> Unit) {
        onFundsAreaCreateListener = callback
    }

    fun setUpToolClickListener(action: (ToolCell) -> Unit) {
        onToolClickListener = action
    }

    fun setUpBuyerEnquiryClickListener(listener: (MineViewItem.BuyerCard) -> Unit) {
        onBuyerEnquiryClickListener = listener
    }

    fun setUpLoginListener(listener: (MineViewItem.LoginCard) -> Unit) {
        onLoginClick = listener
    }

    fun setUpSignListener(listener: (MineViewItem.SignCard) -> Unit) {
        onSignClick = listener
    }

    fun setUpSellClickListener(extClick: (OrderSegmentItem.ExtentItem) -> Unit) {
        this.onSellExtClickListener = extClick
    }

    fun setUpSellerEnquiryClickListener(listener: (MineViewItem.SellerCard) -> Unit) {
        this.onSellerEnquiryClickListener = listener
    }

    fun setUpRepairCardClickListener(listener: (MineViewItem.RepairCard) -> Unit) {
        onRepairCardClickListener = listener
    }

    /**
     * Maps each view type to a layout and holder: 0 user card, 1 tools, 2 buyer, 3 seller, 4
     * single ad, 5 service, 6 sign, 7 login, 8 space, 9 top wheel, 10 repair. Any other value
     * throws IllegalStateException through error(), so a new value from type() needs a branch
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> UserCardViewHolder(
                inflater.inflate(R.layout.mine_layout_user_card, parent, false)
            ).apply {
                // The this@MineAdapter qualifier makes the right side read the adapter's field;
                // inside apply an unqualified name would resolve to a same-named holder property
                // first.
                onWarnIconClickListener = this@MineAdapter.onWarnIconClickListener
                onBillClickListener = this@MineAdapter.onBillClickListener
                onTransactionBillClickListener = this@MineAdapter.onTransactionBillClickListener
                onAccountClickListener = this@MineAdapter.onAccountClickListener
                onUserInfoClickListener = this@MineAdapter.onUserInfoClickListener
                onFundsAreaClickListener = this@MineAdapter.onFundsAreaClickListener
                onFundsAreaCreateListener = this@MineAdapter.onFundsAreaCreateListener
                onApplicationPopClickListener = this@MineAdapter.onApplicationPopClickListener
                onApplicationIdentityClickListener = this@MineAdapter.onApplicationIdentityClickListener
            }
            1 -> ToolCardViewHolder(
                inflater.inflate(R.layout.mine_layout_tools_section, parent, false)
            ).apply {
                onToolClickListener = this@MineAdapter.onToolClickListener
            }
            2 -> BuyerCardViewHolder(
                inflater.inflate(R.layout.mine_layout_buyer_card, parent, false)
            ).apply {
                onEnquiryClickListener = onBuyerEnquiryClickListener
            }
            // Besides its layout, the seller holder gets a callback that asks the adapter to
            // rebind only the given position with the payload wrapped in
            // SellerCardViewHolder.PayloadItem. That arrives in the payloads list of the
            // three-argument onBindViewHolder instead of as a full rebind.
            3 -> SellerCardViewHolder(
                inflater.inflate(R.layout.mine_layout_seller_card, parent, false),
                { position, payload ->
                    notifyItemChanged(position, SellerCardViewHolder.PayloadItem(payload))
                }
            ).apply {
                onExtClickListener =
                    onSellExtClickListener
                onEnquiryClickListener = onSellerEnquiryClickListener
            }
            // The single ad, service, space and top wheel holders receive no callback from the
            // adapter.
            4 -> SingleCardViewHolder(
                inflater.inflate(R.layout.mine_layout_single_ad_card, parent, false)
            )
            5 -> ServiceCardViewHolder(
                inflater.inflate(R.layout.mine_layout_personal_service_card, parent, false)
            )
            // Sign and login holders take their callback through the constructor, so it is
            // likewise fixed at creation time.
            6 -> SignCardViewHolder(
                inflater.inflate(R.layout.mine_layout_sign_card, parent, false),
                onSignClick
            )
            7 -> LoginCardViewHolder(
                inflater.inflate(R.layout.mine_layout_user_login, parent, false),
                onLoginClick
            )
            8 -> SpaceHolder(
                inflater.inflate(R.layout.mine_layout_space_card, parent, false)
            )
            9 -> MarqueeViewHolder(inflater.inflate(R.layout.mine_layout_top_wheel, parent, false))
            10 -> RepairCardViewHolder(inflater.inflate(R.layout.mine_layout_repair_card, parent, false)).apply {
                onRepairClickListener = onRepairCardClickListener
            }
            else -> error("MineAdapter onCreateViewHolder viewType:$viewType not find")
        }
    }

    /**
     * Forwards attach and detach to the holder's open hooks, which do nothing unless a holder
     * overrides them.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, and overriding that
     * overload skips its default call into this one; all binding happens there.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // payloads is empty for a full bind and holds the notifyItemChanged payloads for a partial
        // one, so every holder gets both cases through the same call.
        val item = getItem(position)
        holder.bindView(item, holder, position, payloads)
    }

    /**
     * The view type is exactly item.type(), so RecyclerView recycles holders only among items of
     * the same type, and onCreateViewHolder must accept every value type() can return.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type()
    }

    /**
     * Base class for every holder here. bindView takes the base MineViewItem rather than a
     * specific card, along with the position and the payload list.
     */
    abstract class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        abstract fun bindView(
            item: MineViewItem,
            holder: ViewHolder,
            position: Int,
            payloads: List<Any>?
        )

        open fun onViewAttached() {}
        open fun onViewDetached() {}
    }

    companion object {
        val COMPARATOR = object : DiffUtil.ItemCallback<MineViewItem>() {
            override fun areItemsTheSame(
                oldItem: MineViewItem,
                newItem: MineViewItem
            ): Boolean {
                // Two items count as the same row whenever their types match. Old [user, tools] to
                // new [user, tools] pairs both rows, while old [login, tools] to new [user, tools]
                // removes and inserts the first row. With two entries of one type, DiffUtil may
                // pair them by type rather than by identity.
                return oldItem.type() == newItem.type()
            }

            override fun areContentsTheSame(
                oldItem: MineViewItem,
                newItem: MineViewItem
            ): Boolean {
                // Called only for pairs that passed the type check. When it returns false, the
                // existing holder is rebound with an empty payload list rather than recreated.
                return oldItem.areItemTheSame(newItem)
            }
        }
    }
}
