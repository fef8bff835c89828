/*
 * Serves as a base activity for evidence screens: it supplies a lazily built EvidenceViewModel,
 * turns HttpResult emissions into success, loading and error callbacks, and maps network failures
 * to toasts. Errors without a custom errorBlock go through handleError into
 * handleEvidenceHttpError, which picks a message from the exception type and whether an order is
 * being sent. onCreate preloads a sound under the "cannot_connect" key, which showDisconnectPop
 * plays before showing its alert. onStart calls EvidenceKit's tryLoop each time the activity
 * becomes visible.
 */
package com.qualador.opt.opt_evidence.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.ahs_kernel.remind.HardwareReminderSource
import com.qualador.opt.ahs_kernel.remind.IHardwareReminder
import com.qualador.opt.ahs_kernel.remind.SoundPoolReminder
import com.qualador.opt.http_client.EvidenceClientCache
import com.qualador.opt.http_client.EvidenceViewModel
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.http_client.error.HttpRequestException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_client.model.loading
import com.qualador.opt.http_client.model.success
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.util.AlertData
import com.qualador.opt.opt_evidence.util.showCenterAlert
import com.qualador.opt.optpublic.base.BaseActivity
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap

abstract class BaseEvidenceActivity : BaseActivity() {

    /**
     * Calling create on the factory directly skips the ViewModelStore, so each activity instance
     * builds its own view model and it is not kept across recreation.
     */
    private val viewModel: EvidenceViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(EvidenceViewModel::class.java)
    }

    fun getEvidenceViewModel(): EvidenceViewModel {
        return viewModel
    }

    /**
     * The loading indicator is shown only when needShowLoading is true, but it is hidden on every
     * success and error. completeBlock runs after success with null and after error with the
     * throwable, never on loading. By default it logs a non-null error message as an EXCEPTION
     * row.
     */
    fun <T> safeEvidenceObserver(
        needShowLoading: Boolean = false,
        completeBlock: (error: Throwable?) -> Unit = { it?.message?.let { message -> MTLogan.writeByType(message, MTLogan.LogRowType.EXCEPTION) } },
        errorBlock: ((error: Throwable) -> Unit)? = null,
        successBlock: (data: T) -> Unit
    ): Observer<HttpResult<T>> {
        return Observer<HttpResult<T>> {
            it.success {
                hideProgressLoading()
                successBlock.invoke(it)
                // completeBlock runs only after successBlock returns, so it is skipped if
                // successBlock throws.
                completeBlock(null)
            }.loading {
                if (needShowLoading) {
                    showProgressLoading()
                }
            }.error {
                hideProgressLoading()
                if (errorBlock != null) {
                    errorBlock(it)
                } else {
                    // The throwable is wrapped in Result.error, so it reaches the handleError
                    // override below and then handleEvidenceHttpError with sendingOrder false.
                    handleError(Result.error(it))
                }
                completeBlock(it)
            }
        }
    }

    /**
     * showErrorToast is ignored, and an error with a null exception shows nothing.
     */
    override fun handleError(error: Result.Error, showErrorToast: Boolean) {
        error.exception?.let { handleEvidenceHttpError(it, false) }
    }

    /**
     * http 异常或错误返回信息提示
     */
    fun handleEvidenceHttpError(exception: Throwable, sendingOrder: Boolean) {
        // An ApiException with a message is shown directly; network-type exceptions get
        // WiFi-related toasts; all other exceptions, and ApiExceptions without a message, fall
        // back to the BaseActivity handler.
        when (exception) {
            is ApiException -> {
                val message = exception.message
                if (message != null) {
                    showToast(message)
                } else {
                    super.handleError(exception)
                }
            }
            is UnknownHostException,
            is ConnectException,
            is HttpRequestException,
            is SocketTimeoutException,
            is InterruptedIOException -> {
                if (sendingOrder) {
                    // When connectResp is present, its name is put in front of the message;
                    // otherwise the same text is shown without a name.
                    EvidenceClientCache.get().connectResp?.let {
                        showToast(it.name + "连接失败，请在同一WiFi环境下重新扫码进行匹配后再进行录制")
                    } ?: showToast("连接失败，请在同一WiFi环境下重新扫码进行匹配后再进行录制")
                } else {
                    // A null isClient counts as not a client.
                    if (EvidenceKit.get().isClient == true) {
                        showToast("请求失败，请确保拍摄端和控制端都处于同一WiFi环境下")
                    } else {
                        showToast("请检查网络连接")
                    }
                }
            }
            else -> {
                super.handleError(exception)
            }
        }

    }

    /**
     * First used in onCreate, so the SoundPool reminder is built there.
     */
    private val hardwareReminder: IHardwareReminder by lazy {
        SoundPoolReminder(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reminderSources: MutableMap<String, HardwareReminderSource> = HashMap()
        // This key must match the one played in showDisconnectPop.
        reminderSources["cannot_connect"] = HardwareReminderSource(R.raw.audio_guide_lostcontrol)
        hardwareReminder.load(reminderSources)
    }

    override fun onStart() {
        super.onStart()
        EvidenceKit.get().tryLoop()
    }

    /**
     * The sound plays before the alert appears. Both buttons finish the activity only when
     * finishActivity is true; otherwise the activity stays open.
     */
    fun showDisconnectPop(finishActivity: Boolean = true) {
        hardwareReminder.play("cannot_connect")
        AlertData(
            message = "设备连接中断，您可在拍摄端继续操作视频录制",
            positiveActionText = "我知道了",
            null).showCenterAlert(this, onNegativeClick = {
            if (finishActivity) {
                finish()
            }
        }, onPositiveClick = {
                if (finishActivity) {
                    finish()
                }
            })
    }
}
