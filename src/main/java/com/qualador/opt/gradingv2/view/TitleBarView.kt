/*
 * A custom title bar view that inflates its layout into itself, shows the given title, and runs
 * the caller's back and close lambdas when the matching icons are tapped. All of this setup runs
 * once, from the constructor.
 */
package com.qualador.opt.gradingv2.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.qualador.opt.p.accurategrading.R

class TitleBarView(
    context: Context,
    backClick: () -> Unit,
    closeClick: () -> Unit,
    title: String
) : RelativeLayout(context) {

    init {
        initView(context, backClick, closeClick, title)
    }

    private fun initView(
        context: Context,
        backClick: () -> Unit,
        closeClick: () -> Unit,
        title: String
    ) {
        // Passing this view as the root attaches the inflated views as its children and returns
        // this view, so the lookups below search those children.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.opt_grading_title_bar, this)
        val tvTitle = rootView.findViewById<View>(R.id.tv_title) as TextView
        val ivBack = rootView.findViewById<View>(R.id.iv_back) as ImageView
        val ivClose = rootView.findViewById<View>(R.id.iv_close) as ImageView

        ivBack.setOnClickListener { backClick.invoke() }
        ivClose.setOnClickListener { closeClick.invoke() }

        tvTitle.text = title
    }
}
