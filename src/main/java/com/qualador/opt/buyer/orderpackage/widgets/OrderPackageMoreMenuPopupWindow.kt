/*
 * Shows a full-width popup menu with three actions and a close icon, and dims the host activity
 * while it is open. Every clickable view routes to one onClick, which closes the popup and then
 * passes the clicked view to the optional listener. showAtLocation lowers the window alpha and
 * dismiss restores it, so the two calls pair up. configMenuText can relabel the three entries once
 * the popup exists.
 */
package com.qualador.opt.buyer.orderpackage.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.buyer.R

/**
 * Context is kept so the Activity window can be dimmed and undimmed, and a null listener just
 * closes the popup on every click.
 */
class OrderPackageMoreMenuPopupWindow(
    private val context: Context,
    private val actionClickedListener: OnMoreMenuActionClickedListener?
) : PopupWindow(context),
    View.OnClickListener {

    /**
     * The callback gets the clicked view, so a caller tells the actions apart by the view's id,
     * the close icon included.
     */
    interface OnMoreMenuActionClickedListener {
        fun  onActionClicked(v:View)
    }



    /**
     * Settings follow the common pattern where a focusable popup with a background drawable closes
     * on an outside touch or on back.
     */
    init {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.order_package_list_more_menu_layout, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.anim_popupwindow_style
        // With clipping off the popup can reach under the status bar, and the top padding of
        // status-bar height keeps the content below it.
        isClippingEnabled = false
        contentView.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        contentView.findViewById<ImageView>(R.id.order_package_more_menu_close)?.apply {
            setOnClickListener(this@OrderPackageMoreMenuPopupWindow)
        }
        contentView.findViewById<TextView>(R.id.order_package_list_order_list)?.apply {
            setOnClickListener(this@OrderPackageMoreMenuPopupWindow)
        }
        contentView.findViewById<TextView>(R.id.order_package_list_more_menu_all_products)?.apply {
            setOnClickListener(this@OrderPackageMoreMenuPopupWindow)
        }
        contentView.findViewById<TextView>(R.id.order_package_list_more_menu_after_sale)?.apply {
            setOnClickListener(this@OrderPackageMoreMenuPopupWindow)
        }
        // Runs after layout so width and height are measured, then pads each entry vertically by
        // half their difference: at width 120 and height 40 the padding is 40, which makes the
        // entry 120 tall.
        contentView.post{
            contentView.findViewById<TextView>(R.id.order_package_list_order_list)?.apply {
                val padding = Math.abs(width - height)/2
                setPadding(0,padding,0,padding)
                requestLayout()
            }
            contentView.findViewById<TextView>(R.id.order_package_list_more_menu_all_products)?.apply {
                val padding = Math.abs(width - height)/2
                setPadding(0,padding,0,padding)
                requestLayout()
            }
            contentView.findViewById<TextView>(R.id.order_package_list_more_menu_after_sale)?.apply {
                val padding = Math.abs(width - height)/2
                setPadding(0,padding,0,padding)
                requestLayout()
            }
        }
    }

    /**
     * 修改文字
     */
    fun configMenuText(
        menuTexts:List<String>
    ){
        // Any list whose size is not exactly three is ignored and keeps the current labels, with
        // order matching entries top to bottom.
        if(menuTexts.size == 3){
            contentView.findViewById<TextView>(R.id.order_package_list_order_list)
                .text = menuTexts[0]
            contentView.findViewById<TextView>(R.id.order_package_list_more_menu_all_products)
                .text = menuTexts[1]
            contentView.findViewById<TextView>(R.id.order_package_list_more_menu_after_sale)
                .text = menuTexts[2]
        }
    }

    /**
     * Alpha goes back to 1 on every dismissal, whether it comes from a click, an outside touch or
     * back.
     */
    override fun dismiss() {
        super.dismiss()
        if (context is Activity) {
            val attributes = context.window.attributes
            attributes.alpha = 1f
            context.window.attributes = attributes
        }
    }

    /**
     * Dismiss runs first, so the window is already undimmed when the listener runs.
     */
    override fun onClick(v: View) {
        dismiss()
        actionClickedListener?.onActionClicked(v)
    }

    /**
     * Only this show path dims the host activity to 0.7.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (context is Activity) {
            val attributes = context.window.attributes
            attributes.alpha = 0.7f
            context.window.attributes = attributes
        }
    }


}
