/*
 * Shows a passphrase prompt over the top activity and runs onContinue only when the typed text
 * exactly matches a value read from OptCaseManager under a fixed key. show first checks that value
 * and the top activity, and calls onCancel and returns if either is missing. On confirm, either
 * onContinue runs or a failure alert opens and receives onCancel as its dismiss listener. The
 * close button calls onCancel itself.
 */
package com.qualador.opt.optpublic.deeplink

import android.app.Activity
import android.view.LayoutInflater
import android.widget.PopupWindow
import app.dialog.PopupAlert
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.databinding.DialogSecretAreaBinding
import com.qualador.opt.optpublic.utils.KeyboardUtils

/**
 * @name SecretAreaDialog
 * @description 描述 执行密语对话框
 */
object SecretAreaDialog {
    private fun showValidateFail(activity: Activity, onCancel: (() -> Unit)? = null) {
        PopupAlert(activity).apply {
            setMessage("校验失败，无缘秘境，下次一定")
            setConfirm("好运！冒险者！", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            setOnDismissListener { onCancel?.invoke() }
            showAtCenter(activity.window.decorView)
        }
    }

    fun show(onCancel: (() -> Unit)? = null, onContinue: () -> Unit) {
        val pwdModel = OptCaseManager.getKeyValue("debug_info_white_secret_android")
        val pwd = pwdModel?.value
        // True for both null and blank: for null, null != false holds, and for "  ", true != false
        // holds. Only a non-blank value such as "abc" gives false and goes on.
        if (pwd?.isBlank() != false) {
            showToast("请先配置密令")
            onCancel?.invoke()
            return
        }
        val topActivity: Activity = ActivityController.getTopActivity() ?: let {
            onCancel?.invoke()
            return
        }

        PopupAlert(topActivity).apply {
            setTitle("前方秘境入口")
            val binding = DialogSecretAreaBinding.inflate(LayoutInflater.from(topActivity))
            binding.etSecretCode.requestFocus()
            setContent(binding.root)
            setConfirm("校验密令", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    // The comparison is exact, with no trimming and no case folding. An empty
                    // field never matches, because blank values were rejected above.
                    if (binding.etSecretCode.text?.toString() == pwd) {
                        onContinue()
                    } else {
                        showValidateFail(topActivity, onCancel)
                    }
                    // Runs after the callback in both branches, so the keyboard is hidden and this
                    // alert dismissed even after the failure alert has opened.
                    KeyboardUtils.hideSoftInput(binding.etSecretCode)
                    window?.dismiss()
                }

            })
            setCancel("关闭秘境", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    KeyboardUtils.hideSoftInput(binding.etSecretCode)
                    onCancel?.invoke()
                    window?.dismiss()
                }
            })
            // Posted work runs after showAtCenter below, so the keyboard is requested 500 ms after
            // the alert is shown.
            topActivity.window.decorView.postDelayed({
                KeyboardUtils.showSoftInput(binding.etSecretCode)
            }, 500)
            showAtCenter(topActivity.window.decorView)
        }
    }
}
