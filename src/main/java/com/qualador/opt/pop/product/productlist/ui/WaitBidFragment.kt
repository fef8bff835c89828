/*
 * Shows one child screen for waiting confirmations, chosen by the WaitConfirmType passed in the
 * arguments. A POP type shows a PopBiddingFragment, and an OPT type shows a
 * WaitConfirmProductListFragment built with the supply order number. newInstance stores both
 * values in a Bundle, and the lazy properties read them back with fallbacks. onViewCreated places
 * the matching child in R.id.container, and getScreenName reports the screen name of that same
 * child.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.ui.bidding.PopBiddingFragment
import com.qualador.opt.seller.order.waitconfirm.ui.WaitConfirmProductListFragment

class WaitBidFragment : BaseFragment() {

  companion object {

    /**
     * 创建实例
     *
     * @param type 待确认类型
     * @param supplyorderNo 货源订单编号
     */
    @JvmStatic
    fun newInstance(type: WaitConfirmType, supplyorderNo: String) =
        WaitBidFragment().apply {
          val bundle = Bundle()
          // These keys must match the ones read back by type and supplyorderNo, or the lazy
          // getters fall back to their defaults.
          bundle.putSerializable("UNCONFIRMED", type)
          bundle.putSerializable("SUPPLY_ORDER_NO", supplyorderNo)

          arguments = bundle
        }
  }

  private val type by lazy {
    arguments?.getSerializable("UNCONFIRMED")
        .run {
          // Missing arguments or a value of another class both give POP.
          if (this is WaitConfirmType) {
            this
          } else {
            WaitConfirmType.POP
          }
        }
  }

  private val supplyorderNo by lazy {
    arguments?.getSerializable("SUPPLY_ORDER_NO")
        .run {
          // A missing order number gives an empty string, which is still passed to
          // WaitConfirmProductListFragment.newInstance.
          if (this is String) {
            this
          } else {
            ""
          }
        }
  }

  /**
   * Each child is built only when first accessed, so normally only the one matching type is
   * created.
   */
  private val popBiddingFragment by lazy { PopBiddingFragment() }

  private val waitConfirmProductListFragment by lazy {
    WaitConfirmProductListFragment.newInstance(supplyorderNo)
  }

  /**
   * Any type other than POP or OPT yields an empty name, and no child is added for it.
   */
  fun getScreenName() = when (type) {
    WaitConfirmType.POP -> popBiddingFragment.screenName
    WaitConfirmType.OPT -> waitConfirmProductListFragment.screenNameV2
    else -> ""
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    childFragmentManager.beginTransaction()
        .apply {
          // After recreation the fragment manager has already restored a child into the container,
          // so the check skips adding and avoids a duplicate; the transaction is then committed
          // empty.
          if (childFragmentManager.findFragmentById(R.id.container) == null) when (type) {
            WaitConfirmType.POP -> {
              if (!popBiddingFragment.isAdded) add(R.id.container, popBiddingFragment)
            }
            WaitConfirmType.OPT -> {
              if (!waitConfirmProductListFragment.isAdded) {
                add(R.id.container, waitConfirmProductListFragment)
              }
            }
            else -> {}
          }
        }
        .commit()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The inflated layout must contain R.id.container for the child transaction to work.
    return inflater.inflate(R.layout.fragment_wait_bid, container, false)
  }
}
