/*
 * Applies one scroll step to the title bar, whose background becomes more opaque white as alpha
 * falls while the header image takes the alpha. At the top it hides the user name and divider and
 * turns off the light status bar. Otherwise these views show once the offset reaches
 * hideOrShowDistance, and the name shows only when logged in. fragment.lightStatusBar caches the
 * mode, so StatusBarUtils runs only on a change.
 */
package com.qualador.opt.optpublic.home.main.mine

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.PjtDivider

class MineFragmentV3OnScrolledAction(
    private val fragment: MineFragmentV3,
    private val alpha: Float,
    private val listener: MineFragmentV3OnScrollListener,
    private val distance: Int
) : () -> Unit {

    override fun invoke() {
        // The background opacity is 1 - alpha, so an alpha of 0.75 gives an argb alpha of 63.
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_mine_title)
            .setBackgroundColor(Color.argb(((1 - alpha) * 255).toInt(), 255, 255, 255))
        fragment.requireView().findViewById<ImageView>(R.id.iv_top_header).setAlpha(alpha)
        // This reads the listener's live scrollY, while distance is the value captured when the
        // action was built.
        if (listener.scrollY <= 0) {
            fragment.requireView().findViewById<TextView>(R.id.tv_user_name).visibility = View.GONE
            fragment.requireView().findViewById<PjtDivider>(R.id.divider_below_navigation).visibility = View.GONE
            if (fragment.lightStatusBar) {
                StatusBarUtils.setLightStatusBar(fragment.requireActivity(), false)
                fragment.lightStatusBar = false
            }
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tv_user_name).visibility =
                if (distance >= fragment.hideOrShowDistance && !fragment.isNotLogin()) View.VISIBLE else View.GONE
            // The top icon flag is true when the name shows or when skinType is not 1.
            fragment.setTopIcon(fragment.requireView().findViewById<TextView>(R.id.tv_user_name).isVisible || fragment.curTheme.skinType != 1)

            fragment.requireView().findViewById<PjtDivider>(R.id.divider_below_navigation).visibility =
                if (distance >= fragment.hideOrShowDistance) View.VISIBLE else View.GONE
            if (!fragment.lightStatusBar) {
                StatusBarUtils.setLightStatusBar(fragment.requireActivity(), true)
                fragment.lightStatusBar = true
            }
        }
    }
}
