/*
 * A dialog that shows a titled, closable three-column grid of tab items, full width and pinned to
 * the top of the screen. The secondary constructor applies an AppCompat dialog theme and runs
 * init. init inflates the layout, makes the window background transparent, sets up the grid with
 * 12dp spacing and creates the GroupAdapter. setData and setOnItemClickListener pass their
 * arguments on to that adapter. When the dialog is built through the primary constructor, init
 * does not run, the adapter stays null, and both forwarding calls do nothing.
 */
package com.qualador.luban.categoryfilter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class CategoryDialog(context: Context, themeResId: Int, private val title: String?) : Dialog(context, themeResId) {
    @SuppressLint("PrivateResource")
    constructor(context: Context, title: String? = null) : this(context, R.style.Base_Theme_AppCompat_Dialog, title) {
        init()
    }
    private var groupAdapter: GroupAdapter? = null
    private fun init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.category_filter_group, null))
        window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
            attributes = attributes.apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                decorView.setPadding(0, 0, 0, 0)
                // Full width, as tall as the content, pinned to the top.
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
        }
        // With a null or empty title, the text already set in the layout stays as it is.
        if(!title.isNullOrEmpty())
            findViewById<TextView>(R.id.title_tv).text = title
        findViewById<RecyclerView>(R.id.rv_group).apply {
            layoutManager = GridLayoutManager(this@CategoryDialog.context, 3)
            val spacing = dp2px(this@CategoryDialog.context, 12F)
            addItemDecoration(CategoryGridDecoration(spacing))
            groupAdapter = GroupAdapter()
            adapter = groupAdapter
        }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        // The no-title feature is requested before the view is attached, because Android only
        // accepts window features before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.addContentView(view, params)
    }


    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 12dp at density 2.75 gives 33 +
     * 0.5 = 33.5, which becomes 33.
     */
    private fun dp2px(context: Context, dpValue: Float): Int {
        if (dpValue == 0F) return 0
        return (dpValue * context.resources.displayMetrics.density + 0.5F).toInt()
    }

    fun setData(list: List<ITabData>?,selectIndex:Int = -1) {
        groupAdapter?.setData(list,selectIndex)
    }

    fun setOnItemClickListener(onItemClick: ((view: View, position: Int, data: ITabData) -> Unit)?) {
        groupAdapter?.setOnItemClickListener(onItemClick)
    }
}
