/*
 * Hosts an inflated RecyclerView and fills it through AutoLayoutTagAdapter. setUp hides the view
 * for an empty list. Otherwise it uses a grid whose span count equals the list size, so all tags
 * share one row evenly, and it stores the callback that adapter clicks are forwarded to.
 */
package com.qualador.luban.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.luban.R

/**
 * tag以表格均分方式展示（recyclerview）
 */
class AutoLayoutTagGroupView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    var onTagSelected: ((view: View, tag: Tag) -> Unit)? = null
    /**
     * These lazy lookups depend on init inflating the layout before first access.
     */
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.recycler_view) }
    private val tagAdapter: AutoLayoutTagAdapter by lazy {
        AutoLayoutTagAdapter { view, tag -> onTagClick(view, tag) }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.luban_auto_layout_group, this, true)
        recyclerView.adapter = tagAdapter
        // Editor previews show sample tags.
        if (isInEditMode) {
            setUp(listOf(Tag(0, "全部"), Tag(1, "标签1"), Tag(2, "标签2")), 0)
        }
    }

    /**
     * An empty list returns early and keeps the previous callback and data; otherwise the callback
     * is replaced, even by null.
     */
    fun setUp(list: List<Tag>, selectedIndex: Int, onTagSelected: ((view: View, tag: Tag) -> Unit)? = null) {
        if (list.isEmpty()) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }
        val size = list.size
        this.onTagSelected = onTagSelected
        // A span count equal to the list size means three tags give three equal columns in one
        // row.
        recyclerView.layoutManager = GridLayoutManager(context, size)
        tagAdapter.selectedIndex = selectedIndex
        tagAdapter.data = list
    }

    private fun onTagClick(view: View, tag: Tag) {
        onTagSelected?.invoke(view, tag)
    }

    fun selectTag(selectedIndex: Int) {
        tagAdapter.selectedIndex = selectedIndex
    }

    data class Tag(val id: Int, val text: String)
}
