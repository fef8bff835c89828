package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

/**
 * @description 精准质检
 **/
@Keep
data class AccurateExclusiveResp(var mutexPpvList: ArrayList<Int> = arrayListOf(), var ppv:Int = 0)
