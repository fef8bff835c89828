/*
 * A bottom navigation item that can swap its stock content for a custom layout supplied by an
 * ItemRetrofiter, and passes selection changes on to it. Setting retrofiter inflates its layout
 * into container, hands the inflated view to initView, and then hides the stock ownerContainer. A
 * layoutId of 0 hides the custom container instead and keeps the stock content.
 */
package com.qualador.opt.optpublic.home.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.view.support.ItemRetrofiter
import com.google.android.material.bottomnavigation.BottomNavigationItemView

@SuppressLint("RestrictedApi")
class OptBottomNavigationItemView(context: Context) : BottomNavigationItemView(context) {

    val container: ViewGroup = findViewById(R.id.navigation_bar_item_custom_container)
    val ownerContainer: ViewGroup = findViewById(R.id.navigation_bar_item_container)

    var retrofiter: ItemRetrofiter? = null
        set(value) {
            field = value
            if (value?.layoutId == 0) {
                container.gone()
                return
            }
            container.visible()
            val view = LayoutInflater.from(context).inflate(value!!.layoutId, null)
            container.addView(view)
            value.initView(view)
            ownerContainer.gone()
        }

    /**
     * The superclass state is updated first, then the retrofiter mirrors it on its own widget.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        retrofiter?.setChecked(checked)
    }

    override fun getItemLayoutResId(): Int {
        return R.layout.opt_home_bottom_navigation_item
    }

    /**
     * Zero minimums let the item take its size from its content.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return 0
    }

    override fun getSuggestedMinimumWidth(): Int {
        return 0
    }
}
