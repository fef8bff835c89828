/*
 * Holds a single process-wide JdxDataResp in memory: cacheJdxGrading replaces it,
 * clearJdxGradingCache drops it, and hasCache reports whether one is stored.
 */
package com.qualador.opt.optpublic.jdx

import com.qualador.opt.optpublic.jdx.model.JdxDataResp

object JdxDataCache {
    private var jdxGradingData: JdxDataResp? = null

    fun cacheJdxGrading(gradingData: JdxDataResp) {
        jdxGradingData = gradingData
    }

    fun getJdxGradingCache(): JdxDataResp? { return jdxGradingData }

    fun clearJdxGradingCache() { jdxGradingData = null }

    fun hasCache(): Boolean { return jdxGradingData != null }
}
