package com.qualador.framelibrary

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes

/**
 * Entry point of the frame library: holds the application, the debug flag and the log tag set in
 * [init], and gives library code a context without passing one around.
 */
object FrameCore {

    /** Read by LogUtils; nothing is logged while this is false. */
    @JvmField
    var isDebug: Boolean = false

    /** Tag given to [init]; "tags" until then. */
    @JvmStatic
    var tag: String = "tags"
        private set

    /** Set once by [init]; reading it before init throws. */
    @JvmStatic
    lateinit var sApplication: Application

    /** The application context, for Kotlin callers. */
    @JvmStatic
    val context: Context
        @JvmName("context") get() = sApplication

    /**
     * Must run first in Application.onCreate, before anything in the library reads the context.
     */
    @JvmStatic
    fun init(application: Application, isDebug: Boolean, tag: String) {
        sApplication = application
        this.isDebug = isDebug
        this.tag = tag
    }

    /** The application context. */
    @JvmStatic
    fun getContext(): Context = sApplication

    @JvmStatic
    fun getString(@StringRes resId: Int): String = sApplication.getString(resId)
}
