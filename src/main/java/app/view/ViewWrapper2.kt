/*
 * Implements ViewWrapper around a single View and adds no members of its own.
 */
package app.view

import android.view.View

class ViewWrapper2(
    private val view: View
) : ViewWrapper {
}
