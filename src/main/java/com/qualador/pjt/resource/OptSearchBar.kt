/*
 * A custom search bar view that inflates the search_bar layout into itself, reads a hint and a
 * cancel-visibility flag from XML attributes, and forwards user actions to one optional listener.
 * The edit text's watcher shows the delete icon while the text is non-empty and hides it when the
 * text is empty; tapping the icon clears the text and hides the icon. Text changes, cancel taps
 * and editor actions go to the listener registered through setOnSearchBarChangeLisenter. Until a
 * listener is registered, these events are dropped and editor actions report false.
 */
package com.qualador.pjt.resource

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualador.pjt.resource.extension.gone
import com.qualador.pjt.resource.extension.visible
import com.example.lib_common_resource.R

class OptSearchBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var hintText: String = ""
    private var showCancel: Boolean = true

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OptSearchBar)
        this.hintText = ta.getString(R.styleable.OptSearchBar_opt_search_hint) ?: ""
        this.showCancel = ta.getBoolean(R.styleable.OptSearchBar_opt_show_cancel, true)
        // recycle has to come after both attributes are read, because the typed array can't be
        // used once it goes back to the pool.
        ta.recycle()

        val view = LayoutInflater.from(context).inflate(R.layout.search_bar, this)

        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        // The listener is read when the click happens, not during init, so a listener registered
        // after construction still gets cancel taps.
        tvCancel.setOnClickListener { listener?.onCancel() }
        if (showCancel) tvCancel.visible() else tvCancel.gone()

        val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)
        ivDelete.setOnClickListener {
            // Clearing the text also fires onTextChanged with empty text, and that path hides the
            // icon as well.
            view.findViewById<EditText>(R.id.edt_search_content).text.clear()
            ivDelete.gone()
        }

        view.findViewById<EditText>(R.id.edt_search_content).run {
            hint = hintText
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener?.afterTextChanged(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null && s.isNotEmpty()) {
                        view.findViewById<ImageView>(R.id.iv_delete).visible()
                    } else {
                        view.findViewById<ImageView>(R.id.iv_delete).gone()
                    }
                }
            })
            // With no listener this returns false, so the IME action is not consumed and the
            // default handling runs.
            setOnEditorActionListener { v, actionId, event ->
                listener?.onEditorAction(v, actionId, event) ?: false
            }
        }
    }

    interface OnSearchBarChangeListener {
        fun afterTextChanged(s: Editable?)
        fun onCancel()
        fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean
    }

    private var listener: OnSearchBarChangeListener? = null
    fun setOnSearchBarChangeLisenter(listener: OnSearchBarChangeListener) {
        this.listener = listener
    }
}
