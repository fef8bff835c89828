/*
 * Builds id-keyed lookup maps: one map of properties from grading responses, and two maps of value
 * data, one keyed by name id and one by value id. Each init call replaces its maps, which stay
 * empty until it is called.
 */
package com.qualador.opt.gradingv2.viewmodel

import com.qualador.opt.optpublic.jdx.model.JdxPPVData
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.Property

class GradingDataProcess {
    var propertyMap: Map<Int, Property> = emptyMap()
    var jdxPpNameMap:     Map<Int, JdxPPVData> = emptyMap()
    var jdxPpValueMap:    Map<Int, JdxPPVData> = emptyMap()

    fun initGradingStepData(list: List<AccurateGradingResp>) {
        val propertyList = mutableListOf<Property>()
        list.forEach {
            propertyList.apply {
                addAll(it.properties + it.otherPriceProperty)
            }
        }
        // associateBy keeps the last element for a repeated id, so a later property overrides an
        // earlier one with the same id.
        propertyMap = propertyList.associateBy { it.id }
    }

    fun initJdx(list: List<JdxPPVData>) {
        jdxPpNameMap = list.associateBy { it.propertyNameId }
        jdxPpValueMap = list.associateBy { it.propertyValueId }
    }
}
