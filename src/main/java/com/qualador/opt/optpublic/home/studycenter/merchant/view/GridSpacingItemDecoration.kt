/*
 * Splits horizontal spacing across grid columns so that the columns keep equal width, and adds
 * vertical gaps between rows.
 */
package com.qualador.opt.optpublic.home.studycenter.merchant.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,// recyclerView的列数。
    private val hSpacing: Int,
    private val vSpacing: Int,
    private val includeEdge:Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            // For example, with spanCount 3 and hSpacing 30, the left/right offsets are 30/10,
            // 20/20 and 10/30, so every gap and both outer edges come to 30.
            outRect.left= hSpacing-column*hSpacing/spanCount
            outRect.right=(column+1)*hSpacing/spanCount
            if(position<spanCount){
                outRect.top=vSpacing
            }
            outRect.bottom=vSpacing
        } else {
            // The same numbers give 0/20, 10/10 and 20/0, so the inner gaps are 30 and the outer
            // edges are 0.
            outRect.left= column * hSpacing / spanCount
            outRect.right=hSpacing-(column+1)*hSpacing/spanCount
            print("outRect.right: ${outRect.right}")
            if(position>=spanCount){
                outRect.top=vSpacing
            }
        }
    }
}
