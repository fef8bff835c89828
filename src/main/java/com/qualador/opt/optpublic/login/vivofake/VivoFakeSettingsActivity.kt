/*
 * Shows one row that, when tapped, opens the system notification settings for this app.
 * openNotifyPage picks the intent form by API level: the public constant and package extra on
 * Android 8.0 and later, and a raw action string with package and uid extras below that.
 */
package com.qualador.opt.optpublic.login.vivofake

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.qualador.opt.account.databinding.ActivityVivoFakerSettingsBinding
import com.qualador.opt.optpublic.base.BaseActivity

class VivoFakeSettingsActivity : BaseActivity() {

    /**
     * Builds the intent in one of two forms, then launches it only when an action string is set.
     */
    private fun openNotifyPage() {
        val intent = Intent()
        // Settings.ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE only exist from API 26
        // (O), so older devices take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo?.uid)
        }
        if (intent.action.isNullOrEmpty().not())
            startActivity(intent)
    }

    /**
     * Set in onCreate before the click listener that can call openNotifyPage is attached.
     */
    private lateinit var vb: ActivityVivoFakerSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityVivoFakerSettingsBinding.inflate(layoutInflater)
        setContentView(vb.root)

        vb.llSystemMessageNotification.setOnClickListener {
            openNotifyPage()
        }
    }
}
