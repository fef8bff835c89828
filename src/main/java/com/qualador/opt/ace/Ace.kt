/*
 * Singleton entry point that sets up the event database and an upload runner, then forwards
 * reported events and user-id changes to that runner. initAce must succeed before any other call
 * has an effect.
 */
package com.qualador.opt.ace

import android.app.Application
import com.qualador.opt.ace.db.dao.AceDatabase
import com.qualador.opt.ace.upload.InstantMode
import com.qualador.opt.ace.upload.UploadMode
import com.qualador.opt.ace.upload.UploadRunner

object Ace {

    private val runner: UploadRunner by lazy { UploadRunner() }
    private var hasInit = false
    lateinit var context: Application
        private set

    fun initAce(
        context: Application,
        appName: String,
        userId: String,
        uploadMode: UploadMode = InstantMode(),
        immediate: Boolean = false,
    ) {
        try {
            this.context = context
            AceDatabase.initDatabase(context)
            runner.start(appName, userId, uploadMode, immediate)
            // Set last, so a failure in either step above turns every later call into a silent
            // no-op.
            hasInit = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun report(event: String) {
        if (!hasInit) return

        // Name-only events are queued without asking for immediate upload.
        runner.offer(AceEvent(eventName = event), false)
    }

    fun setUserInfo(userId: String) {
        if (!hasInit) return

        runner.setUserInfo(userId)
    }

    fun report(event: AceEvent, immediate: Boolean = false) {
        if (!hasInit) return

        runner.offer(event, immediate)
    }
}
