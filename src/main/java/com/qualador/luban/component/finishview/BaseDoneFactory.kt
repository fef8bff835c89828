/*
 * Fills a completion screen's views from a BaseDoneConfig and wires its three buttons. bind sets
 * each text and hides any view whose text is null or empty. Every button follows the same click
 * sequence: report the click through onViewTrack, run its configured action with the activity,
 * then finish the activity. After wiring, the extra stub callback and then onShow run, once per
 * bind.
 */
package com.qualador.luban.component.finishview

import android.app.Activity
import android.view.View
import android.widget.TextView

/**
 * 按 BaseDoneConfig 填充完成页；子类可覆写 onViewTrack 处理按钮点击埋点
 */
open class BaseDoneFactory(val config: BaseDoneConfig) {

    /**
     * 按钮点击时调用，clickName 为按钮文案
     */
    open fun onViewTrack(view: View, clickName: String) {}

    /**
     * The page title is never hidden here, unlike the other four texts.
     */
    open fun bind(activity: Activity, holder: DoneViewHolder) {
        holder.topTitleButton.text = config.pageTitle
        setTextOrGone(holder.titleTextView, config.title)
        setTextOrGone(holder.subTitleTextView, config.desc)
        setTextOrGone(holder.firstButton, config.positiveButtonText)
        setTextOrGone(holder.secondButton, config.negativeButtonText)
        holder.topTitleButton.setOnClickListener {
            onViewTrack(it, config.pageTitle)
            config.onTopAction?.invoke(activity)
            activity.finish()
        }
        holder.firstButton.setOnClickListener {
            onViewTrack(it, config.positiveButtonText ?: "")
            config.onPositiveAction?.invoke(activity)
            activity.finish()
        }
        holder.secondButton.setOnClickListener {
            onViewTrack(it, config.negativeButtonText ?: "")
            config.onDoneAction?.invoke(activity)
            activity.finish()
        }
        config.extraStubInflated?.invoke(activity, holder.extraStub)
        config.onShow?.invoke(activity)
    }

    private fun setTextOrGone(view: TextView, text: String?) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }
}
