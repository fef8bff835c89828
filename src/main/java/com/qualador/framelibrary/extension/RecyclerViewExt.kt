package com.qualador.framelibrary.extension

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.canScrollToTop() : Boolean {
    // The result is read from the current scroll position; no listener is added.
    return this.canScrollVertically(-1)
}
