/*
 * Shows a skin-change prompt dialog, but only once onResume has run and no dialog from this
 * controller is currently showing. Confirming posts ChangeSkinEvent(1, 1), calls the shared
 * changeVipLogoImpl and stores a "willApply" preference flag before dismissing, while cancelling
 * posts ChangeSkinEvent(0, 0). The companion reads and writes a per-merchant boolean preference.
 */
package com.qualador.opt.optpublic.home.main.mine

import android.app.Dialog
import android.content.Context
import android.view.View

import app.dialog.AlertDialog2

import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.R
import com.qualador.opt.user.OptUserService
import org.greenrobot.eventbus.EventBus

/**
 * Top-level lateinit shared by every controller; it has to be assigned before the confirm button
 * is tapped, or reading it throws UninitializedPropertyAccessException.
 */
lateinit var changeVipLogoImpl: ChangeVipLogo

class MineSkinController(val context: Context) {
    private var changeSkinDialog: Dialog? = null
    private var isOnResumed = false
    private var isChangeSkinDialogShowed = false

    fun showChangeStyleDialog() {
        var showChangeSkinDialogCondition =
            changeSkinDialog == null || changeSkinDialog?.isShowing != true
        // isOnResumed is only ever set to true, so any call made before the first onResume is
        // silently dropped.
        showChangeSkinDialogCondition = showChangeSkinDialogCondition && isOnResumed

        if (showChangeSkinDialogCondition) {
            changeSkinDialog = AlertDialog2(context)
                .setContent(View.inflate(context, R.layout.dialog_change_style_tip, null))
                .setConfirm("\u9886\u53d6\u5e76\u4f7f\u7528", AlertDialog2.ConfirmListener {
                    EventBus.getDefault().post(ChangeSkinEvent(1, 1))
                    changeVipLogoImpl.doChange(1, false)
                    SharedPreUtils.getPreference().edit().putBoolean("willApply", true).apply()
                    it.dismiss()
                })
                .setCancel("\u7a0d\u540e\u518d\u8bbe\u7f6e", AlertDialog2.CancelListener {
                    EventBus.getDefault().post(ChangeSkinEvent(0, 0))
                    it.dismiss()
                })
            changeSkinDialog?.show()
            isChangeSkinDialogShowed = true
        }
    }

    fun onResume() {
        isOnResumed = true
    }

    companion object {

        /**
         * The key is the current merchant id plus a fixed suffix, so each merchant has its own
         * flag, and saveSkinUseState must build the same key. It reads false when nothing was
         * saved.
         */
        fun getSkinUseState(): Boolean {
            val useState =
                "${ServiceManager.getService(OptUserService::class.java).getMerchantId()}_liangJivipSkin"
            return SharedPreUtils.getPreference().getBoolean(useState, false)
        }

        fun saveSkinUseState(skinUse: Boolean) {
            val key = "${ServiceManager.getService(OptUserService::class.java).getMerchantId()}_liangJivipSkin"
            SharedPreUtils.getPreference().edit().putBoolean(key, skinUse).apply()
        }
    }
}
