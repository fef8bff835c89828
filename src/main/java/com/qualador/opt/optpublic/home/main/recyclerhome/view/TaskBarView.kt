/*
 * Shows one task banner bound from a TaskBar. setData hides the view for null; otherwise it picks
 * the icon, text and click target from the bar's status. The layout is inflated lazily into this
 * FrameLayout the first time setData touches a child view.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.databinding.LayoutHomeTipsHeaderBinding
import com.qualador.opt.optpublic.home.main.TaskBar
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi

import unnamed.TaskDetailCell

class TaskBarView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : FrameLayout(context, set) {

    /**
     * Inflated with attach set to true, so the layout's root joins this view on first access and
     * is inflated only once.
     */
    private val viewBinding: LayoutHomeTipsHeaderBinding by lazy {
        LayoutHomeTipsHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setData(bar: TaskBar?) {
        if (bar == null) {
            gone()
        } else {
            visible()
            if (bar.status == 2) {//未报名
                viewBinding.icon.setImageResource(R.drawable.rocket)
            } else {
                viewBinding.icon.setImageResource(R.drawable.gift)
            }
            viewBinding.desc.text = bar.title
            viewBinding.action.text = bar.jumpName
            // Replaces any earlier listener, so a click always follows the latest bar; a null Uri
            // from asUri skips the launch.
            setOnClickListener {
                if (bar.status == 2) {//未报名
                    WebApi.benifitsIntroUrl().asUri()?.launch()
                } else {
                    TaskDetailCell.buildDetailUrl(bar.activityPlanId).asUri()?.launch()
                }
            }
        }
    }

}
