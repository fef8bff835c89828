/*
 * Renders BundleModel rows in two styles. Rows whose platform is null, blank or "android" show
 * name, bundleName and version. Any other platform value is shown as a larger heading, with the
 * other two fields hidden. setData only swaps the list reference and posts no change notification.
 */
package com.qualador.opt.debug.mock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.databinding.DebugAppInfoAdapterItemBinding
import com.qualador.opt.rn.model.BundleModel

class DebugAppInfoAdapter(context: Context) :
    RecyclerView.Adapter<DebugAppInfoAdapter.DebugKeyViewHolder>() {


    private var data: List<BundleModel> = emptyList()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Attaching the adapter replaces any layout manager the RecyclerView already has with a
        // vertical LinearLayoutManager.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onBindViewHolder(holder: DebugKeyViewHolder, position: Int) {
        val model = data[position]
        holder.itemView.let { view ->
            holder.binding.apply {

                // For example, a row with platform "App相关信息" takes the else branch, while a row
                // with a null platform takes this one.
                if (model.platform.isNullOrBlank() || model.platform == "android") {
                    tvName.text = model.name
                    tvBundleName.text = model.bundleName
                    tvVersion.text = model.version
                    // Visibility is set back explicitly because a recycled holder may last have
                    // shown a heading row.
                    tvBundleName.visibility = View.VISIBLE
                    tvVersion.visibility = View.VISIBLE
                } else {
                    tvName.text = model.platform
                    tvName.textSize = 20f
                    tvBundleName.visibility = View.GONE
                    tvVersion.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugKeyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DebugAppInfoAdapterItemBinding.inflate(inflater, parent, false)
        return DebugKeyViewHolder(binding)
    }

    override fun getItemCount() = data.size


    fun setData(pDatas: List<BundleModel>) {
        // Keeps the passed list as given; later changes to the caller's list show up on the next
        // bind.
        data = pDatas
    }


    class DebugKeyViewHolder(val binding: DebugAppInfoAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
