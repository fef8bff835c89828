/*
 * Models a two-level choice list: a GradingGroupItem wraps a Property and owns the
 * GradingValueItem rows for its values, and both implement SkuTool interfaces so that tool can
 * read ids and selection and set availability. Each value's enabled state is the AND of two flags.
 */
package com.qualador.opt.gradingv2.adapter

import androidx.annotation.Keep
import com.qualador.opt.optpublic.tools.sku.SkuTool
import com.qualador.opt.p.accurategrading.model.PricePropertyValue
import com.qualador.opt.p.accurategrading.model.Property

sealed class GradingItem2(val id: Int) {

    @Keep
    data class GradingGroupItem(
            val index: Int,
            val item: Property,
            val items: List<GradingValueItem>,
            var expand: Boolean = false,
            var selectValues: List<Int>? = null,
            var isHide: Boolean = true,
            var isMultiChoice: Boolean = false
    ) : GradingItem2(item.id), SkuTool.Property {
        override fun getPropertyId(): Int {
            return item.id
        }

        override fun getValues(): List<SkuTool.Value> {
            return items
        }

        /**
         * Links every value back to this group; parent is declared in the body, so the generated
         * equals and hashCode skip it and the group/value cycle causes no recursion there.
         */
        init {
            items.forEach { it.parent = this }
        }

        /**
         * Id of the first selected value, or -1 if none; with values 5 and 7 and only 7 selected,
         * this gives 7.
         */
        val selectId: Int
            get() {
                return items.firstOrNull { it.isSelect }?.id ?: -1
            }
        val itemIds by lazy {
            items.map { it.id }
        }

        fun hasSelect(): Boolean {
            return selectId != -1
        }

        override fun toString(): String {
            return "(index=$index, id=${item.id}, name=${item.name}, expand=$expand, hide=$isHide"
        }
    }

    @Keep
    data class GradingValueItem(
            val item: PricePropertyValue,
            var isSelect: Boolean = false,
            var isEnable: Boolean = true,
            val isMultiChoice: Boolean = false
    ) : GradingItem2(item.id), SkuTool.Value {
        private var mutexEnable = isEnable
        private var skuEnable = isEnable

        /**
         * Disabling also clears the selection; re-enabling does not restore it.
         */
        override fun setCheckEnable(enable: Boolean) {
            skuEnable = enable
            isEnable = mutexEnable && skuEnable
            if (!isEnable && isSelect)
                isSelect = false
        }

        /**
         * The value becomes usable only when this flag and the SkuTool flag are both true.
         */
        fun setMutexEnable(enable: Boolean) {
            mutexEnable = enable
            isEnable = mutexEnable && skuEnable
            if (!isEnable && isSelect)
                isSelect = false
        }

        override fun getValueId(): Int {
            return item.id
        }

        /**
         * Returns the value's propertyName, not the group's id.
         */
        val parentId
            get() = item.propertyName
        var parent: GradingGroupItem? = null

        override fun isSelected(): Boolean {
            return isSelect
        }

        override fun toString(): String {
            return "(${item.id})${item.value}"
        }
    }

}
