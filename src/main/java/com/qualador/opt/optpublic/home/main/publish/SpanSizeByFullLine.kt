package com.qualador.opt.optpublic.home.main.publish

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeByFullLine(private val fullLinePosition: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Items before fullLinePosition take 4 spans and later ones 6; at 12 spans a row holds
        // three, then two.
        return if (position < fullLinePosition) 4
        else 6
    }
}
