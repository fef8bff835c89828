/*
 * Base adapter that holds the auto-bid list items in mData and leaves creating and binding row
 * layouts to subclasses.
 */
package com.qualador.opt.buyer.autobid.index.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.buyer.autobid.index.model.AutomaticBidIndexListResultDataRespModel

abstract class BaseAbiListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var mData = ArrayList<AutomaticBidIndexListResultDataRespModel>()

    /**
     * Returning the position as the view type gives every row its own type, so a holder is reused
     * only at the same position. onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    abstract fun initItemLayout(parent: ViewGroup): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return initItemLayout(parent)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        initItemData(holder, i)
    }

    abstract fun initItemData(holder: RecyclerView.ViewHolder, i: Int)
}
