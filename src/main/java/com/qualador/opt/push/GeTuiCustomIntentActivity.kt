/*
 * Receives intents opened from push messages and hands them to GeTuiManager once lazy
 * initialization finishes. Both a first launch and intents delivered to a running instance go
 * through resolveIntent.
 */
package com.qualador.opt.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.LazyInitManager
import com.qualador.opt.im.GeTuiManager
import timber.log.Timber

/**
 * 个推推送自定义Intent Activity
 */
class GeTuiCustomIntentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resolveIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        resolveIntent(intent)
    }

    /**
     * 将离线推送的intent交给GeTuiManager处理
     */
    private fun jump2main(jumpIntent: Intent?) {
        // A null intent is ignored; the manager gets this activity as its context.
        jumpIntent?.let { data ->
            GeTuiManager.instance.dealWithOfflineMessage(this@GeTuiCustomIntentActivity, data)
        }
    }

    private fun resolveIntent(intent: Intent?) {
        // The work waits on LazyInitManager, then records app start duration before the message is
        // dispatched.
        LazyInitManager.await {
            LazyInitManager.trackAppStartDuration()
            jump2main(intent)
        }
    }

    // 构造指向本页面的个推自定义Intent URI
    private fun getPushIntentUri(): String {
        val intent = Intent(this, GeTuiCustomIntentActivity::class.java)
        intent.data = Uri.parse("gtpushscheme://com.getui.push/dispatcher?")
        intent.setPackage(this.packageName)
        intent.putExtra(
            "payload",
            "{\"jumpType\":\"2\",\"isNeedNotify\":\"0\",\"isNeedPush\":\"1\",\"messageId\":\"77150\",\"jumpLink\":\"phtapp://seller/opt/pending-confirm?type=2\",\"title\":\"物品确认通知_push\",\"content\":\"截止到今天12:39，您有60个物品需要确认是否上拍，请尽快确认上拍。\"}"
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // URI_INTENT_SCHEME encodes the data, package, payload extra and flags into one string,
        // which is logged and returned.
        val uri = intent.toUri(Intent.URI_INTENT_SCHEME)
        Timber.d(uri)
        return uri
    }
}
