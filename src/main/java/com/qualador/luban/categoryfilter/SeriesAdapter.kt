/*
 * Lists IPickerData names as checkable rows and checks the row at selectIndex. A type of 0
 * inflates the tab-style row layout; any other value inflates the plain series row. setData
 * ignores null, and setSelectIndex redraws only when the index actually changes. A click on a row
 * does not change the selection: it only passes its position to the registered callback, and the
 * checked row moves only when setSelectIndex is called. performSelect calls the callback again
 * with the current selectIndex, which is -1 when nothing is selected.
 */
package com.qualador.luban.categoryfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.linkageview.picker.IPickerData

class SeriesAdapter(val type:Int) : RecyclerView.Adapter<SeriesAdapter.SeriesHolder>() {
    private var data: List<IPickerData> = mutableListOf()

    fun getData(): List<IPickerData> = data

    fun setData(data: List<IPickerData>?) {
        if (data != null) {
            this.data = data
            notifyDataSetChanged()
        }
    }

    private var selectIndex = -1
    fun setSelectIndex(selectIndex: Int) {
        if (this.selectIndex != selectIndex) {
            this.selectIndex = selectIndex
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SeriesHolder, position: Int) {
        holder.bind(data[position], selectIndex, mOnSeriesClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            SeriesHolder = SeriesHolder(if(type == 0) LayoutInflater.from(parent.context).inflate(R.layout.category_filter_series_tab_item, null)
    else
    LayoutInflater.from(parent.context).inflate(R.layout.category_filter_series_item, null))

    override fun getItemCount(): Int = data.size
    inner class SeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView = itemView as CheckedTextView
        fun bind(
            iTabData: IPickerData,
            selectIndex: Int,
            onSeriesClick: ((position: Int) -> Unit)?
        ) {
            // The name is converted to a string and every bullet prefix is removed, so "• Sedan"
            // is shown as "Sedan".
            textView.text = iTabData.name.toString().replace(BULLET, "")
            textView.isChecked = selectIndex == adapterPosition
            textView.setOnClickListener {
                onSeriesClick?.invoke(adapterPosition)
            }

        }

    }
    fun performSelect(){
        mOnSeriesClickCallback?.invoke(selectIndex)
    }
    private var mOnSeriesClickCallback: ((position: Int) -> Unit)? = null
    fun setOnSeriesClickCallback(onItemClick: ((position: Int) -> Unit)?
    ) {
        mOnSeriesClickCallback = onItemClick
    }
}
