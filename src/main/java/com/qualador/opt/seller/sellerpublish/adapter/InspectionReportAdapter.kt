/*
 * Shows an inspection report as one flat list of section header rows and property rows. Each
 * entry's getItemType picks the row kind, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder then calls that holder's bind, which casts data[position] back to its concrete
 * model. Header rows pass their caseStepType to the optional edit callback.
 */
package com.qualador.opt.seller.sellerpublish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.sellerpublish.net.ConfirmProductGradeModel
import com.qualador.opt.seller.sellerpublish.net.InspectionReportData

class InspectionReportAdapter(val data: List<InspectionReportData>,
                              val onInspectionTypeEdit: ((Int) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class, so the holder created for a position's view type decides
        // which bind runs.
        if (holder is InspectionTypeHolder) {
            holder.bind(holder, position)
        } else if (holder is InspectionItemHolder) {
            holder.bind(holder, position)
        }
    }

    // View type 1 is a type header row; anything else is an item row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == InspectionReportData.ITEM_TYPE_REPORT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.p_seller_publish_inspection_type, parent, false)
            InspectionTypeHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.p_seller_publish_inspection_item, parent, false)
            InspectionItemHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each entry reports its own row kind; ITEM_TYPE_REPORT selects the header holder in
        // onCreateViewHolder.
        return data[position].getItemType()
    }

    inner class InspectionItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewHolder: InspectionItemHolder, position: Int) {
            // Any entry whose getItemType isn't ITEM_TYPE_REPORT must be an InspectionReportItem,
            // or this cast throws ClassCastException.
            val item = data[position] as ConfirmProductGradeModel.InspectionReportItem
            val itemView = viewHolder.itemView
            itemView.findViewById<TextView>(R.id.tv_property_name).text = item.propertyName
            itemView.findViewById<TextView>(R.id.tv_property_value).text = item.propertyValue
            // Only status 1 shows the warning icon; 2 and any other value, such as 0 or 3, get the
            // OK icon. The drawable is set as the view background, not as its image.
            itemView.findViewById<ImageView>(R.id.iv_status)
                    .background = when (item.status) {
                2 -> {
                    ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.icon_inspection_ok)
                }
                1 -> {
                    ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.icon_inspection_warn)
                }
                else -> {
                    ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.icon_inspection_ok)
                }
            }
        }

    }


    inner class InspectionTypeHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewHolder: InspectionTypeHolder, position: Int) {
            // Entries typed ITEM_TYPE_REPORT must be InspectionReportType, or this cast throws.
            val type = data[position] as ConfirmProductGradeModel.InspectionReportType
            val itemView = viewHolder.itemView
            itemView.findViewById<TextView>(R.id.tv_property_type).text = type.typeName
            // The listener is replaced on every bind, so a recycled header reports the
            // caseStepType of the row it now shows. With no callback, a tap does nothing.
            itemView.findViewById<TextView>(R.id.tv_property_edit)
                .setOnClickListener {
                    onInspectionTypeEdit?.invoke(type.caseStepType)
                }
        }

    }
}
