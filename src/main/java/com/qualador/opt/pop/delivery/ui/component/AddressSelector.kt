/*
 * Shows a delivery address card in one of two exclusive states: empty() shows the empty-address
 * row and hides the filled row, and setAddress() does the reverse and fills in the address and
 * phone. The layout is inflated into this frame at construction, and viewBinding is public so
 * callers can reach the inner views.
 */
package com.qualador.opt.pop.delivery.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.pop.databinding.AddressSelectorBinding

class AddressSelector @JvmOverloads constructor(context: Context , attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewBinding: AddressSelectorBinding = AddressSelectorBinding.inflate(LayoutInflater.from(context),this,true)

    fun empty(showIcon: Boolean = true){
        viewBinding.rlEmptyAddress.visible()
        viewBinding.ivAddressArrow.visibility = if (showIcon) View.VISIBLE else View.GONE
        viewBinding.rlProductDeliveryAddress.gone()
    }

    fun setAddress(address: String? , phone: String? , showIcon: Boolean = true) {
        viewBinding.rlEmptyAddress.gone()
        viewBinding.rlProductDeliveryAddress.visible()
        viewBinding.tvAddress.text = address
        viewBinding.tvPhoneNum.text = phone
        // Each state has its own arrow view, so showIcon here affects only the filled row's arrow.
        viewBinding.ivAddressArrow2.visibility = if (showIcon) View.VISIBLE else View.GONE
    }


}
