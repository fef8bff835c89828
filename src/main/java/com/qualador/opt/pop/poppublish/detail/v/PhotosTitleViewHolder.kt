/*
 * A RecyclerView view holder that just wraps its item view and binds nothing.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PhotosTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
