/*
 * Hosts a category filter view in a full-width popup and turns its picks into one callback.
 * Construction inflates the layout and places the filter view in its frame container. A pick that
 * needs a refresh passes the selection to the listener, commits the filter view's data and closes
 * the window. Each drop-down show copies a solid anchor color and restores the filter view's data,
 * and the other public methods forward to the constructor's filter view.
 */
package com.qualador.opt.optpublic.categoryfilter.widget

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.qualador.luban.categoryfilter.IItemData
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.ui.BaseCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.viewmodel.BaseFilterViewModel

class CategoryFilterPopupWindow(private val commonCategory: BaseCategoryFilterView<out BaseFilterViewModel>):PopupWindow() {

    private var onDismissListener: (()->Unit)? = null
    /**
     * Receives the picked items; it is set through setOnPickDataListener and called only from the
     * filter view's pick callback.
     */
    private var onPickDataListener: ((items: List<IPickerData>?)->Unit)? = null

    init {
        // Must run first, because setCategoryFilterView looks up the frame container inside the
        // content view this call creates.
        initContentView()
        // A focusable popup receives key events, so Back can close it.
        isFocusable = true
        setCategoryFilterView(commonCategory)
    }

    private fun initContentView() {
        contentView = LayoutInflater.from(commonCategory.context)
            .inflate(R.layout.popup_multi_stage_select, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 点击空白处时，隐藏掉pop窗口
        contentView.findViewById<View>(R.id.blank).setOnClickListener {
            dismiss()
        }
    }


    /**
     * Every call, including the blank-area tap and a completed pick, closes the window before
     * notifying the dismiss listener.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissListener?.invoke()
    }


    fun setCategoryFilterView(categoryFilterView: BaseCategoryFilterView<out BaseFilterViewModel>) {
        val fl = contentView.findViewById<FrameLayout>(R.id.fl_content)
        categoryFilterView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        fl.removeAllViews()
        fl.addView(categoryFilterView)

        // The callback returns true in every case, and without a refresh nothing else happens.
        // With a refresh, the listener sees the selection before commitData runs and the window
        // closes.
        categoryFilterView.setOnPickDataListener { isNeedRefresh, selectData ->
            if (isNeedRefresh) {
                onPickDataListener?.invoke(selectData)
                categoryFilterView.commitData()
                dismiss()
            }
            true
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        // Only a ColorDrawable background is copied; any other drawable, or a null anchor, leaves
        // the layout's own background. The framework's shorter showAsDropDown overloads route
        // through this one.
        val drawable = anchor?.background
        if(drawable is ColorDrawable){
            contentView.findViewById<View>(R.id.background)?.setBackgroundColor(drawable.color)
        }
        //显示的时候调用该方法执行恢复数据
        commonCategory.restoreData()
    }

    fun setOnPickDataListener(listener: (items: List<IPickerData>?)->Unit){
        this.onPickDataListener = listener
    }

    /**
     * Like the methods below, acts on the view passed to the constructor, even if
     * setCategoryFilterView later placed a different view in the popup.
     */
    fun clearSelect(){
        commonCategory.clearSelect()
    }

    fun commitData() {
        commonCategory.commitData()
    }

    fun getAllSelectBrandData(): ArrayList<IItemData>? {
        return commonCategory.getAllSelectBrandData()
    }

    fun getSelectedCategoryData(): FilterCategoryTab? {
        return commonCategory.getSelectedCategoryData()
    }

    /**
     * 重置
     */
    fun reset() {
        commonCategory.reset()
    }

    /**
     * 设置默认品类id
     */
    fun setDefaultCategoryId(id: Int) {
        commonCategory.setDefaultCategoryId(id)
    }

    /**
     * 设置默认的品类和选中的商品id
     */
    fun setDefaultProductIds(categoryId: Int, defaultProductIds: List<Int>) {
        commonCategory.setDefaultProductIds(categoryId, defaultProductIds)
    }

    /**
     * 设置默认的子品类id
     */
    fun setDefaultSubCategoryId(id: Int) {
        commonCategory.setDefaultSubCategoryId(id)
    }

}
