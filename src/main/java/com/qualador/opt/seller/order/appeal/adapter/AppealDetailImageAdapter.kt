/*
 * Horizontal-list adapter that shows each image URL in its data list as one thumbnail and forwards
 * taps to an optional listener.
 */
package com.qualador.opt.seller.order.appeal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.seller.R

/**
 *@Description 申诉图片展示
 */
class AppealDetailImageAdapter(private val data: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at tap time, not at bind time; while it is null, tapping an image does nothing.
     */
    var appealImageListener: AppealDetailImageAdapterListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_appeal_detail_sub_pic_item, parent, false)
        return AppealDetailHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val view = holder.itemView
        val url = data[position]
        val context = view.context
        GlideLoader.load(context, view.findViewById<ImageView>(R.id.recheck_img), url)

        // The click handler captures this row's URL, so a recycled holder gets a fresh listener
        // with the new URL on each bind.
        view.findViewById<ImageView>(R.id.recheck_img).setOnClickListener {
            appealImageListener?.gotoImageDetail(url)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class AppealDetailHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Callback receiving the URL of the tapped image.
     */
    interface AppealDetailImageAdapterListener {
        fun gotoImageDetail(imageUrl :String)
    }

}
