/*
 * Shows a sequence of full-screen guide images over an activity's decor view, one per tap. Guides
 * are queued with addGuide and play in the order they were added. Each show call takes the next
 * guide and reports its step number. It then loads the image from a URL through Glide, or from
 * image through GlideLoader, and makes a tap on the overlay call show again. When the queue is
 * empty, show runs the custom last-guide callback or removes the overlay, then runs the finish
 * callback.
 */
package com.qualador.opt.optpublic.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.optpublic.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.util.LinkedList

class NewbieGuide private constructor(private val activity: Activity) {

    interface OnStepListener {
        fun onStep(step: Int)
    }

    private var onStepListener: OnStepListener? = null
    private val guideList: LinkedList<Guide> = LinkedList()
    private var onCustomGuideLast: (() -> Unit)? = null
    private var markSize = 0
    private var guideOver: (() -> Unit)? = null
    /**
     * Lazily resolved, so the window is not touched until the first guide is shown.
     */
    private val root: ViewGroup by lazy {
        activity.window.decorView as ViewGroup
    }
    /**
     * Inflated with root only for layout params and not attached; show adds it, and each add or
     * remove first checks indexOfChild so it is never added twice.
     */
    private val guideView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.layout_newbie_guide, root, false)
    }
    private var isFinishWhenLoadError = true

    companion object {
        fun with(activity: Activity) = NewbieGuide(activity)
    }
    /**
     * Null counts as unavailable, an activity counts as unavailable while finishing or destroyed,
     * and any other context counts as available.
     */
    private fun isContextForLoadNotAvailable(context: Context?): Boolean {
        if (context != null) {
            if (context is Activity) {
                return context.isDestroyed || context.isFinishing
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Skipped for a finishing or destroyed activity, because Glide rejects a destroyed one. On a
     * failed load the overlay is removed when isFinishWhenLoadError is set, and false is returned
     * so Glide still shows the error drawable.
     */
    private fun loadImageUrl(url: String, target: ImageView) {
        if (isContextForLoadNotAvailable(activity)) {
            return
        }
        val optionsNormal = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.place_holder)
        Glide.with(activity)
                .load(url)
                .apply(optionsNormal)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        if (isFinishWhenLoadError) {
                            if (root.indexOfChild(guideView) != -1) {
                                root.removeView(guideView)
                            }
                        }
                        return false//返回false，Glide会继续处理
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(target)
    }

    /**
     * push adds at the head and nextGuide takes from the tail, so guides play first-in first-out.
     * Once show has set markSize, each new guide raises the total so step numbers stay consistent.
     */
    fun addGuide(guide: Guide): NewbieGuide {
        guideList.push(guide)
        if (markSize != 0) {
            //没有调用show之前添加的不计数
            markSize += 1
        }
        return this
    }

    fun show() {
        if (markSize == 0) {
            markSize = guideList.size
        }
        // The step is the total minus what remains after taking this guide: with three guides, the
        // first shows as step 1 and the last as step 3.
        nextGuide()?.run {
            onStepListener?.onStep(markSize - guideList.size)
            if (root.indexOfChild(guideView) == -1) {
                root.addView(guideView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            val imageView = guideView.findViewById<ImageView>(R.id.image)
            if (!this.imageUrl.isNullOrBlank()) {
                loadImageUrl(this.imageUrl!!, imageView)
            } else {
                GlideLoader.load(activity, imageView, this.image)
            }
            guideView.setOnClickListener {
                show()
            }
        } ?: run {
            if (onCustomGuideLast != null) {
                onCustomGuideLast?.invoke()
            } else {
                if (root.indexOfChild(guideView) != -1)
                    root.removeView(guideView)
            }
            guideOver?.invoke()
            return
        }
    }

    private fun nextGuide(): Guide? {
        return guideList.pollLast()
    }

    fun onCustomGuideLast(block: () -> Unit): NewbieGuide {
        onCustomGuideLast = block
        return this
    }

    fun onGuideOver(block: () -> Unit): NewbieGuide {
        guideOver = block
        return this
    }

    /**
     * Wraps the lambda in an OnStepListener; a later call replaces the earlier listener.
     */
    fun onStepListener(block:(step:Int) -> Unit):NewbieGuide{
        onStepListener = object: OnStepListener{
            override fun onStep(step: Int) {
                block(step)
            }
        }
        return this
    }

}
