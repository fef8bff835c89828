/*
 * Lets the user pick how to handle an abnormal package (continue waiting, confirm receipt or
 * refund), asks a second confirmation, then submits the choice through HandleAbnormalViewModel.
 * showHandleAbnormalDialog records the selected radio id, and its confirm button sends the user to
 * one of three asking methods. Each asking method observes the request's LiveData on the resolved
 * activity. On success it runs callback, and on failure it toasts the server message. Either way
 * it posts a HandleAbnormalOrderEvent carrying the success flag and the handling type. Nothing is
 * shown when no BaseActivity can be resolved.
 */
package com.qualador.opt.buyer.orderpackage.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog.PopupAlert
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.OrderPackageHandleAbnormalDialogViewBinding
import com.qualador.opt.buyer.orderpackage.events.HandleAbnormalOrderEvent
import com.qualador.opt.buyer.orderpackage.models.ConfirmHandleAbnormalReq
import com.qualador.opt.buyer.orderpackage.models.HandleAbnormalViewModel
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.showAskDialog
import org.greenrobot.eventbus.EventBus

class OrderPackageAbnormalHandler(val context: Context) {

    /**
     * Runs only after a successful submission of any of the three choices, never on failure.
     */
    var callback: (() -> Unit)? = null

    /**
     * NewInstanceFactory.create simply instantiates the class, so this ViewModel belongs to this
     * handler object rather than to the Activity's ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(HandleAbnormalViewModel::class.java)
    }

    // 当前上下文不是 BaseActivity 时退回到栈顶的 Activity
    val activity: BaseActivity?
        get() = if (context is BaseActivity) {
            context
        } else if (ActivityController.getTopActivity() is BaseActivity) {
            ActivityController.getTopActivity() as BaseActivity
        } else {
            null
        }

    fun showHandleAbnormalDialog(packageNo: String) {
        // The getter is re-evaluated on every access, so this check and each later activity!!
        // resolve the context or top Activity again.
        if (activity == null) return
        val popupWindow = PopupAlert(activity!!).apply {
            // Starts at 0, which matches none of the three radio ids, so confirming before picking
            // falls to the else branch.
            var checkedIdFinal = 0
            val dialogBinding = OrderPackageHandleAbnormalDialogViewBinding.inflate(
                LayoutInflater.from(activity))
            // Each change overwrites the value, so the most recent checked id is what confirm acts
            // on.
            dialogBinding.rg.setOnCheckedChangeListener { _, checkedId -> checkedIdFinal = checkedId }
            setContent(dialogBinding.root)
            activity!!.setFinishOnTouchOutside(false)
            setCancel("取消") { dismiss() }
            setConfirm("确定") {
                when (checkedIdFinal) {
                    R.id.continue_wait -> {
                        continueWaitAsking(packageNo)
                        // The selection popup closes only for a recognised choice; the else branch
                        // leaves it open so the user can pick.
                        it?.dismiss()
                    }
                    R.id.confirm_received -> {
                        confirmReceiptAsking(packageNo)
                        it?.dismiss()
                    }
                    R.id.apply_refund -> {
                        applyForRefundAsking(packageNo)
                        it?.dismiss()
                    }
                    else -> {
                        ToastUtils.showToast("请先选择异常处理方式")
                    }
                }
            }
        }
        // A popup needs the decor view's window token, so showing is deferred with post until the
        // view is attached.
        val decorView = activity!!.window.decorView
        if (decorView.windowToken != null) {
            popupWindow.showAtCenter(activity!!.window.decorView)
        } else {
            decorView.post {
                popupWindow.showAtCenter(activity!!.window.decorView)
            }
        }
    }

    private fun applyForRefundAsking(packgeNo: String) {
        activity!!.showAskDialog(null, ("点击我要退款后自动为您发起仅退款售后，是否确认退款"), clickConfirm = {
            viewModel.confirmHandleAbnormal(ConfirmHandleAbnormalReq(packgeNo, HandleAbnormalType.REFUND.type))
                .observe(activity!!, activity!!.safeResultObserver {
                    // The refund flow only runs callback on success and shows no success toast,
                    // unlike confirm receipt.
                    val successful = it.isSuccessful()
                    if (successful) {
                        callback?.invoke()
                    } else {
                        ToastUtils.showToast(it.resultMessage)
                    }
                    // Posted whether or not the request succeeded, so subscribers must read the
                    // success flag.
                    EventBus.getDefault().post(HandleAbnormalOrderEvent(successful, HandleAbnormalType.REFUND.type))
                })
        })
    }

    private fun confirmReceiptAsking(packgeNo: String) {
        activity!!.showAskDialog(null, ("点击确认收货后您的包裹将被签收，是否已收到货"), clickConfirm = {
            viewModel.confirmHandleAbnormal(ConfirmHandleAbnormalReq(packgeNo, HandleAbnormalType.CONFIRM_RECEIVE.type))
                .observe(activity!!, activity!!.safeResultObserver {
                    val successful = it.isSuccessful()
                    if (successful) {
                        callback?.invoke()
                        // Only the confirm-receipt flow adds a success toast besides running
                        // callback.
                        ToastUtils.showToast("有1个包裹收货成功")
                    } else {
                        ToastUtils.showToast(it.resultMessage)
                    }
                    EventBus.getDefault().post(HandleAbnormalOrderEvent(successful, HandleAbnormalType.CONFIRM_RECEIVE.type))
                })
        })
    }

    private fun continueWaitAsking(packgeNo: String) {
        activity!!.showAskDialog(null, ("点击继续等待后将为您自动延长收货时间，是否确认继续等待"), clickConfirm = {
            viewModel.confirmHandleAbnormal(ConfirmHandleAbnormalReq(packgeNo, HandleAbnormalType.CONTINUE_WAITING.type))
                .observe(activity!!, activity!!.safeResultObserver {
                    val successful = it.isSuccessful()
                    if (successful) {
                        callback?.invoke()
                    } else {
                        ToastUtils.showToast(it.resultMessage)
                    }
                    // Same pattern as the other two flows, tagged with the continue-waiting type.
                    EventBus.getDefault().post(HandleAbnormalOrderEvent(successful, HandleAbnormalType.CONTINUE_WAITING.type))
                })
        })
    }
}
