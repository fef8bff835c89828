/*
 * Starts GetQrCodeActivity with the scan options as extras and receives its result through a
 * one-off activity-result registration.
 */
package app.scan

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.raldabex.qrcodescanner.ui.GetQrCodeActivity
import java.util.UUID

/** Opens the scan screen and hands the scanned code (empty when none) to [onResult]. */
object ScanLauncher {
    fun startScan(
        fragmentActivity: FragmentActivity,
        scanType: ScanType = ScanType.SCAN_HUAWEI,
        showEdit: Boolean = true,
        showTabs: Boolean = false,
        tips: String? = null,
        editTips: String = "",
        onNewResult: (index: Int, content: String) -> Unit = { _, _ -> },
        onResult: (content: String) -> Unit
    ) {
        val intent = Intent(fragmentActivity, GetQrCodeActivity::class.java)
            .putExtra("SCAN_SOURCE_TYPE", scanType.type)
            .putExtra("CANE_EDIT_INPUT", showEdit)
            .putExtra("CANE_SHOW_TABS", showTabs)
            .putExtra("TIPS", tips)
            .putExtra("EDIT_TIPS", editTips)
        // The launcher is lateinit so the result callback can refer to the launcher it belongs to.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // A random UUID key gives each call its own registry entry. The entry has no lifecycle
        // owner, so it lasts until unregister, which the callback calls first.
        launcher = fragmentActivity.activityResultRegistry.register(UUID.randomUUID().toString(), ScanResultContract) {
            launcher.unregister()
            // onNewResult runs only for a non-empty code, while onResult always runs, with ""
            // after a cancel.
            if (it.result.isNotEmpty()) onNewResult(it.type, it.result)
            onResult(it.result)
        }
        launcher.launch(intent)
    }
}
