/*
 * Debug tool that lists saved URLs and opens the one picked. Tapping it shows a dialog with a scan
 * entry plus every string saved under "debug_h5" in shared preferences. Picking the scan entry
 * starts a ZXing scan; the scanned text is added to the list, saved back under the same key, then
 * opened. Any other entry is parsed as a URI and opened. Opening checks the URI scheme: "feedback"
 * and "msg" send Sentry user feedback, "crash" throws, "react" opens a React Native bundle, and
 * every other scheme goes to `launch()`.
 */
package com.qualador.opt.debug

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import com.qualador.debugtool.model.IKit
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.R
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.queryParameterToMap
import com.qualador.opt.optpublic.utils.SimpleActivityContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.google.zxing.integration.android.IntentIntegrator
import com.afollestad.materialdialogs.MaterialDialog
import io.sentry.Sentry
import io.sentry.UserFeedback
import com.afollestad.materialdialogs.list.listItems

class H5Kit : IKit.ToolKit(
    name = "打开网页",
    icon = R.drawable.ic_debug_web
) {

    /**
     * Chooses an action by the URI scheme. A null scheme matches no named case, so it falls to
     * `launch()`.
     */
    private fun Uri.openUri() {
        when (scheme) {
            "feedback" -> {
                // The user feedback is tied to the event id returned by this message capture, and
                // it carries the URI path as its comment.
                val id = Sentry.captureMessage("feedback")
                val userFeedback = UserFeedback(id)
                userFeedback.comments = path
                Sentry.captureUserFeedback(userFeedback)
            }
            "msg" -> {
                val id = Sentry.captureMessage("")
                val userFeedback = UserFeedback(id)
                userFeedback.comments = "GOGOGO"
                Sentry.captureUserFeedback(userFeedback)
            }
            "crash" -> {
                // Throws on the caller's thread, with the URI path as the message, or "empty" when
                // the path is null.
                throw IllegalStateException(path ?: "empty")
            }
            "react" -> {
                val bundle: HashMap<String, String> = queryParameterToMap()
                val reactNativeMainBundle = host ?: ""
                DeepLinkContract.toReactNativeMainWithBundle(reactNativeMainBundle, bundle)

            }
            else -> {
                launch()
            }
        }
    }

    override fun onClick(context: Activity) {
        // Builds the dialog on the activity from `ActivityController`, not on the `context`
        // argument. It shows nothing when there is no top activity or when that activity is
        // finishing.
        val activity = ActivityController.getTopActivity() ?: return
        if (activity.isFinishing) return
        val host = MaterialDialog(activity)
        // This unchecked cast throws ClassCastException if the top activity is not a
        // `ComponentActivity`.
        val componentActivity = activity as ComponentActivity
        val defaultUrls = mutableListOf("扫一扫")
        // The scan entry always comes first. `toSet()` on the next line drops repeated saved URLs
        // and keeps the first-seen order.
        defaultUrls += SharedPreUtils.getPreference().getStringSet("debug_h5", setOf()) ?: setOf()
        host.listItems(items = defaultUrls.toSet().toList()) { d, _, text ->
            d.dismiss()
            if (text == "扫一扫") {
                componentActivity.launchForOneResult(SimpleActivityContract(), IntentIntegrator(activity).createScanIntent()) { result ->
                    val integrator = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
                    // A cancelled scan or empty content returns before anything is saved.
                    if (integrator.contents.isNullOrEmpty()) return@launchForOneResult
                    val qrCodeUri = integrator.contents.asUri().takeIf { it?.toString()?.isNotEmpty() == true } ?: return@launchForOneResult
                    // `defaultUrls` still holds the scan entry, so the saved set includes it too.
                    // On the next load, `toSet()` keeps only one scan row.
                    defaultUrls += integrator.contents
                    val pref = SharedPreUtils.getPreference()
                    with(pref.edit()) {
                        // Replaces the whole saved set. `apply()` writes asynchronously, so the
                        // URL is opened without waiting for the write to finish.
                        putStringSet("debug_h5", defaultUrls.toSet())
                        apply()
                    }
                    qrCodeUri.openUri()
                }
            } else {
                // Entries that don't parse to a URI are ignored.
                text.toString().asUri()?.openUri()
            }
        }.show()
    }
}
