/*
 * Builds RecyclerView holders whose item view is a full-size FrameLayout made in code, into which
 * each page's content is placed through container.
 */
package com.drasazo

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

class PagerViewHolder private constructor(view: FrameLayout) : RecyclerView.ViewHolder(view) {
  val container: FrameLayout
    get() = itemView as FrameLayout

  companion object {

    fun createHolder(parent: ViewGroup): PagerViewHolder {
      val container = FrameLayout(parent.context)
      container.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
      )
      // Keeps the container's own view state out of save and restore.
      container.isSaveEnabled = false
      return PagerViewHolder(container)
    }
  }
}
