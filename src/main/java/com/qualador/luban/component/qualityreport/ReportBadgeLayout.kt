/*
 * Lays out one ReportBadgeView for each QualityReportBadge in a horizontal row, giving each badge
 * an equal share of the width. setDataList and setInspectionType both rebuild every child through
 * refresh, and text colors are picked from the inspection type. Check state lives in the badges'
 * checked flags: refresh leaves only the first checked badge in place, and checking one child
 * unchecks the others. checkedBadge works out the current selection from the data each time it is
 * read, and assigning it notifies onCheckChangeListener when the selection differs from the last
 * stored value.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.qualador.luban.kernel.ILuBanView

class ReportBadgeLayout @JvmOverloads constructor(
        private val mContext: Context, private var attrs: AttributeSet? = null, defStyleAttr: Int =
                0
) : LinearLayout(mContext, attrs, defStyleAttr), ILuBanView {

    /**
     * Held by reference, so refresh and the child views change the caller's own badge objects.
     */
    private var dataList: ArrayList<QualityReportBadge> = ArrayList()

    // 读取时按数据重新计算当前选中项，赋值变化时进行回调
    private var checkedBadge: QualityReportBadge? = null
        get() {
            // Ignores the backing field and returns the first badge whose checked flag is true, or
            // null when none is.
            for (tmpBadge in dataList) {
                if (tmpBadge.checked) {
                    return tmpBadge
                }
            }
            return null
        }
        set(value) {
            // 进行回调
            if (field != value) {
                onCheckChangeListener?.invoke(value)
            }
            field = value
        }

    /**
     * Stays official until setInspectionType is called.
     */
    private var inspectionType: QualityReportTypeV2 = QualityReportTypeV2.official

    var onCheckChangeListener: ((badge: QualityReportBadge?) -> Unit)? = null

    private fun refresh() {
        removeAllViews()
        var isCheckable = true// 是否是可以被选中的(根据描述长度来决定)
        for (tmpBadge in dataList) {
            if (tmpBadge.description?.length ?: 0 > 5) {// 有的描述超长了
                isCheckable = false
                break
            }
        }
        var isCheckedOne = false// 确保只会有一个checked的元素
        for (tmpBadge in dataList) {
            val reportBageView = ReportBadgeView(context)
            reportBageView.data = tmpBadge
            reportBageView.inspectionType = inspectionType
            // The two retail types share one normal color, and every other type uses another.
            reportBageView.mTextColorNormal = when (inspectionType) {
                QualityReportTypeV2.authorize ->Color.parseColor("#333333")
                QualityReportTypeV2.third_party -> Color.parseColor("#333333")
                QualityReportTypeV2.retail_official ->Color.parseColor("#ffffff")
                QualityReportTypeV2.retail_machine ->Color.parseColor("#ffffff")
                else ->Color.parseColor("#333333")
            }
            // The authorize, third_party and qualador_self_support types each get their own
            // checked color. The retail types keep the same color for checked and normal text, and
            // any other type uses a fallback color.
            reportBageView.mTextColorChecked = when (inspectionType) {
                QualityReportTypeV2.authorize -> Color.parseColor("#E27921")
                QualityReportTypeV2.third_party -> Color.parseColor("#295BC0")
                QualityReportTypeV2.retail_official -> Color.parseColor("#ffffff")
                QualityReportTypeV2.retail_machine -> Color.parseColor("#ffffff")
                QualityReportTypeV2.qualador_self_support ->Color.parseColor("#CC8E23")
                else ->Color.parseColor("#D6350E")
            }
            reportBageView.mTextSize = 12F
            // Only the first badge found checked keeps its flag; later ones are cleared in the
            // data, so [false, true, true] becomes [false, true, false].
            if (isCheckedOne) {
                tmpBadge.checked = false // 强制刷新数据
            } else if (tmpBadge.checked) {
                isCheckedOne = true
            }
            // When a child reports that it is checked, every other child is unchecked. The
            // self-assignment then recomputes the selection from the data and notifies only if it
            // changed.
            reportBageView.onCheckChangeListener = {
                if (it != null && it.checked) {
                    // 如果被打上钩了，就取消其他选项的被选中状态
                    for (tmpIdx in 0 until childCount){
                        val badge = getChildAt(tmpIdx)
                        if (badge is ReportBadgeView && badge.data != it){
                            badge.setChecked(false)
                        }
                    }
                }
                checkedBadge = checkedBadge
            }
            addView(reportBageView)
            reportBageView.invalidate()
        }
    }

    /**
     * refresh's addView(child) reaches this override. Any other child type throws here, and the
     * given params are replaced by zero width with weight 1, so the badges split the row evenly.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child !is ReportBadgeView) {
            throw RuntimeException("child view must be ReportBadgeView")
        }
        val lp = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        lp.weight = 1F
        super.addView(child, index, lp)
    }

    /**
     * 初始化控件
     */
    override fun initView() {
        // Adds a sample badge only for the layout editor preview.
        if (isInEditMode) {
            dataList.add(QualityReportBadge("机大侠辅助",
                    "属于大家都叫啊叫啊叫金额计算都叫啊啥的季节"))
        }
        orientation = HORIZONTAL
        invalidate()
    }

    /**
     * The self-assignment runs before refresh, so the listener hears about the new list's first
     * checked badge if it differs from the old one.
     */
    fun setDataList(dataList: ArrayList<QualityReportBadge>) {
        this.dataList = dataList
        // 每次设置数据的时候，重新生成checkbadge
        checkedBadge = checkedBadge
        refresh()
    }

    /**
     * Rebuilds all children so that their colors follow the new type.
     */
    fun setInspectionType(inspectionType: QualityReportTypeV2) {
        this.inspectionType = inspectionType
        refresh()
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getDataList(): ArrayList<QualityReportBadge> {
        return dataList
    }

    fun getInspectionType(): QualityReportTypeV2 {
        return inspectionType
    }

    /**
     * True when any badge in the data has its checked flag set.
     */
    fun isChecked(): Boolean {
        return checkedBadge != null
    }
}
