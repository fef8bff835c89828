/*
 * Shows a transparent-styled dialog that plays a staged entrance: the title GIF fades and grows,
 * then the content frame scales in, then the content image slides in from the left while a light
 * image fades in and spins without end. onCreate inflates the layout, loads the title GIF with
 * Glide, wires the close and content clicks, and posts startAnimation to the main looper. The
 * built animation is kept in animatorSet, which onStart replays and onStop cancels. Content clicks
 * go to the listener given through setOnClickListener, while the close image dismisses.
 */
package com.qualador.opt.optpublic

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.qualador.pjt.bubbleview.dp2px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 升级解锁动画弹窗
 */
class UpgradeUnlockDialog @JvmOverloads constructor(context: Context) : Dialog(context, R.style.dialogTransparent) {

    /**
     * Views are looked up lazily on first access, so the first access must come after
     * setContentView in onCreate.
     */
    private val ivTitle by lazy { findViewById<ImageView>(R.id.iv_title) }
    private val flContent by lazy { findViewById<FrameLayout>(R.id.fl_content) }
    private val ivContent by lazy { findViewById<ImageView>(R.id.iv_content) }
    private val ivLight by lazy { findViewById<ImageView>(R.id.iv_light) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }

    /**
     * Used only to defer startAnimation until after onCreate returns.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until setOnClickListener is called, so content clicks before then do nothing.
     */
    private var listener: View.OnClickListener? = null
    /**
     * Null until startAnimation runs; kept so onStart and onStop can replay and cancel it.
     */
    private var animatorSet: AnimatorSet? = null

    override fun onStart() {
        super.onStart()
        // On the first show onStart runs before the posted startAnimation, so this is null and
        // does nothing; on later starts the whole sequence replays from the beginning.
        animatorSet?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops the endlessly repeating light rotation while the dialog is not visible.
        animatorSet?.cancel()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_uplevel_unlock)

        Glide.with(context)
                .asGif()
                .load(R.drawable.ic_upgrade_unlock_title)
                .override(dp2px(233), dp2px(195))
                .listener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Limits the GIF to a single loop; returning false still lets Glide put
                        // the drawable into ivTitle.
                        resource?.setLoopCount(1)
                        return false
                    }

                    // Returning false leaves failure handling to Glide's default.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                })
                .into(ivTitle)

        ivClose.setOnClickListener {
            dismiss()
        }

        // The view passed on is the frame itself.
        flContent.setOnClickListener {
            listener?.onClick(it)
        }

        // Posting runs the animation after the current main-thread message, not during onCreate.
        handler.post {
            startAnimation()
        }

    }

    companion object {
        /**
         * 控制时间的时长
         */
        private const val DURATION = 800L
    }

    /**
     * Timing example: the title takes 0–800 ms, the frame 800–1600 ms, then the slide and light
     * fade 1600–2400 ms while the rotation repeats every 4000 ms; because the rotation never ends,
     * the whole set never finishes.
     */
    private fun startAnimation() {

        val animate1 = ivTitle.run {
            val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f).setDuration(DURATION)
            val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1.0f).setDuration(DURATION)
            val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1.0f).setDuration(DURATION)
            AnimatorSet().apply {
                playTogether(alpha, scaleX, scaleY)
            }
        }


        val animate2 = flContent.run {
            val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f).setDuration(DURATION)
            val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 1.0f).setDuration(DURATION)
            val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 1.0f).setDuration(DURATION)
            AnimatorSet().apply {
                playTogether(alpha, scaleX, scaleY)
            }
        }


        val animate3 = ivContent.run {
            val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f).setDuration(DURATION)
            // Starts one view width to the left; width is read at this moment, so a view not yet
            // laid out has width 0 and does not slide.
            val translationX = ObjectAnimator.ofFloat(this, "translationX", -width.toFloat(), 0f).setDuration(DURATION)
            AnimatorSet().apply {
                playTogether(alpha, translationX)
            }
        }


        val animate4 = ivLight.run {
            val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f).setDuration(DURATION)
            // One full turn per 4000 ms; the linear interpolator keeps the speed even across
            // repeats.
            val rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
                duration = 4000
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
            AnimatorSet().apply {
                playTogether(alpha, rotation)
            }
        }

        val animate5 = AnimatorSet().apply {
            playTogether(animate3, animate4)
        }


        animatorSet = AnimatorSet().apply {
            playSequentially(animate1, animate2, animate5)
        }
        animatorSet?.start()


    }

    /**
     * Replaces any earlier listener; only the content frame uses it.
     */
    fun setOnClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }


}
