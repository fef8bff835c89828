/*
 * A LinearLayoutManager that sizes each child so that count children fill the main axis, with
 * interval pixels between neighbours. Every layout-params factory passes its result through
 * scaledLayoutParams, which overwrites the width when horizontal or the height when vertical. The
 * available space is computed lazily on first use and then cached, so it reflects the manager's
 * size and padding at that first call.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
count 默认横向、纵向对均4等分
 */
class BalanceLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    val count: Int = 4,
    val interval: Int = 0
) :
    LinearLayoutManager(context, orientation, false) {

    private val horizontalSpace by lazy {
        // For example, width 1000, padding 20 on each side, count 4 and interval 10 give 1000 - 40
        // - 30 = 930 pixels of space.
        this.width - paddingStart - paddingEnd - (count - 1) * interval
    }

    private val verticalSpace by lazy {
        this.height - paddingTop - paddingBottom - (count - 1) * interval
    }

    private fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        // Only the main-axis size is replaced; the cross-axis size from the source params is kept.
        when (orientation) {
            HORIZONTAL -> {
                // Integer division drops the remainder: 930 / 4 gives 232 per item.
                this.width = horizontalSpace / count
            }
            VERTICAL -> {
                this.height = verticalSpace / count
            }
        }
        return this
    }

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(layoutParams).scaledLayoutParams()
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return super.generateLayoutParams(context, attrs).scaledLayoutParams()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().scaledLayoutParams()
    }
}
