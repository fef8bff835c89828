/*
 * A FrameLayout that inflates its own binding and shows one selectable logo entry: an image, a
 * title, an in-use marker and a checkbox whose state also swaps the content background. setData
 * fills every part and ties the checked state to isUsed, while setUsed changes only the marker.
 */
package com.qualador.opt.optpublic.setting.personinfo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.qualador.opt.account.R
import com.qualador.opt.account.databinding.ChangeLogoViewBinding

class ChangeLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var viewBinding: ChangeLogoViewBinding

    init {
        viewBinding = ChangeLogoViewBinding.inflate(LayoutInflater.from(context), this, true)
        // In the layout editor a sample entry is filled so the preview shows content.
        if (isInEditMode){
            setData(R.drawable.logovip,"二手节限定版", false)
        }
        // The checkbox cannot be tapped directly, so its state changes only through isChecked,
        // which keeps box and background in step.
        viewBinding.checkbox.isClickable = false
    }

    fun setData(logoResId: Int, title: String, isUsed: Boolean) {
        viewBinding.logo.setImageResource(logoResId)
        viewBinding.title.text = title
        viewBinding.isused.visibility = if (isUsed) View.VISIBLE else View.GONE
        isChecked = isUsed
    }

    fun setUsed(isUsed: Boolean) {
        viewBinding.isused.visibility = if (isUsed) View.VISIBLE else View.GONE
    }

    /**
     * Reads straight from the checkbox; the setter also picks the background, so false gives
     * change_logo_item and true gives select_change_logo_item.
     */
    var isChecked: Boolean
        get() = viewBinding.checkbox.isChecked
        set(value){
            viewBinding.checkbox.isChecked = value
            if(value){
                viewBinding.content.setBackgroundResource(R.drawable.select_change_logo_item)
            } else{
                viewBinding.content.setBackgroundResource(R.drawable.change_logo_item)
            }
        }
}
