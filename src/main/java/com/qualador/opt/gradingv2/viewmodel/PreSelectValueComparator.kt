/*
 * Orders values by ascending rankOrder; any element that is not a PricePropertyValue throws
 * ClassCastException.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.p.accurategrading.model.PricePropertyValue

/**
 * @describe 预选值按 rankOrder 排序
 */
class PreSelectValueComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PricePropertyValue).rankOrder, (o2 as PricePropertyValue).rankOrder)
    }
}
