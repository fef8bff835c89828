/*
 * A bottom sheet style dialog that lists products with their remarks. The secondary constructor
 * builds the window and the list, and stores the adapter in a field. setData later pushes rows
 * into that adapter and writes the item count into the header.
 */
package com.qualador.opt.opt_evidence.widget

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.opt_evidence.R

class BindingListDialog constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    /**
     * Uses the AppCompat dialog theme and then runs init(). This body runs after the property
     * initializers, so the null set on mBindingProductAdapter has already happened and the adapter
     * assigned in init() is kept.
     */
    constructor(context: Context) : this(context, R.style.Base_Theme_AppCompat_Dialog) {
        init()
    }

    private fun init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.enidence_layout_binding_list_dialog, null))
        val window = window!!
        // A fully transparent window background lets the inflated layout's own shape and colours
        // show, instead of the theme's dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        val attributes: WindowManager.LayoutParams = window.attributes
        // The dialog is pinned to the bottom edge. Zero decor padding together with MATCH_PARENT
        // width lets it span the full screen width, and its height follows the content.
        attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        window.decorView.setPadding(0, 0, 0, 0)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // Without this flag the statusBarColor set on the next line has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.WHITE

        // The decoration casts the adapter to BindingProductAdapter, so the list must keep this
        // adapter type.
        findViewById<RecyclerView>(R.id.rv_product).run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(BindingProductDecoration())
            mBindingProductAdapter = BindingProductAdapter()
            adapter = mBindingProductAdapter
        }
        // Both the close icon and the blank area dismiss the dialog.
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.blank).setOnClickListener { dismiss() }
    }

    /**
     * No-title is requested before the content is added, because window features must be set
     * before any content exists.
     */
    override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.addContentView(view, params)
    }

    private var mBindingProductAdapter: BindingProductAdapter? = null

    /**
     * A null list leaves both the rows and the count text unchanged. A list of 3 sets the header
     * to "(共3件)".
     */
    fun setData(list: List<ProductRemarkData>?) {
        mBindingProductAdapter?.setData(list)
        list?.let {
            findViewById<TextView>(R.id.tv_count).text = "(共${it.size}件)"
        }
    }
}
