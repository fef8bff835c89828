/*
 * Base fragment for evidence screens that turns request results into UI feedback. A lazily created
 * EvidenceViewModel is exposed to subclasses, and safeEvidenceObserver builds observers for its
 * HttpResult streams. Each observer shows or hides the loading indicator and passes data to a
 * success callback. Errors go to a custom callback or to handleError, and a completion callback
 * runs last.
 */
package com.qualador.opt.opt_evidence.ui

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.http_client.EvidenceViewModel
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_client.model.loading
import com.qualador.opt.http_client.model.success
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.EvidenceKit
import com.qualador.opt.optpublic.base.BaseFragment

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 取证模块Fragment基类
 */
abstract class BaseEvidenceFragment : BaseFragment() {

    /**
     * Built straight by the factory with the application context on first access, so this fragment
     * keeps one instance and shares none with other fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(FrameCore.getContext() as Application)
                .create(EvidenceViewModel::class.java)
    }

    /**
     * Every generic error is treated as a request failure, never as a failure to start the server.
     */
    override fun handleError(error: Result.Error) {
        handleEvidenceHttpError(error.exception, false)
    }

    fun handleEvidenceHttpError(e: Throwable?, isServerStartFailure:Boolean) {
        when (e) {
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
            is InterruptedIOException -> {
                if (isServerStartFailure) {
                    showToast("拍摄端启动服务失败，请确保当前在WiFi环境下")
                } else {
                    // A null isClient counts as not the client, so the generic network hint is
                    // shown.
                    if (EvidenceKit.get().isClient == true) {
                        showToast("请求失败，请确保拍摄端和控制端都处于前台并在同一WiFi环境下")
                    } else {
                        showToast("请检查网络连接")
                    }
                }
            }
            is ApiException -> {
                val message = e.message
                // An ApiException with no message falls back to the base fragment's handling
                // instead of an empty toast.
                if (message != null) {
                    showToast(message)
                } else {
                    super.handleError(e)
                }
            }
            else -> e?.let { super.handleError(it) }
        }
    }

    /**
     * 获取viewModel
     */
    fun getEvidenceViewModel() = viewModel

    /**
     * 安全的订阅,统一处理了error状态
     * @param completeBlock complete事件 回调异常为null表示请求成功
     * @param errorBlock 错误的回调，为null时统一处理
     * @param needShowLoading 是否自动显示网络加载进度条
     */
    fun <T> safeEvidenceObserver(
        needShowLoading: Boolean = false,
        completeBlock: (Throwable?) -> Unit = {
                if (it?.message != null) {
                    // The default completion callback only logs, and only on failure, since
                    // success passes null.
                    MTLogan.writeByType(
                        it.message!!,
                        MTLogan.LogRowType.EXCEPTION
                    )
                }
        },
        errorBlock: ((Throwable) -> Unit)? = null,
        successBlock: (T) -> Unit
    ): Observer<HttpResult<T>> {
        // On success the loading indicator is hidden before successBlock runs, and
        // completeBlock(null) runs after it.
        return Observer<HttpResult<T>> {
            it.success {
                hideProgressLoading()
                successBlock(it)
                completeBlock(null)
            }.loading {
                // 开始请求，按需显示加载框
                if (needShowLoading) {
                    showProgressLoading()
                }
            }.error {
                hideProgressLoading()
                if (errorBlock != null) {
                    errorBlock(it)
                } else {
                    // With no errorBlock, the throwable is wrapped and passed through handleError,
                    // which leads to handleEvidenceHttpError.
                    handleError(Result.error(it))
                }
                completeBlock(it)
            }
        }
    }
}
