/*
 * Binds notification setting rows to switch items and reports each toggle through an optional
 * callback. The change listener writes the new state into model.value before it invokes the
 * callback set by setOnCheckListener, so the row shows the user's choice the next time it is
 * bound.
 */
package com.qualador.opt.optpublic.setting.msgsubscribe

import android.view.View
import com.qualador.opt.account.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton

class MsgAppSettingAdapter :
    BaseQuickAdapter<AflMsgSystemRespModel, BaseViewHolder>(R.layout.msg_setting_header_item) {

    private var mOnCheckListener: ((position: Int, isChecked: Boolean, model: AflMsgSystemRespModel) -> Unit)? = null

    override fun convert(
        helper: BaseViewHolder,
        model: AflMsgSystemRespModel,
    ) {
        val switchButton = helper.getView<SwitchButton>(R.id.switchButton)
        // Sets the state without firing a change event, so binding a row never reports a toggle. A
        // value of 1 shows on, and any other value shows off.
        switchButton.setCheckedImmediatelyNoEvent(
            model.value == 1
        )

        switchButton.setOnCheckedChangeListener { _, isChecked ->
            model.value = if (isChecked) {
                1
            } else {
                0
            }
            // Turning a switch off, for example, stores 0 in the model and passes false along with
            // the row's adapter position.
            mOnCheckListener?.invoke(helper.adapterPosition, isChecked, model)
        }

        helper.setGone(R.id.tv_description, false)
        helper.setText(R.id.tvItem, model.desc)
        helper.setVisible(R.id.tvItem, true)
        helper.setGone(R.id.tvItemTitle, false)
        val viewLine = helper.getView<View>(R.id.item_view_line)
        //最后位置不显示分割线
        if (helper.absoluteAdapterPosition == this.data.size) {
            viewLine.visibility = View.INVISIBLE
        } else {
            viewLine.visibility = View.VISIBLE
        }
    }

    fun setOnCheckListener(onCheckListener: (position: Int, isChecked: Boolean, model: AflMsgSystemRespModel) -> Unit) {
        mOnCheckListener = onCheckListener
    }
}
