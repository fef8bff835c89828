package com.qualador.opt.optpublic.home.main.publish

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeByCount(private val count: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Every item gets 12 / count spans, e.g. count 3 gives 4; count 0 throws
        // ArithmeticException.
        return 12 / count
    }
}
