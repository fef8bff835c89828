/*
 * Inflates the list footer layout and forwards footer status changes to the FooterView inside it,
 * and holds an optional error-click callback alongside.
 */
package com.qualador.opt.optpublic.base.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.FooterView

class FooterViewHolder(
    parent: ViewGroup,
    val height: Int? = 0
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.public_include_list_footer_nomore, parent, false)
) {

    /**
     * Looked up once at construction in the inflated layout; a layout without this id would fail
     * here.
     */
    val footerView: FooterView = itemView.findViewById(R.id.footer_view)
    var onFooterErrorClickListener: (() -> Unit)? = null

    companion object {
    }

    fun changeStatus(footerStatus: FooterStatus) {
        footerView.changeStatus(footerStatus)
    }

}
