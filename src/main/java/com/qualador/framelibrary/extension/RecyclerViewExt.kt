package com.qualador.framelibrary.extension

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.canScrollToTop() : Boolean {
    var canScroll = false
    // The result is read right after the listener is added, so it is the initial false. Each call
    // adds another listener.
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            canScroll = recyclerView.canScrollVertically(-1)
        }
    })
    return canScroll
}
