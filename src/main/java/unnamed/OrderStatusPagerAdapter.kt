/*
 * Shows one order-list fragment per buyer order status in a view pager, with the status name as
 * the page title. Each fragment reports its total back through updateOrderTotalNum, tagged with
 * that status's id.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.qualador.opt.buyer.orderlist.AflBuyerOrderListItemFragment
import com.qualador.opt.buyer.orderlist.BuyerOrderStatusItem

class OrderStatusPagerAdapter(private val orderStatusList: List<BuyerOrderStatusItem>, fm: FragmentManager, private val updateOrderTotalNum: (Int, Int) -> Unit)
    : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val fragment = AflBuyerOrderListItemFragment.newInstance(orderStatusList[position].statusId, orderStatusList[position].statusName, false)
        // The lambda captures position, so a total reported later still goes out with the status
        // id this fragment was built for.
        fragment.updateOrderTotal = {
            updateOrderTotalNum.invoke(orderStatusList[position].statusId, it)
        }

        return fragment
    }

    override fun getCount(): Int {
        return orderStatusList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return orderStatusList[position].statusName
    }
}
