/*
 * Validates a whole-yuan compensation amount typed into an EditText and reflects the result in the
 * field's styling, a reminder TextView and a clear button. One TextWatcher does all the work in
 * afterTextChanged, so the public flags isEmpty, isEditValid and isExceedLimit only hold the state
 * of the latest text change. Callers read those flags before they submit. The clear view and the
 * zero case both call setText(""), which re-enters the watcher and lands in the empty branch.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.R

/**
 * desc   : 补偿金额输入校验
 *
 */
class ApplyAfterSaleCompensationEditor(
    editText: EditText,
    clearEditView: View,
    remindTv: TextView,
    maxCompensation: Int
) {

    var isEmpty: Boolean = false

    var isEditValid: Boolean = false
        private set

    var isExceedLimit: Boolean = false

    init {
        // Nine characters keep any all-digit entry below Int.MAX_VALUE, so the toInt calls below
        // cannot overflow.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.length == 0) {
                    editText.textSize = 14f
                    isExceedLimit = false
                    isEmpty = true
                    editText.setBackgroundResource(R.drawable.bg_stroke_df_solid_fa_round4_rect)
                    remindTv.gone()
                    clearEditView.gone()
                    isEditValid = false
                } else {
                    editText.textSize = 16f
                    isEmpty = false
                    clearEditView.visible()
                    // Example with maxCompensation 500: "501" shows 不能超过500元, sets isExceedLimit
                    // and clears isEditValid, while "500" falls through to the valid branch.
                    if (editable.toString().toInt() > maxCompensation) {
                        remindTv.text = "不能超过${maxCompensation}元"
                        remindTv.visible()
                        isEditValid = false
                        isExceedLimit = true
                        editText.setTextColor(ContextCompat.getColor(editText.context, R.color.stress_text))
                        editText.setBackgroundResource(R.drawable.bg_stroke_primary_solid_fa_round2_rect)
                    } else if (editable.toString().toInt() == 0) {
                        // Zero is not an accepted amount: clearing the text runs afterTextChanged
                        // again with length 0, which resets the flags and hides the reminder and
                        // the clear button.
                        editText.setText("")
                    } else {
                        editText.setBackgroundResource(R.drawable.bg_stroke_df_solid_fa_round4_rect)
                        editText.setTextColor(Color.parseColor("#333333"))
                        remindTv.gone()
                        isEditValid = true
                        isExceedLimit = false
                    }
                }
            }
        })
        clearEditView.setOnClickListener {
            editText.setText("")
        }
    }

}
