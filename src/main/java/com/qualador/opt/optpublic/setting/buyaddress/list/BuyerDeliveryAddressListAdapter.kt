/*
 * Binds BuyerDeliveryAddressItem rows into swipeable cards, where swiping reveals a delete button.
 * The constructor flags hide editing, swipe-to-delete or the checkbox. The select field holds the
 * single chosen row, and tapping a row redraws every row. Deletes go out through deleteAddress,
 * and edits open BuyDeliveryAddressActivity.
 */
package com.qualador.opt.optpublic.setting.buyaddress.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.setting.buyaddress.BuyDeliveryAddressActivity
import com.qualador.opt.optpublic.utils.phoneNumberSecret
import com.daimajia.swipe.SwipeLayout

class BuyerDeliveryAddressListAdapter(
    private val data: List<BuyerDeliveryAddressItem>,
    val showEdit: Boolean = true,
    val showDelete: Boolean = true,
    val showSelect: Boolean = true
) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the row's deliveryId when its delete button is tapped; while null, the tap does
     * nothing.
     */
    var deleteAddress: ((Int) -> Unit)? = null

    /**
     * Chosen row, shared across all rows. While it is null, a bound default row claims it. Rows
     * compare against it with data-class equality, so any item with equal fields also matches.
     */
    var select: BuyerDeliveryAddressItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_buyer_delivery_address_item,
                parent,
                false
            )
        )
    }

    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.sl_address

    override fun getItemCount(): Int {
        return data.size
    }

    inner class AddressItemHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Keeps the view out of the recycling pool, so its listeners and swipe state stay tied to
         * this position.
         */
        holder.setIsRecyclable(false)
        holder.itemView.apply {
            val item = data[position]
            val swipeLayout = findViewById<SwipeLayout>(R.id.sl_address)
            // Default rows cannot be swiped, so the default address never exposes delete;
            // showDelete=false disables swiping for every row.
            swipeLayout.setSwipeEnabled(showDelete && !item.isDefault)
            // Deferred until after layout so ll_content has a measured height; the delete button
            // then becomes 90dp wide and exactly as tall as the row.
            post {
                val deleteLayoutParams = LinearLayout.LayoutParams(
                    ScreenUtils.dip2px(90F),
                    findViewById<LinearLayout>(R.id.ll_content).height
                )
                findViewById<TextView>(R.id.tv_delete).layoutParams = deleteLayoutParams
            }
            findViewById<TextView>(R.id.tv_default).visibility =
                if (item.isDefault) View.VISIBLE else View.GONE
            // Removes the literal prefix from the region name, then appends the detailed address
            // with no separator.
            findViewById<TextView>(R.id.tv_detailed_address).text =
                item.regionName.replace("中国 ", "") + item.detailedAddress
            findViewById<CheckBox>(R.id.checkbox).visibility =
                if (showSelect) View.VISIBLE else View.GONE
            // Before any selection, default rows start checked; afterwards only the row equal to
            // select is checked.
            if (select == null) {
                findViewById<CheckBox>(R.id.checkbox).isChecked = item.isDefault
                if (item.isDefault) {
                    select = item
                }
            } else {
                findViewById<CheckBox>(R.id.checkbox).isChecked = select == item
            }
            findViewById<TextView>(R.id.tv_detailed_address).text =
                item.regionName.replace("中国 ", "") + item.detailedAddress
            findViewById<TextView>(R.id.tv_user_name).text = item.receiveName
            findViewById<TextView>(R.id.tv_user_phone).text = phoneNumberSecret(item.receivePhone)
            findViewById<ImageView>(R.id.iv_edit).visibility =
                if (showEdit) View.VISIBLE else View.GONE
            // The click still fires through performClick while the icon is gone, which
            // tv_perfect_address relies on.
            findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
                BuyDeliveryAddressActivity.start(context, 1, item.deliveryId)
            }
            findViewById<TextView>(R.id.tv_perfect_address).setOnClickListener {
                findViewById<ImageView>(R.id.iv_edit).performClick()
            }
            // Moves the selection to this row and redraws all rows so the previous checkbox
            // clears.
            findViewById<LinearLayout>(R.id.ll_content).setOnClickListener {
                select = item
                notifyDataSetChanged()
            }
            findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                deleteAddress?.invoke(item.deliveryId)
            }
            // Only the last row hides its divider: with 3 items, position 2 equals itemCount - 1.
            findViewById<View>(R.id.v_divider).visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE
            // Rows needing a supplementary address show the prompt in place of the edit icon,
            // whatever showEdit says.
            if (item.isNeedSupplyAddress) {
                findViewById<ImageView>(R.id.iv_edit).gone()
                findViewById<TextView>(R.id.tv_perfect_address).visible()
            } else {
                findViewById<ImageView>(R.id.iv_edit).visibility =
                    if (showEdit) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.tv_perfect_address).gone()
            }
            // Lets the swipe library track this row's open or closed state by position.
            mItemManger.bind(holder.itemView, position)
        }
    }

    /**
     * Closes any swiped-open row before the full redraw.
     */
    fun notifyDataChange() {
        mItemManger.closeAllItems()
        notifyDataSetChanged()
    }
}
