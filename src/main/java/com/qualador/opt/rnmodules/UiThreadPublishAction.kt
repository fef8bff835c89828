/*
 * Provides loading-indicator hooks for PublishAction that can be called from any thread. Each hook
 * hops onto the UI thread and forwards to the host activity's own show or hide method. Only
 * MainActivity and BaseActivity are recognised; for any other activity the call does nothing.
 */
package com.qualador.opt.rnmodules

import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.MainActivity
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.PublishAction

class UiThreadPublishAction(val act: AppCompatActivity) : PublishAction(act) {
    override fun hideProgressLoading() {
        activity.runOnUiThread {
            if (activity is MainActivity) {
                activity.hideProgressLoading()
            } else if (activity is BaseActivity) {
                activity.hideProgressLoading()
            }
        }
    }

    override fun showProgressLoading() {
        activity.runOnUiThread {
            if (activity is MainActivity) {
                activity.showProgressLoading()
            } else if (activity is BaseActivity) {
                activity.showProgressLoading()
            }
        }
    }
}
