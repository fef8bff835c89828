/*
 * A one-row adapter shows a FooterView and passes taps on its error state to the retry callback.
 * updateStatus stores the state in status and rebinds row 0, and onBindViewHolder then pushes that
 * state into the view.
 */
package com.qualador.opt.pop.product.productlist.ui.returning.adapter

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView

class FooterAdapter(val retry: () -> Unit) : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    /**
     * Stays EMPTY until the first updateStatus call.
     */
    private var status = FooterStatus.EMPTY

    fun updateStatus(status: FooterStatus) {
        this.status = status
        // Row 0 is the only row, so rebinding it shows the new status.
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.footerView.changeStatus(status)
        // The listener is set again on every bind.
        holder.footerView.setOnErrorClickListener {
            retry.invoke()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(FooterView(parent.context).apply {
                // The row fills the list's width, and its height follows its content.
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            })

    override fun getItemCount(): Int {
        return 1
    }

    inner class ViewHolder(val footerView: FooterView) : RecyclerView.ViewHolder(footerView)

}
