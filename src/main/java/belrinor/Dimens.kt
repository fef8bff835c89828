package belrinor

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * dp to pixel conversion with the system display density.
 */
object Dimens {

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
