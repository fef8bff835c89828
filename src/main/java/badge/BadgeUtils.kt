/*
 * Sizes and fills a MsgView badge from a count, converting dp sizes with the view's display
 * density.
 */
package badge

import android.view.View
import android.view.ViewGroup
import com.rensalia.tablayout.MsgView

/**
 * Shows a count on a MsgView: num <= 0 gives a plain dot, 1..9 a circle, 10..99 the number,
 * more than 99 "99+".
 */
object BadgeUtils {

    fun show(msgView: MsgView?, num: Int) {
        if (msgView == null) return
        // A view without layout params gets new wrap-content ones. Assigning lp back at the end
        // applies every size change.
        val lp = msgView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val density = msgView.resources.displayMetrics.density
        msgView.visibility = View.VISIBLE
        if (num <= 0) {
            msgView.text = ""
            msgView.setPadding(0, 0, 0, 0)
            // At density 2.0 the dot is 10 px square; a count of 5 gets a 36 px circle.
            lp.width = (5 * density).toInt()
            lp.height = (5 * density).toInt()
        } else {
            lp.height = (18 * density).toInt()
            if (num < 10) {
                lp.width = (18 * density).toInt()
                msgView.setPadding(0, 0, 0, 0)
                msgView.text = num.toString()
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                msgView.setPadding((6 * density).toInt(), 0, (6 * density).toInt(), 0)
                // Two-digit counts widen with their text and get 6 dp padding on each side; 150
                // shows "99+".
                msgView.text = if (num > 99) "99+" else num.toString()
            }
        }
        msgView.layoutParams = lp
    }
}
