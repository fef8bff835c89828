/*
 * Shows a text bubble in a PopupWindow just below a given view, placed horizontally from that
 * view's on-screen centre. The layout is inflated and measured against the screen width first, so
 * the bubble's width is known before placement. That width decides between matching the view,
 * pinning to the left edge, pointing from the right edge and centring on the view. Touches outside
 * the popup dismiss it.
 */
package com.qualador.opt.optpublic.utils

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.core.widget.PopupWindowCompat
import com.qualador.opt.optpublic.R
import com.qualador.pjt.bubbleview.BubbleTextView
import com.qualador.pjt.resource.extension.dip2px
import kotlin.math.absoluteValue

fun ComponentActivity.showBubbleBelow(
    contact: Activity,
    mItemView: View,
    fontSize: Int = 12,
    text: String,
) {
    val root: View =
        LayoutInflater.from(contact).inflate(R.layout.layout_bubble_v2, null)

    val textView = root.findViewById<BubbleTextView>(R.id.balloon_text).apply {
        this.text = text
        textSize = fontSize.toFloat()
    }

    val widthSpec = View.MeasureSpec.makeMeasureSpec(
        contact.resources.displayMetrics.widthPixels,
        View.MeasureSpec.AT_MOST
    )
    // Height spec 0 is MeasureSpec.UNSPECIFIED, while the width is capped at the screen width; the
    // measuredWidth reads below depend on this call.
    root.measure(widthSpec, 0)
    val popupWindow = PopupWindow(
        root, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val leftPadding = root.paddingLeft


    popupWindow.isOutsideTouchable = true
    popupWindow.setTouchInterceptor { view, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss()
            return@setTouchInterceptor true
        } else {
            return@setTouchInterceptor false
        }
    }


    val cRight = contact.resources.displayMetrics.widthPixels
    // Item centre x on screen, e.g. screen left 40, width 100 gives 90.
    val screenPos = IntArray(2).also { mItemView.getLocationOnScreen(it) }
    val lX = screenPos[0] + mItemView.width / 2

    // Distance from the item centre to the screen's right edge, e.g. screen 1080 and centre 1040
    // give 40.
    val lR = cRight - lX
    val balloonHalf = textView.measuredWidth / 2


    var offsetX = 0
    when {
        // view的宽度>=汽泡的宽度
        mItemView.width >= textView.measuredWidth -> {
            offsetX = (mItemView.width - textView.measuredWidth).absoluteValue / 2
        }
        // The bubble would run past the left screen edge, so the pointer is placed from the start,
        // relative to the item centre.
        lX - balloonHalf < 0 -> {
            offsetX = -lX
            textView.setBubblePointerGravity(
                BubbleTextView.BubblePointerGravity.START,
                dip2px(16f, mItemView.context) + lX - 16f
            )
        }
        // 右逼近
        lR - balloonHalf < 0 -> {
            textView.setBubblePointerGravity(BubbleTextView.BubblePointerGravity.END, lR - 16f)

        }
        else -> {
            //居中显示
            offsetX = lX - balloonHalf - leftPadding
            // The same offsetX also goes to showAsDropDown; e.g. centre 500, bubble width 200 and
            // padding 10 give a margin of 390.
            val param = textView.layoutParams as FrameLayout.LayoutParams
            param.setMarginStart(offsetX)
            textView.layoutParams = param
        }
    }



    popupWindow.isFocusable = true
    popupWindow.setBackgroundDrawable(null)
    popupWindow.isOutsideTouchable = true
    PopupWindowCompat.showAsDropDown(
        popupWindow, mItemView, offsetX,
        dip2px(6f, mItemView.context), Gravity.START
    )


}
