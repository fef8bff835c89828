/*
 * Builds a bottom tip popup from a PopData and wires its clicks. With no rootView it creates a
 * DataPopupView holding the inflated tip layout; otherwise it gives the passed view the new data
 * and reuses it. Each click on the button, subtitle, close icon or container hides the view,
 * reports the click position to PopLayer.onPopClickListener and calls onDismissListener with true.
 * All of these except close also fire PopLayer.onPopTrigger with the target route.
 */
package com.qualador.opt.poplayer.pop

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qualador.opt.poplayer.DataPopupView
import com.qualador.opt.poplayer.PopClickPosition
import com.qualador.opt.poplayer.PopData
import com.qualador.opt.poplayer.PopLayer
import com.qualador.opt.poplayer.R

class FeedbackPop : IPop {
    override fun pop(
        activity: Activity,
        rootView: View?,
        cache: PopData,
        onDismissListener: (Boolean, PopData) -> Unit
    ): View {
        // 弹窗容器
        val contentView = if (null == rootView) {
            // The new view carries cache, so a later call that reuses it can swap the data.
            val popupView = DataPopupView(cache, activity)
            val tipView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_bottom_tip_black, popupView, false)
            popupView.addView(
                tipView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            popupView
        } else {
            // A reused view of any other type gets no data, only its texts are rebound.
            if (rootView is DataPopupView) {
                rootView.data = cache
            }
            rootView
        }
        // A reused rootView must contain all of these ids, as the results are used without null
        // checks.
        val ivCloseView = contentView.findViewById<View>(R.id.iv_close)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_tip_title)
        val tvSubTitle = contentView.findViewById<TextView>(R.id.tv_tip_desc)
        val tvBtnTitle = contentView.findViewById<TextView>(R.id.tv_enter)
        val llTipDesc = contentView.findViewById<LinearLayout>(R.id.ll_tip_desc)

        tvTitle.text = cache.mainTitle
        tvSubTitle.text = cache.subTitle
        tvBtnTitle.text = cache.btnTitle

        // A null or empty subtitle hides the whole description row, so "" gives GONE.
        if (TextUtils.isEmpty(cache.subTitle)) {
            llTipDesc.visibility = View.GONE
        } else {
            llTipDesc.visibility = View.VISIBLE
        }

        tvBtnTitle.setOnClickListener {
            PopLayer.onPopTrigger?.invoke(cache.targetPageRoute)
            PopLayer.onPopClickListener?.invoke(it, PopClickPosition.enter, cache)
            contentView.visibility = View.GONE
            onDismissListener.invoke(true, cache)
        }
        tvSubTitle.setOnClickListener {
            PopLayer.onPopTrigger?.invoke(cache.targetPageRoute)
            PopLayer.onPopClickListener?.invoke(it, PopClickPosition.tip_desc, cache)
            contentView.visibility = View.GONE
            onDismissListener.invoke(true, cache)
        }
        // Closing reports the close position but fires no onPopTrigger, so no route is opened.
        ivCloseView.setOnClickListener {
            PopLayer.onPopClickListener?.invoke(it, PopClickPosition.close, cache)
            contentView.visibility = View.GONE
            onDismissListener.invoke(true, cache)
        }
        // A tap anywhere else on the container is reported as tip_desc, the same as a subtitle
        // tap.
        contentView.setOnClickListener {
            PopLayer.onPopTrigger?.invoke(cache.targetPageRoute)
            PopLayer.onPopClickListener?.invoke(it, PopClickPosition.tip_desc, cache)
            contentView.visibility = View.GONE
            onDismissListener.invoke(true, cache)
        }
        return contentView
    }
}
