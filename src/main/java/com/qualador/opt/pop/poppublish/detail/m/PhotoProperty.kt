/*
 * Pairs a parent group with its shooting items and a take-picture flag.
 */
package com.qualador.opt.pop.poppublish.detail.m

/**
 * 拍摄分组集合
 */
class PhotoProperty(
    val parentProperty: ParentProperty,
    val childProperties: List<ChildProperty>,
    val needTakePicture:Boolean
) {
    /**
     * Only parent type 4 counts.
     */
    fun isJdxProperty(): Boolean = parentProperty.type == 4
}
