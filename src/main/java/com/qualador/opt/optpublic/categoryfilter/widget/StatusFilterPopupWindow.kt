/*
 * A full-width drop-down popup that lists StatusModel rows in a RecyclerView. The adapter is given
 * this popup's own list once, and setData refills that same list and then notifies the adapter.
 * Tapping a row sends the model to the pick callback, marks it as selected in the adapter and
 * closes the popup. The selection lives only in the adapter's selectedStatus, which the adapter
 * checks against each row when it binds it.
 */
package com.qualador.opt.optpublic.categoryfilter.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.view.CompatPopupWindow
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.categoryfilter.utils.FitUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class StatusFilterPopupWindow : CompatPopupWindow, BaseQuickAdapter.OnItemClickListener {

    /**
     * Backing list passed to setNewData once; setData clears and refills this same object instead
     * of replacing it.
     */
    private val productStatusData: MutableList<StatusModel> = mutableListOf()

    private var onPickedListener: ((StatusModel) -> Unit)? = null

    /**
     * Returns the backing list itself, so changes made through it show up after the adapter is
     * notified.
     */
    val data: MutableList<StatusModel>
        get() = productStatusData

    /**
     * Built lazily on first access, which happens in initContentView during construction;
     * load-more is off and row taps go to this popup's onItemClick.
     */
    private val mStatusAdapter by lazy {
        StatusListAdapter(R.layout.status_filter_item_layout)
                .apply {
                    this.isEnableLoadMore = false
                    this.onItemClickListener = this@StatusFilterPopupWindow
                }.also {
                    it.setNewData(productStatusData)
                }
    }

    val context: Context

    /**
     * The context must be set before initContentView inflates the layout with it, and setData runs
     * last, once the adapter is attached.
     */
    constructor(context: Context, list: List<StatusModel>? = null) {
        this.context = context
        initContentView()
        isFocusable = true
        setData(list)
    }

    private fun initContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.status_filter_layout, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        with(contentView) {
            findViewById<RecyclerView>(R.id.rv_list).adapter = mStatusAdapter
            // Tapping the area around the list closes the popup
            setOnClickListener { dismiss() }
        }
    }

    /**
     * The cast holds because the adapter is typed to StatusModel; the listener is called before
     * selectedStatus changes, and the popup is dismissed last.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        adapter?.let { ad ->
            val model = ad.getItem(position) as StatusModel
            onPickedListener?.invoke(model)
            mStatusAdapter.selectedStatus = model
            dismiss()
        }
    }

    fun setData(list: List<StatusModel>?) {
        this.productStatusData.clear()
        list?.let { this.productStatusData.addAll(it) }
        mStatusAdapter.notifyDataSetChanged()
    }

    /**
     * Applies only while nothing is selected, so an earlier tap or a setSelectedStatus call is not
     * overwritten by a default.
     */
    fun setDefaultSelectedStatus(productStatus: StatusModel) {
        if (mStatusAdapter.selectedStatus == null) mStatusAdapter.selectedStatus = productStatus
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        // Runs after super.showAsDropDown, so the content view is already shown when it is
        // adjusted for the navigation bar.
        FitUtils.fitNavigationBar(context, contentView)
    }

    fun setOnPickCallback(onPickedListener: ((StatusModel) -> Unit)?) {
        this.onPickedListener = onPickedListener
    }

    /**
     * Unlike setDefaultSelectedStatus this always overwrites, and null clears the selection; no
     * notify is issued, so visible rows change only when they are rebound.
     */
    fun setSelectedStatus(model: StatusModel?) {
        mStatusAdapter.selectedStatus = model
    }

}
