/*
 * Holder type for ChildReasonAdapter, adding nothing to BaseViewHolder.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

class ChildReasonViewHolder(view: View) : BaseViewHolder(view)
