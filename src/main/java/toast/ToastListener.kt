package toast

import android.view.View

/**
 * Shows the alert text of a disabled button that was tapped.
 */
fun interface ToastListener {
    fun show(view: View, msg: String)
}
