/*
 * Shows a QR code for the evidence server and closes once the server reports a connection.
 * onCreate registers the activity as an observer on the shared EvidenceBus, makes the container
 * square and requests the code, and tapping the container retries. When an EvidenceBroadcast with
 * CONNECTED status arrives, the activity returns RESULT_OK to its caller and finishes. onDestroy
 * removes the observer.
 */
package com.qualador.opt.opt_evidence.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.http_server.EvidenceBroadcast
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.luban.kernel.utils.dp2px

import java.util.Observable
import java.util.Observer

import com.qualador.opt.opt_evidence.R

import kotlinx.android.synthetic.main.evidence_activity_show_qrcode.*

class ShowQrCodeActivity : BaseActivity(), Observer {

    companion object {
        fun start(activity: Activity) {
            // The caller receives the result under request code 1001.
            activity.startActivityForResult(Intent(activity, ShowQrCodeActivity::class.java), 1001)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evidence_activity_show_qrcode)
        EvidenceBus.get().addObserver(this)
        ll_qrcode_container.layoutParams.also {
            // The square side is the screen width minus 40dp; for example, a 1080px-wide screen at
            // 3x density gives 1080 - 120 = 960px.
            it.height = (ScreenUtils.getScreenWidth() - dp2px(40.0f)).toInt()
            it.width = it.height
            ll_qrcode_container.layoutParams = it
        }
        ll_qrcode_container.setOnClickListener {
            createQrCode()
        }
        createQrCode()
    }

    // Blocks overlapping requests: taps made while a request is pending are ignored until the
    // callback clears the flag.
    private var creating = false

    private fun createQrCode() {
        if (creating) return
        creating = true
        ll_error.visibility = View.GONE
        iv_qrcode.visibility = View.GONE
        EvidenceServerManager.get().createDomainQrCode(600, R.drawable.public_icon_about_logo) {
            // A null bitmap means generation failed, so the error view is shown instead of the
            // image.
            ll_error.visibility = if (it == null) View.VISIBLE else View.GONE
            iv_qrcode.visibility = if (it == null) View.GONE else View.VISIBLE
            iv_qrcode.setImageBitmap(it)
            creating = false
        }
    }

    override fun onDestroy() {
        EvidenceBus.get().deleteObserver(this)
        super.onDestroy()
    }

    override fun update(o: Observable?, any: Any?) {
        if (any is EvidenceBroadcast) {
            when (any.serverStatus) {
                EvidenceServerStatus.CONNECTED -> {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> {}
            }
        }
    }

}
