/*
 * Base fragment that gives screens shared plumbing: a coroutine scope and EventBus registration,
 * both torn down in onDestroy, loader and notice-alert calls forwarded to a BaseActivity host, and
 * Observer factories for Result values. Each observer hides the loader first. It then sends errors
 * to an error block. For a successful BaseResponse it either passes a parsed "extension" object to
 * an extension block, or passes the data on only when the response reports success. Other payloads
 * go straight to the block.
 */
package com.qualador.opt.optpublic.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import org.greenrobot.eventbus.EventBus

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import androidx.activity.result.ActivityResult
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment : Fragment() {
    /**
     * Cancelled in onDestroy, so coroutines launched here end with the fragment; if a subclass
     * replaces it, only the current scope is cancelled.
     */
    protected var uiScope: CoroutineScope = MainScope()

    /**
     * An attached exception takes priority and goes to BaseErrorHandler; otherwise code and
     * message are toasted, e.g. code 500 with msg "busy" shows "500 busy".
     */
    open fun handleError(error: Result.Error) {
        error.exception?.let {
            handleError(it)
        } ?: let {
            ToastUtils.showToast("${error.code} ${error.msg}")
        }
    }

    fun handleError(e: Throwable?) {
        BaseErrorHandler.handleError(e)
    }


    fun <T> safeResultObserver(
            errorBlock: (Result.Error) -> Unit = {
                handleError(it)
            },
            block: (T) -> Unit) =
            safeResultObserver(errorBlock, { model ->
                (activity as? AppCompatActivity)?.let {
                    // The settlement check runs only when the host is an AppCompatActivity; under
                    // any other host the extension model is ignored.
                    ExtensionUtil.checkSettled(it, model)
                }
            }, block)

    fun <T> safeResultObserver(
            errorBlock: (Result.Error) -> Unit,
            extensionBlock: (SettledExtensionModel?) -> Unit,
            block: (T) -> Unit) =
            Observer<Result<T>> { result ->
                hideProgressLoading()
                // The loader is hidden before any dispatch, for errors and successes alike.
                if (result is Result.Error) {
                    errorBlock(result)
                }
                if (result is Result.Success) {
                    //拦截扩展字段
                    val data = result.data
                    if (data is BaseResponse<*>) {
                        // In this branch the normal block is skipped. The model is null when
                        // origin, its "extension" entry or gson is missing, and extensionBlock
                        // still receives that null.
                        if (ExtensionUtil.needParseExtension(data.code)) {
                            val extensionModel =
                                    data.origin?.get("extension")?.run {
                                        data.gson?.fromJson<SettledExtensionModel>(this, object :
                                                TypeToken<SettledExtensionModel?>() {}.type)
                                    }
                            extensionBlock(extensionModel)
                        } else if (data.isSuccessful()) {
                            block(result.data)
                        }
                    } else {
                        block(result.data)
                    }
                }
            }

    fun canAttachView(): Boolean {
        // True only while attached to a host that is neither finishing nor destroyed.
        return isAdded && !isDetached && activity != null && !(activity!!.isFinishing || activity!!.isDestroyed)
    }

    open fun showProgressLoading() {
        requireOptActivity()?.showProgressLoading()
    }

    fun hideProgressLoading() {
        requireOptActivity()?.hideProgressLoading()
    }

    /**
     * Null for any other host type, which turns the loader and notice-alert forwards into no-ops.
     */
    fun requireOptActivity(): BaseActivity? {
        val optActivity = activity
        return if (optActivity is BaseActivity) {
            optActivity
        } else {
            null
        }

    }

    override fun onPause() {
        super.onPause()
        timber.log.Timber.d("Fragment #${this.javaClass} paused")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timber.log.Timber.d("Fragment #${this.javaClass} onViewCreated")
    }

    override fun onDestroy() {
        // The scope and the EventBus subscription are released before the fragment is destroyed.
        uiScope.cancel()
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        timber.log.Timber.d("Fragment #${this.javaClass} resumed")
    }

    fun showDialog(dialog: Dialog) {
        // Showing a dialog on a finishing or destroyed activity's window can fail, so the call is
        // skipped then.
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            dialog.show()
        }
    }

    fun isNotLogin(): Boolean {
        // Only the refresh token decides this; null, empty or blank counts as logged out.
        return TokenSpUtils.getRefreshToken().isNullOrBlank()
    }

    fun registerEventBus() {
        // The isRegistered guard makes repeated calls harmless; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }


    fun intentToLogin(callback: ((ActivityResult) -> Unit)? = null) {
        // Nothing launches if the login URI fails to parse; the callback gets the returned
        // activity result.
        DeepLinkContract.loginUri().asUri()?.launch(activity, callback)
    }

    /**
     * 收起软件盘
     */
    fun hideKeyboard() {
        // A focused view supplies the window token; without one this does nothing.
        if (activity != null && activity!!.currentFocus != null) {
            (activity!!.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                activity!!.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    fun checkNoticePageAlert() {
        val baseActivity = requireOptActivity()
        if (baseActivity == null || baseActivity.isFinishing || baseActivity.isDestroyed) {
            return
        } else {
            baseActivity.checkNoticePageAlert()
        }
    }
}
