/*
 * Lists the sub-items of one parent category as checkboxes and records the choices in a
 * companion-level list of PropertySortMenuModel groups keyed by parent id. notifyParent switches
 * which parent new picks are filed under. Each click adds or removes a SortMenuModel in that
 * parent's subList, then hands the whole list to the callback. A click updates its own row's views
 * and model flag directly, without a rebind. The list is shared by all instances and cleared in
 * init, so creating another adapter discards earlier picks; clearAllSelect also empties it.
 */
package com.qualador.pjt.biz_sort_menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.listener.OnPropertySortMenuReturnCallBack
import com.qualador.pjt.biz_sort_menu.model.PropertySortMenuModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

class PropertySortMenuRightAdapter(
    private val data: MutableList<SortMenuModel> = mutableListOf(),
    private var parent: SortMenuModel? = null,
    private val callBack: OnPropertySortMenuReturnCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Holds one group per parent id, with the picked sub-items in subList; getSelectedData and
         * the callback both hand out this same list object.
         */
        val selectedPropertyList: MutableList<PropertySortMenuModel> = mutableListOf()
    }

    init {
        selectedPropertyList.clear()
    }

    /**
     * Clears the shared selection for every instance, not only this adapter's rows, then rebinds.
     */
    fun clearAllSelect() {
        selectedPropertyList.clear()
        data.forEach { it.checked = false }
        notifyDataSetChanged()
    }

    /**
     * Only parent changes here; the rows' checked flags are taken from data as they are.
     */
    fun notifyParent(parent: SortMenuModel?) {
        this.parent = parent
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_name).text =
            data[holder.adapterPosition].name
        if (data[holder.adapterPosition].checked) {
            holder.itemView.findViewById<TextView>(R.id.tv_name)
                .setTextColor(Color.parseColor("#FF542A"))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_name)
                .setTextColor(Color.parseColor("#000000"))
        }
        holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked =
            data[holder.adapterPosition].checked
        holder.itemView.findViewById<RelativeLayout>(R.id.rl_root)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The CheckBox still shows the state from before this click, so checked means
                    // this click deselects.
                    if (holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked) {
                        //原本是选中状态
                        //移除原来选择的数据
                        var flag1 = 0
                        var flag2 = 0


                        // flag1 counts the groups passed before the parent's group and flag2
                        // counts the sub-items passed inside it; return@outer leaves the run block
                        // at the match. Example: with groups [A, B], parent B and B.subList [x,
                        // y], clicking y gives flag1 = 1 and flag2 = 1, so B.subList[1] is
                        // removed.
                        run outer@{
                            selectedPropertyList.forEach {
                                if (it.id == parent?.id) {
                                    it.subList.forEach {
                                        if (it.id == data[holder.adapterPosition].id) {
                                            return@outer
                                        } else {
                                            flag2++
                                        }
                                    }
                                }
                                flag1++
                            }
                        }
                        // When no group matches, flag1 ends equal to the list size and nothing is
                        // removed. A group emptied here stays in the list with an empty subList,
                        // which PropertySortMenuLeftAdapter renders as a hidden badge.
                        if (flag1 < selectedPropertyList.size) {
                            selectedPropertyList[flag1].subList.removeAt(flag2)
                        }
                    } else {
                        //原本未选中状态
                        var isExist = false
                        // Adds a fresh SortMenuModel built from the row's id and name to every
                        // group whose id matches the parent, so the shared list never holds the
                        // row's own object.
                        selectedPropertyList.forEach {
                            if (it.id == parent?.id) {
                                it.subList.add(
                                    SortMenuModel(
                                        data[holder.adapterPosition].id,
                                        data[holder.adapterPosition].name,
                                        true
                                    )
                                )
                                isExist = true
                            }
                        }
                        // The first pick under a parent creates its group; with no parent set, the
                        // group gets id -1 and an empty name.
                        if (!isExist) {
                            selectedPropertyList.add(
                                PropertySortMenuModel(
                                    parent?.id ?: -1,
                                    parent?.name ?: "",
                                    arrayListOf(
                                        SortMenuModel(
                                            data[holder.adapterPosition].id,
                                            data[holder.adapterPosition].name,
                                            true
                                        )
                                    )
                                )
                            )
                        }
                    }
                    // Called with the list already updated but before this row's views change.
                    callBack.onPropertySortMenuCountSucc(selectedPropertyList)
                    // The colour is chosen from the checkbox before it flips: a previously checked
                    // row turns black and an unchecked one turns #FF542A.
                    holder.itemView.findViewById<TextView>(R.id.tv_name)
                        .setTextColor(
                            if (holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked) {
                                Color.parseColor("#000000")
                            } else {
                                Color.parseColor("#FF542A")
                            }
                        )
                    holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked =
                        !holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked
                    // Copies the flipped checkbox back into the model so later binds show the same
                    // state.
                    data[holder.adapterPosition].checked =
                        holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked
                }
            })
    }

    inner class PropertySortMenuRightViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.property_sort_menu_right_item, parent, false)
        return PropertySortMenuRightViewHolder(itemView)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Returns the shared companion list itself, not a copy, so edits made by callers change the
     * selection.
     */
    fun getSelectedData(): MutableList<PropertySortMenuModel> {
        return selectedPropertyList
    }
}
