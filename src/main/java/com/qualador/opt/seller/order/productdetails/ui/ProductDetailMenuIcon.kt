/*
 * Switches the customer-service menu icon between the VIP drawable and the regular one according
 * to the Boolean it receives, and ignores a null menu item.
 */
package com.qualador.opt.seller.order.productdetails.ui

import android.view.MenuItem
import com.qualador.opt.seller.R

class ProductDetailMenuIcon(private val blackServiceIcon: MenuItem?) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		blackServiceIcon?.setIcon(
			if (it) R.drawable.service_vip_icon
			else R.drawable.ic_customer_service
		)
	}
}
