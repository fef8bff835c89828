/*
 * A top-anchored, full-width dialog hosting a LevelFilterView in which a single tap on a level
 * picks it and closes the dialog. The outer container layout supplies the blank areas, and the
 * inner level layout supplies the label, close button and list. Data lives in the LevelFilterView;
 * setData and selectPosition write to it and getData reads it back. A pick updates the label, asks
 * the view to commit, reports the item and its index through the pick callback, then dismisses.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.optpublic.R

/**
 * 等级过滤对话框
 */
class LevelFilterBottomDialog(context: Context, data: List<LevelData>? = null) : Dialog(context, R.style.Base_Theme_AppCompat_Dialog) {

    private var levelFilterView: LevelFilterView? = null
    private var tvLevel: TextView? = null


    private var onPickedListener: ((LevelData, Int) -> Unit)? = null


    /**
     * initContentView must run before setData, because setData writes through levelFilterView and
     * tvLevel; with them still null the safe calls would silently drop the constructor data.
     */
    init {
        initWindow()
        initContentView()
        setData(data)
    }

    private fun initContentView() {
        val container = LayoutInflater.from(context).inflate(R.layout.popup_multi_stage_bottom_select, null)
        setContentView(container)

        val flContent = container.findViewById<FrameLayout>(R.id.fl_content)
        val levelFilterView = LayoutInflater.from(FrameCore.getContext()).inflate(R.layout.popup_level_filter_bottom_select, null)
        flContent.addView(levelFilterView)

        this.levelFilterView = levelFilterView.findViewById(R.id.level_view)

        // Both blank regions of the outer layout, like the close icon, dismiss without committing
        // or calling the pick callback.
        container.findViewById<View>(R.id.blank).setOnClickListener {
            dismiss()
        }
        container.findViewById<View>(R.id.blank2).setOnClickListener {
            dismiss()
        }

        tvLevel = levelFilterView.findViewById(R.id.tv_level)

        levelFilterView.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        //设置点击监听
        this.levelFilterView?.setOnItemClickListener { view, position, data ->
            tvLevel?.text = data?.name
            // Order on a pick: the label shows the picked name first, then the view commits, then
            // the callback receives the item and its position, and only then does the dialog
            // dismiss.
            commitData()
            onPickedListener?.invoke(data, position)
            dismiss()
        }
    }

    private fun initWindow() {
        val window = this.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER or Gravity.TOP
        window.decorView.setPadding(0, 0, 0, 0)
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
    }

    /**
     * 设置界面选中
     */
    fun selectPosition(position: Int) {
        // Marks only the item at position as selected and clears the rest, so on four items
        // position 2 leaves just the third selected; an out-of-range position clears all. It
        // neither commits nor updates the label.
        this.levelFilterView?.data?.forEachIndexed { index, levelData -> levelData.isSelect = index == position }
        this.levelFilterView?.notifyDataSetChanged()
    }

    fun setOnPickCallback(onPickedListener: ((LevelData, Int) -> Unit)?) {
        this.onPickedListener = onPickedListener
    }

    fun getData(): List<LevelData>? = levelFilterView?.data

    fun setData(list: List<LevelData>?) {
        this.levelFilterView?.data = list
        // The label shows the first item flagged isSelect; with no selected item or a null list it
        // is set to null and shows nothing.
        tvLevel?.text = list?.find { it.isSelect }?.name
    }

    private fun commitData() {
        this.levelFilterView?.commitData()
    }
}
