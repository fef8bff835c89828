package com.qualador.framelibrary.utils

import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToastStyle
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.toast.DurationToastStrategy

/**
 * App-wide toasts, shown through Toaster once [init] has run. Empty messages are dropped.
 */
object ToastUtils {

    private val strategy = DurationToastStrategy()

    /** Centered text toast; the view is built in code so no layout resource is needed. */
    private val centerStyle = object : IToastStyle<TextView> {
        override fun createView(context: Context): TextView {
            val density = context.resources.displayMetrics.density
            return TextView(context).apply {
                setTextColor(0xFFFFFFFF.toInt())
                textSize = 14f
                gravity = Gravity.CENTER
                val h = (16 * density).toInt()
                val v = (10 * density).toInt()
                setPadding(h, v, h, v)
                background = GradientDrawable().apply {
                    setColor(0xCC000000.toInt())
                    cornerRadius = 8 * density
                }
            }
        }

        override fun getGravity(): Int = Gravity.CENTER
    }

    /** Called from the startup task; a toast shown earlier initialises on demand. */
    @JvmStatic
    fun init(context: Context) {
        if (Toaster.isInit()) return
        val application = context.applicationContext as Application
        Toaster.init(application, strategy, centerStyle)
    }

    private fun ensureInit() {
        init(FrameCore.getContext())
    }

    private fun show(message: CharSequence?, duration: Int) {
        if (message.isNullOrEmpty()) return
        ensureInit()
        strategy.setToastDuration(duration)
        Toaster.show(message)
    }

    @JvmStatic
    fun showToast(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToast(@StringRes resId: Int) {
        show(FrameCore.getString(resId), Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showShort(message: CharSequence?) {
        show(message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showToastLong(message: CharSequence?) {
        show(message, Toast.LENGTH_LONG)
    }

    /** Shows the throwable's message; nothing when it has none. */
    @JvmStatic
    fun showErrorToast(e: Throwable?) {
        show(e?.message, Toast.LENGTH_SHORT)
    }
}
