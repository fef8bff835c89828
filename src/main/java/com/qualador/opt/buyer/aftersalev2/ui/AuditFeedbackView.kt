/*
 * Hosts a RecyclerView of Reason rows, filled in the order reset, add for each Reason, then
 * render. add only appends to the backing list, and only render hands the RecyclerView a new
 * AuditFeedbackAdapter.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualador.opt.buyer.databinding.AuditFeedbackViewBinding
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.bubbleview.dp2px

class AuditFeedbackView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
) :
    FrameLayout(context, set) {

    private val list = mutableListOf<Reason>()
    private val viewBinding by lazy {
        AuditFeedbackViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    init {
        // Reading viewBinding here forces the lazy inflate at construction, which attaches the
        // layout to this view before the 10dp divider is added.
        viewBinding.recyclerview.addItemDecoration(PjtDividerItemDecoration(dp2px(10)))
    }

    fun reset() {
        list.clear()
        render()
    }

    fun add(item: Reason) {
        list.add(item)
    }

    fun render() {
        viewBinding.recyclerview.adapter = AuditFeedbackAdapter(list)
    }
}
