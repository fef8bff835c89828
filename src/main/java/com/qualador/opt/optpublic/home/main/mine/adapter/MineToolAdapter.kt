/*
 * Shows a fixed list of ToolCell entries as tool cells, each with an icon, a name, a count badge
 * and an optional animated GIF. A click checks login and tracks the event when the cell has a
 * name, then calls onToolClickListener. showGif plays the GIF once through Glide, then reloads it
 * itself after two seconds. The pending replay Runnable is kept in the view's tag so the next
 * showGif call on that view can cancel it first.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.data.ToolCell
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MineToolAdapter(
    private val tools: List<ToolCell>,
    private val onToolClickListener: ((tool: ToolCell) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cancelling the stored replay first keeps rebinds from stacking replay loops. The GIF loads
     * only into a live Activity, and for any other context the method returns after the cancel.
     */
    internal fun showGif(context: Context, view: ImageView, gif: String?) {
        (view.getTag(R.id.iv_tool_gif) as? Runnable)?.let { view.removeCallbacks(it) }
        if (context !is Activity) return
        if (context.isDestroyed || context.isFinishing) return
        Glide.with(context)
            .asGif()
            .load(gif)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's normal handling on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A single loop lets the animation end so onAnimationEnd fires; repeats come
                    // from reloading, not from looping.
                    resource.setLoopCount(1)
                    resource.registerAnimationCallback(object :
                        Animatable2Compat.AnimationCallback() {
                        override fun onAnimationStart(drawable: Drawable?) {
                        }

                        // Each end posts a full showGif call 2000 ms later, which loads again and
                        // registers a fresh callback, so the cycle goes on until a later showGif
                        // call removes the pending Runnable.
                        override fun onAnimationEnd(drawable: Drawable?) {
                            val replay = Runnable {
                                showGif(context, view, gif) // 延迟 2s
                            }
                            view.setTag(R.id.iv_tool_gif, replay)
                            view.postDelayed(replay, 2000L)
                        }
                    })
                    // Returning false lets Glide still put the drawable into the view.
                    return false
                }
            })
            .into(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Indexes the constructor list directly, and getItemCount returns its size.
        val cell = tools[position]

        itemView.findViewById<ImageView>(R.id.iv_tool).setImageResource(cell.icon)
        itemView.findViewById<TextView>(R.id.tv_tool).text = cell.name
        itemView.setOnClickListener { clickView ->
            cell.name?.apply {
                // This return leaves the whole listener, so onToolClickListener is also skipped
                // when login is intercepted. Cells with a null name skip both the login check and
                // tracking.
                if (interceptToLogin()) return@setOnClickListener
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    clickView,
                    "com.qualador.opt.optpublic.home.main.mine.MineFragmentV3",
                    arrayOf(),
                    this
                )
            }
            onToolClickListener?.invoke(cell)
        }

        itemView.findViewById<TextView>(R.id.tv_count).apply {
            // A count of zero or less hides the badge; 5 shows "5", and 100 shows "99+".
            visibility = if (cell.count <= 0) View.GONE else View.VISIBLE
        }

        itemView.findViewById<TextView>(R.id.tv_count).text =
            if (cell.count > 99) "99+" else cell.count.toString()
        // The red mark is hidden on every bind, whatever the cell holds.
        itemView.findViewById<ImageView>(R.id.iv_tool_new_red_mark).visibility = View.GONE

        // A null or blank gif hides the GIF frame; otherwise the frame is shown and playback
        // starts.
        if (!cell.gif.isNullOrBlank()) {
            itemView.findViewById<FrameLayout>(R.id.fl_tool_gif).visibility = View.VISIBLE
            showGif(holder.itemView.context, itemView.findViewById(R.id.iv_tool_gif), cell.gif)
        } else {
            itemView.findViewById<FrameLayout>(R.id.fl_tool_gif).visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return tools.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mine_item_tools_section, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }
}
