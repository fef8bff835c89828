/*
 * Restarts the app by handing off to a helper activity: triggerRebirth waits up to five seconds
 * for PhoenixEmptyService to bind, then starts ProcessPhoenix with the target intents and the
 * caller's pid as extras. ProcessPhoenix kills that pid, binds LocalMainService, and when it
 * connects, or after six seconds, starts the saved intents and finishes. Its onDestroy then ends
 * its own process. Handler messages 1, 2 and 3 drive this sequence on the main looper, and
 * openNext clears pending messages so the timeout does not fire after a bind succeeds.
 */
package com.qualador.opt.optpublic.test

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.qualador.opt.optpublic.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.system.exitProcess

/**
 * Extra key for the ArrayList of intents that openNext passes to startActivities.
 */
private const val PHOENIX_RESTART_INTENTS = "phoenix_restart_intents"
/**
 * Extra key for the pid of the process that called triggerRebirth; handler message 1 kills that
 * pid.
 */
private const val PHOENIX_MAIN_PROCESS_PID = "phoenix_main_process_pid"

class ProcessPhoenix : Activity() {
    companion object {
        /**
         * Uses the package's launcher intent and throws IllegalStateException when the package
         * manager returns none.
         */
        private fun getRestartIntent(context: Context): Intent {
            val packageName = context.packageName
            return context.packageManager.getLaunchIntentForPackage(packageName)
                ?: throw IllegalStateException(
                    "Unable to determine default activity for " +
                            "$packageName. Does an activity specify the DEFAULT category in its intent filter?"
                )
        }

        /**
         * Suspends until the service named by intent connects, then unbinds right away; it never
         * resumes if no connection comes, so callers bound it with a timeout, as triggerRebirth
         * does with withTimeoutOrNull(5000).
         */
        suspend fun waitServiceStart(context: Context, intent: Intent) {
            //创建一个可取消的协程
            suspendCancellableCoroutine<Boolean> { coroutine ->
                //利用bindService 等待服务启动
                context.bindService(
                    intent,
                    object : ServiceConnection {
                        override fun onServiceDisconnected(name: ComponentName?) {

                        }

                        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                            context.unbindService(this)
                            //如果协程没有被取消，则返回true
                            if (coroutine.isActive) {
                                coroutine.resume(true)
                            }
                        }
                    },
                    Context.BIND_AUTO_CREATE
                )

            }
        }

        /**
         * Returns true only when the running-process list has an entry with this process's pid
         * whose name contains ":phoenix"; a null list gives false.
         */
        fun isPhoenixProcess(context: Context): Boolean {
            val pid = android.os.Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.runningAppProcesses?.forEach { processInfo ->
                if (processInfo.pid == pid && processInfo.processName.contains(":phoenix")) {
                    return true
                }
            }
            return false
        }


        /**
         * 触发重启当前app
         * @param onNext 启动重启页面后的回调
         */
        fun triggerRebirth(context: Context, onNext: () -> Unit = {}) {
            triggerRebirth(context, onNext, getRestartIntent(context))
        }

        /**
         * Only the first intent gets CLEAR_TASK and NEW_TASK, so it starts a fresh task; the rest
         * go to startActivities as given and stack on top of it.
         */
        fun triggerRebirth(context: Context, onNext: () -> Unit, vararg nextIntents: Intent) {
            if (nextIntents.isEmpty()) {
                throw IllegalArgumentException("intents cannot be empty")
            }
            nextIntents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            GlobalScope.launch {
                //等待服务启动，超过时间后取消等待协程
                withTimeoutOrNull(5000) {
                    waitServiceStart(
                        context,
                        Intent(
                            context,
                            PhoenixEmptyService::class.java
                        )
                    )
                }
                // Runs whether the bind connected or timed out, since withTimeoutOrNull just
                // returns null after 5000 ms.
                val intent = Intent(context, ProcessPhoenix::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putParcelableArrayListExtra(
                    PHOENIX_RESTART_INTENTS,
                    ArrayList(
                        listOf(
                            *nextIntents
                        )
                    )
                )
                // myPid here is the calling process, which the new activity kills through message
                // 1.
                intent.putExtra(PHOENIX_MAIN_PROCESS_PID, android.os.Process.myPid())
                context.startActivity(intent)
                // onNext runs on the GlobalScope coroutine's default dispatcher thread, not the
                // main thread, after startActivity returns.
                onNext()
            }
        }
    }

    /**
     * Lazy, so the extra is read from the launching intent when message 1 first needs it; -1 when
     * the extra is absent.
     */
    private val processPid: Int by lazy {
        intent.getIntExtra(PHOENIX_MAIN_PROCESS_PID, -1)
    }

    /**
     * Message 1 kills the old process and schedules 2 after 20 ms; 2 binds LocalMainService; 3 is
     * the fallback that opens the next activities without waiting for the bind.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    //关闭原来的进程
                    android.os.Process.killProcess(processPid);
                    sendEmptyMessageDelayed(2, 20)
                }
                2 -> {
                    //启动一个空的service
                    bindService(
                        Intent(applicationContext, LocalMainService::class.java),
                        conn,
                        Context.BIND_AUTO_CREATE
                    )
                }
                3 -> {
                    //超时后执行相应的操作
                    openNext();
                }
            }
        }
    }

    private val conn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            openNext()
        }
    }

    //开启指定的 Activity
    private fun openNext() {
        //移除所有的消息
        handler.removeCallbacksAndMessages(null)
        // The !! throws if this activity was started without the intents extra.
        val intent: ArrayList<Intent> = getIntent().getParcelableArrayListExtra<Intent>(
            PHOENIX_RESTART_INTENTS
        )!!
        //重启主进程
        startActivities(intent.toTypedArray())
        // finish leads to onDestroy, which unbinds conn and exits this process.
        finish()
        stopService(Intent(applicationContext, LocalMainService::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_process_phoenix)
        // Timeline: the old pid is killed at 10 ms, the bind starts at about 30 ms, and at 6000 ms
        // openNext runs if no connection has cleared the messages yet.
        handler.sendEmptyMessageDelayed(3, 6000)
        handler.sendEmptyMessageDelayed(1, 10)
    }

    override fun onDestroy() {
        super.onDestroy()
        // exitProcess(0) follows, so nothing queued on this handler would get to run anyway.
        handler.removeCallbacksAndMessages(null)
        unbindService(conn)
        //直接关闭JVM
        exitProcess(0)
    }
}
