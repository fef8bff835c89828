package popup

import android.content.Context
import android.view.View

import app.dialog.PopupAlert

/**
 * Centered tip popup: a title, a detail text and one "我知道了" button that closes it.
 */
class TipDialog(context: Context) {
    private val alert = PopupAlert(context)

    fun title(title: String): TipDialog {
        alert.setTitle(title)
        return this
    }

    fun detail(detail: String): TipDialog {
        alert.setMessage(detail)
        return this
    }

    /**
     * Shows the popup centered in the window of parent.
     */
    fun build(parent: View) {
        alert.setConfirm("我知道了") { it?.dismiss() }
        alert.showAtCenter(parent)
    }
}
