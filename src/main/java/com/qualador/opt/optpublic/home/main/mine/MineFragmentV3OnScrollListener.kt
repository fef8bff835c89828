/*
 * Tracks the list's vertical offset as a running sum of dy, clamped at zero, and turns it into a
 * header alpha that falls from 1 to 0 over hideOrShowDistance. Each scroll event hands an action
 * holding that alpha and offset to a DebounceScrollJudge, along with whether the offset is under
 * 50. reset zeroes the running sum.
 */
package com.qualador.opt.optpublic.home.main.mine

import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.optpublic.home.main.DebounceScrollJudge

class MineFragmentV3OnScrollListener(private val fragment: MineFragmentV3) : RecyclerView.OnScrollListener() {

    private val debounceScrollJudge = DebounceScrollJudge()
    /**
     * The sum comes from dy rather than from the RecyclerView, and the scroll action also reads
     * it.
     */
    var scrollY = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollY += dy
        if (scrollY < 0) {
            scrollY = 0
        }
        // Header fades out over the first hideOrShowDistance pixels
        val alpha = if (fragment.hideOrShowDistance - scrollY >= 0) {
            (fragment.hideOrShowDistance * 1.0f - scrollY) / fragment.hideOrShowDistance
        } else {
            0f
        }
        // With a distance of 200 and a scrollY of 50, alpha is 0.75; at 250 it is 0.
        debounceScrollJudge(scrollY < 50, MineFragmentV3OnScrolledAction(fragment, alpha, this, scrollY))
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    fun reset() {
        scrollY = 0
    }
}
