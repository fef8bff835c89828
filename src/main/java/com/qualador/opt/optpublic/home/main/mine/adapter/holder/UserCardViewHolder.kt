/*
 * Binds a MineViewItem.UserCard to the user card on the mine page. It shows either the login entry
 * or the profile block, then the name, identity and credit labels, the funds panel and a VIP
 * promotion banner. bindView first calls changeSkin to colour the avatar, name and labels for the
 * theme. It then sets visibility, text and click handlers on views reached through the synthetic
 * accessors of holder.itemView. Clicks are forwarded to the nullable listener properties, so a
 * listener left null makes that click do nothing beyond its tracking call. getName supplies the
 * display name shared by the avatar and both name views.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.graphics.Color
import android.view.View
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem
import com.qualador.opt.optpublic.mgr.user.PopIdentityType
import com.qualador.opt.optpublic.mgr.user.UserPeriodType
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import kotlinx.android.synthetic.main.mine_layout_user_card.view.*
import kotlinx.android.synthetic.main.mine_pretty_auction_vip_card.view.*

class UserCardViewHolder(root: View) : MineAdapter.ViewHolder(root) {

    // Each callback receives the card item from the latest bind, because bindView reinstalls the
    // click handlers it sets every time a recycled view is bound again.
    var onUserInfoClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    // Fired from the transaction bill row only after the login check passes; the row's prompt dot
    // is hidden right after the callback.
    var onTransactionBillClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    // The area tells which part was tapped: OPEN_WALLET when there is no account detail or no
    // role, otherwise BUYER_FUNDS or SELLER_FUNDS.
    var onFundsAreaClickListener: ((MineViewItem.UserCard, FundsClickableArea) -> Unit)? = null
    // Called once per bind with the funds container that was made visible: the two-column view for
    // buyer-and-seller, otherwise the single-line view.
    var onFundsAreaCreateListener: ((MineViewItem.UserCard, View) -> Unit)? = null
    var onAccountClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    var onBillClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    // Shared by the partner and business labels; at most one of them is visible after a bind.
    var onApplicationIdentityClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    // Wired only when the pop score reports isApplicationPop; otherwise the pop label opens the
    // credit score deep link directly.
    var onApplicationPopClickListener: ((MineViewItem.UserCard) -> Unit)? = null
    var onWarnIconClickListener: ((MineViewItem.UserCard) -> Unit)? = null

    // The cast means only UserCard items may be routed here, or a ClassCastException is thrown;
    // position and payloads are not read, and the whole card is rebound every time.
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, position: Int, payloads: List<Any>?) {
        item as MineViewItem.UserCard
        // Skin colours are applied before any visibility changes, and changeSkin also refreshes
        // the avatar text from getName.
        changeSkin(item, holder)
        with(holder.itemView) {
            // A blank refresh token counts as logged out: only the login entry shows and cl_root
            // is hidden, although the rest of the card is still bound underneath.
            if (TokenSpUtils.refreshToken.isBlank()) {
                to_login.visible()
                to_login.setOnClickListener { interceptToLogin() }
                cl_root.gone()
            } else {
                to_login.gone()
                cl_root.visible()
            }
            iv_avatar.setOnClickListener {
                SensorSet.trackMineAvatar(it)
                onUserInfoClickListener?.invoke(item)
            }
            tv_username.setOnClickListener {
                SensorSet.trackMineName(it)
                onUserInfoClickListener?.invoke(item)
            }
            // Both name views carry the same text; which one is visible is decided further down by
            // whether any labels exist.
            tv_username.text = getName(item)
            tv_username_center.text = tv_username.text
            tv_username_center.setOnClickListener { onUserInfoClickListener?.invoke(item) }

            // The dot is reset from account.needPrompt on every bind; tapping the row hides it
            // only until the next bind.
            val dotTransactionBill = dot_transaction_bill
            dotTransactionBill.visibility =
                if (item.account.needPrompt) View.VISIBLE else View.GONE
            ll_transaction_bill.setOnClickListener {
                // When interceptToLogin returns true the click ends here, so the callback, the dot
                // change and tracking are all skipped.
                if (interceptToLogin()) return@setOnClickListener
                onTransactionBillClickListener?.invoke(item)
                dotTransactionBill.visibility = View.GONE
                SensorSet.trackMineDealStatistics(it)
            }

            ll_label_partner.setOnClickListener {
                onApplicationIdentityClickListener?.invoke(item)
            }
            ll_label_business.setOnClickListener {
                onApplicationIdentityClickListener?.invoke(item)
            }
            // Both labels are hidden first so a recycled view keeps no label from a previous item;
            // any sellerPopIdentityType code other than PARTNER or BUSINESS leaves both hidden.
            ll_label_partner.visibility = View.GONE
            ll_label_business.visibility = View.GONE
            when (item.account.sellerPopIdentityType) {
                PopIdentityType.PARTNER.code -> {
                    ll_label_partner.visibility = View.VISIBLE
                }
                PopIdentityType.BUSINESS.code -> {
                    ll_label_business.visibility = View.VISIBLE
                }
            }
            if (item.popScore == null) {
                ll_label_pop.visibility = View.GONE
            } else {
                ll_label_pop.visibility = View.VISIBLE
                tv_label_pop.text = item.popScore?.popScoreDesc
                // Applying for pop: the label shows popScoreDesc, the score text is cleared and
                // the tap goes to onApplicationPopClickListener.
                if (item.popScore?.isApplicationPop == true) {
                    ll_label_pop.setOnClickListener { onApplicationPopClickListener?.invoke(item) }
                    tv_label_score.text = ""
                } else {
                    // A userPeriodType of -1 hides the label again even though the outer branch
                    // just made it visible.
                    if (item.userPeriodType == -1) {
                        ll_label_pop.gone()
                    } else {
                        ll_label_pop.visible()
                        // Without a numeric score, the text is a period name chosen by
                        // userPeriodType, and unmatched codes fall to the else label. With a
                        // score, e.g. 85, the text becomes "85分".
                        if (item.popScore?.popScore == null) {
                            when (item.userPeriodType) {
                                UserPeriodType.NEW_HANDLE.code -> tv_label_score.text = "新手期"
                                UserPeriodType.MATURE.code -> tv_label_score.text = "成熟期"
                                UserPeriodType.STUDY.code -> tv_label_score.text = "学习期"
                                UserPeriodType.GROWING.code -> tv_label_score.text = "成长期"
                                else -> tv_label_score.text = "适应期"
                            }
                        } else {
                            tv_label_score.text = "${item.popScore?.popScore}分"
                        }
                    }
                    // Set even when userPeriodType is -1 and the label is hidden; a tap tracks the
                    // click and opens the credit score page through DeepLinkContract.
                    ll_label_pop.setOnClickListener {
                        SensorsDataTrackUtils2.trackCustomDefinedClick(it, parameterNames = arrayOf(), "信誉分")
                        DeepLinkContract.reactNativePopCreditScore()
                    }
                }
            }

            // With no pop score and no labels, the centred name shows alone and the label box is
            // hidden. A pop score or a non-empty label list switches to tv_username plus the label
            // box.
            if (item.popScore == null && item.labels.isNullOrEmpty()) {
                tv_username_center.visibility = View.VISIBLE
                tv_username.visibility = View.GONE
                ll_box_label.visibility = View.GONE
            } else {
                tv_username_center.visibility = View.GONE
                tv_username.visibility = View.VISIBLE
                ll_box_label.visibility = View.VISIBLE
            }

            // The funds panel has four cases: no detail or neither role, both roles, buyer only,
            // and seller only. Only the both-roles case uses the two-column view; the others reuse
            // ll_funds_just_buyer with a different title.
            val accountDetail = item.accountDetail
            // Because && binds tighter than ||, this reads accountDetail == null || (!isSeller &&
            // !isBuyer). This case shows a zero balance and the open-wallet entry, and hides the
            // divider and transaction bill row.
            if (accountDetail == null || !accountDetail.isSeller && !accountDetail.isBuyer) {
                ll_funds_both_buyer_seller.visibility = View.GONE
                val ll_funds = ll_funds_just_buyer
                ll_funds.visibility = View.VISIBLE
                tv_funds_single_line_title.text = "买家资金(元)"
                tv_buyer_balance_amount.text = "0.00"

                seller_amount_area0.visibility = View.GONE
                tv_buyer_open_wallet.visibility = View.VISIBLE
                tv_buyer_open_wallet.setOnClickListener {
                    SensorSet.trackMineOpenWallet(it)
                    onFundsAreaClickListener?.invoke(item, FundsClickableArea.OPEN_WALLET)
                }
                // The open-wallet text and the whole single-line container both report
                // OPEN_WALLET.
                ll_funds.setOnClickListener {
                    SensorSet.trackMineOpenWallet(it)
                    onFundsAreaClickListener?.invoke(item, FundsClickableArea.OPEN_WALLET)
                }

                divider_below_funds.invisible()
                ll_transaction_bill.gone()

                onFundsAreaCreateListener?.invoke(item, ll_funds)
            } else {
                // Any role restores the divider and transaction bill row that the no-role case
                // hides.
                divider_below_funds.visible()
                ll_transaction_bill.visible()

                //三种情况：只有买家、只有卖家、既是买家又是卖家
                val buyerAvailableAmount = accountDetail.buyerAvailableAmount
                val sellerAvailableAmount = accountDetail.sellerAvailableAmount
                // Each column has its own handler gated by interceptToLogin. The seller column
                // invokes the callback before tracking, while the buyer column tracks first.
                if (accountDetail.isSeller && accountDetail.isBuyer) {
                    val bothBuyerSeller = ll_funds_both_buyer_seller
                    bothBuyerSeller.visibility = View.VISIBLE
                    ll_funds_just_buyer.visibility = View.GONE

                    tv_both_buyer_balance.text = buyerAvailableAmount.formatMoney()
                    tv_both_seller_balance.text = sellerAvailableAmount.formatMoney()

                    ll_funds_both_seller.setOnClickListener {
                        if (interceptToLogin()) return@setOnClickListener
                        onFundsAreaClickListener?.invoke(item, FundsClickableArea.SELLER_FUNDS)
                        SensorSet.trackMineSellerFund(it)
                    }
                    ll_funds_both_buyer.setOnClickListener {
                        if (interceptToLogin()) return@setOnClickListener
                        SensorSet.trackMineBuyerFund(it)
                        onFundsAreaClickListener?.invoke(item, FundsClickableArea.BUYER_FUNDS)
                    }

                    onFundsAreaCreateListener?.invoke(item, bothBuyerSeller)
                } else if (accountDetail.isBuyer) {
                    ll_funds_both_buyer_seller.visibility = View.GONE
                    val ll_funds = ll_funds_just_buyer
                    ll_funds.visibility = View.VISIBLE
                    tv_funds_single_line_title.text = "买家资金(元)"
                    // Buyer only: the balance falls back to "0.00" when buyerAvailableAmount is
                    // null, the open-wallet text is hidden, and a tap on the container reports
                    // BUYER_FUNDS.
                    tv_buyer_balance_amount.text = if (buyerAvailableAmount != null) accountDetail.buyerAvailableAmount.formatMoney() else "0.00"

                    seller_amount_area0.visibility = View.VISIBLE
                    tv_buyer_open_wallet.visibility = View.GONE

                    tv_buyer_open_wallet.setOnClickListener {
                        SensorSet.trackMineOpenWallet(it)
                        onFundsAreaClickListener?.invoke(item, FundsClickableArea.OPEN_WALLET)
                    }
                    ll_funds.setOnClickListener {
                        SensorSet.trackMineBuyerFund(it)
                        onFundsAreaClickListener?.invoke(item, FundsClickableArea.BUYER_FUNDS)
                    }

                    onFundsAreaCreateListener?.invoke(item, ll_funds)
                } else {
                    // Reached only with isSeller true and isBuyer false. The single-line view is
                    // retitled for seller funds, shows sellerAvailableAmount or "0.00", and
                    // reports SELLER_FUNDS on tap.
                    ll_funds_both_buyer_seller.visibility = View.GONE
                    val ll_funds = ll_funds_just_buyer
                    ll_funds.visibility = View.VISIBLE
                    tv_funds_single_line_title.text = "卖家资金(元)"
                    tv_buyer_balance_amount.text = if (sellerAvailableAmount != null) accountDetail.sellerAvailableAmount.formatMoney() else "0.00"

                    seller_amount_area0.visible()
                    tv_buyer_open_wallet.visibility = View.GONE

                    ll_funds.setOnClickListener {
                        SensorSet.trackMineSellerFund(it)
                        onFundsAreaClickListener?.invoke(item, FundsClickableArea.SELLER_FUNDS)
                    }

                    onFundsAreaCreateListener?.invoke(item, ll_funds)
                }
            }

            // activityType picks the banner: 2 shows liangji_activity_view, and null, including a
            // null vipEquity, hides both banners. Any other value shows pretty_auction_vip.
            if (item.vipEquity?.activityType == 2) {
                item.vipEquity?.apply {
                    liangji_activity_view.visible()
                    pretty_auction_vip.gone()
                    // The lambda given to setData runs the launch inside preventDoubleClick on the
                    // activity view; the deep link launches only if asUri returns a non-null Uri.
                    liangji_activity_view.setData(this.title, this.subTitle, this.titleRemark, this.hasBuyVip) {
                        liangji_activity_view.preventDoubleClick {
                            DeepLinkContract.reactNativeToPrettyAuctionVip().asUri()?.let { it1 ->
                                it1.launch()
                            }
                        }
                    }
                }
            } else if (item.vipEquity?.activityType == null) {
                liangji_activity_view.visibility = View.GONE
                pretty_auction_vip.visibility = View.GONE
            } else {
                pretty_auction_vip.visibility = View.VISIBLE
                liangji_activity_view.gone()
                vip_title_tv.text = item.vipEquity?.title
                vip_tips_tv.text = item.vipEquity?.subTitle
                // Only hasBuyVip == true selects the renewal text; false or null selects the
                // opening text.
                action_btn.text = if (item.vipEquity?.hasBuyVip == true) "立即续费" else "立即开通"
                pretty_auction_vip.setOnClickListener {
                    // The launch runs inside preventDoubleClick on the tapped view, and a null Uri
                    // from asUri launches nothing.
                    it.preventDoubleClick {
                        DeepLinkContract.reactNativeToPrettyAuctionVip().asUri()?.let { uri ->
                            uri.launch()
                        }
                    }
                }
            }
        }
    }



    // A skinType of 1 selects the VIP palette: one highlight colour for the avatar, name and label
    // texts, plus the VIP label backgrounds and arrows. Any other value, including a null theme,
    // selects the default palette, where skinVipBackgroundColor serves only as the text colour.
    // Safe calls skip any label view that resolves to null.
    private fun changeSkin(item: MineViewItem.UserCard, holder: MineAdapter.ViewHolder) {
        val skinTextColor = Color.parseColor("#FFCB75")
        val skinVipBackgroundColor = Color.parseColor("#333333")
        with(holder.itemView) {
            if (item.theme?.skinType == 1) {
                // The avatar gets the display name on every bind, so it stays in step with
                // tv_username.
                iv_avatar.setText(getName(item), Color.parseColor("#FFCB75"), 0, Color.parseColor("#FFCB75"))
                tv_username?.setTextColor(skinTextColor)
                tv_username_center?.setTextColor(skinTextColor)
                ll_label_partner?.setBackgroundResource(R.drawable.mine_partner_label_vip)
                tv_label_partner?.setTextColor(skinTextColor)
                partner_arrow?.setImageResource(R.drawable.label_vip_arrow)
                ll_label_business?.setBackgroundResource(R.drawable.mine_partner_label_vip)
                tv_label_business?.setTextColor(skinTextColor)
                business_arrow?.setImageResource(R.drawable.label_vip_arrow)
                ll_label_pop?.setBackgroundResource(R.drawable.mine_partner_label_vip)
                tv_label_pop?.setTextColor(skinTextColor)
                tv_label_score?.setTextColor(skinTextColor)
                label_score_arrow?.setImageResource(R.drawable.label_vip_arrow)
            } else {
                iv_avatar.setText(getName(item), Color.WHITE, Color.parseColor("#CADFFF"), Color.WHITE)
                tv_username?.setTextColor(skinVipBackgroundColor)
                tv_username_center?.setTextColor(skinVipBackgroundColor)
                ll_label_partner?.setBackgroundResource(R.drawable.mine_partner_label)
                tv_label_partner?.setTextColor(skinVipBackgroundColor)
                partner_arrow?.setImageResource(R.drawable.ic_arrow_partner)
                ll_label_business?.setBackgroundResource(R.drawable.mine_business_label)
                tv_label_business?.setTextColor(skinVipBackgroundColor)
                business_arrow?.setImageResource(R.drawable.ic_arrow_business)
                ll_label_pop?.setBackgroundResource(R.drawable.mine_partner_label)
                tv_label_pop?.setTextColor(skinVipBackgroundColor)
                tv_label_score?.setTextColor(skinVipBackgroundColor)
                label_score_arrow?.setImageResource(R.drawable.label_arrow)
            }

        }
    }

    // A null or empty name falls back to a fixed placeholder string; otherwise the name itself is
    // returned. orEmpty only satisfies the nullable type, since the branch has already ruled out
    // null.
    private fun getName(item: MineViewItem.UserCard): String {

        return if (item.name.isNullOrEmpty()) {
            "尊贵的拍货堂商家"
        } else {
            item.name.orEmpty()
        }
    }
}
