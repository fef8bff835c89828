/*
 * Shows ApiServiceModel rows as a single-choice list, with a check drawable at the end of the
 * checked row. Tapping a row rewrites the checked flag of every model in the shared list so only
 * that row is true, then redraws all rows. getSelectApi reads the choice back.
 */
package com.qualador.opt.optpublic.test

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.R

class ApiServiceAdapter(val datas: List<ApiServiceModel>) : RecyclerView.Adapter<ApiServiceAdapter.ApiServiceViewHolder>() {

    /**
     * Returns the first checked model, or null when no model is checked.
     */
    fun getSelectApi(): ApiServiceModel? {
        datas.forEach {
            if (it.checked) return it
        }
        return null
    }

    override fun onBindViewHolder(holder: ApiServiceViewHolder, position: Int) {
        val model = datas[position]
        holder.itemView.findViewById<TextView>(R.id.tv_api_service_title).text = model.name
        if (model.checked) {
            holder.itemView.findViewById<TextView>(R.id.tv_api_service_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_inspection_ok, 0)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_api_service_title).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        holder.itemView.setOnClickListener {
            datas.forEach {
                // Rows are matched by their position field, not their list index, so models
                // sharing a position value would all become checked.
                if (it.position == model.position) {
                    // Tapping the already checked row returns before the redraw.
                    if (it.checked) return@setOnClickListener
                    it.checked = true
                } else {
                    it.checked = false
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApiServiceViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.public_recycler_item_change_api, parent, false)
        return ApiServiceViewHolder(
            inflate
        )
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class ApiServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
