/*
 * Holder for a spacer row. Its bindView does nothing, so the view is shown exactly as inflated.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.view.View

import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

class SpaceHolder(root: View) : MineAdapter.ViewHolder(root) {
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, i: Int, list: List<Any>?) {
    }
}
