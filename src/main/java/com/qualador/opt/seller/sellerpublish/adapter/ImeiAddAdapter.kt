/*
 * Backs a RecyclerView of editable IMEI or serial-number rows stored in mData, one ImeiItem per
 * row. As the user types, each row's text is written back into its item, and delete and scan taps
 * are passed to imeiOcrCameraClickListener. addImei and removeImei change the list size, report
 * the new count to onImeiQuantityChangeListener and rebind every row with notifyDataSetChanged.
 * When a row is attached, the last row or the row that last had focus takes focus and opens the
 * soft keyboard. A categoryId of 1 selects IMEI mode with a numeric keyboard; any other value
 * selects serial-number text mode.
 */
package com.qualador.opt.seller.sellerpublish.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PopupAlert
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.seller.R

class ImeiAddAdapter(var categoryId: Int=0, val mData: MutableList<ImeiItem>,
                     var imeiOcrCameraClickListener: OnItemClickListener? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Upper bound checked by addImei: once 20 rows exist, another call reports
         * onImeiQuantityOver instead of adding a row.
         */
        const val MAX_IMEI_QUANTITY = 20
    }
    var onImeiQuantityChangeListener: OnImeiQuantityChangeListener? = null
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onImeiChange(imei: String)
        fun onImeiDelete(position: Int,imei :String)
    }

    interface OnImeiQuantityChangeListener {
        fun onImeiQuantityIncrease(count: Int, max: Int)
        fun onImeiQuantityDecrease(count: Int)
        fun onImeiQuantityOver(max: Int)
    }

    /**
     * Starts at -1 and is only assigned when a row's field gains focus, so it keeps the last
     * focused index until another field takes focus.
     */
    var focusPosition = -1//当前imei获取焦点的position

    /**
     * Rebuilt on every read and drops blank entries, so rows holding "123", "" and " " yield just
     * ["123"].
     */
    val imeiList get() = mData.map { it.imei }.filter { it.isNullOrBlank().not() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.p_seller_publish_imei_item, parent, false)
        val imeiAddItemHolder = ImeiAddItemHolder(view)
        // Marks the holder as non-recyclable, so RecyclerView does not keep it in its pool for
        // reuse at another position.
        imeiAddItemHolder.setIsRecyclable(false)
        return imeiAddItemHolder
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    inner class ImeiAddItemHolder(view: View): RecyclerView.ViewHolder(view) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder as ImeiAddItemHolder
        // Data lookups here read holder.adapterPosition, not the position argument; a row whose
        // isError flag is true shows its text in red.
        if(mData[holder.adapterPosition].isError){
            holder.itemView.findViewById<EditText>(R.id.edt_imei).setTextColor(Color.RED)
        }else{
            holder.itemView.findViewById<EditText>(R.id.edt_imei).setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.black3))
        }

        if(categoryId==1){
            holder.itemView.findViewById<EditText>(R.id.edt_imei).setHint(R.string.p_seller_publish_imei_hint)
        }else{
            holder.itemView.findViewById<EditText>(R.id.edt_imei).setHint(R.string.p_seller_publish_serial_hint)
        }

        // One label serves both as the tv_delete text and in the delete confirmation message.
        val typeText = if(categoryId==1) "IMEI" else "序列号"

        holder.itemView.findViewById<TextView>(R.id.tv_delete).setText(typeText)
        holder.itemView.findViewById<EditText>(R.id.edt_imei).setText(mData[holder.adapterPosition].imei)

        holder.itemView.findViewById<EditText>(R.id.edt_imei).inputType = if(categoryId==1)InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT

        holder.itemView.findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            holder.itemView.findViewById<EditText>(R.id.edt_imei).setText("")
        }

        holder.itemView.findViewById<EditText>(R.id.edt_imei).setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus){
                // Captures the position given at bind time, while the other handlers read
                // adapterPosition when the event fires.
                focusPosition = position
            }
        }

        holder.itemView.findViewById<EditText>(R.id.edt_imei).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, including the empty text left after the clear icon calls
            // setText(""): it toggles the clear icon, stores the text in the item and reports it
            // through onImeiChange.
            override fun onTextChanged(imei: CharSequence?, start: Int, before: Int, count: Int) {
                if(imei.isNullOrBlank().not()){
                    holder.itemView.findViewById<ImageView>(R.id.iv_clear).visible()
                }else{
                    holder.itemView.findViewById<ImageView>(R.id.iv_clear).gone()
                }

                mData[holder.adapterPosition].imei = imei.toString()

                imeiOcrCameraClickListener?.onImeiChange(imei.toString())
            }

            // Writes back only non-blank text; blank text was already stored by onTextChanged.
            override fun afterTextChanged(s: Editable?) {
                if(s.isNullOrBlank().not()){
                    mData[holder.adapterPosition].imei = s.toString()
                }
            }

        })

        // An empty field is deleted at once, while a filled one first asks for confirmation.
        // removeImei gets the index current at tap time, but onImeiDelete gets the position
        // captured at bind time.
        holder.itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            if(mData.size > 0){
                val imei = holder.itemView.findViewById<EditText>(R.id.edt_imei).text.toString()
                if(imei.isEmpty()){//未输入内容
                    removeImei(holder.adapterPosition)
                    imeiOcrCameraClickListener?.onImeiDelete(position,imei)
                }else{
                    PopupAlert(holder.itemView.context).apply {
                        setMessage("是否删除${typeText}："+imei)
                        setConfirmColor(R.color.btn_dialog_delete_red)
                        setConfirm("删除", object : PopupAlert.PopupConfirmListener{
                            override fun onClick(alertWindow: PopupWindow?) {
                                removeImei(holder.adapterPosition)
                                imeiOcrCameraClickListener?.onImeiDelete(position,imei)
                                alertWindow?.dismiss()
                            }
                        })
                        setCancelColor(R.color.black9E)
                        setCancel("取消", object : PopupAlert.PopupCancelListener{
                            override fun onClick(alertWindow: PopupWindow?) {
                                alertWindow?.dismiss()
                            }
                        })
                        showAtCenter(holder.itemView)
                    }
                }

            }
        }

        // Passes the row's current index, the kind of index updateImeiEditText takes, and also
        // records a click event for the scan icon.
        holder.itemView.findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            imeiOcrCameraClickListener?.onItemClick(
                holder.adapterPosition)
            SensorsDataTrackUtils2.trackCustomDefinedClick(holder.itemView.findViewById<ImageView>(R.id.iv_scan), emptyArray(), "照片输入imei")
        }

    }

    /**
     * notifyDataSetChanged runs in both branches, so the list is rebound even when the limit
     * blocks the add.
     */
    fun addImei(){
        if(mData.size < MAX_IMEI_QUANTITY){
            mData.add(ImeiItem())
            onImeiQuantityChangeListener?.onImeiQuantityIncrease(mData.size, MAX_IMEI_QUANTITY)
        }else{
            onImeiQuantityChangeListener?.onImeiQuantityOver(MAX_IMEI_QUANTITY)
        }

        notifyDataSetChanged()
    }

    /**
     * Because addImei appends at the end, the newly added last row gets focus here, as does the
     * row recorded in focusPosition.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        val editIMEI = holder.itemView.findViewById<EditText>(R.id.edt_imei)

        val autoFocus = holder.adapterPosition == mData.size - 1 //是否为最后一个item
        val inputFocus = focusPosition == holder.adapterPosition//是否为输入框获取焦点的item

        if(autoFocus || inputFocus){
            SensorsDataTrackUtils2.trackCustomDefinedClick(editIMEI, emptyArray(), "手动输入imei")

            //编辑框获取焦点，并显示软键盘
            editIMEI.requestFocus()
            editIMEI.requestFocusFromTouch()
            // Moves the cursor after any existing text.
            editIMEI.setSelection(holder.itemView.findViewById<EditText>(R.id.edt_imei).text.length)
            val imm = editIMEI.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editIMEI,InputMethodManager.SHOW_IMPLICIT)

        }

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Drops focus when the row leaves the window, so a detached field does not keep focus.
        holder.itemView.findViewById<EditText>(R.id.edt_imei).clearFocus()
    }

    /**
     * The position must be a valid index into mData, or removeAt throws; the new size is reported
     * before the list is rebound.
     */
    fun removeImei(position: Int){
        mData.removeAt(position)
        onImeiQuantityChangeListener?.onImeiQuantityDecrease(mData.size)
        notifyDataSetChanged()
    }

    /**
     * 更新指定位置的imei并刷新列表
     */
    fun updateImeiEditText(position: Int, selectIMEI: String) {
        // Rebinding after this assignment copies the new value into the row's EditText through
        // setText in onBindViewHolder.
        mData[position].imei = selectIMEI
        notifyDataSetChanged()
    }

    @Keep
    data class ImeiItem(var imei :String = "",var isError :Boolean = false)
}
