/*
 * Lists publish entries, each with an icon, a name and a description, and runs the entry's own
 * onClick when its icon is tapped. Rows are diffed with COMPARATOR by name. The holders are plain
 * anonymous subclasses because binding looks up its views each time.
 */
package com.qualador.opt.optpublic.home.main.publish.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.google.android.material.textview.MaterialTextView

class PublishBottomAdapter : ListAdapter<PublishBottomItem, RecyclerView.ViewHolder>(COMPARATOR) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)

    holder.itemView.apply {
      findViewById<ImageView>(R.id.iv_publish).setImageResource(item.icon)
      findViewById<MaterialTextView>(R.id.tv_publish_name).text = item.name
      findViewById<MaterialTextView>(R.id.tv_publish_desc).text = item.desc

      // Only the icon view is clickable. The tap is tracked with the item name as its label before
      // item.onClick runs.
      findViewById<ImageView>(R.id.iv_publish).setOnClickListener {
        SensorsDataTrackUtils2.trackCustomDefinedClick(holder.itemView, emptyArray(), item.name)
        item.onClick()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return object : RecyclerView.ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.layout_item_publish, parent, false)
    ) {}
  }

  companion object {
    private val COMPARATOR = object : DiffUtil.ItemCallback<PublishBottomItem>() {
      override fun areItemsTheSame(
        oldItem: PublishBottomItem,
        newItem: PublishBottomItem
      ): Boolean {
        // Entries that share a name are treated as the same row when diffing.
        return oldItem.name == newItem.name
      }

      // Compares only the fields that are shown. The onClick lambda is not part of the check.
      override fun areContentsTheSame(
        oldItem: PublishBottomItem,
        newItem: PublishBottomItem
      ): Boolean {
        return oldItem.name == newItem.name && oldItem.desc == newItem.desc && oldItem.icon == newItem.icon
      }

    }
  }
}
