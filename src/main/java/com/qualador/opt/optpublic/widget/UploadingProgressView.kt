/*
 * A view that shows the uploading drawable as its background and spins it continuously while
 * visible. Each setVisibility call cancels any running rotation, and becoming VISIBLE schedules a
 * fresh one.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.qualador.opt.optpublic.R

class UploadingProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var animation: RotateAnimation? = null

    private val imageRes: Int = R.drawable.uploading

    init {
        setBackgroundResource(imageRes)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        animation?.cancel()
        if (View.VISIBLE == visibility) {
            // Posting delays building the animation until after layout, so width and height give
            // the real centre to use as the rotation pivot.
            post {
                animation = RotateAnimation(0f, 360f, width / 2f, height /
                        2f)
                animation!!.repeatCount = Animation.INFINITE
                // The view makes one full turn every 1000 ms at constant speed, because of the
                // linear interpolator, and repeats forever.
                animation!!.duration = 1000
                animation!!.interpolator = LinearInterpolator()
                animation!!.repeatMode = Animation.RESTART
                this@UploadingProgressView.startAnimation(animation)
            }
        }
    }
}
