/*
 * Binds each survey question row: a title, a flow of checkable tags and a select-all toggle.
 * Selection state lives in the item's selects set of tag positions, not in the views. Tag clicks
 * and select-all clicks change that set, and checked states are then worked out again from it.
 * Select-all asks the tag layout to rebuild its tag views, and getView reads the set again, so
 * recycled rows redraw from the stored selection.
 */
package com.qualador.opt.optpublic.home.maincategory

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class UserPreferenceAdapter : BaseQuickAdapter<UserPreferenceItem, BaseViewHolder>(
    R.layout.user_perference_survey_item
) {
    override fun convert(helper: BaseViewHolder, item: UserPreferenceItem) {
        helper.getView<TextView>(R.id.type_tv).text = item.title + "："
        val selectAllBtn = helper.getView<CheckedTextView>(R.id.select_all_btn)

        val tagFlowLayout = helper.getView<TagFlowLayout>(R.id.tag_flow_layout)
        tagFlowLayout.adapter = object : TagAdapter<UserPreferenceTag>(item.userPreferenceTags) {

            override fun getView(
                parent: FlowLayout?,
                position: Int,
                flowTag: UserPreferenceTag
            ): View {
                val view: View? =
                    LayoutInflater.from(parent!!.context)
                        .inflate(
                            R.layout.tag_flow_item,
                            parent, false
                        )
                val tagView = view!!.findViewById<CheckedTextView>(R.id.tv_tag)
                tagView.text = flowTag.title
                // Checked state comes from the item, not the view. A reused row therefore shows
                // this question's picks rather than those of a previous row.
                tagView.isChecked = item.selects.contains(position)
                // Select-all shows checked only when every tag position is selected, for example 3
                // tags and selects {0,1,2}. If userPreferenceTags is null, the left side is null
                // and never equals the size.
                selectAllBtn.isChecked = item.userPreferenceTags?.size == item.selects.size
                tagView.setOnClickListener {
                    // Toggles this tag's position in the set. Because it is a set, a position can
                    // never be counted twice toward the select-all size check.
                    if (!item.selects.contains(position)) {
                        item.selects.add(position)
                    } else {
                        item.selects.remove(position)
                    }
                    tagView.isChecked = item.selects.contains(position)
                    selectAllBtn.isChecked = item.selects.size == item.userPreferenceTags?.size
                }
                return view
            }
        }
        selectAllBtn.setOnClickListener {
            // CheckedTextView does not toggle itself on click, so the new state is flipped here
            // before it is read below.
            selectAllBtn.setChecked(!selectAllBtn.isChecked)
            if (selectAllBtn.isChecked) {
                // Adds every index from 0 to size minus 1. Indices already selected are ignored by
                // the set.
                for (i in 0 until item.userPreferenceTags!!.size) {
                    item.selects.add(i)
                }
            } else {
                item.selects.clear()
            }
            // Rebuilds all tag views through getView, which reads the updated set and refreshes
            // each tag and the select-all state.
            tagFlowLayout.adapter.notifyDataChanged()
        }
    }
}
