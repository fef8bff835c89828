/*
 * Drives one list that steps down a region tree: it shows one level of ChildRegion items, and each
 * tap replaces the list with the tapped item's childCity. Taps are read against two stored
 * selections: the first tap picks a province, the second a city, and any later tap reports a
 * country. Each choice reaches the listener with its parents. clearProvince and clearCity reset
 * that state so the caller can step back a level.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.account.R
import com.qualador.opt.net.model.ChildRegion

class ChooseProvinceAdapter(var data: MutableList<ChildRegion>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {

        fun onProvinceClick(province: ChildRegion)

        fun onCityClick(province: ChildRegion, city: ChildRegion)

        fun onCountryClick(province: ChildRegion, city: ChildRegion, country: ChildRegion)

    }

    /**
     * Which of these is null encodes the depth: both null means provinces are shown, and only
     * currentCity null means cities are shown.
     */
    private var currentProvince: ChildRegion? = null
    private var currentCity: ChildRegion? = null

    var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = data[holder.adapterPosition]
        val viewHolder = holder as ChooseProvinceViewHolder
        viewHolder.itemView.run {
            // The index letter is the first character of pinyin; an empty pinyin gets two tab
            // characters instead.
            findViewById<TextView>(R.id.tv_province_c).text = if (data.pinyin.isNotEmpty())
                data.pinyin.substring(0, 1)
            else "\t\t"
            findViewById<TextView>(R.id.tv_province_item).text =
                data.name.trim()
            // Only items flagged isFirst by LogisticRepository show their letter, so each pinyin
            // run shows it once.
            if (!data.isFirst) {
                findViewById<TextView>(R.id.tv_province_c).invisible()
            } else {
                findViewById<TextView>(R.id.tv_province_c).visible()
            }
            setOnClickListener {
                selectProvince(data)
            }
        }
    }

    /**
     * 处理点击事件
     */
    private fun selectProvince(province: ChildRegion) {
        // Example: a province tap sets currentProvince and lists its cities; a city tap sets
        // currentCity and lists its childCity; a third tap only notifies the listener and leaves
        // the list as it is.
        when (currentProvince) {
            null -> {
                currentProvince = province
                refreshData(province.childCity)
                onItemClickListener?.onProvinceClick(province)
            }
            else -> {
                when (currentCity) {
                    null -> {
                        currentCity = province
                        refreshData(province.childCity)
                        onItemClickListener?.onCityClick(currentProvince!!, province)
                    }
                    else -> {
                        onItemClickListener?.onCountryClick(currentProvince!!, currentCity!!, province)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_choose_province_item, parent, false)
        return ChooseProvinceViewHolder(v)
    }

    fun refreshData(newData: List<ChildRegion>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ChooseProvinceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun clearProvince(){
        currentProvince = null
        currentCity = null
    }

    fun clearCity(){
        currentCity = null
    }
}
