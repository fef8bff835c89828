/*
 * Returns a callback that builds a CouponDialog from the coupon package response and shows it in
 * childFragmentManager under the tag coupon.
 */
package com.qualador.opt.optpublic.home.main.mine

import com.qualador.opt.net.model.coupon.CreateCouponPackageResp
import com.qualador.opt.optpublic.home.main.recyclerhome.view.CouponDialog

fun MineFragmentV3.initAdapterListener8ShowCouponDialog(): (CreateCouponPackageResp) -> Unit = {
    CouponDialog.newInstance(it).show(childFragmentManager, "coupon")
}
