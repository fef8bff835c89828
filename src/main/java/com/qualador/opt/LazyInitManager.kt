/*
 * Gates app startup behind privacy consent. register installs a consent checker and, once per main
 * process, registers five task classes with OptStartUp; startInit or the checker later runs them.
 * Consent and browse-mode flags persist in one private SharedPreferences file. register must come
 * first, because context is lateinit and sp reads it on first use.
 */
package com.qualador.opt

import android.app.Application
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit

import com.qualador.opt.ace.Ace
import com.qualador.opt.ace.AceEvent
import com.qualador.opt.optpublic.login.PrivacyAgreeTool
import com.qualador.opt.optpublic.search.record.SearchHistoryDatabase
import com.qualador.opt.optpublic.utils.isMainProcess
import com.qualador.opt.startup.OptStartUp
import com.qualador.opt.startup.task.ARouterStartUpTask
import com.qualador.opt.startup.task.ApiRequestStartUpTask
import com.qualador.opt.startup.task.AsyncStartUpTask
import com.qualador.opt.startup.task.BaseFrameStartUpTask
import com.qualador.opt.startup.task.NetFrameStartUpTask
import com.qualador.opt.startup.task.internal.IStartUpTask

object LazyInitManager {

    private lateinit var context: Application

    private var hasInitBefore = false
    /**
     * Zero means tasks are not registered yet; otherwise it is the registration time used by
     * trackAppStartDuration.
     */
    private var registerStamp = 0L

    fun register(context: Application) {
        // On each check, missing consent is stored and startup is triggered before onPrepare runs.
        PrivacyAgreeTool.setOnAgreeChecker { onPrepare ->
            // 尚未同意隐私协议时，在此同意并初始化
            if (!isPrivacyAgreed()) {
                agreePrivacy()
                initAfterPrivacyAgree()
            }
            onPrepare.invoke()
        }

        this.context = context
        // Other processes, and repeat calls after a nonzero stamp, skip registration.
        if (context.isMainProcess() && registerStamp == 0L) {
            OptStartUp.register(
                context, hashSetOf(
                    ARouterStartUpTask::class.java,
                    AsyncStartUpTask::class.java,
                    ApiRequestStartUpTask::class.java,
                    BaseFrameStartUpTask::class.java,
                    NetFrameStartUpTask::class.java
                )
            )
            registerStamp = System.currentTimeMillis()
        }
    }

    /**
     * Lazy, so it reads context only after register has set it.
     */
    private val sp by lazy { context.getSharedPreferences("PRIVACY_AGREEMENT", MODE_PRIVATE) }

    private const val PRIVACY_AGREED = "PRIVACY_AGREEMENT_AGREED_V2"

    private const val CUR_MODE_BROWSE = "CURRENT_BROWSE_MODE"

    fun setBrowseMode(browseMode: Boolean) {
        sp.edit {
            putBoolean(CUR_MODE_BROWSE, browseMode)
        }
    }

    fun currentIsBrowseMode(): Boolean {
        return sp.getBoolean(CUR_MODE_BROWSE, false)
    }

    fun isPrivacyAgreed(): Boolean {
        return sp.getBoolean(PRIVACY_AGREED, false)
    }

    fun startInit() {
        if (isPrivacyAgreed()) {
            initAfterPrivacyAgree()
        }
        // The search history database is set up whether or not consent is stored.
        initDatabase()
    }

    fun agreePrivacy() {
        sp.edit {
            putBoolean(PRIVACY_AGREED, true)
        }
    }


    fun awaitTargetTask(taskClass: Class<out IStartUpTask>) {
        OptStartUp.awaitTargetTask(taskClass)
    }

    // 延迟初始化app一些任务
    fun initAfterPrivacyAgree() {
        // Only the main process starts the registered tasks.
        if (context.isMainProcess()) {
            OptStartUp.startUp()
            hasInitBefore = true
        }
    }

    fun trackAppStartDuration() {
        // For example, a stamp of 1000 and a current time of 3500 give 2500; an unset stamp of 0
        // gives raw epoch milliseconds.
        val duration = System.currentTimeMillis() - registerStamp
        timber.log.Timber.d("App Start Duration：$duration")
        Ace.report(AceEvent("pjt_app_start_duration", mapOf("duration" to "$duration ms")))
    }

    private fun initDatabase() {
        SearchHistoryDatabase.initDatabase(context)
    }

    fun await(next: () -> Unit) {
        // next runs only after this call returns, on the caller's thread.
        OptStartUp.await()
        next()
    }
}
