package util

import kotlin.math.roundToInt

/**
 * Rounds a pixel size in Float to whole pixels for padding and layout values.
 */
object PixelRounder {

    fun round(px: Float): Int = px.roundToInt()
}
