/*
 * Displays an operating center's name, return address and contact person with phone. When
 * supportClick is true, a tap anywhere on the card copies the address and contact name to the
 * clipboard. The shared platform-receive layout is inflated into this frame at construction.
 */
package com.qualador.opt.pop.delivery.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.optpublic.databinding.CommonPlatformReceiveLayoutBinding

class OperateCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val viewBinding: CommonPlatformReceiveLayoutBinding =
        CommonPlatformReceiveLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(
        operateCenterName: String?,
        operateAddress: String?,
        operateRealName: String?,
        operatePhone: String?,
        supportClick: Boolean = true
    ) {

        viewBinding.tvOperateCenterName.text = operateCenterName
        viewBinding.operateReturnAddress.text = operateAddress
        viewBinding.operateNameNumber.text = "$operateRealName $operatePhone"
        if (supportClick) {
            // The copied text joins only the address and the real name, and leaves out the phone.
            viewBinding.root.setOnClickListener {
                "$operateAddress $operateRealName".clipboard(context)
            }
        }

    }
}
