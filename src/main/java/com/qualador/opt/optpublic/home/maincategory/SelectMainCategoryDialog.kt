/*
 * Shows the same two-category choice as a popup built on PopupAlert, for callers that stay on
 * their current screen. Confirm checks that a box is ticked, turns it into a type code and hands
 * it to submit. submit reuses the activity-scoped SelectMainCategoryViewModel and reports the
 * outcome as a Boolean. The popup closes only when that Boolean is true, so a failed request
 * leaves it open for another try.
 */
package com.qualador.opt.optpublic.home.maincategory

import android.app.Activity
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.PopupAlert
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.databinding.SelectMainCategoryViewBinding

class SelectMainCategoryDialog {
    companion object {
        private fun submit(activity: Activity, type: Int, onResult: ((Boolean) -> Unit)?) {
            // Returns without calling onResult, so for an activity that is not an
            // AppCompatActivity the popup is never dismissed by confirm.
            if (activity !is AppCompatActivity) {
                return
            }
            ViewModelProvider(activity).get(SelectMainCategoryViewModel::class.java).apply {
                setMainCategory(listOf(type))
                    .observe(activity) {
                        when (it) {
                            is Result.Success -> {
                                // Passes on the Boolean inside the response body, so a successful
                                // call that returns false still keeps the popup open.
                                onResult?.invoke(it.data.data)
                            }
                            else -> {
                                onResult?.invoke(false)
                            }
                        }
                    }
            }
        }

        fun show(activity: Activity, onResult: ((Boolean) -> Unit)? = null) {
            val binding = SelectMainCategoryViewBinding.inflate(LayoutInflater.from(activity))
            val popup = PopupAlert(activity)

            popup.setTitle("请选择您的主营品类", 20f)
            popup.setContent(binding.root)
            popup.setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(popupWindow: PopupWindow?) {
                    popup.dismiss()
                }
            })

            popup.setConfirm("确认", object : PopupAlert.PopupConfirmListener {
                override fun onClick(popupWindow: PopupWindow?) {
                    if (!binding.mobile.isChecked && !binding.notebook.isChecked) {
                        ToastUtils.showToast("请选择品类")
                        return
                    }
                    // The check above means -1 is never reached; if both boxes are checked, mobile
                    // (1) wins.
                    val type = when {
                        binding.mobile.isChecked -> 1
                        binding.notebook.isChecked -> 2
                        else -> -1
                    }
                    submit(activity, type) { if (it) popup.dismiss() }
                }
            })

            popup.showAtCenter(activity.window.decorView)
        }
    }
}
