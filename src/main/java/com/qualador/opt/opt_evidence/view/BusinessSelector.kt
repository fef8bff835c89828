/*
 * Shows a popup above an anchor view that lets the user pick a video business scene, and returns
 * the shown PopupWindow. The content is measured first so its size can centre it over the anchor
 * with its bottom at the anchor's top. That position is then clamped to the screen, and the arrow
 * is shifted by the clamped distance. The radio group is preset from the given scene and reports
 * later changes through onSelect.
 */
package com.qualador.opt.opt_evidence.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.opt_evidence.R

fun showBusinessSelector(
    context: Context,
    anchorView: View,
    normalScene: VideoBizScene = VideoBizScene.OPT,
    onSelect: (VideoBizScene) -> Unit,
): PopupWindow {
    val popupView = LayoutInflater.from(context)
        .inflate(R.layout.evidence_view_popup_selecter, null)
    val popupWindow = PopupWindow(
        popupView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // Measuring before showing gives the size the position maths needs; without it, measuredWidth
    // and measuredHeight would still be zero.
    popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val popWidth = popupView.measuredWidth
    val popHeight = popupView.measuredHeight
    // 获取锚点位置
    val location = IntArray(2)
    anchorView.getLocationOnScreen(location)
    val anchorX = location[0]
    val anchorY = location[1]
    // 计算弹窗位置
    val dx = anchorX + anchorView.width / 2 - popWidth / 2
    val dy = anchorY - popHeight
    // 屏幕宽高
    val screenWidth = ScreenUtils.getScreenWidth()
    val screenHeight = ScreenUtils.getScreenHeight()
    // 处理弹窗位置，防止超出屏幕边界
    val finalX = when {
        dx < 0 -> 0
        dx + popWidth > screenWidth -> screenWidth - popWidth
        else -> dx
    }
    val finalY = when {
        dy < 0 -> 0
        dy + popHeight > screenHeight -> screenHeight - popHeight
        else -> dy
    }
    // 设置箭头位置
    val ivArrow = popupView.findViewById<View>(R.id.iv_arrow)
    ivArrow?.let {
        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
        // This is the distance the clamp moved the popup. It is zero when no clamp applied and
        // positive when the popup was pushed left from the right edge.
        val arrowStartX = dx - finalX
        lp.marginStart = arrowStartX
        it.layoutParams = lp
    }
    val radioGroup = popupView.findViewById<RadioGroup>(R.id.rg_scene)
    radioGroup?.let {
        when (normalScene) {
            VideoBizScene.OPT -> radioGroup.check(R.id.rb_opt)
            VideoBizScene.POP -> radioGroup.check(R.id.rb_pop)
            // AUTO shows the POP button as checked. The listener is attached only afterwards, so
            // this check fires no callback, which is why AUTO reports POP explicitly below.
            VideoBizScene.AUTO -> radioGroup.check(R.id.rb_pop)
            else -> {}
        }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_pop -> onSelect(VideoBizScene.POP)
                R.id.rb_opt -> onSelect(VideoBizScene.OPT)
                else -> {}
            }
        }
        if (normalScene == VideoBizScene.AUTO) {
            onSelect(VideoBizScene.POP)
        }
    }
    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, finalX, finalY)
    return popupWindow
}
