/*
 * View holder that wraps a ViewBinding, hands its root view to PjtViewHolder and keeps the root's
 * Context for binding code.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder

open class PjtViewBindingViewHolder(val viewBinding: ViewBinding) : PjtViewHolder(viewBinding.root) {
    val context: Context = viewBinding.root.context
}
