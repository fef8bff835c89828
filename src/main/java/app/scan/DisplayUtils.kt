/*
 * Reads the pixel width and height from an activity's display metrics.
 */
package app.scan

import android.app.Activity

object DisplayUtils {
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
