/*
 * Slides a header view out of sight once the list has scrolled down past the header's height, and
 * slides it back on upward scrolling. The header's visibility state and the accumulated scroll
 * distance live in the scroll listener's closure. The top padding of the `RecyclerView` is
 * switched along with the header, so items start below the header while it is shown.
 */
package com.qualador.opt.seller.order.waitconfirm

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

class ScrollFollower(val container: FrameLayout, val followerView: View, val recyclerView: RecyclerView) {
    /**
     * Zero means not yet measured; it is filled in from the header height on the first scroll
     * callback.
     */
    private var hideThreshold = 0

    fun bindFollow() {
        Objects.toString(container)
        // Posted so the header has been laid out; before layout its height would be 0.
        followerView.post {
            recyclerView.setPadding(0, followerView.height, 0, 0)
        }
        var controlsVisible = true
        var scrolledDistance = 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (hideThreshold == 0) {
                    hideThreshold = followerView.height
                }
                // The test runs before this callback's dy is added. For example, with a 120 px
                // header and scroll steps of dy 50, the distance grows 50, 100, 150, and the
                // header hides on the following callback.
                if (scrolledDistance > hideThreshold && controlsVisible) {
                    followerView.animate().translationY((-followerView.height).toFloat()).setDuration(300).setInterpolator(DecelerateInterpolator(2f)).start()
                    recyclerView.setPadding(0, 0, 0, 0)
                    controlsVisible = false
                    scrolledDistance = 0

                } else if (scrolledDistance < 0 && !controlsVisible) {
                    followerView.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f)).setDuration(300).start()
                    controlsVisible = true
                    scrolledDistance = 0
                    recyclerView.setPadding(0, followerView.height, 0, 0)
                }
                // Only accumulate scrolling in the direction that would toggle the follower's visibility
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy
                }
            }

        })
    }
}
