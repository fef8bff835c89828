/*
 * Models grading-list entries as either a pair of value items shown side by side or a title row,
 * each giving a string id built from its fields.
 */
package com.qualador.opt.gradingv2.adapter

import androidx.annotation.Keep
import com.qualador.opt.p.accurategrading.model.Illustration

sealed class FunctionModel {

    abstract fun getId(): String?

    /**
     * 左右两个选项组合展示的项
     */
    @Keep
    data class DoubleItem(
        val leftItem: GradingItem2.GradingValueItem,
        var rightItem: GradingItem2.GradingValueItem? = null,
        val version: Long = 0,
        val title: String?,
    ) : FunctionModel() {
        override fun getId(): String? {
            // A missing right item gives an id ending in "-null".
            return "${leftItem.id}-${rightItem?.id}"
        }

        fun isSameParent(parentId: Int): Boolean {
            return leftItem.parentId == parentId
        }
    }

    /**
     * 标题项
     */
    @Keep
    data class TitleItem(
        val title: String,
        val isMultiChoice: Boolean,//是否多选
        val id: Int = -1,
        val illustration: Illustration? = null,
    ) : FunctionModel() {
        override fun getId(): String {
            // Titles with the same text and flag share an id; the id field plays no part in it.
            return "$title-$isMultiChoice"
        }
    }
}
