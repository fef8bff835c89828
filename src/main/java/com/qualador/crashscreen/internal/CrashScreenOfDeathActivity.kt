/*
 * newIntent packs the thread name, throwable and app data into private extras. onCreate reads them
 * back and turns them into one report string through Utils.generateTextToShare. It then builds the
 * whole view tree in code, with no layout resource. That same string is both displayed and handed,
 * with the app name and throwable, to the share block.
 */
package com.qualador.crashscreen.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.qualador.crashscreen.CrashScreenOfDeath

/**
 * Full-screen report of an uncaught exception: app, thread, versions and stack trace, with a
 * share button that hands the report to CrashScreenOfDeath.mCrashShareBlock.
 */
internal class CrashScreenOfDeathActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty thread name, a bare Throwable and an AppDate of
        // three empty strings, so the report still renders.
        val threadName = intent.getStringExtra(EXTRA_THREAD_NAME) ?: ""
        val throwable = intent.getSerializableExtra(EXTRA_THROWABLE) as? Throwable ?: Throwable()
        val appData = intent.getParcelableExtra<AppDate>(EXTRA_APP_DATA) ?: AppDate("", "", "")
        val text = Utils.generateTextToShare(appData, threadName, throwable)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.RED)
        val share = Button(this)
        share.text = "Share"
        share.setOnClickListener {
            // Does nothing when no share block has been set.
            CrashScreenOfDeath.mCrashShareBlock?.invoke(appData.name, text, throwable)
        }
        root.addView(share, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val scrollView = ScrollView(this)
        val textView = TextView(this)
        textView.setTextColor(Color.WHITE)
        textView.text = text
        textView.setTextIsSelectable(true)
        scrollView.addView(textView)
        // Height 0 with weight 1 gives the scroll view all the height left under the button, so a
        // long trace scrolls while the button stays on screen.
        root.addView(scrollView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
    }

    companion object {
        private const val EXTRA_THREAD_NAME = "crash_thread_name"
        private const val EXTRA_THROWABLE = "crash_throwable"
        private const val EXTRA_APP_DATA = "crash_app_data"

        /**
         * Started from the crash handler, so it runs in a new task.
         */
        fun newIntent(context: Context, threadName: String, throwable: Throwable, appData: AppDate): Intent {
            // Together with NEW_TASK, CLEAR_TASK finishes any activities already in the target
            // task before this one starts.
            return Intent(context, CrashScreenOfDeathActivity::class.java)
                .putExtra(EXTRA_THREAD_NAME, threadName)
                .putExtra(EXTRA_THROWABLE, throwable)
                .putExtra(EXTRA_APP_DATA, appData)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
