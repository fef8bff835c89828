/*
 * Watches a numeric EditText, parses its text as a float and compares it with maximum. It reports
 * empty, normal or over-limit states through OnInputStatusListener and through the isEmpty,
 * isExceedLimit and isEditValid flags. preS holds the last accepted text, and when limitNumber is
 * true an over-limit entry is rolled back to it. Zero is cleared unless canInputZero is true. The
 * clear view shows whenever there is text and empties the field when clicked.
 */
package com.qualador.luban.widget.actionlayout

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class EditLimitMaximumHelper(
    editText: EditText,clearEditView: View,
    canInputZero:Boolean = false,
    var limitNumber: Boolean,
    var maximum: Int //最大数值
){
    //是否是空
    var isEmpty = false
    //是否超过上限
    var isExceedLimit = false
    //是否是有效输入
    var isEditValid = false
        private set


    private var onInputStatusListener: OnInputStatusListener? = null
    interface OnInputStatusListener{
        /**
         * 暂时输入的是上限，背景颜色改变
         */
        fun onExceedLimit()

        /**
         * 当前输入不满上限
         */
        fun onNormal()

        /**
         * 清空背景影响
         */
        fun onEmpty()
    }

    fun setOnInputStatusListener(onInputStatusListener: OnInputStatusListener) {
        this.onInputStatusListener = onInputStatusListener
    }

    init {
        // Holds the last text this watcher accepted, copied into a new builder; it stays null
        // until the first empty or valid pass.
        var preS: Editable? = null
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
            override fun afterTextChanged(editable: Editable?) {
                when {
                    editable != null && editable.isEmpty() -> {
                        isExceedLimit = false
                        isEmpty = true
                        clearEditView.visibility = View.GONE
                        //输入的值不合法
                        isEditValid=false
                        onInputStatusListener?.onEmpty()
                        preS = SpannableStringBuilder(editable);
                    }

                    else -> {
                        isEmpty = false
                        clearEditView.visibility = View.VISIBLE

                        //获得小数点的位置索引
                        val pointIndex = editable.toString().indexOf(".")
                        // A trailing point gets a zero appended so the text parses: "12." becomes
                        // 12.0. Text that still cannot be parsed, such as a lone "-", returns
                        // without changing any flag or calling any callback.
                        val editValue = if (pointIndex == editable!!.length-1){
                            (editable.toString()+"0").toFloat()
                        }else{
                            editable.toString().toFloatOrNull() ?: return
                        }
                        when {
                            editValue > maximum -> {//超出上限
                                //输入的值不合法
                                isEditValid=false
                                isExceedLimit = true
                                if (limitNumber) {//要限制在上限值

                                    val editStr: String = preS?.toString() ?: ""
                                    val needInputEditStr: String =
                                        when {
                                            // If the remembered text is itself over maximum, its
                                            // last character is dropped: with maximum 100 and preS
                                            // "150", the field gets "15".
                                            editStr.isNotEmpty() && editStr.toFloat() > maximum -> { //上一次的值也超出上限，去掉最后一位
                                                editStr.subSequence(
                                                    0,
                                                    editStr.length - 1
                                                ).toString()
                                            }
                                            else -> {
                                                editStr
                                            }
                                        }
                                    // This setText reruns the watcher on the restored text. That
                                    // nested pass (onNormal, or onEmpty when nothing was
                                    // remembered) therefore runs before the onExceedLimit call
                                    // below. Example: with maximum 100 and preS "99", typing "999"
                                    // restores "99".
                                    editText.setText(needInputEditStr)
                                    preS?.apply {
                                        // preS is read after the nested pass, so its length
                                        // matches the text just set and the cursor lands at the
                                        // end.
                                        editText.setSelection(this.length)
                                    }
                                }
                                onInputStatusListener?.onExceedLimit()

                            }

                            else -> {
                                // With canInputZero false, values equal to zero such as "0" or
                                // "0." are wiped, and the nested empty pass then reports onEmpty.
                                if(canInputZero || editValue!=0.0f){
                                    isEditValid=true
                                    isExceedLimit = false
                                    onInputStatusListener?.onNormal()
                                }else{
                                    editText.setText("")
                                }

                                preS = SpannableStringBuilder(editable);

                            }

                        }

                    }

                }
            }
        })


        clearEditView.setOnClickListener{
            //清空内容
            editText.setText("")
        }


    }


}
