/*
 * Shows the completion screen that a BaseDoneFactory describes. start parks the factory in a
 * static field and launches the activity. onCreate takes a retained factory first (after a
 * configuration change), otherwise the parked one, clears the static field and binds the inflated
 * views. onRetainCustomNonConfigurationInstance hands the factory to the next instance, so a
 * rotation rebuilds the same screen.
 */
package com.qualador.luban.component.finishview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualador.luban.databinding.LubanActivityDoneBinding

/**
 * 通用完成页。工厂含回调无法放进 Intent，启动前暂存在 pendingFactory，由新页面取走。
 */
class DoneActivity : AppCompatActivity() {

    companion object {
        private var pendingFactory: BaseDoneFactory? = null

        @JvmStatic
        fun start(context: Context, factory: BaseDoneFactory) {
            pendingFactory = factory
            val intent = Intent(context, DoneActivity::class.java)
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var factory: BaseDoneFactory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after process death there is no factory left: nothing to show.
        factory = lastCustomNonConfigurationInstance as? BaseDoneFactory
            ?: pendingFactory ?: run { finish(); return }
        // Cleared so that a later start neither reuses nor keeps this factory.
        pendingFactory = null
        val binding = LubanActivityDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        factory?.bind(
            this, DoneViewHolder(
                binding.tvFinish,
                binding.button1,
                binding.button2,
                binding.finishTitle,
                binding.finishDescTv,
                binding.finishFlag,
                binding.finishedChildPlace
            )
        )
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = factory
}
