/*
 * Drives two publishing flows for a JDX item, each started from a BaseActivity and reporting back
 * through a single callback. Both methods launch a coroutine in viewModelScope, turn the
 * callback-based PublishBeforeChecker into a suspending Boolean, then take the first Result
 * emitted by a JdxServiceRepo flow. A Success opens a page through JdxPageEnter, and an Error
 * records a message and throwable. Each run finally calls onFinish on Dispatchers.Main with a
 * success flag, a message and a stay-in-app flag. No state is shared between calls beyond the
 * repository.
 */
package com.qualador.opt.optpublic.jdx

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.PublishBeforeChecker
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.jdx.net.JdxApi
import com.qualador.opt.optpublic.jdx.net.JdxServiceRepo
import com.qualador.opt.optpublic.utils.safeResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

internal class JdxPublishViewModel : ViewModel() {
    /**
     * One repository built from the shared Retrofit client serves both methods, so every request
     * goes through the same JdxApi instance.
     */
    private val repo = JdxServiceRepo(MyRetrofit.getClient().create(JdxApi::class.java))

    /**
     * Runs the pre-publish check, creates the order and opens its detail page.
     * The outcome is reported to [onFinish] on the main thread.
     */
    fun jdxOptCreateOrder(
        activity: BaseActivity,
        jdxOrder:String,
        requestCode:Int,
        onFinish: ((Boolean, String?, Boolean) -> Unit)?
    ){
        // These locals collect the outcome of this one launch. They start as not successful, not
        // staying and with no message, and that is what onFinish receives if no branch changes
        // them.
        viewModelScope.launch {
            var success = false
            var stayApp = false
            var errorMsg: String? = null
            var errorThrowable: Throwable? = null
            // Suspends until the checker calls back. The first callback gives false and the second
            // gives true, so only the second lets the order be created.
            val checkSuccess = suspendCancellableCoroutine<Boolean> { cont ->
                PublishBeforeChecker(activity)
                    .checkByJdxOpt(
                        {
                            cont.safeResume(false)
                        },
                        {
                            cont.safeResume(true)
                        })
            }
            // When the check fails, no request is made and onFinish is called with (false, null,
            // false).
            if(checkSuccess) {
                activity.showProgressLoading()

                // first() takes only the first value the flow emits. Any Result kind other than
                // Success or Error leaves the defaults in place.
                val result = repo.createOrder(jdxOrder).first()
                when(result){
                    is Result.Success -> {
                        val r = result.data
                        // A null orderNo is passed on as an empty string rather than skipping the
                        // page.
                        JdxPageEnter.enterOptOrderDetail(activity,requestCode,r.data!!.orderNo ?:"",false)
                        success = true
                    }
                    is Result.Error -> {
                        errorMsg = result.msg
                        errorThrowable = result.exception
                        // A failed create sets stayApp to true, so the caller is told to remain in
                        // the app.
                        stayApp = true
                    }
                    else -> {}
                }
            }

            // A non-empty errorMsg wins over the throwable. For example, if msg is "" and the
            // exception message is "timeout", onFinish gets "timeout", and if both are null it
            // gets null.
            withContext(Dispatchers.Main) {
                if(!errorMsg.isNullOrEmpty()){
                    onFinish?.invoke(success,errorMsg,stayApp)
                }else onFinish?.invoke(success,errorThrowable?.message,stayApp)
            }
        }
    }

    /**
     * Opens the detail page of an already published item, or runs the pre-publish
     * check, creates a draft and opens the fill page.
     * The outcome is reported to [onFinish] on the main thread.
     */
    fun jdxPopPublish(
        activity: BaseActivity,
        jdxCode:String,
        requestCode:Int,
        onFinish: ((Boolean, String?, Boolean) -> Unit)?
    ){
        viewModelScope.launch {
            var success = false
            var stayApp = false
            var errorMsg: String? = null
            var errorThrowable: Throwable? = null
            // Asks whether this jdxCode has already been published. The returned itemNo decides
            // which page opens.
            val value = repo.reportIsPublish(jdxCode).first()
            when(value){
                is Result.Success -> {
                    val itemPair = value.data.data!!
                    // isEmpty is true for both null and "", so either case is treated as not yet
                    // published and goes through the check and then draft creation.
                    if(TextUtils.isEmpty(itemPair.itemNo)){
                        val checkSuccess: Boolean =
                            suspendCancellableCoroutine { cont ->
                                PublishBeforeChecker(activity)
                                    .checkByJdxCode(
                                        jdxCode,
                                        { stay ->
                                            stayApp = stay
                                            // The failure callback also supplies whether to stay
                                            // in the app, and that value is what onFinish reports
                                            // when the check fails.
                                            cont.safeResume(false)
                                        },
                                        {
                                            cont.safeResume(true)
                                        })
                            }
                        if (checkSuccess) {
                            // Creates the draft only after a passed check. Its data object is
                            // handed straight to the fill page.
                            val draftResult = repo.createDraft(jdxCode = jdxCode).first()
                            when (draftResult) {
                                is Result.Success -> {
                                    val r = draftResult.data
                                    JdxPageEnter.enterPopFill(
                                        activity,
                                        requestCode,
                                        r.data!!,
                                        jdxCode = jdxCode
                                    )
                                    success = true
                                }
                                is Result.Error -> {
                                    errorMsg = draftResult.msg
                                    errorThrowable = draftResult.exception
                                    stayApp = true
                                }
                                else -> {}
                            }
                        }
                    }else{
                        // A sub account is not sent to the detail page. It gets a fixed message
                        // saying the item is already published, and success stays false.
                        if(JdxSubAccountManager.isJdxSubAccount()){
                            errorMsg = "该物品已发布"
                        }else {
                            // Type 1 passes itemNo together with jdxCode; every other type passes
                            // itemNo as bizCode alone. Either branch opens the page, so onFinish
                            // reports success.
                            when (itemPair.itemNoType) {
                                1 -> {
                                    JdxPageEnter.enterPopDetail(
                                        activity,
                                        requestCode,
                                        itemPair.itemNo,
                                        jdxCode
                                    )
                                }
                                else -> {
                                    JdxPageEnter.enterPopDetail(
                                        activity,
                                        requestCode,
                                        itemNo = itemPair.itemNo
                                    )
                                }
                            }
                            success = true
                        }
                    }

                }
                is Result.Error -> {
                    // An error from the publish lookup leaves stayApp false, unlike the draft
                    // error, which sets it to true.
                    errorMsg = value.msg
                    errorThrowable = value.exception
                }
                else -> {}
            }

            // The same message precedence as in jdxOptCreateOrder applies: errorMsg when it is
            // non-empty, otherwise the throwable's message.
            withContext(Dispatchers.Main) {
                if(!errorMsg.isNullOrEmpty()){
                    onFinish?.invoke(success,errorMsg,stayApp)
                }else onFinish?.invoke(success,errorThrowable?.message,stayApp)
            }
        }
    }


}
