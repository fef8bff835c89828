/*
 * Holds the header row view with no binding logic, so callers fill itemView directly.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductHeaderViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
