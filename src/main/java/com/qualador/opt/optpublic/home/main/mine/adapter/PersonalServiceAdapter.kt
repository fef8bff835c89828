/*
 * Shows personal-service entries as an icon with a label. The icon comes from a local resource
 * when one is set, and is otherwise loaded through GlideLoader. Clicking an entry checks login
 * first, then records a click event named by the label, then opens the entry's link with iconRes
 * passed as the web title.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.home.main.mine.model.PersonalServerItem
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import kotlinx.android.synthetic.main.layout_item_mine_personal_service.view.*

class PersonalServiceAdapter : ListAdapter<PersonalServerItem, RecyclerView.ViewHolder>(COMPARATOR) {
    // Holds no view references; binding reads child views through synthetic properties on
    // itemView.
    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        with(holder.itemView) {
            // A localIcon of 0 means no local resource is set, so the icon is loaded from iconRes
            // instead.
            if (item.localIcon != 0) {
                iv_service_icon.setImageResource(item.localIcon)
            } else {
                GlideLoader.load(context, iv_service_icon, item.iconRes)
            }
            tv_service_text.setText(item.iconTextRes)
            // The link is read once at bind time, so the click opens the link of the item bound
            // last.
            val link = item.link
            setOnClickListener {
                // When the login check returns true, nothing is tracked and the link is not
                // opened.
                if (interceptToLogin()) return@setOnClickListener
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    this,
                    "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3",
                    arrayOf(),
                    item.iconTextRes
                )
                // iconRes is passed under WEB_TITLE_KEY. When the link doesn't turn into a Uri, no
                // launch happens.
                link.asUri()?.launch(
                    bundle = bundleOf(
                        "WEB_TITLE_KEY" to item.iconRes
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_mine_personal_service, parent, false)
        )

    companion object {
        val COMPARATOR: DiffUtil.ItemCallback<PersonalServerItem> =
            object : DiffUtil.ItemCallback<PersonalServerItem>() {
                override fun areItemsTheSame(
                    oldItem: PersonalServerItem,
                    newItem: PersonalServerItem
                ): Boolean {
                    // Identity here is full equality, so any change to an entry is treated as a
                    // removal plus an insertion, not an in-place update.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: PersonalServerItem,
                    newItem: PersonalServerItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
