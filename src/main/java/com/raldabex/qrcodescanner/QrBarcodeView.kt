/*
 * Overrides BarcodeView's framing rectangle. The preview area, the container intersected with the
 * surface, is inset to a centered square on tall views and to a shorter band on wide ones.
 */
package com.raldabex.qrcodescanner

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView
import kotlin.math.max
import kotlin.math.min

class QrBarcodeView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?): BarcodeView(context, attrs) {

    override fun calculateFramingRect(container: Rect, surface: Rect): Rect {
        val copy: Rect = Rect(container)
        copy.intersect(surface)

        if (framingRectSize != null) {
            val diffX = max(0, (copy.width() - framingRectSize!!.width)  / 2)
            val diffY = max (0,
                if (copy.height() > copy.width()) (copy.height() - framingRectSize!!.height) / 2
                else (copy.height() * 10 / 34))
            copy.inset(diffX, diffY)

            return copy
        }
        // If it's not there, then use a set percent of the smallest dimension
        val smallestDimension = min(copy.width() * 0.2, copy.height() * 0.2).toInt()

        copy.inset(smallestDimension, smallestDimension)
        if (copy.height() > copy.width()) {
            copy.inset(0, (copy.height() - copy.width()) / 2)
        } else {
            copy.inset(0, (copy.height() * 10 / 34))
        }

        return copy
    }
}
