/*
 * Models the kinds of card in the mine section as a closed set of subtypes, each holding its own
 * display data. Two cards carry no data and are singletons. A base comparison defaults to plain
 * equality, and the extension at the end gives every subtype a distinct integer code. Because the
 * hierarchy is sealed, a when over it must cover each subtype.
 */
package com.qualador.opt.optpublic.home.main.mine.data

import androidx.annotation.Keep
import com.qualador.opt.optpublic.home.main.mine.model.MarqueeItem
import com.qualador.opt.optpublic.home.main.mine.model.PersonalServerItem
import com.qualador.opt.optpublic.mgr.user.UserCenterAccountDetail
import com.qualador.opt.optpublic.mgr.user.UserTheme
import com.qualador.opt.optpublic.mgr.user.VipEquityResp
import java.math.BigDecimal

@Keep
sealed class MineViewItem {

    /**
     * For data-class subtypes, equality compares every constructor property. For the two singleton
     * objects, equality is identity, so each one matches only itself.
     */
    open fun areItemTheSame(obj: MineViewItem): Boolean {
        return this == obj
    }

    @Keep
    data class UserCard(
        var avatar: String?,
        var name: String?,
        val account: UserAccountCell,
        var labels: List<String>? = null,
        var showTransactionNew: Boolean = true,
        var popScore: PopScore? = null,
        var accountDetail: UserCenterAccountDetail? = null,
        var userPeriodType: Int = 0,
        var vipEquity: VipEquityResp? = null, // 个人会员
        var isLJVip: Boolean = false,
        var theme: UserTheme? = UserTheme()
    ) : MineViewItem() {

        companion object
    }

    @Keep
    data class SellerCard(
        val segmentItems: List<OrderSegmentItem>,
    ) : MineViewItem() {

        companion object
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode
         * and copy. Two cards that differ only in this selection therefore compare equal.
         */
        var selectItem = 0
    }

    @Keep
    data class ToolsCard(
        val tools: List<ToolCell>
    ) : MineViewItem() {
        companion object
    }


    @Keep
    object SpaceCard : MineViewItem()

    @Keep
    data class BuyerCard(
        val cells: List<OrderCellItem>,
        val selfPickPackageCount: Int = 0,
        val saveAmount: BigDecimal? = null,
    ) : MineViewItem() {

        companion object
    }

    @Keep
    data class SignCard(
        val link: String = ""
    ) : MineViewItem() {

        companion object
    }

    @Keep
    data class SingleAdCard(
        val icon: Int,
        val name: String,
        var action: String,
        var redCount: Int = 0,
        val link: String = "",
    ) : MineViewItem() {

        companion object
    }

    @Keep
    data class PersonalServiceCard(
        val services: List<PersonalServerItem>,
    ) : MineViewItem() {

        companion object
    }

    @Keep
    data class RepairCard(
        val cells: List<OrderCellItem>,
    ) : MineViewItem() {

        companion object
    }

    @Keep
    data class TopWheelCard(
        val items: List<MarqueeItem>
    ) : MineViewItem() {

        companion object
    }


    @Keep
    object LoginCard : MineViewItem()

}

/**
 * Codes are fixed per subtype and unique, from 0 to 10. They do not follow declaration order.
 * Adding a subtype breaks compilation here until it is given a code.
 */
fun MineViewItem.type(): Int {
    return when (this) {
        is MineViewItem.UserCard -> 0
        is MineViewItem.ToolsCard -> 1
        is MineViewItem.BuyerCard -> 2
        is MineViewItem.SellerCard -> 3
        is MineViewItem.SingleAdCard -> 4
        is MineViewItem.PersonalServiceCard -> 5
        is MineViewItem.SignCard -> 6
        is MineViewItem.TopWheelCard -> 9
        is MineViewItem.RepairCard -> 10
        // The singleton objects are matched by equality rather than by type check.
        MineViewItem.LoginCard -> 7
        MineViewItem.SpaceCard -> 8
    }
}
