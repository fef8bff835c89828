/*
 * Shows a notification-settings style screen with two tappable rows: one opens AboutUsActivity
 * with a boolean extra, the other opens VivoFakeSettingsActivity. Both click listeners are
 * attached in onCreate after the binding is inflated and set as content.
 */
package com.qualador.opt.optpublic.login.vivofake

import android.content.Intent
import android.os.Bundle
import com.qualador.opt.account.databinding.ActivityVivoFakerNotificationBinding
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.setting.aboutus.AboutUsActivity

class VivoFakeNotificationActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener is attached; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: ActivityVivoFakerNotificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityVivoFakerNotificationBinding.inflate(layoutInflater)
        setContentView(vb.root)


        vb.llAboutUs.setOnClickListener {
            val intent = Intent(
                this,
                AboutUsActivity::class.java
            )
            // The extra is matched by this exact key string, so renaming it here needs the same
            // change wherever AboutUsActivity reads it.
            intent.putExtra("hide_need_login_component", true)
            startActivity(intent)
        }


        vb.llMessageNotification.setOnClickListener {
            startActivity(Intent(this, VivoFakeSettingsActivity::class.java))
        }

    }
}
