/*
 * A two-pane property filter panel, with categories on the left and the options of the selected
 * category on the right. Data is fetched through onPropertySortMenuListener. The left callback
 * checks the first category and then requests its right-hand options. The right callback restores
 * earlier checks from selectData. The same selectData list goes to the left adapter and is
 * refilled by the right adapter's count callback. Hiding animates rl_content and reports
 * hideFragmentSucc only after duration.
 */
package com.qualador.pjt.biz_sort_menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.pjt.biz_sort_menu.R
import com.qualador.pjt.biz_sort_menu.adapter.PropertySortMenuLeftAdapter
import com.qualador.pjt.biz_sort_menu.adapter.PropertySortMenuRightAdapter
import com.qualador.pjt.biz_sort_menu.base.BaseSortMenuFragment
import com.qualador.pjt.biz_sort_menu.listener.OnPropertySortMenuCallBack
import com.qualador.pjt.biz_sort_menu.listener.OnPropertySortMenuReturnCallBack
import com.qualador.pjt.biz_sort_menu.model.PropertySortMenuModel
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel
import kotlinx.android.synthetic.main.fragment_property_sort_menu.*

/**
 * 属性筛选面板
 */
class PropertySortMenuFragment : BaseSortMenuFragment() {

    private var leftAdapter: PropertySortMenuLeftAdapter? = null
    private var rightAdapter: PropertySortMenuRightAdapter? = null
    private var onPropertySortMenuReturnCallBack: OnPropertySortMenuReturnCallBack? = null
    private var leftData = mutableListOf<SortMenuModel>()
    private var rightData = mutableListOf<SortMenuModel>()
    // Cleared and refilled in place, never reassigned, because this same instance is handed to the
    // left adapter.
    private var selectData = mutableListOf<PropertySortMenuModel>()
    private var currentLeftSelect: SortMenuModel? = null

    private fun initView() {
        leftAdapter = PropertySortMenuLeftAdapter(leftData, object : PropertySortMenuLeftAdapter.OnPropertySortMenuLeftClickListener {
            override fun onItemClick(data: SortMenuModel) {
                currentLeftSelect = data
                getRightData()
            }
        }, selectData)
        // currentLeftSelect is still null at this point; the chosen category reaches the right
        // adapter later through notifyParent.
        rightAdapter = PropertySortMenuRightAdapter(rightData, currentLeftSelect, object : OnPropertySortMenuReturnCallBack {
            override fun onPropertySortMenuCountSucc(data: MutableList<PropertySortMenuModel>) {
                // Replaces the stored selection with the adapter's latest result, then redraws the
                // left list from it.
                selectData.clear()
                selectData.addAll(data)
                onPropertySortMenuReturnCallBack?.onPropertySortMenuCountSucc(data)
                leftAdapter?.notifyDataSetChanged()
            }

            override fun onPropertySortMenuReset() {
            }

            override fun onPropertySortMenuSubmitSucc(data: MutableList<PropertySortMenuModel>) {
            }

        })
        rv_product_type.layoutManager = LinearLayoutManager(rv_product_type.context)
        rv_product_type.adapter = leftAdapter
        rv_product.layoutManager = LinearLayoutManager(rv_product.context)
        rv_product.adapter = rightAdapter
        tv_reset.setOnClickListener {
            reset()
        }
        tv_confirm.setOnClickListener {
            // Submits the right adapter's selection, or an empty list if there is no adapter.
            onPropertySortMenuReturnCallBack?.onPropertySortMenuSubmitSucc(rightAdapter?.getSelectedData() ?: mutableListOf())
            hideFragment()
            // hideFragmentSucc is delayed by duration so the listener hears of it only after
            // the dismiss animation's duration. The submit is sent before hiding starts.
            rl_content.postDelayed({
                onFragmentStatusChangeListener?.hideFragmentSucc()
            }, duration)
        }
        // Tapping the root area outside the content dismisses the panel without submitting
        // anything.
        fl_root.setOnClickListener {
            hideFragment()
            rl_content.postDelayed({
                onFragmentStatusChangeListener?.hideFragmentSucc()
            }, duration)
        }
        // Posted so the show animation starts only after rl_content has been laid out.
        rl_content.post { animateShow(rl_content) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            animateShow(rl_content)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs before initData so the adapters exist when data arrives; otherwise the ?.
        // calls would silently skip notifyDataSetChanged.
        initView()
        initData()
    }

    // Unchecks all right items and empties the shared selection, then tells the listener. It does
    // not hide the panel.
    fun reset() {
        this.rightAdapter?.clearAllSelect()
        selectData.clear()
        leftAdapter?.notifyDataSetChanged()
        onPropertySortMenuReturnCallBack?.onPropertySortMenuReset()
    }

    private
    val leftCallBack = object : OnPropertySortMenuCallBack {
        override fun onPropertySortMenuSucc(data: MutableList<SortMenuModel>) {
            // On empty data nothing changes: the old leftData stays and no right-hand request is
            // made.
            if (data.isNotEmpty()) {
                data[0].checked = true
                currentLeftSelect = data[0]
                leftData.clear()
                leftData.addAll(data)
                leftAdapter?.notifyDataSetChanged()
                getRightData()
            }
        }
    }

    private
    val rightDataCallBack = object : OnPropertySortMenuCallBack {
        override fun onPropertySortMenuSucc(data: MutableList<SortMenuModel>) {
            rightData.clear()
            rightData.addAll(data)
            // For each stored selection that matches the current category, the right items are
            // checked only if their id is in that selection's subList. For example, with subList
            // ids {3,5} and right ids 1,3,5, the checked flags become false, true, true. If no
            // selection matches, the flags stay as delivered.
            for (i in selectData) {
                val id = i.id
                if (id == currentLeftSelect?.id && i.subList.isNotEmpty()) {
                    val selectedIds = i.subList.map { x ->
                        x.id
                    }
                    rightData.forEach {
                        it.checked = selectedIds.contains(it.id)
                    }
                }
            }
            rightAdapter?.notifyParent(currentLeftSelect)
        }
    }

    private fun getLeftData() {
        onPropertySortMenuListener?.getPropertySortMenuLeft(leftCallBack)
    }

    private fun getRightData() {
        // Needs currentLeftSelect to be set, or !! throws; both callers in this file assign it
        // right before calling.
        onPropertySortMenuListener?.getPropertySortMenuRight(currentLeftSelect!!, rightDataCallBack)
    }

    private fun initData() {
        // Requests left data 100 ms after the view is created.
        fl_root.postDelayed({
            getLeftData()
        }, 100L)
    }

    fun hideFragment() {
        animateDismiss(rl_content)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_property_sort_menu, container, false)
    }

    companion object {
        fun getInstance() = PropertySortMenuFragment()
    }


    fun setOnPropertySortSelectCallBack(callBack: OnPropertySortMenuReturnCallBack) {
        this.onPropertySortMenuReturnCallBack = callBack
    }

    // Injects left data from outside, taking the same path as listener-loaded data, including the
    // automatic right-hand request.
    fun updateLeftData(leftData: MutableList<SortMenuModel>) {
        leftCallBack.onPropertySortMenuSucc(leftData)
    }

    // Injects right data, applying the same check restoration against selectData.
    fun updateRightData(rightData: MutableList<SortMenuModel>) {
        rightDataCallBack.onPropertySortMenuSucc(rightData)
    }


}
