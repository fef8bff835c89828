/*
 * Is a RecyclerView holder with no bound data, only a view.
 */
package com.qualador.opt.udesk.ticketselect

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)
