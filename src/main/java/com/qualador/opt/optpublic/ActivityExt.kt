/*
 * Activity helpers for confirm dialogs, status bar styling and IMEI scanning. Two dialog functions
 * exist: one is callback based and one suspends until a button is tapped. scanImei launches a
 * scanner through launchForOneResult, which registers a one-shot launcher and removes it when the
 * result arrives.
 */
package com.qualador.opt.optpublic

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import app.dialog.AlertDialog2
import com.qualador.opt.imeiscanner.ImeiScanContract
import com.qualador.opt.imeiscanner.ImeiScanHelper
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.permission.getPermission
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun Activity.showAskDialog(
    title: String? = getString(R.string.tip),
    msg: CharSequence = "",
    cancel: String? = getString(R.string.cancel),
    confirm: String? = getString(R.string.confirm),
    cancelColor: Int? = null,
    confirmColor: Int? = R.color.color_1DB6F0,
    click: () -> Unit = {},
    clickConfirm: () -> Unit = {}
): AlertDialog2? {
    // On a finishing or destroyed activity no dialog is built and null is returned.
    if (isFinishing || isDestroyed) return null
    return AlertDialog2(this).apply {
        // A null or empty title skips setTitle, leaving AlertDialog2's own title.
        title?.let {
            if (title.isNotEmpty())
                setTitle(title)
        }
        cancelColor?.let { setCancelColor(it) }
        confirmColor?.let { setConfirmColor(it) }
        setMessage(msg) {
            // Clickable spans in a SpannableStringBuilder message respond to taps only once
            // LinkMovementMethod is set on the message view.
            if (msg is SpannableStringBuilder) {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // Each button listener dismisses the dialog before running its callback.
        setFinishOnTouchOutside(false)
        confirm?.let {
            setConfirm(it, object : AlertDialog2.ConfirmListener {
                override fun onClick(dialog: AlertDialog2) {
                    dialog.dismiss()
                    clickConfirm()
                }

            })
        }
        cancel?.let {
            setCancel(it, object : AlertDialog2.CancelListener {
                override fun onClick(dialog: AlertDialog2) {
                    dialog.dismiss()
                    click()
                }
            })
        }
        // A null, empty or blank cancel label hides the cancel button.
        setCancelVisible(!(cancel == null || cancel.isBlank()))
        show()
    }
}

/**
 * Suspends until a button is tapped. It resumes with true for confirm and false for cancel. If the
 * coroutine is cancelled, the dialog is dismissed. When both labels are null, only cancellation
 * ends the wait.
 */
suspend fun FragmentActivity.showAskDialogSync(
    title: String = getString(R.string.tip),
    msg: CharSequence = "",
    cancel: String? = getString(R.string.cancel),
    confirm: String? = getString(R.string.confirm),
    cancelColor: Int? = null,
    confirmColor: Int? = null
): Boolean = suspendCancellableCoroutine { cont ->
    AlertDialog2(this).apply {
        setTitle(title)
        cancelColor?.let { setCancelColor(it) }
        confirmColor?.let { setConfirmColor(it) }
        setMessage(msg)
        setFinishOnTouchOutside(false)
        cancel?.let {
            setCancel(it, object : AlertDialog2.CancelListener {
                override fun onClick(dialog: AlertDialog2) {
                    dialog.dismiss()
                    cont.resume(false)
                }

            })
        }
        confirm?.let {
            setConfirm(it, object : AlertDialog2.ConfirmListener {
                override fun onClick(dialog: AlertDialog2) {
                    dialog.dismiss()
                    cont.resume(true)
                }
            })
        }
        cont.invokeOnCancellation { dismiss() }
        show()
    }
}

/**
 * On API 23 and above, content is laid out under a transparent status bar and the status bar icons
 * are drawn dark. On older versions this does nothing.
 */
fun Activity.statusBarTransParent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Runs inside getPermission's callback. It passes the four tip texts to the scanner under fixed
 * extra keys.
 */
inline fun FragmentActivity.scanImei(
    editTips: String = "",
    scanTips: String = "",
    takeTips: String = "",
    clippingTips: String = "",
    crossinline onResult: (s: String) -> Unit
) {
    getPermission {
        ImeiScanHelper(this).apply {
            addExtra("EDIT_TIPS", editTips)
            addExtra("SCAN_TIPS", scanTips)
            addExtra("TAKE_TIPS", takeTips)
            addExtra("CLIPPING_TIPS", clippingTips)
        }.let { helper ->
            launchForOneResult(ImeiScanContract, helper.createScanIntent()) {
                // A null or empty scan result is dropped, so onResult only ever receives non-empty
                // text.
                it.result?.let { result ->
                    if (!result.isNullOrEmpty())
                        onResult.invoke(result)
                }
            }
        }
    }
}

/**
 * Launches [input] for one result. The launcher is registered on the registry (no lifecycle owner:
 * a tap or a page's call comes after the start) and unregistered once the result is back.
 */
fun <I, O> ComponentActivity.launchForOneResult(contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
    // lateinit lets the result callback refer to the launcher before register returns.
    // Unregistering first frees the random key before onResult runs.
    lateinit var launcher: ActivityResultLauncher<I>
    launcher = activityResultRegistry.register(UUID.randomUUID().toString(), contract) {
        launcher.unregister()
        onResult(it)
    }
    launcher.launch(input)
}
